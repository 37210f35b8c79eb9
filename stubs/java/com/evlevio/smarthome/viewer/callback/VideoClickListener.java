// Stands in for the camera SDK's VideoClickListener, which can't be had.
package com.evlevio.smarthome.viewer.callback;

public interface VideoClickListener {
    void onVideoClick();
}
