// Stands in for the camera SDK's IZJViewerGroup, which can't be had.
package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;

public interface IZJViewerGroup {
    GroupBean getGroupBean();
    void addDevice(String deviceId, IResultCallback callback);
    void removeDevice(String deviceId, IResultCallback callback);
    void userExitGroup(IResultCallback callback);
    void inviteUserByUserId(String userId, String role, IResultCallback callback);
    ITask removeUser(String userId, IResultCallback callback);
}
