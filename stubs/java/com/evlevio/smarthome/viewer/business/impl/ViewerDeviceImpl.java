// Stands in for the camera SDK's per-device services, which can't be had: one simulated camera of
// cloud.json seen as device, policies, IoT, firmware, images, events and AI. Reads come from the
// camera's state, every setting written is kept there, and a camera that is offline or asleep
// answers NativeDevice.OFFLINE. Results reach the callbacks on the main thread.
package com.evlevio.smarthome.viewer.business.impl;

import static com.evlevio.smarthome.viewer.business.impl.NativeClient.GSON;
import static com.evlevio.smarthome.viewer.business.impl.NativeClient.bean;
import static com.evlevio.smarthome.viewer.business.impl.NativeClient.beans;
import static com.evlevio.smarthome.viewer.business.impl.NativeClient.find;
import static com.evlevio.smarthome.viewer.business.impl.NativeClient.list;
import static com.evlevio.smarthome.viewer.business.impl.NativeClient.part;
import static com.evlevio.smarthome.viewer.business.impl.NativeClient.text;

import android.graphics.Bitmap;
import android.util.Base64;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerAI;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerImage;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.IZJViewerMessage;
import com.evlevio.smarthome.viewer.api.IZJViewerOta;
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy;
import com.evlevio.smarthome.viewer.bean.config.AIInfo;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.CruiseBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyModelBean;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.FenceBean;
import com.evlevio.smarthome.viewer.bean.config.ImageBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.IoTHubInfo;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.bean.config.PresetInfo;
import com.evlevio.smarthome.viewer.bean.config.RingFileBn;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.evlevio.smarthome.viewer.callback.ICheckVersionCallback;
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IEventListCallback;
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback;
import com.evlevio.smarthome.viewer.callback.IGetTFCardInfoCallback;
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.callback.IGetWiFiListCallback;
import com.evlevio.smarthome.viewer.callback.IImageListCallback;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;
import com.evlevio.smarthome.viewer.callback.ILiveImageCallback;
import com.evlevio.smarthome.viewer.callback.IPTZStatusCallback;
import com.evlevio.smarthome.viewer.callback.IRecvCustomCmdListener;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.IUpgradeProgressListener;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceCfgItemEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.constant.PictureTypeEnum;
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum;
import com.evlevio.smarthome.viewer.constant.UpdateStatusEnum;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.ToIntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewerDeviceImpl implements IZJViewerDevice, IZJViewerPolicy, IZJViewerIoT, IZJViewerOta,
        IZJViewerImage, IZJViewerMessage, IZJViewerAI {
    private static final Pattern CUSTOM_SET = Pattern.compile("(\\w+?)_SET\\((.*)\\)");
    private static final Pattern CUSTOM_SWITCH = Pattern.compile("(\\w+)_SET_SWITCH_(ON|OFF)");
    private final String deviceId;

    public ViewerDeviceImpl(String deviceId) {
        this.deviceId = deviceId;
    }

    private JsonObject camera() {
        JsonObject camera = NativeDevice.a().camera(deviceId);
        return camera == null ? new JsonObject() : camera;
    }

    private JsonObject section(String name) {
        return part(camera(), name);
    }

    private int check() {
        return NativeDevice.a().checkOnline(deviceId);
    }

    private static void reply(IResultCallback callback, int err) {
        NativeInternal.b().post(() -> {
            if (callback == null) return;
            if (err == 0) callback.onSuccess();
            else callback.onError(err);
        });
    }

    private static ITask task(Runnable deliver) {
        return NativeInternal.b().task(deliver);
    }

    private void notifyConfig(DeviceCfgItemEnum item) {
        NativeInternal.b().fire(IDeviceCfgUpdateListener.class, l -> l.onDeviceConfigUpdate(deviceId, item));
    }

    /** Applies an edit to a camera that answers; an edit returns 0 or the error it met. */
    private void change(IResultCallback callback, DeviceCfgItemEnum item, ToIntFunction<JsonObject> edit) {
        int err = check();
        if (err == 0) err = edit.applyAsInt(camera());
        if (err == 0 && item != null) notifyConfig(item);
        reply(callback, err);
    }

    private void set(IResultCallback callback, DeviceCfgItemEnum item, String section, String field, Object value) {
        change(callback, item, camera -> {
            part(camera, section).add(field, GSON.toJsonTree(value));
            return 0;
        });
    }

    /** Puts the object in place of the element whose field has the same value, or adds it. */
    private static void replace(JsonArray array, String field, Object object) {
        JsonObject tree = GSON.toJsonTree(object).getAsJsonObject();
        array.remove(find(array, field, text(tree, field)));
        array.add(tree);
    }

    private static int remove(JsonArray array, String field, Object value) {
        return array.remove(find(array, field, value)) ? 0 : NativeUser.NOT_FOUND;
    }

    @Override
    public DeviceBean getDeviceInfo() {
        return bean(camera().get("info"), DeviceBean.class);
    }

    @Override
    public CameraBean getCamInfo() {
        return getCamInfo(0);
    }

    /** Lens 0 is "cam"; a second lens has its own "cam1". */
    @Override
    public CameraBean getCamInfo(int channel) {
        JsonElement lens = camera().get("cam" + (channel == 0 ? "" : channel));
        return bean(lens == null ? camera().get("cam") : lens, CameraBean.class);
    }

    @Override
    public PresetInfo getPresetInfo() {
        return bean(camera().get("preset"), PresetInfo.class);
    }

    @Override
    public AlgorithmInfoBean getAlgorithmEvents() {
        return camera().has("algorithm") ? bean(camera().get("algorithm"), AlgorithmInfoBean.class) : null;
    }

    @Override
    public EnergyInfoBean getEnergyInfo() {
        return camera().has("energy") ? bean(camera().get("energy"), EnergyInfoBean.class) : null;
    }

    @Override
    public int getDeviceCamCount() {
        return NativeDevice.a().camCount(deviceId);
    }

    @Override
    public int getDeviceWorkType() {
        return camera().has("workType") ? camera().get("workType").getAsInt() : 0;
    }

    /** The networks the camera sees. */
    @Override
    public ITask getWiFiList(IGetWiFiListCallback callback) {
        int err = check();
        List<WiFiBean> list = beans(list(NativeClient.a().data(), "wifi"), WiFiBean.class);
        return task(() -> {
            if (err == 0) callback.onSuccess(list);
            else callback.onError(err);
        });
    }

    @Override
    public ITask getTFCardInfo(IGetTFCardInfoCallback callback) {
        int err = check();
        JsonObject tf = section("tf");
        return task(() -> {
            if (err != 0 || !tf.has("total")) callback.onError(err != 0 ? err : NativeDevice.UNSUPPORTED);
            else callback.onSuccess(tf.get("state").getAsInt(), tf.get("total").getAsInt(), tf.get("remain").getAsInt());
        });
    }

    @Override
    public ITask getCurNetworkInfo(ICurNetWorkCallback callback) {
        int err = check();
        NetworkBean network = bean(camera().get("net"), NetworkBean.class);
        return task(() -> {
            if (err == 0) callback.onSuccess(network);
            else callback.onError(err);
        });
    }

    /** The camera's clock: "yyyy-MM-dd HH:mm:ss" in its time zone, off by what a manual setting moved it. */
    private static SimpleDateFormat clock(JsonObject zone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        if (!text(zone, "dstArea").isEmpty()) format.setTimeZone(TimeZone.getTimeZone(text(zone, "dstArea")));
        return format;
    }

    @Override
    public void getZoneAndTime(IGetTimeZoneCallback callback) {
        int err = check();
        JsonObject zone = section("zone");
        long offset = zone.has("clockOffset") ? zone.get("clockOffset").getAsLong() : 0;
        String time = clock(zone).format(new Date(System.currentTimeMillis() + offset));
        task(() -> {
            if (err != 0) {
                callback.onError(err);
            } else {
                callback.onSuccess(zone.has("ntpMode") && zone.get("ntpMode").getAsBoolean(), time,
                        zone.has("utcOffset") ? zone.get("utcOffset").getAsInt() : 0, text(zone, "dstArea"), text(zone, "dst"));
            }
        });
    }

    @Override
    public void getPTZStatus(IPTZStatusCallback callback) {
        int err = check();
        JsonObject ptz = section("ptz");
        task(() -> {
            if (err == 0) callback.onSuccess(ptz.has("status") ? ptz.get("status").getAsInt() : 0);
            else callback.onError(err);
        });
    }

    @Override
    public void getSoundList(IGetSoundListCallback callback) {
        int err = check();
        List<RingFileBn> sounds = beans(list(camera(), "sounds"), RingFileBn.class);
        task(() -> {
            if (err == 0) callback.onGetSoundList(sounds.size(), sounds.size(), sounds);
            else callback.onError(err);
        });
    }

    @Override
    public void setDeviceName(String name, IResultCallback callback) {
        set(callback, DeviceCfgItemEnum.DEVICE, "info", "deviceName", name);
    }

    /** The camera drops off and comes back. */
    @Override
    public void rebootDevice(IResultCallback callback) {
        int err = check();
        if (err == 0) {
            NativeDevice.a().setStatus(deviceId, DeviceStatusEnum.OFFLINE);
            NativeDevice.a().setStatus(deviceId, DeviceStatusEnum.ONLINE);
        }
        reply(callback, err);
    }

    @Override
    public void awakeDevice(IResultCallback callback) {
        int err = NativeDevice.a().camera(deviceId) == null ? NativeUser.NOT_FOUND : 0;
        if (err == 0 && NativeDevice.a().status(deviceId) == DeviceStatusEnum.SLEEP) {
            NativeDevice.a().setStatus(deviceId, DeviceStatusEnum.ONLINE);
        }
        reply(callback, err);
    }

    @Override
    public void formatTFCard(IResultCallback callback) {
        change(callback, null, camera -> {
            JsonObject tf = part(camera, "tf");
            if (!tf.has("total")) return NativeDevice.UNSUPPORTED;
            tf.add("remain", tf.get("total"));
            return 0;
        });
    }

    /** The camera's log is its state, written into the folder under a name that holds the device id. */
    @Override
    public void collectLogFile(String filePath, IResultCallback callback) {
        change(callback, null, camera -> {
            try (FileOutputStream out = new FileOutputStream(new File(filePath, deviceId + ".log"))) {
                out.write(camera.toString().getBytes(StandardCharsets.UTF_8));
                return 0;
            } catch (Exception e) {
                return NativeUser.NOT_FOUND;
            }
        });
    }

    /** Sets the clock by hand: the time given is the camera's time from now on. */
    @Override
    public void setZoneAndTime(boolean ntpMode, String time, int utcOffset, int dst, IResultCallback callback) {
        change(callback, DeviceCfgItemEnum.DEVICE, camera -> {
            JsonObject zone = part(camera, "zone");
            try {
                zone.addProperty("clockOffset", clock(zone).parse(time).getTime() - System.currentTimeMillis());
            } catch (Exception e) {
                return NativeDevice.UNSUPPORTED;
            }
            zone.addProperty("ntpMode", ntpMode);
            zone.addProperty("utcOffset", utcOffset);
            zone.addProperty("dst", String.valueOf(dst));
            return 0;
        });
    }

    @Override
    public void setZoneAndTime(String area, int dst, IResultCallback callback) {
        change(callback, DeviceCfgItemEnum.DEVICE, camera -> {
            JsonObject zone = part(camera, "zone");
            zone.addProperty("ntpMode", true);
            zone.addProperty("clockOffset", 0);
            zone.addProperty("dstArea", area);
            zone.addProperty("dst", String.valueOf(dst));
            return 0;
        });
    }

    @Override
    public void setCamIRMode(IRModeEnum mode, IResultCallback callback) {
        set(callback, DeviceCfgItemEnum.CAMERA, "cam", "curIRWorkMode", mode);
    }

    @Override
    public void setCamInversionType(int inversionType, IResultCallback callback) {
        set(callback, DeviceCfgItemEnum.CAMERA, "cam", "curInversionType", inversionType);
    }

    @Override
    public void setMicOpenFlag(boolean open, IResultCallback callback) {
        set(callback, DeviceCfgItemEnum.CAMERA, "cam", "micOpenFlag", open);
    }

    @Override
    public void setCameraOpenFlag(boolean open, IResultCallback callback) {
        set(callback, DeviceCfgItemEnum.CAMERA, "cam", "cameraOpenFlag", open);
    }

    /** Kept on the camera's RECORD IoT: its switch and the RecordLoop, RecordFull and StreamID props. */
    @Override
    public void setLocalRecordProp(boolean open, boolean loop, boolean full, int streamId, IResultCallback callback) {
        change(callback, DeviceCfgItemEnum.IN_IOT, camera -> {
            JsonObject record = find(list(part(camera, "iot"), "ioTList"), "ioTType", AIIoTTypeEnum.RECORD.intValue());
            if (record == null) return NativeDevice.UNSUPPORTED;
            JsonObject prop = new JsonObject();
            prop.addProperty("RecordLoop", loop ? "1" : "0");
            prop.addProperty("RecordFull", full ? "1" : "0");
            prop.addProperty("StreamID", String.valueOf(streamId));
            record.addProperty("openFlag", open);
            record.addProperty("prop", prop.toString());
            return 0;
        });
    }

    @Override
    public void setEnergyModelParam(EnergyModelBean model, IResultCallback callback) {
        change(callback, DeviceCfgItemEnum.DEVICE, camera -> {
            if (!camera.has("energy")) return NativeDevice.UNSUPPORTED;
            camera.add("energyModel", GSON.toJsonTree(model));
            return 0;
        });
    }

    /** BatterActivity gives the work type first, then the energy model. */
    @Override
    public void setPeerEnergyWorkType(int workType, int modelId, IResultCallback callback) {
        change(callback, DeviceCfgItemEnum.DEVICE, camera -> {
            if (!camera.has("energy")) return NativeDevice.UNSUPPORTED;
            part(camera, "energy").addProperty("curModelId", modelId);
            part(camera, "energy").addProperty("workType", workType);
            return 0;
        });
    }

    @Override
    public void startPeer3DPosition(int xPercent, int yPercent, IResultCallback callback) {
        change(callback, null, camera -> {
            part(camera, "ptz").addProperty("x", xPercent);
            part(camera, "ptz").addProperty("y", yPercent);
            return 0;
        });
    }

    @Override
    public void setLenFocalLenth(String deviceId, int lensId, int min, int max, double value, IResultCallback callback) {
        change(callback, DeviceCfgItemEnum.CAMERA, camera -> {
            part(camera, "cam").addProperty("curLensId", lensId);
            part(camera, "ptz").addProperty("zoom", value);
            return 0;
        });
    }

    @Override
    public void setPTZSelfCheck(IResultCallback callback) {
        change(callback, null, camera -> {
            camera.add("ptz", new JsonObject());
            return 0;
        });
    }

    @Override
    public void startCtrlPtz(PTZCtrlTypeEnum type, int angle, int speed, IResultCallback callback) {
        change(callback, null, camera -> {
            part(camera, "ptz").addProperty("status", 1);
            part(camera, "ptz").addProperty("direction", String.valueOf(type));
            return 0;
        });
    }

    @Override
    public void stopCtrlPtz(IResultCallback callback) {
        set(callback, null, "ptz", "status", 0);
    }

    @Override
    public void changeWiFi(String ssid, String pwd, IResultCallback callback) {
        set(callback, DeviceCfgItemEnum.DEVICE, "net", "wifiSSID", ssid);
    }

    /** The camera takes the sound file into its ringtone list. */
    @Override
    public void pushSoundFile(String path, IResultCallback callback) {
        change(callback, null, camera -> {
            File file = new File(path);
            if (!file.isFile()) return NativeUser.NOT_FOUND;
            RingFileBn sound = new RingFileBn();
            sound.setFileName(file.getName());
            sound.setFileContent("");
            sound.setSoundDownUrl(file.getAbsolutePath());
            replace(list(camera, "sounds"), "fileName", sound);
            return 0;
        });
    }

    @Override
    public void deleteSound(String name, IResultCallback callback) {
        change(callback, null, camera -> remove(list(camera, "sounds"), "fileName", name));
    }

    /**
     * The camera's custom commands: NAME_SET(args) keeps args and NAME_GET answers NAME_GET(args);
     * NAME_SET_SWITCH_ON|OFF keeps a switch and NAME_SWITCH_STATU answers NAME_SWITCH_STATU_OK_ON|OFF,
     * or _ERROR when it was never set. Answers come Base64-encoded to the custom command listeners.
     */
    @Override
    public void sendCustomData(String base64Data) {
        if (check() != 0) return;
        String command = new String(Base64.decode(base64Data, Base64.DEFAULT), StandardCharsets.UTF_8);
        JsonObject custom = section("custom");
        String answer = null;
        Matcher matcher;
        if ((matcher = CUSTOM_SWITCH.matcher(command)).matches()) {
            custom.addProperty(matcher.group(1) + "_SWITCH", matcher.group(2));
        } else if ((matcher = CUSTOM_SET.matcher(command)).matches()) {
            custom.addProperty(matcher.group(1), matcher.group(2));
        } else if (command.endsWith("_GET") && custom.has(command.substring(0, command.length() - 4))) {
            answer = command + "(" + text(custom, command.substring(0, command.length() - 4)) + ")";
        } else if (command.endsWith("_SWITCH_STATU")) {
            String key = command.substring(0, command.length() - "_STATU".length());
            answer = command + (custom.has(key) ? "_OK_" + text(custom, key) : "_ERROR");
        }
        if (answer != null) {
            byte[] data = Base64.encode(answer.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            NativeInternal.b().fire(IRecvCustomCmdListener.class, l -> l.onRecvCustomData(deviceId, data));
        }
    }

    @Override
    public void addPtzCruise(CruiseBean cruise, IResultCallback callback) {
        change(callback, null, camera -> {
            replace(list(part(camera, "preset"), "cruiseList"), "cruiseId", cruise);
            return 0;
        });
    }

    /** Starts the cruise: it is the one marked open. */
    @Override
    public void ctrlPtzToCruise(int cruiseId, IResultCallback callback) {
        change(callback, null, camera -> {
            JsonArray cruises = list(part(camera, "preset"), "cruiseList");
            if (find(cruises, "cruiseId", cruiseId) == null) return NativeUser.NOT_FOUND;
            for (JsonElement cruise : cruises) {
                cruise.getAsJsonObject().addProperty("openFlag", text(cruise.getAsJsonObject(), "cruiseId").equals(String.valueOf(cruiseId)) ? 1 : 0);
            }
            return 0;
        });
    }

    @Override
    public void deletePtzCruise(int cruiseId, IResultCallback callback) {
        change(callback, null, camera -> remove(list(part(camera, "preset"), "cruiseList"), "cruiseId", cruiseId));
    }

    private JsonArray presets(JsonObject camera) {
        return list(part(camera, "preset"), "presetList");
    }

    @Override
    public void addPtzPresetPointWithZ(int presetId, String name, String fileId, double z, IResultCallback callback) {
        change(callback, null, camera -> {
            JsonObject preset = part(camera, "preset");
            if (!preset.has("supportPreset") || !preset.get("supportPreset").getAsBoolean()) return NativeDevice.UNSUPPORTED;
            JsonObject bean = new JsonObject();
            bean.addProperty("presetId", presetId);
            bean.addProperty("name", name);
            bean.addProperty("picId", fileId);
            part(bean, "presetPoint").addProperty("z", z);
            replace(presets(camera), "presetId", bean);
            return 0;
        });
    }

    /** The camera turns to the preset and stays there. */
    @Override
    public void ctrlPtzToPresetPoint(int presetId, IResultCallback callback) {
        change(callback, null, camera -> {
            if (find(presets(camera), "presetId", presetId) == null) return NativeUser.NOT_FOUND;
            part(camera, "ptz").addProperty("presetId", presetId);
            return 0;
        });
    }

    @Override
    public void deletePtzPresetPoint(int presetId, IResultCallback callback) {
        change(callback, null, camera -> remove(presets(camera), "presetId", presetId));
    }

    @Override
    public void deletePtzWatchPoint(IResultCallback callback) {
        change(callback, null, camera -> {
            part(camera, "preset").addProperty("watchPresetId", 0);
            part(camera, "preset").addProperty("watchTime", 0);
            return 0;
        });
    }

    @Override
    public void setPtzWatchPoint(int presetId, int pollTime, IResultCallback callback) {
        change(callback, null, camera -> {
            if (find(presets(camera), "presetId", presetId) == null) return NativeUser.NOT_FOUND;
            part(camera, "preset").addProperty("watchPresetId", presetId);
            part(camera, "preset").addProperty("watchTime", pollTime);
            return 0;
        });
    }

    @Override
    public void updataPreset(int presetId, String name, String picId, IResultCallback callback) {
        change(callback, null, camera -> {
            JsonObject preset = find(presets(camera), "presetId", presetId);
            if (preset == null) return NativeUser.NOT_FOUND;
            preset.addProperty("name", name);
            preset.addProperty("picId", picId);
            return 0;
        });
    }

    @Override
    public FenceBean getFenceInfo(String deviceId) {
        return bean(camera().get("fence"), FenceBean.class);
    }

    @Override
    public List<AlarmPolicyBean> getAlarmPolicyInfo() {
        return beans(list(camera(), "alarmPolicies"), AlarmPolicyBean.class);
    }

    @Override
    public List<TimePolicyBean> getTimePolicyInfo() {
        return beans(list(camera(), "timePolicies"), TimePolicyBean.class);
    }

    @Override
    public void setAlarmPolicy(AlarmPolicyBean policy, IResultCallback callback) {
        change(callback, DeviceCfgItemEnum.ALARM_POLICY, camera -> {
            replace(list(camera, "alarmPolicies"), "policyId", policy);
            return 0;
        });
    }

    @Override
    public void setTimerPolicy(TimePolicyBean policy, IResultCallback callback) {
        change(callback, DeviceCfgItemEnum.TIME_POLICY, camera -> {
            replace(list(camera, "timePolicies"), "policyId", policy);
            return 0;
        });
    }

    @Override
    public void deleteTimerPolicy(int policyId, IResultCallback callback) {
        change(callback, DeviceCfgItemEnum.TIME_POLICY, camera -> remove(list(camera, "timePolicies"), "policyId", policyId));
    }

    @Override
    public InnerIoTInfo getInnerIoTInfo() {
        InnerIoTInfo info = bean(camera().get("iot"), InnerIoTInfo.class);
        if (info.getIoTList() == null) info.setIoTList(new ArrayList<>());
        return info;
    }

    @Override
    public IoTHubInfo getIoTHubInfo() {
        return bean(camera().get("iotHub"), IoTHubInfo.class);
    }

    private int editIoT(JsonObject camera, AIIoTTypeEnum type, long ioTId, String prop, boolean merge) {
        for (JsonElement element : list(part(camera, "iot"), "ioTList")) {
            JsonObject iot = element.getAsJsonObject();
            if (text(iot, "ioTType").equals(String.valueOf(type.intValue())) && (ioTId == 0 || text(iot, "ioTId").equals(String.valueOf(ioTId)))) {
                JsonObject value = merge && !text(iot, "prop").isEmpty() ? JsonParser.parseString(text(iot, "prop")).getAsJsonObject() : new JsonObject();
                for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(prop).getAsJsonObject().entrySet()) {
                    value.add(entry.getKey(), entry.getValue());
                }
                iot.addProperty("prop", value.toString());
                return 0;
            }
        }
        return NativeDevice.UNSUPPORTED;
    }

    @Override
    public void setInIoTProp(AIIoTTypeEnum type, long ioTId, String prop, IResultCallback callback) {
        change(callback, DeviceCfgItemEnum.IN_IOT, camera -> editIoT(camera, type, ioTId, prop, false));
    }

    /** Works the IoT (a lamp, the buzzer); what it was told stays in its prop, the status light's in the device info. */
    @Override
    public void ctrlAIIotDevice(AIIoTTypeEnum type, long ioTId, String prop, IResultCallback callback) {
        change(callback, DeviceCfgItemEnum.IN_IOT, camera -> {
            int err = editIoT(camera, type, ioTId, prop, true);
            JsonObject told = JsonParser.parseString(prop).getAsJsonObject();
            if (err == 0 && type == AIIoTTypeEnum.INNER_STATE_LAMP && told.has("CtrlType")) {
                part(camera, "info").addProperty("curLedStatus", told.get("CtrlType").getAsInt());
            }
            return err;
        });
    }

    /** A newer firmware is one cloud.json gives the camera as "newVersion". */
    @Override
    public ITask checkVersion(ICheckVersionCallback callback) {
        int err = check();
        String current = text(section("info"), "deviceVersion");
        String latest = text(camera(), "newVersion");
        return task(() -> {
            if (err != 0) callback.onError(err);
            else if (latest.isEmpty() || latest.equals(current)) callback.onSuccess(UpdateModeEnum.NO_UPDATE, current, "");
            else callback.onSuccess(UpdateModeEnum.NEED_UPDATE, latest, text(camera(), "newVersionNotes"));
        });
    }

    /** Downloads and installs the new firmware, telling the upgrade listeners each step. */
    @Override
    public void startUpgrade(IResultCallback callback) {
        String latest = text(camera(), "newVersion");
        int err = check() != 0 ? check() : latest.isEmpty() ? NativeUser.NOT_FOUND : 0;
        reply(callback, err);
        if (err != 0) return;
        for (int step = 0; step <= 8; step++) {
            UpdateStatusEnum status = step <= 4 ? UpdateStatusEnum.DOWNLOADING : UpdateStatusEnum.UPGRADING;
            int progress = (step <= 4 ? step : step - 4) * 25;
            NativeInternal.b().fire(IUpgradeProgressListener.class, l -> l.onUpgrateProgress(deviceId, status, progress), step * 300L);
        }
        NativeInternal.b().post(() -> {
            section("info").addProperty("deviceVersion", latest);
            camera().remove("newVersion");
            notifyConfig(DeviceCfgItemEnum.DEVICE);
        }, 9 * 300L);
        NativeInternal.b().fire(IUpgradeProgressListener.class, l -> l.onUpgrateProgress(deviceId, UpdateStatusEnum.UPGRADE_SUCCESS, 100), 9 * 300L);
    }

    /**
     * The events of a day: cloud.json keys them by days before today, each with its time of day. A
     * day before today is kept in the cloud only while a package of the camera is in use on it.
     */
    private List<EventBean> events(String date) {
        List<EventBean> events = new ArrayList<>();
        try {
            LocalDate day = LocalDate.parse(date);
            String daysAgo = String.valueOf(ChronoUnit.DAYS.between(day, LocalDate.now()));
            if (day.isBefore(LocalDate.now()) && !paidOn(date)) return events;
            for (JsonElement stored : list(section("events"), daysAgo)) {
                events.add(event(deviceId, date, stored.getAsJsonObject()));
            }
        } catch (RuntimeException ignored) {
        }
        return events;
    }

    /** Whether a cloud package of the camera is in use and runs on the day ("yyyy-MM-dd"). */
    private boolean paidOn(String date) {
        for (JsonElement element : list(camera(), "cloudPackages")) {
            JsonObject cloud = element.getAsJsonObject();
            if (text(cloud, "status").equals(ChargeStatusEnum.IN_USE.name()) && text(cloud, "buyTime").compareTo(date + " 23:59:59") <= 0
                    && text(cloud, "expireTime").compareTo(date) >= 0) {
                return true;
            }
        }
        return false;
    }

    /** A stored event, kept with its time of day, as the SDK reports it on the date. */
    static EventBean event(String deviceId, String date, JsonObject stored) {
        EventBean event = bean(stored, EventBean.class);
        event.setCreateTime(date + " " + event.getCreateTime());
        event.setDeviceId(deviceId);
        event.setCloudEid(deviceId + " " + event.getCreateTime());
        return event;
    }

    @Override
    public void getCloudImageList(String date, IImageListCallback callback) {
        List<ImageBean> images = new ArrayList<>();
        for (EventBean event : events(date)) {
            if (!event.getPicFileID().isEmpty()) {
                ImageBean image = new ImageBean();
                image.setImageTime(event.getCreateTime());
                image.setImageName(event.getPicFileID());
                images.add(image);
            }
        }
        task(() -> callback.onSuccess(images));
    }

    /** A JPEG of the camera's picture: one solid frame in its colour. */
    @Override
    public void getLiveStreamImage(PictureTypeEnum type, ILiveImageCallback callback) {
        int err = check();
        byte[] jpeg = frameJpeg();
        task(() -> {
            if (err == 0) callback.onSuccess(jpeg);
            else callback.onError(err);
        });
    }

    private byte[] frameJpeg() {
        Bitmap frame = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        frame.eraseColor(NativeDevice.frameColor(deviceId, 0));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        return jpeg.toByteArray();
    }

    /** Fetches an uploaded file, or the snapshot (the camera's frame) of one of its events, into the SDK's cache folder. */
    @Override
    public void downloadImageByFileId(String fileId, IImageLocalCallback callback) {
        byte[] bytes = NativeUser.a().file(fileId);
        if (bytes == null && fileId != null && section("events").toString().contains("\"" + fileId + "\"")) bytes = frameJpeg();
        String folder = NativeClient.a().getCachePath().isEmpty() ? System.getProperty("java.io.tmpdir") : NativeClient.a().getCachePath();
        File file = new File(folder, fileId + ".jpg");
        int err = bytes == null ? NativeUser.NOT_FOUND : 0;
        if (err == 0) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            } catch (Exception e) {
                err = NativeUser.NOT_FOUND;
            }
        }
        int result = err;
        task(() -> {
            if (result == 0) callback.onSuccess(file.getAbsolutePath());
            else callback.onError(result);
        });
    }

    @Override
    public void getCloudEventList(String date, IEventListCallback callback) {
        List<EventBean> events = events(date);
        task(() -> callback.onSuccess(false, events));
    }

    /** Keeps what the app marks on an event (deleted, answered): its custom message. */
    @Override
    public void setCloudEventInfo(EventBean event, IResultCallback callback) {
        int err = NativeUser.NOT_FOUND;
        String[] when = event.getCreateTime().split(" ");
        if (when.length == 2) {
            try {
                String daysAgo = String.valueOf(ChronoUnit.DAYS.between(LocalDate.parse(when[0]), LocalDate.now()));
                for (JsonElement element : list(section("events"), daysAgo)) {
                    JsonObject stored = element.getAsJsonObject();
                    if (text(stored, "createTime").equals(when[1]) && text(stored, "eventId").equals(String.valueOf(event.getEventId()))) {
                        stored.addProperty("customMsg", event.getCustomMsg());
                        err = 0;
                    }
                }
            } catch (RuntimeException ignored) {
            }
        }
        reply(callback, err);
    }

    @Override
    public AIInfo getAIInfo() {
        return bean(camera().get("ai"), AIInfo.class);
    }
}
