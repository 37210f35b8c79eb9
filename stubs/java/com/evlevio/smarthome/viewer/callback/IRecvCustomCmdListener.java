// Stands in for the camera SDK's IRecvCustomCmdListener, which can't be had.
package com.evlevio.smarthome.viewer.callback;

public interface IRecvCustomCmdListener {
    void onRecvCustomData(String deviceId, byte[] data);
}
