// Stands in for the camera SDK's native command module, which can't be had: commands to a network
// video recorder and the cloud's ringtone commands, each answered from the simulated cloud's state
// under a request id (see NativeInternal).
package com.evlevio.smarthome.viewer.business.impl;

import static com.evlevio.smarthome.viewer.business.impl.NativeClient.GSON;
import static com.evlevio.smarthome.viewer.business.impl.NativeClient.beans;
import static com.evlevio.smarthome.viewer.business.impl.NativeClient.find;
import static com.evlevio.smarthome.viewer.business.impl.NativeClient.list;
import static com.evlevio.smarthome.viewer.business.impl.NativeClient.text;

import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean;
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean;
import com.evlevio.smarthome.viewer.bean.config.RingFileBn;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class NativeCommand {
    private static final NativeCommand INSTANCE = new NativeCommand();

    public static NativeCommand a() {
        return INSTANCE;
    }

    public void init() {
    }

    public void destroy() {
    }

    private int answer(Object result) {
        return NativeInternal.b().request(result);
    }

    /** The recorder looks for cameras on its network: those it finds join its list, unbound. */
    public int searchNVRSubDevice(String deviceId, int durationSec) {
        synchronized (NativeClient.class) {
            int err = NativeDevice.a().checkOnline(deviceId);
            if (err != 0) return answer(err);
            JsonObject nvr = NativeDevice.a().nvr(deviceId);
            for (JsonElement found : list(nvr, "lan")) {
                if (find(list(nvr, "subDevices"), "subDevID", text(found.getAsJsonObject(), "subDevID")) == null) {
                    JsonObject subDevice = found.getAsJsonObject().deepCopy();
                    subDevice.addProperty("channelID", 0);
                    list(nvr, "subDevices").add(subDevice);
                }
            }
            return answer(Boolean.TRUE);
        }
    }

    public int setNVRIngnorePrompt(String deviceId, int enType) {
        synchronized (NativeClient.class) {
            int err = NativeDevice.a().checkOnline(deviceId);
            if (err == 0) NativeDevice.a().nvr(deviceId).addProperty("ignorePrompt", enType);
            return err;
        }
    }

    /** Each pair puts the next found, unbound camera on the lowest free channel. */
    public int bindNVRChannels(String deviceId, List<NvrChannelPairBean> pairs) {
        synchronized (NativeClient.class) {
            int err = NativeDevice.a().checkOnline(deviceId);
            if (err != 0) return answer(err);
            JsonArray subDevices = list(NativeDevice.a().nvr(deviceId), "subDevices");
            for (int i = 0; pairs != null && i < pairs.size(); i++) {
                JsonObject free = find(subDevices, "channelID", 0);
                if (free == null) return answer(NativeUser.NOT_FOUND);
                int channel = 1;
                while (find(subDevices, "channelID", channel) != null) channel++;
                free.addProperty("channelID", channel);
            }
            return answer(Boolean.TRUE);
        }
    }

    public int unbindNVRChannels(String deviceId, int channelId) {
        synchronized (NativeClient.class) {
            JsonArray subDevices = list(NativeDevice.a().nvr(deviceId), "subDevices");
            JsonObject bound = channelId > 0 ? find(subDevices, "channelID", channelId) : null;
            if (bound == null) return answer(NativeUser.NOT_FOUND);
            subDevices.remove(bound);
            return answer(Boolean.TRUE);
        }
    }

    public int setPeerStorage(String deviceId, NvrStorageBean storage) {
        synchronized (NativeClient.class) {
            int err = NativeDevice.a().checkOnline(deviceId);
            if (err != 0 || storage == null) return answer(err != 0 ? err : NativeUser.NOT_FOUND);
            NativeDevice.a().nvr(deviceId).add("storage", GSON.toJsonTree(storage));
            return answer(Boolean.TRUE);
        }
    }

    /** The cloud reads the text out as a new ringtone of the user's; the result lists it. */
    public int turnTextToVoice(String voiceType, String text) {
        synchronized (NativeClient.class) {
            NativeUser user = NativeUser.a();
            if (user.account() == null) return answer(NativeUser.NOT_LOGIN);
            if (text == null || text.isEmpty()) return answer(NativeUser.NOT_FOUND);
            JsonArray voice = new JsonArray();
            voice.add(user.addSound((voiceType == null ? "voice" : voiceType) + "_" + user.sounds().size(), text,
                    text.getBytes(StandardCharsets.UTF_8)));
            return answer(beans(voice, RingFileBn.class));
        }
    }

    public int getCloudSoundList() {
        synchronized (NativeClient.class) {
            NativeUser user = NativeUser.a();
            return answer(user.account() == null ? Integer.valueOf(NativeUser.NOT_LOGIN) : beans(user.sounds(), RingFileBn.class));
        }
    }

    /** The camera fetches one of the user's cloud ringtones into its own list. */
    public int noticeDevDownloadSound(String deviceId, String fileId) {
        synchronized (NativeClient.class) {
            NativeUser user = NativeUser.a();
            JsonObject sound = user.account() == null ? null : find(user.sounds(), "soundDownUrl", fileId);
            int err = sound == null ? (user.account() == null ? NativeUser.NOT_LOGIN : NativeUser.NOT_FOUND) : NativeDevice.a().checkOnline(deviceId);
            if (err != 0) return answer(err);
            JsonArray deviceSounds = list(NativeDevice.a().camera(deviceId), "sounds");
            deviceSounds.remove(find(deviceSounds, "fileName", text(sound, "fileName")));
            deviceSounds.add(sound.deepCopy());
            return answer(Boolean.TRUE);
        }
    }
}
