// Stands in for the camera SDK's IZJViewerGroupManager, which can't be had.
package com.evlevio.smarthome.viewer.api;

import java.util.List;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;

public interface IZJViewerGroupManager {
    List<GroupBean> getGroupList();
    void createGroup(String groupName, String groupToken, ICreateGroupCallback callback);
}
