// Stands in for the camera SDK's ICreateGroupCallback, which can't be had.
package com.evlevio.smarthome.viewer.callback;

public interface ICreateGroupCallback {
    void onSuccess(String groupId, String groupToken);
    void onError(int errorCode);
}
