// Stands in for the camera SDK's native account module, which can't be had: the simulated cloud's
// accounts, the session, device groups, uploaded files and cloud ringtones, kept in memory (the
// session is also kept in the app's preferences, so a signed-in user stays signed in), and the
// alarms the user's cameras raise.
package com.evlevio.smarthome.viewer.business.impl;

import static com.evlevio.smarthome.viewer.business.impl.NativeClient.find;
import static com.evlevio.smarthome.viewer.business.impl.NativeClient.list;
import static com.evlevio.smarthome.viewer.business.impl.NativeClient.part;
import static com.evlevio.smarthome.viewer.business.impl.NativeClient.text;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.RingFileBn;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener1;
import com.evlevio.smarthome.viewer.callback.IGroupStatusListener;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.ViewerSdk;

public class NativeUser {
    /** Error codes of the simulated cloud; the login ones are those LoginActivity tells apart. */
    public static final int NOT_LOGIN = ErrorEnum.UTOKEN_NOT_EXIST.intValue();
    public static final int ALREADY_REGISTERED = 2003;
    public static final int NOT_REGISTERED = 2004;
    public static final int WRONG_PASSWORD = 2005;
    public static final int DISABLED = 2007;
    public static final int NOT_FOUND = 4004;
    public static final int NOT_OWNER = 4003;

    private static final NativeUser INSTANCE = new NativeUser();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger();
    private JsonObject account;
    private String token = "";

    public static NativeUser a() {
        return INSTANCE;
    }

    private static SharedPreferences session() {
        Context context = ViewerSdk.getInstance().getContext();
        return context == null ? null : context.getSharedPreferences("sdk_session", Context.MODE_PRIVATE);
    }

    /** The session outlives the app: a user who was signed in still is. */
    public void init() {
        SharedPreferences session = session();
        if (account == null && session != null) {
            account = findAccount("userId", session.getString("userId", ""));
            token = account == null ? "" : session.getString("token", "");
            raiseAlarms();
        }
    }

    /** Stopping the SDK signs the user out. */
    public void destroy() {
        account = null;
        token = "";
        if (session() != null) session().edit().clear().apply();
    }

    JsonObject account() {
        return account;
    }

    String userId() {
        return text(account, "userId");
    }

    String token() {
        return token;
    }

    String newId(String prefix) {
        return prefix + System.currentTimeMillis() % 100000 + "_" + nextId.incrementAndGet();
    }

    JsonObject findAccount(String field, String value) {
        return find(list(NativeClient.a().data(), "accounts"), field, value);
    }

    int login(String field, String value, String password) {
        JsonObject found = findAccount(field, value);
        if (found == null) return NOT_REGISTERED;
        if (found.has("disabled") && found.get("disabled").getAsBoolean()) return DISABLED;
        if (!text(found, "password").equals(password)) return WRONG_PASSWORD;
        account = found;
        token = UUID.randomUUID().toString();
        if (session() != null) session().edit().putString("userId", userId()).putString("token", token).apply();
        announceDevices();
        raiseAlarms();
        return 0;
    }

    /**
     * The user's cameras raise the alarms cloud.json lists for them, each "after" seconds from the
     * sign-in, while that sign-in lasts: the event is kept as one of today's, at the time it happens.
     */
    private void raiseAlarms() {
        String session = token;
        for (JsonObject group : myGroups()) {
            for (JsonElement device : list(group, "deviceList")) {
                String deviceId = text(device.getAsJsonObject(), "deviceId");
                JsonObject camera = NativeDevice.a().camera(deviceId);
                for (JsonElement alarm : camera == null ? new JsonArray() : list(camera, "alarms")) {
                    NativeInternal.b().post(() -> {
                        if (session.equals(token)) raise(camera, deviceId, alarm.getAsJsonObject().deepCopy());
                    }, alarm.getAsJsonObject().get("after").getAsLong() * 1000);
                }
            }
        }
    }

    private static void raise(JsonObject camera, String deviceId, JsonObject alarm) {
        String[] now = NativeClient.now().split(" ");
        alarm.remove("after");
        alarm.addProperty("createTime", now[1]);
        list(part(camera, "events"), "0").add(alarm);
        EventBean event = ViewerDeviceImpl.event(deviceId, now[0], alarm);
        NativeInternal.b().fire(IEventNoticeListener1.class, l -> l.onNewEventNotify(deviceId, event));
    }

    /** A new account under the e-mail or phone number; one that is taken is refused. */
    int register(String field, String value, String password) {
        if (findAccount(field, value) != null) return ALREADY_REGISTERED;
        JsonObject created = new JsonObject();
        created.addProperty("userId", newId("u"));
        created.addProperty(field, value);
        created.addProperty("password", password);
        created.addProperty("nickName", "");
        list(NativeClient.a().data(), "accounts").add(created);
        return 0;
    }

    int resetPassword(String field, String value, String password) {
        JsonObject found = findAccount(field, value);
        if (found == null) return NOT_REGISTERED;
        found.addProperty("password", password);
        return 0;
    }

    /** Deletes the account: its groups go, it leaves the groups shared with it, the session ends. */
    void deleteAccount() {
        String me = userId();
        for (JsonObject group : myGroups()) {
            if (me.equals(text(group, "ownerId"))) {
                for (JsonElement device : list(group, "deviceList")) {
                    NativeDevice.a().unbind(text(device.getAsJsonObject(), "deviceId"));
                }
                groups().remove(group);
            } else {
                list(group, "userList").remove(find(list(group, "userList"), "userId", me));
            }
        }
        list(NativeClient.a().data(), "accounts").remove(account);
        destroy();
        NativeInternal.b().fire(IGroupStatusListener.class, IGroupStatusListener::onGroupStatusChange);
    }

    /** Tells the status listeners the state of every device the user sees. */
    void announceDevices() {
        for (JsonObject group : myGroups()) {
            for (JsonElement device : list(group, "deviceList")) {
                String deviceId = text(device.getAsJsonObject(), "deviceId");
                NativeInternal.b().fire(IDeviceStatusListener.class,
                        l -> l.onDeviceStatusChange(text(group, "groupId"), deviceId, NativeDevice.a().status(deviceId)));
            }
        }
    }

    JsonArray groups() {
        return list(NativeClient.a().data(), "groups");
    }

    /** The groups the user owns or shares. */
    List<JsonObject> myGroups() {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : groups()) {
            JsonObject group = element.getAsJsonObject();
            if (account != null && (userId().equals(text(group, "ownerId")) || find(list(group, "userList"), "userId", userId()) != null)) {
                mine.add(group);
            }
        }
        return mine;
    }

    JsonObject group(String groupId) {
        return find(groups(), "groupId", groupId);
    }

    /** The group that holds the device, or null. */
    JsonObject groupOf(String deviceId) {
        for (JsonElement group : groups()) {
            if (find(list(group.getAsJsonObject(), "deviceList"), "deviceId", deviceId) != null) {
                return group.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject createGroup(String name) {
        JsonObject group = new JsonObject();
        group.addProperty("groupId", newId("G"));
        group.addProperty("groupName", name);
        group.addProperty("groupToken", UUID.randomUUID().toString());
        group.addProperty("ownerId", userId());
        JsonObject owner = new JsonObject();
        owner.addProperty("userId", userId());
        list(group, "userList").add(owner);
        list(group, "deviceList");
        groups().add(group);
        NativeInternal.b().fire(IGroupStatusListener.class, IGroupStatusListener::onGroupStatusChange);
        return group;
    }

    /** Puts an unbound camera into a group the user owns; the camera comes online there. */
    int bind(String groupId, String deviceId) {
        JsonObject group = group(groupId);
        JsonObject camera = NativeDevice.a().camera(deviceId);
        if (account == null) return NOT_LOGIN;
        if (group == null || camera == null) return NOT_FOUND;
        if (!userId().equals(text(group, "ownerId"))) return NOT_OWNER;
        if (groupOf(deviceId) != null) return ErrorEnum.DEVICE_IS_IN_GROUP.intValue();
        JsonObject member = new JsonObject();
        member.addProperty("deviceId", deviceId);
        member.addProperty("license", text(camera, "license"));
        member.addProperty("joinTime", NativeClient.now());
        list(group, "deviceList").add(member);
        NativeClient.part(camera, "info").addProperty("groupId", groupId);
        NativeInternal.b().fire(IGroupStatusListener.class, IGroupStatusListener::onGroupStatusChange);
        NativeDevice.a().setStatus(deviceId, NativeDevice.a().status(deviceId));
        return 0;
    }

    int unbind(String groupId, String deviceId) {
        JsonObject group = group(groupId);
        if (account == null) return NOT_LOGIN;
        if (group == null || find(list(group, "deviceList"), "deviceId", deviceId) == null) return NOT_FOUND;
        if (!userId().equals(text(group, "ownerId"))) return NOT_OWNER;
        list(group, "deviceList").remove(find(list(group, "deviceList"), "deviceId", deviceId));
        NativeDevice.a().unbind(deviceId);
        NativeInternal.b().fire(IGroupStatusListener.class, IGroupStatusListener::onGroupStatusChange);
        return 0;
    }

    String putFile(byte[] bytes) {
        String id = newId("F");
        files.put(id, bytes);
        return id;
    }

    byte[] file(String fileId) {
        return fileId == null ? null : files.get(fileId);
    }

    boolean deleteFile(String fileId) {
        return fileId != null && files.remove(fileId) != null;
    }

    JsonArray sounds() {
        return list(account, "sounds");
    }

    JsonObject addSound(String name, String description, byte[] bytes) {
        JsonObject sound = new JsonObject();
        sound.addProperty("fileName", name);
        sound.addProperty("fileContent", description);
        sound.addProperty("soundDownUrl", putFile(bytes));
        sounds().add(sound);
        return sound;
    }

    /** Uploads a sound file to the user's cloud ringtones; the result is its file id. */
    public int uploadSoundFile(String path, String description) {
        synchronized (NativeClient.class) {
            File file = new File(path == null ? "" : path);
            if (account == null) return NativeInternal.b().request(NOT_LOGIN);
            try {
                return NativeInternal.b().request(text(addSound(file.getName(), description, Files.readAllBytes(file.toPath())), "soundDownUrl"));
            } catch (Exception e) {
                return NativeInternal.b().request(NOT_FOUND);
            }
        }
    }

    public int modifyCloudSoundInfo(String fileId, String newName) {
        synchronized (NativeClient.class) {
            JsonObject sound = account == null ? null : find(sounds(), "soundDownUrl", fileId);
            if (sound == null) return NativeInternal.b().request(account == null ? NOT_LOGIN : NOT_FOUND);
            sound.addProperty("fileName", newName);
            return NativeInternal.b().request(Boolean.TRUE);
        }
    }

    public int delCloudSoundFile(List<RingFileBn> soundList) {
        synchronized (NativeClient.class) {
            if (account == null) return NativeInternal.b().request(NOT_LOGIN);
            int deleted = 0;
            for (RingFileBn ring : soundList) {
                JsonObject sound = find(sounds(), "soundDownUrl", ring.getSoundDownUrl());
                if (sound != null && sounds().remove(sound)) {
                    deleteFile(ring.getSoundDownUrl());
                    deleted++;
                }
            }
            return NativeInternal.b().request(deleted > 0 ? Boolean.TRUE : Integer.valueOf(NOT_FOUND));
        }
    }
}
