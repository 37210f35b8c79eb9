// Stands in for the camera SDK's native client, which can't be had. It reads the simulated cloud
// (accounts, cameras, packages) from cloud.json in the folder that -Dsdkstub.data names (default
// stubs/data); everything a run changes stays in memory, so the file is never written. Nothing read
// from the file is paid: its packages count as expired or used up.
package com.evlevio.smarthome.viewer.business.impl;

import com.evlevio.smarthome.viewer.callback.IServerStatusListener;
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;
import com.evlevio.smarthome.viewer.constant.ServerStatusEnum;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NativeClient {
    static final Gson GSON = new Gson();
    private static final NativeClient INSTANCE = new NativeClient();
    private JsonObject data = new JsonObject();
    private boolean loaded;
    private String cachePath = "";

    public static NativeClient a() {
        return INSTANCE;
    }

    /** 0 once the cloud's data is read, -1 when it can't be. */
    public synchronized int init(String appKey, String appSecret) {
        if (loaded) {
            return 0;
        }
        File file = new File(System.getProperty("sdkstub.data", "stubs/data"), "cloud.json");
        try (Reader reader = new FileReader(file)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
            unpaid(data);
            loaded = true;
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    /** Billing answers unpaid: what a data file says was bought is read as expired or used up. */
    private static void unpaid(JsonObject data) {
        for (JsonElement element : list(data, "cameras")) {
            JsonObject camera = element.getAsJsonObject();
            for (JsonElement cloud : list(camera, "cloudPackages")) {
                cloud.getAsJsonObject().addProperty("status", ChargeStatusEnum.EXPIRED.name());
            }
            if (camera.has("package4G")) {
                JsonObject plan = camera.getAsJsonObject("package4G");
                plan.addProperty("remain", 0);
                // a negative total is an unlimited plan
                plan.addProperty("total", Math.max(0, plan.get("total").getAsInt()));
            }
        }
    }

    /** The simulated cloud, read on first use. */
    public JsonObject data() {
        if (!loaded) {
            init(null, null);
        }
        return data;
    }

    /** The array under the key, added empty when the object has none. */
    static synchronized JsonArray list(JsonObject object, String key) {
        if (!object.has(key) || !object.get(key).isJsonArray()) {
            object.add(key, new JsonArray());
        }
        return object.getAsJsonArray(key);
    }

    /** The object under the key, added empty when the object has none. */
    static synchronized JsonObject part(JsonObject object, String key) {
        if (!object.has(key) || !object.get(key).isJsonObject()) {
            object.add(key, new JsonObject());
        }
        return object.getAsJsonObject(key);
    }

    /** The first object in the array whose field has the value, or null. */
    static synchronized JsonObject find(JsonArray array, String field, Object value) {
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(field) && object.get(field).getAsString().equals(String.valueOf(value))) {
                return object;
            }
        }
        return null;
    }

    static synchronized <T> T bean(JsonElement element, Class<T> type) {
        return GSON.fromJson(element == null || element.isJsonNull() ? new JsonObject() : element, type);
    }

    static synchronized <T> List<T> beans(JsonArray array, Class<T> type) {
        List<T> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(GSON.fromJson(element, type));
        }
        return list;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static String text(JsonObject object, String field) {
        return object != null && object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }

    public void setAuthInfo(String companyId, String appId) {
    }

    public void setOSType(int type) {
    }

    public void setAppVersion(String version) {
    }

    public void setSignAddress(String host) {
    }

    /** Connects to the simulated cloud: the server reports itself ready. */
    public void start() {
        NativeInternal.b().fire(IServerStatusListener.class,
                l -> l.onServerStatusChange(!loaded ? ServerStatusEnum.FAILED : ServerStatusEnum.SUCCESS, 0));
    }

    public void setNetWorkType(int type) {
    }

    public void setDebugMode(boolean enable) {
    }

    public void setBackgroundToFront(int type) {
    }

    public void setCachePath(String path) {
        cachePath = path;
    }

    public String getCachePath() {
        return cachePath;
    }

    public void destroy() {
    }
}
