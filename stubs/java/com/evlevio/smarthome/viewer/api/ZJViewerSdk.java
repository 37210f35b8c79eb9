// Stands in for the camera SDK's facade, which can't be had. It is the older face of app.ViewerSdk:
// start, stop, debug mode, listeners and the parts of the SDK all go through ViewerSdk.
package com.evlevio.smarthome.viewer.api;

import android.content.Context;

import com.evlevio.smarthome.viewer.api.activator.IZJActivatorFactory;
import com.evlevio.smarthome.viewer.api.policy.PolicyFactory;
import com.evlevio.smarthome.viewer.api.preset.PresetManager;
import com.evlevio.smarthome.viewer.business.impl.NativeClient;
import com.evlevio.smarthome.viewer.callback.I4GPackageNoticeListener;
import com.evlevio.smarthome.viewer.callback.IAdNoticeListener;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener1;
import com.evlevio.smarthome.viewer.callback.IGroupStatusListener;
import com.evlevio.smarthome.viewer.callback.ILanSearchListener;
import com.evlevio.smarthome.viewer.callback.ILocalEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.INatTypeListener;
import com.evlevio.smarthome.viewer.callback.IOwnerCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IRecvCustomCmdListener;
import com.evlevio.smarthome.viewer.callback.IServerStatusListener;
import com.evlevio.smarthome.viewer.callback.ISystemNoticeListener;
import com.evlevio.smarthome.viewer.callback.IUpgradeProgressListener;
import com.evlevio.smarthome.viewer.callback.IUserCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IWeChatStatusChangeListener;
import com.evlevio.smarthome.viewer.constant.ServerEnvEnum;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;

import java.io.File;

import app.ViewerSdk;
import sdk.ViewerSdkApi;

public class ZJViewerSdk {
    private static final ZJViewerSdk INSTANCE = new ZJViewerSdk();
    private final ViewerSdkApi sdk = ViewerSdk.getInstance();
    private final PolicyFactory policyFactory = new PolicyFactory();

    public static ZJViewerSdk getInstance() {
        return INSTANCE;
    }

    /** The two folders are the SDK's data and cache folders; the ids name this app to the cloud. */
    public void init(Context context, String dataPath, String cachePath, String appId, String appKey) {
        sdk.init(context, appKey, "", "", appId, ServerEnvEnum.RELEASE);
        sdk.setCachePath(cachePath);
        ZJLog.setLogFolder(new File(dataPath, "log"));
    }

    public void setDebugMode(boolean enable) {
        sdk.setDebugMode(enable);
    }

    public void destroy() {
        sdk.destroy();
    }

    public void setNetwrokType(int netWorkType) {
        NativeClient.a().setNetWorkType(netWorkType);
    }

    public IZJViewerDevice newDeviceInstance(String deviceId) {
        return sdk.getDevice(deviceId);
    }

    public IZJViewerPolicy newPolicyInstance(String deviceId) {
        return sdk.getPolicy(deviceId);
    }

    public IZJViewerIoT newIoTInstance(String deviceId) {
        return sdk.getIoT(deviceId);
    }

    public IZJViewerGroup newGroupInstance(String groupId) {
        return sdk.getGroup(groupId);
    }

    public IZJViewerMessage newMessageInstance(String deviceId) {
        return sdk.getMessage(deviceId);
    }

    public IZJViewerImage newImageInstance(String deviceId) {
        return sdk.getImage(deviceId);
    }

    public IZJViewerOta newOtaInstance(String deviceId) {
        return sdk.getOta(deviceId);
    }

    public IZJViewerAI newAIInstance(String deviceId) {
        return sdk.getAI(deviceId);
    }

    public IZJViewerUser getUserInstance() {
        return sdk.getUser();
    }

    public IZJViewerGroupManager getGroupManagerInstance() {
        return sdk.getGroupManager();
    }

    public PolicyFactory getPolicyFactoryInstance() {
        return policyFactory;
    }

    public PresetManager getPresetInstance(Context context) {
        return sdk.getPresetManager(context);
    }

    public IZJActivatorFactory getActivatorFactory() {
        return sdk.getActivatorFactory();
    }

    public IZJViewerCharge getChargeInstance() {
        return sdk.getCharge();
    }

    public IZJViewerOld getOldInstance() {
        return sdk.getOld();
    }

    public void registerUserCfgUpdateListener(IUserCfgUpdateListener listener) {
        sdk.registerUserCfgUpdateListener(listener);
    }

    public void registerServerStatusListener(IServerStatusListener listener) {
        sdk.registerServerStatusListener(listener);
    }

    public void registerOwnerCfgUpdateListener(IOwnerCfgUpdateListener listener) {
        sdk.registerOwnerCfgUpdateListener(listener);
    }

    public void registerEventNoticeListener(IEventNoticeListener listener) {
        sdk.registerEventNoticeListener(listener);
    }

    public void registerAlarmEventListener(IEventNoticeListener1 listener) {
        sdk.registerEventNoticeListener1(listener);
    }

    public void registerDeviceStatusListener(IDeviceStatusListener listener) {
        sdk.registerDeviceStatusListener(listener);
    }

    public void registerDeviceCfgUpdateListener(IDeviceCfgUpdateListener listener) {
        sdk.registerDeviceCfgUpdateListener(listener);
    }

    public void registerDeviceP2PStatusListener(IDeviceP2PStatusListener listener) {
        sdk.registerDeviceP2PStatusListener(listener);
    }

    public void registerSystemNoticeListener(ISystemNoticeListener listener) {
        sdk.registerSystemNoticeListener(listener);
    }

    public void registerGroupStatusListener(IGroupStatusListener listener) {
        sdk.registerGroupStatusListener(listener);
    }

    public void registerUpgradeStatusListener(IUpgradeProgressListener listener) {
        sdk.registerUpgradeProgressListener(listener);
    }

    public void registerWeChatStatusChangeListener(IWeChatStatusChangeListener listener) {
        sdk.registerWeChatStatusChangeListener(listener);
    }

    public void registerRecvCustomCmdListener(IRecvCustomCmdListener listener) {
        sdk.registerRecvCustomCmdListener(listener);
    }

    public void unregisterRecvCustomCmdListener(IRecvCustomCmdListener listener) {
        sdk.unregisterRecvCustomCmdListener(listener);
    }

    public void registerNatTypeListener(INatTypeListener listener) {
        sdk.registerNatTypeListener(listener);
    }

    public void registerLocalEventNoticeListener(ILocalEventNoticeListener listener) {
        sdk.registerLocalEventNoticeListener(listener);
    }

    public void registerAdNoticeListener(IAdNoticeListener listener) {
        sdk.registerAdNoticeListener(listener);
    }

    public void register4GPackageNoticeListener(I4GPackageNoticeListener listener) {
        sdk.register4GPackageNoticeListener(listener);
    }

    public void registerLanSearchListener(ILanSearchListener listener) {
        sdk.registerLanSearchListener(listener);
    }
}
