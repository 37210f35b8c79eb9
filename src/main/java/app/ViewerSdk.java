/*
 * Sets up and fronts a native viewer SDK as one shared instance. init loads the native libraries,
 * starts the native modules and sets the server address. It also registers a connectivity
 * receiver, which later reports each network change to the native client. Device, media, group and
 * service objects come from four facade fields, and listener calls are forwarded to the native
 * internal module. The context, companyId and appId fields are set only by init, so any call that
 * uses them needs init to have run first.
 */
package app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.IZJViewerAI;
import com.evlevio.smarthome.viewer.api.IZJViewerCharge;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerGroup;
import com.evlevio.smarthome.viewer.api.IZJViewerGroupManager;
import com.evlevio.smarthome.viewer.api.IZJViewerImage;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.IZJViewerMessage;
import com.evlevio.smarthome.viewer.api.IZJViewerNVRDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerOta;
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy;
import com.evlevio.smarthome.viewer.api.IZJViewerRecord;
import com.evlevio.smarthome.viewer.api.IZJViewerSound;
import com.evlevio.smarthome.viewer.api.IZJViewerStream;
import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.activator.IZJActivatorFactory;
import com.evlevio.smarthome.viewer.api.preset.PresetManager;
import com.evlevio.smarthome.viewer.api.preset.impl.PresetManagerImpl;
import com.evlevio.smarthome.viewer.api.purchase.IZJViewerPurchase;
import com.evlevio.smarthome.viewer.business.impl.NativeClient;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.business.impl.NativeMedia;
import com.evlevio.smarthome.viewer.business.impl.NativeOld;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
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
import com.evlevio.smarthome.viewer.callback.INVRSubDevStatusChangedListener;
import com.evlevio.smarthome.viewer.callback.INatTypeListener;
import com.evlevio.smarthome.viewer.callback.IOwnerCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.callback.IRecvCustomCmdListener;
import com.evlevio.smarthome.viewer.callback.IServerStatusListener;
import com.evlevio.smarthome.viewer.callback.ISystemNoticeListener;
import com.evlevio.smarthome.viewer.callback.IUpgradeProgressListener;
import com.evlevio.smarthome.viewer.callback.IUserCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IWeChatStatusChangeListener;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.evlevio.smarthome.viewer.constant.OSTypeEnum;
import com.evlevio.smarthome.viewer.constant.ServerEnvEnum;
import com.evlevio.smarthome.viewer.internal.util.NetUtil;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import smarthome.db.PresetDbHelper;
import protection.ProtectionService;
import purchase.ViewerPurchaseImpl;
import sdk.DeviceFacade;
import sdk.GroupFacade;
import sdk.MediaFacade;
import sdk.ServiceFacade;
import sdk.ViewerSdkApi;
import com.hk.garbelix.bean.CurrentWiFiInfo;

public class ViewerSdk implements ViewerSdkApi {
    private static final String LOG_TAG = "ZJViewerSdk";
    /**
     * Static so getCompanyId can read it without the instance. It stays null until init runs.
     */
    private static String companyId;
    private static String appId;
    /**
     * Null until init stores it. getService("preset_service") dereferences it, so that call throws
     * a NullPointerException before init.
     */
    private Context context;
    /**
     * Guards both sides of the receiver. Calling init again does not register the receiver twice,
     * and destroy only unregisters it when a registration exists.
     */
    private boolean receiverRegistered;
    /**
     * Gateway IP of the last "-AP" network seen. A repeated broadcast for the same hotspot then
     * skips the network refresh.
     */
    private String lastGateIp = "";
    /**
     * Bound to the main looper, so each delayed retry in refreshNetworkType runs on the main
     * thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ZJLog.i(LOG_TAG, "connectionChangeReceiver, network changed");
            try {
                CurrentWiFiInfo currentWiFiInfo = new CurrentWiFiInfo().invoke(ViewerSdk.this.context);
                ZJLog.i(LOG_TAG, "currentWiFiInfo:" + currentWiFiInfo.toString() + ", lastGateIP: " + lastGateIp);
                if (currentWiFiInfo.getSsid().contains("-AP")) {
                    // 如果跳转 AP 热点， 不同上次， 需要重新调用 network change
                    if (currentWiFiInfo.getGateIp().equals(lastGateIp)) {
                        return;
                    } else {
                        lastGateIp = currentWiFiInfo.getGateIp();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ZJLog.e(LOG_TAG, "connectionChangeReceiver e = " + e.toString());
            }
            refreshNetworkType();
        }
    };
    /**
     * Static with a default of 1. setSdkMode overwrites it for every caller of getSdkMode.
     */
    private static int sdkMode = 1;
    /**
     * All four facades are created with the instance. The getters below only delegate to them and
     * cache nothing themselves.
     */
    private GroupFacade groupManager = new GroupFacadeImpl();
    private DeviceFacade deviceFacade = new DeviceFacadeImpl();
    private MediaFacade mediaFacade = new MediaFacadeImpl();
    private ServiceFacade serviceFacade = new ServiceFacadeImpl();

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and JVM class
     * loading makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final ViewerSdk INSTANCE = new ViewerSdk();
    }

    public static synchronized ViewerSdkApi getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static int getSdkMode() {
        return sdkMode;
    }

    private ViewerSdk() {}

    /**
     * Loads the codec libraries before thirdparty and business. loadLibrary reports a missing
     * library as UnsatisfiedLinkError, which is an Error and not an Exception, so this catch does
     * not take it and it propagates out of init.
     */
    private void loadNativeLibs() {
        try {
            System.loadLibrary("x264");
            System.loadLibrary("avcodec");
            System.loadLibrary("avdevice");
            System.loadLibrary("avfilter");
            System.loadLibrary("avformat");
            System.loadLibrary("avutil");
            System.loadLibrary("swresample");
            System.loadLibrary("swscale");
            System.loadLibrary("thirdparty");
            System.loadLibrary("business");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared across calls and across scheduled retries. It counts consecutive "no network"
     * results.
     */
    private int retryCount = 0;
    private void refreshNetworkType() {
        // Mapping used below: -1 means no network yet and triggers a retry, 1 maps to WIFI, 0 maps
        // to SIM, and any other value maps to NONET.
        int netType = NetUtil.getNetType(context);

        // No network yet: retry a few times, one second apart
        if (-1 == netType) {
            // Trace from retryCount 0: retries are scheduled while the count is 0, 1, 2 and 3.
            // Each retry increments the count before rechecking, so the fourth retry sees 4,
            // resets to 0 and gives up. That is at most four retries, about four seconds in total.
            if (retryCount <= 3) {
                mainHandler.postDelayed(() -> {
                    retryCount++;
                    refreshNetworkType();
                }, 1000);
            } else {
                retryCount = 0;
            }
            return;
        }
        // Reset on any real result, so the next outage gets the full set of retries.
        retryCount = 0;
        if (netType == 1) {
            NativeClient.a().setNetWorkType(NetWorkTypeEnum.WIFI.intValue());
        } else if (netType == 0) {
            NativeClient.a().setNetWorkType(NetWorkTypeEnum.SIM.intValue());
        } else {
            NativeClient.a().setNetWorkType(NetWorkTypeEnum.NONET.intValue());
        }
    }

    @Override
    public boolean init(Context context, String appKey, String appSecret, String companyId, String appId, ServerEnvEnum serverEnv) {

        // The preset database helper is created before the native libraries load or the native
        // client initialises.
        PresetDbHelper.Companion.createHelper(context);

        // Must run before the first NativeClient call, because those calls go into the loaded
        // libraries.
        loadNativeLibs();

        // Stored before the native init. A nonzero result still leaves the context, companyId and
        // appId set.
        this.context = context;
        ViewerSdk.companyId = companyId;
        ViewerSdk.appId = appId;

        int ret = NativeClient.a().init(appKey, appSecret);
        // On failure init returns before the receiver is registered and before any module init, so
        // no network changes are reported.
        if (ret != 0) {
            return false;
        }
        // Registered on the application context, so the receiver outlives any Activity context
        // that was passed in.
        if (!receiverRegistered) {
            this.context.getApplicationContext().registerReceiver(connectionReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            receiverRegistered = true;
        }

        // Auth info, OS type and app version are only pushed after the native init succeeds.
        NativeClient.a().setAuthInfo(companyId, appId);
        NativeClient.a().setOSType(OSTypeEnum.ANDROID.intValue());
        NativeClient.a().setAppVersion(ZJUtil.getVersionName(context));

        // Module init order. destroy takes the same modules down in nearly the same order but
        // swaps Old and Media.
        NativeInternal.b().init();
        NativeUser.a().init();
        NativeDevice.a().init();
        NativeCommand.a().init();
        NativeMedia.a().init();
        NativeOld.a().init();

        ZJLog.i(LOG_TAG, "serverEnv:"+serverEnv+",address:"+(serverEnv == ServerEnvEnum.TEST ? "testsvr.viewer-cloud.example" : "svr.viewer-cloud.example"));

        // Only TEST selects the test address. Every other value, null included, selects the
        // production address.
        if (serverEnv == ServerEnvEnum.TEST) {
            NativeClient.a().setSignAddress("testsvr.viewer-cloud.example");
        } else {
            NativeClient.a().setSignAddress("svr.viewer-cloud.example");
        }
        // apply() writes asynchronously, so a read of "sdk_info" straight after init can run
        // before the write has finished.
        context.getSharedPreferences("sdk_info", Context.MODE_PRIVATE)
                .edit()
                .putString("company_id", companyId)
                .putString("app_id", appId)
                .apply();

        // Started only after auth, OS type, app version, module init and sign address are set.
        NativeClient.a().start();

        ZJLog.i(LOG_TAG, "device:" + Build.BRAND + "," + Build.MODEL
                + ",Android SDK:" + Build.VERSION.RELEASE
                + ",abi:" + Build.CPU_ABI.toLowerCase()
                + ",SDKVersion:" + ZJUtil.getVersionName(context));
        ZJLog.i(LOG_TAG, "sdk init success ret:" + ret);
        PresetManagerImpl.getInstance(context.getApplicationContext()).chanckIsSyncImage();

        return true;
    }

    @Override
    public void setSdkMode(int SdkMode) {
        sdkMode = SdkMode;
    }

    @Override
    public void setDebugMode(boolean enable) {
        // Toggles native debug output and Java-side ZJLog output together.
        NativeClient.a().setDebugMode(enable);
        ZJLog.enableLog(enable);
    }

    @Override
    public void setBackgroundToFront(int type) {
        NativeClient.a().setBackgroundToFront(type);
    }

    @Override
    public void destroy() {
        ZJLog.i(LOG_TAG, "destroy SDK");
        // If unregistering fails, the error is logged and the flag is still cleared, so a later
        // init registers the receiver again.
        if (receiverRegistered) {
            try {
                context.getApplicationContext().unregisterReceiver(connectionReceiver);
            } catch (Exception e) {
                ZJLog.e(LOG_TAG, "destroy(), unregisterReceiver fail");
            }
            receiverRegistered = false;
        }

        // The native client is torn down first, then the modules. The context and the static ids
        // are left as they are.
        NativeClient.a().destroy();
        NativeInternal.b().destroy();
        NativeUser.a().destroy();
        NativeDevice.a().destroy();
        NativeCommand.a().destroy();
        NativeOld.a().destroy();
        NativeMedia.a().destroy();
    }

    @Override
    public String getSdkVersion() {
        // Reads the version through the stored context, which is null before init.
        return ZJUtil.getVersionName(context);
    }

    /**
     * Uses the same mapping as refreshNetworkType, except that -1 falls to NONET here instead of
     * retrying. It is not part of ViewerSdkApi, so callers that only hold getInstance()'s result
     * need this concrete type to reach it.
     */
    public void setNetworkType(int type) {
        if (type == 1) {
            NativeClient.a().setNetWorkType(NetWorkTypeEnum.WIFI.intValue());
        } else if (type == 0) {
            NativeClient.a().setNetWorkType(NetWorkTypeEnum.SIM.intValue());
        } else {
            NativeClient.a().setNetWorkType(NetWorkTypeEnum.NONET.intValue());
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Static access to the id that init stored. It returns null before init.
     */
    public static String getCompanyId() {
        return companyId;
    }

    /**
     * Each per-device getter passes deviceId straight to its facade. Any lookup or caching happens
     * inside the facade.
     */
    @Override
    public IZJViewerDevice getDevice(String deviceId) {
        return deviceFacade.getDevice(deviceId);
    }

    @Override
    public IZJViewerPolicy getPolicy(String deviceId) {
        return deviceFacade.getPolicy(deviceId);
    }

    @Override
    public IZJViewerImage getImage(String deviceId) {
        return mediaFacade.getImage(deviceId);
    }

    @Override
    public IZJViewerNVRDevice getNVRDevice(String deviceId) {
        return deviceFacade.getNVRDevice(deviceId);
    }

    @Override
    public IZJViewerIoT getIoT(String deviceId) {
        return deviceFacade.getIoT(deviceId);
    }

    @Override
    public IZJViewerOta getOta(String deviceId) {
        return deviceFacade.getOta(deviceId);
    }

    @Override
    public IZJViewerRecord getRecord(String deviceId) {
        return mediaFacade.getRecord(deviceId);
    }

    @Override
    public IZJViewerMessage getMessage(String deviceId) {
        return mediaFacade.getMessage(deviceId);
    }

    @Override
    public IZJViewerSound getSound(String deviceId) {
        return mediaFacade.getSound(deviceId);
    }

    @Override
    public PresetManager getPresetManager(Context context) {
        // Uses the argument's application context rather than the stored one, so this call does
        // not depend on init having run.
        return PresetManagerImpl.getInstance(context.getApplicationContext());
    }

    @Override
    public Object getService(String service_name) {
        // A String switch on a null name throws a NullPointerException. Unknown names fall through
        // and return null.
        switch (service_name) {
            case "preset_service":
                return PresetManagerImpl.getInstance(context.getApplicationContext());
            case "protection_service":
                return ProtectionService.getInstance();
            case "doorbell_service":
                return com.evlevio.smarthome.viewer.api.doorbell.a_2.a();
        }
        return null;
    }

    @Override
    public IZJViewerOld getOld() {
        return serviceFacade.getOld();
    }

    @Override
    public IZJViewerGroup getGroup(String groupId) {
        return groupManager.getGroup(groupId);
    }

    @Override
    public IZJViewerGroupManager getGroupManager() {
        return groupManager.getGroupManager();
    }

    @Override
    public IZJViewerUser getUser() {
        return serviceFacade.getUser();
    }

    @Override
    public IZJViewerCharge getCharge() {
        return serviceFacade.getCharge();
    }

    @Override
    public IZJActivatorFactory getActivatorFactory() {
        return serviceFacade.getActivatorFactory();
    }

    @Override
    public IZJViewerAI getAI(String deviceId) {
        return serviceFacade.getAI(deviceId);
    }

    @Override
    public IZJViewerPurchase getPurchase() {
        // Builds a new purchase object on every call, unlike the facade-backed getters.
        return new ViewerPurchaseImpl();
    }

    @Override
    public void setCachePath(String cachePath) {
        // A null or empty path is ignored, so the native side keeps whatever cache path it had.
        if (TextUtils.isEmpty(cachePath)) {
            return;
        }

        NativeClient.a().setCachePath(cachePath);
    }

    @Override
    public IZJViewerStream getStream() {
        return mediaFacade.getStream();
    }

    @Override
    public void unregisterGroupStatusListener(IGroupStatusListener listener) {
        // For every listener type, register and unregister call the opposite-named overload (here
        // unregister uses b and register uses a). When adding a type, check which name each side
        // uses rather than copying a neighbouring line.
        NativeInternal.b().b(listener);
    }

    @Override
    public void unregisterDeviceStatusListener(IDeviceStatusListener listener) {
        NativeInternal.b().b(listener);
    }

    @Override
    public void unregisterServerStatusListener(IServerStatusListener listener) {
        NativeInternal.b().a(listener);
    }

    @Override
    public void unregisterDeviceCfgUpdateListener(IDeviceCfgUpdateListener listener) {
        NativeInternal.b().a(listener);
    }

    @Override
    public void unregisterOwnerCfgUpdateListener(IOwnerCfgUpdateListener listener) {
        NativeInternal.b().b(listener);
    }

    @Override
    public void unregisterUserCfgUpdateListener(IUserCfgUpdateListener listener) {
        NativeInternal.b().a(listener);
    }

    @Override
    public void unregisterLanSearchListener(ILanSearchListener listener) {
        NativeInternal.b().a(listener);
    }

    @Override
    public void unregisterEventNoticeListener(IEventNoticeListener listener) {
        NativeInternal.b().a(listener);
    }

    @Override
    public void unregisterEventNoticeListener1(IEventNoticeListener1 listener) {
        NativeInternal.b().b(listener);
    }

    @Override
    public void unregisterLocalEventNoticeListener(ILocalEventNoticeListener listener) {
        NativeInternal.b().b(listener);
    }

    @Override
    public void unregisterRecvCustomCmdListener(IRecvCustomCmdListener listener) {
        NativeInternal.b().b(listener);
    }

    @Override
    public void unregisterUpgradeProgressListener(IUpgradeProgressListener listener) {
        NativeInternal.b().b(listener);
    }

    @Override
    public void unregisterDeviceP2PStatusListener(IDeviceP2PStatusListener listener) {
        NativeInternal.b().b(listener);
    }

    @Override
    public void unregisterRecordMP4Listener(IRecordMP4Listener listener) {
        NativeInternal.b().a(listener);
    }

    @Override
    public void unregisterSystemNoticeListener(ISystemNoticeListener listener) {
        NativeInternal.b().a(listener);
    }

    @Override
    public void unregisterAdNoticeListener(IAdNoticeListener listener) {
        NativeInternal.b().b(listener);
    }

    @Override
    public void unregister4GPackageNoticeListener(I4GPackageNoticeListener listener) {
        NativeInternal.b().a(listener);
    }

    @Override
    public void unregisterNatTypeListener(INatTypeListener listener) {
        NativeInternal.b().b(listener);
    }

    @Override
    public void unregisterWeChatStatusChangeListener(IWeChatStatusChangeListener listener) {
        NativeInternal.b().a(listener);
    }

    @Override
    public void unregisterNVRSubDevStatusChangedListener(INVRSubDevStatusChangedListener listener) {
        NativeInternal.b().b(listener);
    }

    /**
     * Each register call forwards the listener unchanged. Passing the same listener again or
     * passing null is left to the native internal module to handle.
     */
    @Override
    public void registerGroupStatusListener(IGroupStatusListener listener) {
        NativeInternal.b().a(listener);
    }

    @Override
    public void registerDeviceStatusListener(IDeviceStatusListener listener) {
        NativeInternal.b().a(listener);
    }

    @Override
    public void registerServerStatusListener(IServerStatusListener listener) {
        NativeInternal.b().b(listener);
    }

    @Override
    public void registerDeviceCfgUpdateListener(IDeviceCfgUpdateListener listener) {
        NativeInternal.b().b(listener);
    }

    @Override
    public void registerOwnerCfgUpdateListener(IOwnerCfgUpdateListener listener) {
        NativeInternal.b().a(listener);
    }

    @Override
    public void registerUserCfgUpdateListener(IUserCfgUpdateListener listener) {
        NativeInternal.b().b(listener);
    }

    @Override
    public void registerLanSearchListener(ILanSearchListener listener) {
        NativeInternal.b().b(listener);
    }

    @Override
    public void registerEventNoticeListener1(IEventNoticeListener1 listener) {
        NativeInternal.b().a(listener);
    }

    @Override
    public void registerEventNoticeListener(IEventNoticeListener listener) {
        NativeInternal.b().b(listener);
    }

    @Override
    public void registerLocalEventNoticeListener(ILocalEventNoticeListener listener) {
        NativeInternal.b().a(listener);
    }

    @Override
    public void registerRecvCustomCmdListener(IRecvCustomCmdListener listener) {
        NativeInternal.b().a(listener);
    }

    @Override
    public void registerUpgradeProgressListener(IUpgradeProgressListener listener) {
        NativeInternal.b().a(listener);
    }

    @Override
    public void registerDeviceP2PStatusListener(IDeviceP2PStatusListener listener) {
        NativeInternal.b().a(listener);
    }

    @Override
    public void registerRecordMP4Listener(IRecordMP4Listener listener) {
        NativeInternal.b().b(listener);
    }

    @Override
    public void registerSystemNoticeListener(ISystemNoticeListener listener) {
        NativeInternal.b().b(listener);
    }

    @Override
    public void registerAdNoticeListener(IAdNoticeListener listener) {
        NativeInternal.b().a(listener);
    }

    @Override
    public void register4GPackageNoticeListener(I4GPackageNoticeListener listener) {
        NativeInternal.b().b(listener);
    }

    @Override
    public void registerNatTypeListener(INatTypeListener listener) {
        NativeInternal.b().a(listener);
    }

    @Override
    public void registerWeChatStatusChangeListener(IWeChatStatusChangeListener listener) {
        NativeInternal.b().b(listener);
    }

    @Override
    public void registerNVRSubDevStatusChangedListener(INVRSubDevStatusChangedListener listener) {
        NativeInternal.b().a(listener);
    }
}
