// Stands in for the camera SDK's ILanSearchListener, which can't be had.
package com.evlevio.smarthome.viewer.callback;

public interface ILanSearchListener {
    void onLanSearchDevice(String license);
}
