// Stands in for the camera SDK's RecordResultCallback, which can't be had.
package com.evlevio.smarthome.viewer.callback;

public interface RecordResultCallback {
    void onRecordResult(int errorCode, String message);
}
