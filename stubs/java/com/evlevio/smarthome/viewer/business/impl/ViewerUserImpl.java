// Stands in for the camera SDK's account services, which can't be had: sign-in against the
// accounts of cloud.json, the user's groups, cloud files, charge packages (as cloud.json gives
// them; nothing is ever bought here), old-device flags and the activators that add cameras.
package com.evlevio.smarthome.viewer.business.impl;

import static com.evlevio.smarthome.viewer.business.impl.NativeClient.bean;
import static com.evlevio.smarthome.viewer.business.impl.NativeClient.beans;
import static com.evlevio.smarthome.viewer.business.impl.NativeClient.find;
import static com.evlevio.smarthome.viewer.business.impl.NativeClient.list;
import static com.evlevio.smarthome.viewer.business.impl.NativeClient.text;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerCharge;
import com.evlevio.smarthome.viewer.api.IZJViewerGroupManager;
import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.activator.IZJAPDirectActivator;
import com.evlevio.smarthome.viewer.api.activator.IZJActivatorFactory;
import com.evlevio.smarthome.viewer.api.activator.IZJQRActivator;
import com.evlevio.smarthome.viewer.api.activator.builder.APDirectActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.builder.QRActivatorBuilder;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.I4GChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.OwnerAccountInfo;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.callback.I4GChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.ICacheSizeCallback;
import com.evlevio.smarthome.viewer.callback.IChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;
import com.evlevio.smarthome.viewer.callback.IGetDidByLicenseCallback;
import com.evlevio.smarthome.viewer.callback.IGetUserIdCallback;
import com.evlevio.smarthome.viewer.callback.ILanSearchListener;
import com.evlevio.smarthome.viewer.callback.ILoginCallback;
import com.evlevio.smarthome.viewer.callback.IOwnerCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IRefreshVcardCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback;
import com.evlevio.smarthome.viewer.constant.PushPlatformEnum;
import com.evlevio.smarthome.viewer.constant.UserCfgItemEnum;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewerUserImpl implements IZJViewerUser, IZJViewerGroupManager, IZJViewerCharge, IZJViewerOld, IZJActivatorFactory {
    private static final ViewerUserImpl INSTANCE = new ViewerUserImpl();
    private static final Pattern DEVICE_IN_URL = Pattern.compile("[?&]did=([^&]+)");

    public static ViewerUserImpl getInstance() {
        return INSTANCE;
    }

    private static NativeUser user() {
        return NativeUser.a();
    }

    private static void reply(IResultCallback callback, int err) {
        ViewerGroupImpl.reply(callback, err);
    }

    private int loggedIn() {
        return user().account() == null ? NativeUser.NOT_LOGIN : 0;
    }

    @Override
    public boolean isLogin() {
        return user().account() != null;
    }

    @Override
    public String getUserId() {
        return user().userId();
    }

    @Override
    public String getUserToken() {
        return user().token();
    }

    private void login(String field, String value, String pwd, ILoginCallback callback) {
        int err = user().login(field, value, pwd);
        String userId = user().userId();
        NativeInternal.b().post(() -> {
            if (err == 0) callback.onSuccess(userId);
            else callback.onError(err);
        });
    }

    @Override
    public void loginByEmail(String email, String pwd, ILoginCallback callback) {
        login("email", email, pwd, callback);
    }

    @Override
    public void loginByMobile(String countryCode, String mobile, String pwd, ILoginCallback callback) {
        login("mobile", mobile, pwd, callback);
    }

    @Override
    public void registerByEmail(String email, String pwd, IResultCallback callback) {
        reply(callback, user().register("email", email, pwd));
    }

    @Override
    public void registerByMobile(String countryCode, String mobile, String pwd, IResultCallback callback) {
        reply(callback, user().register("mobile", mobile, pwd));
    }

    @Override
    public void resetPwdByEmail(String email, String pwd, IResultCallback callback) {
        reply(callback, user().resetPassword("email", email, pwd));
    }

    @Override
    public void resetPwdByMobile(String countryCode, String mobile, String pwd, IResultCallback callback) {
        reply(callback, user().resetPassword("mobile", mobile, pwd));
    }

    /** The signed-in account keeps one push token per phone maker's platform. */
    @Override
    public void setPushToken(PushPlatformEnum platform, String token) {
        if (user().account() == null) return;
        if (!user().account().has("pushTokens")) user().account().add("pushTokens", new JsonObject());
        user().account().getAsJsonObject("pushTokens").addProperty(String.valueOf(platform.intValue()), token);
    }

    private ITask userIdOf(String field, String value, IGetUserIdCallback callback) {
        JsonObject account = user().findAccount(field, value);
        int err = loggedIn() != 0 ? loggedIn() : account == null ? NativeUser.NOT_FOUND : 0;
        return NativeInternal.b().task(() -> {
            if (err == 0) callback.onSuccess(text(account, "userId"));
            else callback.onError(err);
        });
    }

    @Override
    public ITask getUserIdByEmail(String email, IGetUserIdCallback callback) {
        return userIdOf("email", email, callback);
    }

    @Override
    public ITask getUserIdByMobile(String countryCode, String mobile, IGetUserIdCallback callback) {
        return userIdOf("mobile", mobile, callback);
    }

    /** A camera found by its license: free, already the user's, or bound to another owner (named by the owner's account). */
    @Override
    public void getDeviceIdByLicense(String license, IGetDidByLicenseCallback callback) {
        JsonObject camera = find(list(NativeClient.a().data(), "cameras"), "license", license);
        String deviceId = text(camera, "deviceId");
        JsonObject group = user().groupOf(deviceId);
        String owner = text(group, "ownerId");
        JsonObject ownerAccount = user().findAccount("userId", owner);
        String account = text(ownerAccount, "mobile").isEmpty() ? text(ownerAccount, "email") : text(ownerAccount, "mobile");
        int err = loggedIn() != 0 ? loggedIn() : camera == null ? NativeUser.NOT_FOUND : 0;
        NativeInternal.b().post(() -> {
            if (err != 0) callback.onError(err);
            else if (group == null) callback.onSuccess(deviceId);
            else if (owner.equals(user().userId())) callback.isBinding();
            else callback.isBindOtherOwner(account);
        });
    }

    @Override
    public UserVCardBean getShareUserVCardInfo(String userId) {
        JsonObject account = user().findAccount("userId", userId);
        return account == null ? null : bean(account, UserVCardBean.class);
    }

    @Override
    public UserVCardBean getOwnerVCardInfo() {
        return bean(user().account(), UserVCardBean.class);
    }

    @Override
    public void setOwnerVCardInfo(UserVCardBean vCard) {
        if (user().account() == null) return;
        user().account().addProperty("nickName", vCard.getNickName());
        NativeInternal.b().fire(IOwnerCfgUpdateListener.class, l -> l.onOwnerCfgUpdate(UserCfgItemEnum.VCARD));
    }

    @Override
    public OwnerAccountInfo getOwnerAccountInfo() {
        return bean(user().account(), OwnerAccountInfo.class);
    }

    @Override
    public void refreshUserVCardInfo(String userId, IRefreshVcardCallback callback) {
        UserVCardBean vCard = getShareUserVCardInfo(userId);
        NativeInternal.b().post(() -> {
            if (vCard != null) callback.onGetUserVcardInfo(vCard);
            else callback.onError(NativeUser.NOT_FOUND);
        });
    }

    private static String deviceInUrl(String url) {
        Matcher matcher = DEVICE_IN_URL.matcher(url == null ? "" : url);
        return matcher.find() ? matcher.group(1) : url;
    }

    /** A transfer QR names the camera ("did="); it moves from its owner's group into the user's. */
    @Override
    public void changeDeviceOwner(String url, String groupId, IResultCallback callback) {
        String deviceId = deviceInUrl(url);
        JsonObject from = user().groupOf(deviceId);
        int err = loggedIn() != 0 ? loggedIn() : from == null ? NativeUser.NOT_FOUND : 0;
        if (err == 0) {
            list(from, "deviceList").remove(find(list(from, "deviceList"), "deviceId", deviceId));
            NativeDevice.a().unbind(deviceId);
            err = user().bind(groupId, deviceId);
        }
        reply(callback, err);
    }

    /** A share QR names the camera ("did="); the user joins the group that holds it. */
    @Override
    public void shareDeviceByQR(String deviceId, IResultCallback callback) {
        JsonObject group = user().groupOf(deviceInUrl(deviceId));
        int err = loggedIn() != 0 ? loggedIn() : group == null ? NativeUser.NOT_FOUND : 0;
        if (err == 0 && find(list(group, "userList"), "userId", user().userId()) == null) {
            JsonObject member = new JsonObject();
            member.addProperty("userId", user().userId());
            list(group, "userList").add(member);
            user().announceDevices();
        }
        reply(callback, err);
    }

    @Override
    public void deleteAccount(IResultCallback callback) {
        int err = loggedIn();
        if (err == 0) user().deleteAccount();
        reply(callback, err);
    }

    @Override
    public void refreshDeviceStatus(IResultCallback callback) {
        int err = loggedIn();
        if (err == 0) user().announceDevices();
        reply(callback, err);
    }

    /** Wired cameras on the phone's network that nobody has bound answer with their license. */
    @Override
    public void startLanSearch() {
        for (JsonElement element : list(NativeClient.a().data(), "cameras")) {
            JsonObject camera = element.getAsJsonObject();
            if (camera.has("lan") && camera.get("lan").getAsBoolean() && user().groupOf(text(camera, "deviceId")) == null) {
                NativeInternal.b().fire(ILanSearchListener.class, l -> l.onLanSearchDevice(text(camera, "license")));
            }
        }
    }

    private static long size(File file) {
        long size = file.length();
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            size += size(children[i]);
        }
        return size;
    }

    private static void clean(File folder) {
        File[] children = folder.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            clean(children[i]);
            children[i].delete();
        }
    }

    /** The size, in KB, of the cache folder the SDK was given. */
    @Override
    public void getLocalCacheSize(ICacheSizeCallback callback) {
        File cache = new File(NativeClient.a().getCachePath());
        int kb = cache.isDirectory() ? (int) ((size(cache) - cache.length()) / 1024) : 0;
        NativeInternal.b().post(() -> callback.onGetDiskCacheSize(kb));
    }

    @Override
    public void cleanLocalCache(int type, IResultCallback callback) {
        clean(new File(NativeClient.a().getCachePath()));
        reply(callback, 0);
    }

    @Override
    public void uploadPTZImageToCloud(String deviceId, String filePath, IUploadFileCallback callback) {
        int err = loggedIn();
        String fileId = null;
        try {
            if (err == 0) fileId = user().putFile(Files.readAllBytes(new File(filePath).toPath()));
        } catch (Exception e) {
            err = NativeUser.NOT_FOUND;
        }
        int result = err;
        String uploaded = fileId;
        NativeInternal.b().post(() -> {
            if (result == 0) callback.onSuccess(uploaded);
            else callback.onError(result);
        });
    }

    @Override
    public void deleteCloudFile(String deviceId, String fileId, IResultCallback callback) {
        int err = loggedIn();
        reply(callback, err != 0 ? err : user().deleteFile(fileId) ? 0 : NativeUser.NOT_FOUND);
    }

    @Override
    public List<GroupBean> getGroupList() {
        List<GroupBean> groups = new ArrayList<>();
        for (JsonObject group : user().myGroups()) {
            groups.add(bean(group, GroupBean.class));
        }
        return groups;
    }

    @Override
    public void createGroup(String groupName, String groupToken, ICreateGroupCallback callback) {
        JsonObject group = loggedIn() == 0 ? user().createGroup(groupName) : null;
        NativeInternal.b().post(() -> {
            if (group != null) callback.onSuccess(text(group, "groupId"), text(group, "groupToken"));
            else callback.onError(NativeUser.NOT_LOGIN);
        });
    }

    @Override
    public void get4GPackage(String deviceId, I4GChargePackageCallback callback) {
        JsonObject camera = NativeDevice.a().camera(deviceId);
        NativeInternal.b().post(() -> {
            if (camera != null && camera.has("package4G")) callback.onGet4GChargePackage(bean(camera.get("package4G"), I4GChargePackageBean.class));
            else callback.onError(NativeUser.NOT_FOUND);
        });
    }

    @Override
    public void getDeviceChargePackage(String deviceId, IChargePackageCallback callback) {
        JsonObject camera = NativeDevice.a().camera(deviceId);
        List<ChargePackageBean> packages = camera == null ? null : beans(list(camera, "cloudPackages"), ChargePackageBean.class);
        NativeInternal.b().post(() -> {
            if (packages != null) callback.onSuccess(packages, packages.size());
            else callback.onError(NativeUser.NOT_FOUND);
        });
    }

    @Override
    public boolean isOldDevice(String deviceId) {
        JsonObject camera = NativeDevice.a().camera(deviceId);
        return camera != null && camera.has("old") && camera.get("old").getAsBoolean();
    }

    @Override
    public IZJQRActivator newQRActivator(QRActivatorBuilder builder) {
        return new ActivatorImpl(builder, null);
    }

    @Override
    public IZJAPDirectActivator newAPDirectActivator(APDirectActivatorBuilder builder) {
        return new ActivatorImpl(null, builder);
    }
}
