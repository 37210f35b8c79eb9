// Stands in for the camera SDK's IZJViewerNVRDevice, which can't be had.
package com.evlevio.smarthome.viewer.api;

import java.util.List;
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean;
import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean;
import com.evlevio.smarthome.viewer.bean.config.NvrChannelConfigBean;
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean;
import com.evlevio.smarthome.viewer.callback.INVRSearchSubDevCallback;
import com.evlevio.smarthome.viewer.callback.INVRBindSubDevCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;

public interface IZJViewerNVRDevice {
    ITask searchNVRSubDevice(int durationSec, INVRSearchSubDevCallback callback);
    int setNVRIngnorePrompt(int enType);
    List<NvrSubDevInfoBean> getSubDeviceInfos();
    ITask bindNVRChannels(List<NvrChannelPairBean> channelList, INVRBindSubDevCallback callback);
    ITask unbindNVRChannels(int channelId, IResultCallback callback);
    NvrChannelConfigBean getNvrChannelConfig();
    NvrStorageBean getNvrStorage();
    ITask setPeerStorage(NvrStorageBean storage, IResultCallback callback);
}
