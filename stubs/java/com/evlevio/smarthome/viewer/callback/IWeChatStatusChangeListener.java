// Stands in for the camera SDK's IWeChatStatusChangeListener, which can't be had.
package com.evlevio.smarthome.viewer.callback;

public interface IWeChatStatusChangeListener {
    void onWeChatStatusChange();
}
