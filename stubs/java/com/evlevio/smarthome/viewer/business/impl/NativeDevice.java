// Stands in for the camera SDK's native device module, which can't be had: the simulated cameras
// of cloud.json (each a JSON object whose sections read as the SDK's beans), their online state,
// and the sub-devices and storage of a network video recorder.
package com.evlevio.smarthome.viewer.business.impl;

import static com.evlevio.smarthome.viewer.business.impl.NativeClient.bean;
import static com.evlevio.smarthome.viewer.business.impl.NativeClient.beans;
import static com.evlevio.smarthome.viewer.business.impl.NativeClient.find;
import static com.evlevio.smarthome.viewer.business.impl.NativeClient.list;
import static com.evlevio.smarthome.viewer.business.impl.NativeClient.part;
import static com.evlevio.smarthome.viewer.business.impl.NativeClient.text;

import com.evlevio.smarthome.viewer.bean.config.NvrChannelConfigBean;
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean;
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NativeDevice {
    /** The camera can't be reached (offline or asleep), or lacks what was asked of it. */
    public static final int OFFLINE = 4005;
    public static final int UNSUPPORTED = 4006;

    private static final NativeDevice INSTANCE = new NativeDevice();
    private final Map<String, DeviceStatusEnum> statuses = new ConcurrentHashMap<>();

    public static NativeDevice a() {
        return INSTANCE;
    }

    public void init() {
    }

    public void destroy() {
    }

    /** The colour of a camera's simulated picture, one per lens. */
    public static int frameColor(String deviceId, int lens) {
        int hash = (deviceId + "/" + lens).hashCode();
        return 0xFF000000 | (hash & 0xFFFFFF);
    }

    JsonObject camera(String deviceId) {
        return find(list(NativeClient.a().data(), "cameras"), "deviceId", deviceId);
    }

    public int camCount(String deviceId) {
        JsonObject camera = camera(deviceId);
        return camera != null && camera.has("camCount") ? camera.get("camCount").getAsInt() : 1;
    }

    /** A camera starts in the state cloud.json gives it (online when none is given). */
    DeviceStatusEnum status(String deviceId) {
        DeviceStatusEnum status = statuses.get(deviceId);
        if (status == null) {
            String initial = text(camera(deviceId), "status");
            status = initial.isEmpty() ? DeviceStatusEnum.ONLINE : DeviceStatusEnum.valueOf(initial);
        }
        return status;
    }

    void setStatus(String deviceId, DeviceStatusEnum status) {
        statuses.put(deviceId, status);
        String groupId = text(part(camera(deviceId), "info"), "groupId");
        NativeInternal.b().fire(IDeviceStatusListener.class, l -> l.onDeviceStatusChange(groupId, deviceId, status));
    }

    /** 0 when the camera answers, otherwise the error a command to it gets. */
    public int checkOnline(String deviceId) {
        if (camera(deviceId) == null) return NativeUser.NOT_FOUND;
        DeviceStatusEnum status = status(deviceId);
        return status == DeviceStatusEnum.ONLINE || status == DeviceStatusEnum.CANUSE ? 0 : OFFLINE;
    }

    void unbind(String deviceId) {
        part(camera(deviceId), "info").addProperty("groupId", "");
        statuses.remove(deviceId);
    }

    JsonObject nvr(String deviceId) {
        JsonObject camera = camera(deviceId);
        return camera == null ? new JsonObject() : part(camera, "nvr");
    }

    public List<NvrSubDevInfoBean> getSubDeviceInfos(String deviceId) {
        return beans(list(nvr(deviceId), "subDevices"), NvrSubDevInfoBean.class);
    }

    public NvrChannelConfigBean getNvrChannelConfig(String deviceId) {
        return bean(nvr(deviceId).get("channelConfig"), NvrChannelConfigBean.class);
    }

    public NvrStorageBean getNvrStorage(String deviceId) {
        return nvr(deviceId).has("storage") ? bean(nvr(deviceId).get("storage"), NvrStorageBean.class) : null;
    }
}
