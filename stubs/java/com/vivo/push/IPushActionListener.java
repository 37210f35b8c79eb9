// Stands in for vivo's push SDK callback, which is not served.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
