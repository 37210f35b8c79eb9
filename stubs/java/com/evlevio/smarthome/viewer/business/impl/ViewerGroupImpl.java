// Stands in for the camera SDK's group service, which can't be had: one group of the simulated
// cloud, its cameras and the users it is shared with.
package com.evlevio.smarthome.viewer.business.impl;

import static com.evlevio.smarthome.viewer.business.impl.NativeClient.bean;
import static com.evlevio.smarthome.viewer.business.impl.NativeClient.find;
import static com.evlevio.smarthome.viewer.business.impl.NativeClient.list;
import static com.evlevio.smarthome.viewer.business.impl.NativeClient.text;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerGroup;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.callback.IGroupStatusListener;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class ViewerGroupImpl implements IZJViewerGroup {
    private final String groupId;

    public ViewerGroupImpl(String groupId) {
        this.groupId = groupId;
    }

    static void reply(IResultCallback callback, int err) {
        NativeInternal.b().post(() -> {
            if (callback == null) return;
            if (err == 0) callback.onSuccess();
            else callback.onError(err);
        });
    }

    @Override
    public GroupBean getGroupBean() {
        JsonObject group = NativeUser.a().group(groupId);
        return group == null ? null : bean(group, GroupBean.class);
    }

    @Override
    public void addDevice(String deviceId, IResultCallback callback) {
        reply(callback, NativeUser.a().bind(groupId, deviceId));
    }

    @Override
    public void removeDevice(String deviceId, IResultCallback callback) {
        reply(callback, NativeUser.a().unbind(groupId, deviceId));
    }

    @Override
    public void userExitGroup(IResultCallback callback) {
        reply(callback, removeMember(NativeUser.a().userId()));
    }

    /** The user sees the group's cameras from now on. */
    @Override
    public void inviteUserByUserId(String userId, String role, IResultCallback callback) {
        JsonObject group = NativeUser.a().group(groupId);
        int err = NativeUser.a().account() == null ? NativeUser.NOT_LOGIN
                : group == null || NativeUser.a().findAccount("userId", userId) == null ? NativeUser.NOT_FOUND
                : !NativeUser.a().userId().equals(text(group, "ownerId")) ? NativeUser.NOT_OWNER : 0;
        if (err == 0 && find(list(group, "userList"), "userId", userId) == null) {
            JsonObject member = new JsonObject();
            member.addProperty("userId", userId);
            member.addProperty("role", role);
            list(group, "userList").add(member);
            NativeInternal.b().fire(IGroupStatusListener.class, IGroupStatusListener::onGroupStatusChange);
        }
        reply(callback, err);
    }

    @Override
    public ITask removeUser(String userId, IResultCallback callback) {
        JsonObject group = NativeUser.a().group(groupId);
        int err = group != null && !NativeUser.a().userId().equals(text(group, "ownerId")) ? NativeUser.NOT_OWNER : removeMember(userId);
        return NativeInternal.b().task(() -> {
            if (err == 0) callback.onSuccess();
            else callback.onError(err);
        });
    }

    /** The owner can neither leave the group nor be removed from it. */
    private int removeMember(String userId) {
        JsonObject group = NativeUser.a().group(groupId);
        if (NativeUser.a().account() == null) return NativeUser.NOT_LOGIN;
        if (group == null || userId.equals(text(group, "ownerId"))) return NativeUser.NOT_FOUND;
        JsonArray users = list(group, "userList");
        if (!users.remove(find(users, "userId", userId))) return NativeUser.NOT_FOUND;
        NativeInternal.b().fire(IGroupStatusListener.class, IGroupStatusListener::onGroupStatusChange);
        return 0;
    }
}
