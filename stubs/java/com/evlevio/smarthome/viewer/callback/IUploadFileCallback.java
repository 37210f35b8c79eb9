// Stands in for the camera SDK's IUploadFileCallback, which can't be had.
package com.evlevio.smarthome.viewer.callback;

public interface IUploadFileCallback {
    void onSuccess(String fileId);
    void onError(int errorCode);
}
