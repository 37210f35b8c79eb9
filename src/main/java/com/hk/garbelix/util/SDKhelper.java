/*
 * Bridges the ZJViewerSdk callbacks into the app through one shared instance that initialises the
 * SDK and registers itself as every listener when it is first built. It keeps the last server
 * status and the status of each device, re-fetches SDK-side info when a config changes, and
 * reports changes as EventBus ObjectEvent posts with numeric codes. Alarm notices go through
 * setPushData, which shows a local notification when the app is in the background and sends a
 * broadcast when it is in the foreground. Event-count notices start a cloud event fetch in
 * getNewEvent, guarded by hasUpDate. Device status posts depend on onServerStatusChange having
 * already stored SUCCESS, and destroy lets the next getInstance build and initialise a fresh
 * helper.
 */
package com.hk.garbelix.util;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.SystemNoticeBean;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IEventListCallback;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener1;
import com.evlevio.smarthome.viewer.callback.IGroupStatusListener;
import com.evlevio.smarthome.viewer.callback.IOwnerCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IServerStatusListener;
import com.evlevio.smarthome.viewer.callback.ISystemNoticeListener;
import com.evlevio.smarthome.viewer.callback.IUserCfgUpdateListener;
import com.evlevio.smarthome.viewer.constant.DeviceCfgItemEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.NatTypeEnum;
import com.evlevio.smarthome.viewer.constant.ServerStatusEnum;
import com.evlevio.smarthome.viewer.constant.UserCfgItemEnum;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.GunHiseexPlayerVideoActivity;
import com.hk.garbelix.activity.HiseexPlayerVideoActivity;
import com.hk.garbelix.activity.VoiceCallActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.message.ObjectEvent;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SDKhelper implements IDeviceCfgUpdateListener, IServerStatusListener, IUserCfgUpdateListener,
        IDeviceStatusListener, IOwnerCfgUpdateListener, IDeviceP2PStatusListener, ISystemNoticeListener, IGroupStatusListener,
        IEventNoticeListener, IEventNoticeListener1 {
    /**
     * Created by the first getInstance call and reset to null by destroy.
     */
    private static SDKhelper instance;
    /**
     * Last status reported per device id, overwritten on each onDeviceStatusChange for that id; it
     * is public, so other code reads it directly.
     */
    public HashMap<String, DeviceStatusEnum> devicesStatus = new HashMap<>();
    /**
     * Null until the first onServerStatusChange, which is why onDeviceStatusChange checks for null
     * before comparing.
     */
    public ServerStatusEnum serverStatus;
    private Context context;
    private final String TAG = "SDKhelper";
    /**
     * True while a cloud fetch started by getNewEvent is outstanding; both fetch callbacks set it
     * back to false.
     */
    private boolean hasUpDate;

    /**
     * The context only matters on the first call, or the first call after destroy; later calls
     * ignore it and return the existing helper.
     */
    public static SDKhelper getInstance(Context context) {
        if (instance == null) {
            instance = new SDKhelper(context);
        }
        return instance;
    }

    private SDKhelper(Context context) {
        this.context = context;
        // Both path arguments use the app's private files directory; after init, this object is
        // registered for each listener type, so all SDK callbacks handled here arrive on this one
        // instance.
        ZJViewerSdk.getInstance().init(context, context.getFilesDir().getAbsolutePath(), context.getFilesDir().getAbsolutePath(),
              "APP_ID_PLACEHOLDER", "APP_KEY_PLACEHOLDER");
        ZJViewerSdk.getInstance().setDebugMode(true);
        ZJViewerSdk.getInstance().registerDeviceCfgUpdateListener(this);
        ZJViewerSdk.getInstance().registerServerStatusListener(this);
        ZJViewerSdk.getInstance().registerUserCfgUpdateListener(this);
        ZJViewerSdk.getInstance().registerDeviceStatusListener(this);
        ZJViewerSdk.getInstance().registerOwnerCfgUpdateListener(this);
        ZJViewerSdk.getInstance().registerDeviceP2PStatusListener(this);
        ZJViewerSdk.getInstance().registerSystemNoticeListener(this);
        ZJViewerSdk.getInstance().registerGroupStatusListener(this);
        ZJViewerSdk.getInstance().registerEventNoticeListener(this);
        ZJViewerSdk.getInstance().registerAlarmEventListener(this);

    }

    /**
     * Destroys the SDK and drops the instance, so the next getInstance runs init and all
     * registrations again.
     */
    public void destroy() {
        ZJViewerSdk.getInstance().destroy();
        instance = null;
    }

    @Override
    public void onDeviceConfigUpdate(String deviceId, DeviceCfgItemEnum deviceCfgItem) {
        ZJLog.e("onDeviceConfigUpdate", "deviceId is =" + deviceId + ",,,," + deviceCfgItem.intValue());
        switch (deviceCfgItem) {
            case DEVICE:
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo();
                EventBus.getDefault().post(new ObjectEvent(4,""));
                break;
            case IN_IOT:
                ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo();
                break;
            case IOT_HUB:
                ZJViewerSdk.getInstance().newIoTInstance(deviceId).getIoTHubInfo();
                break;
            case CAMERA:
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo();
                break;
            case TIME_POLICY:
                ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getTimePolicyInfo();
                break;
            case ALARM_POLICY:
                ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getAlarmPolicyInfo();
                break;
            case AI:
                ZJViewerSdk.getInstance().newAIInstance(deviceId).getAIInfo();
                break;
        }
    }

    @Override
    public void onUserCfgUpdate(String userId, UserCfgItemEnum userCfgItem) {
        ZJLog.i(TAG, "onUserCfgUpdate userId:" + userId + ",item:" + userCfgItem);
        ZJViewerSdk.getInstance().getUserInstance().getShareUserVCardInfo(userId);

    }

    @Override
    public void onDeviceStatusChange(String hmid, String deviceId, DeviceStatusEnum devicePresenceState) {
        ZJLog.d("info", "==========onDeviceStatusChange"+hmid+" deviceId "+deviceId + ""+" ,devicePresenceState: " + devicePresenceState.intValue());
        devicesStatus.put(deviceId, devicePresenceState);
        if (serverStatus!=null && serverStatus.intValue() == ServerStatusEnum.SUCCESS.intValue() && (DeviceStatusEnum.CANUSE.intValue() == devicePresenceState.intValue() || DeviceStatusEnum.ONLINE.intValue() == devicePresenceState.intValue() )) {
            EventBus.getDefault().post(new ObjectEvent(  11,""));
        }
    }

    @Override
    public void onGroupStatusChange() {
        ZJLog.e("info", "==========onGroupStatusChange");
        EventBus.getDefault().post(new ObjectEvent(  4,""));
    }

    @Override
    public void onServerStatusChange(ServerStatusEnum serverStatusEnum, int hmError) {
        serverStatus = serverStatusEnum;
        if (hmError == ErrorEnum.UTOKEN_NOT_EXIST.intValue()) {
            EventBus.getDefault().post(new ObjectEvent(3,""));
        } else if (serverStatusEnum == ServerStatusEnum.SUCCESS) {
            EventBus.getDefault().post(new ObjectEvent(9,""));
            DeviceInfoUtil.getInstance().refreshDeviceStatu();
        }

        ZJLog.e("info", "==========onServerStatusChange" + serverStatusEnum.intValue() + ",hmError:" + hmError);
    }

    @Override
    public void onOwnerCfgUpdate(UserCfgItemEnum userCfgItem) {
        ZJLog.i(TAG, "onOwnerCfgUpdate: userCfgItem:" + userCfgItem);
        ZJViewerSdk.getInstance().getUserInstance().getOwnerAccountInfo();
        ZJViewerSdk.getInstance().getUserInstance().getOwnerVCardInfo();
    }


    @Override
    public void onP2PStatus(String deviceId, boolean isP2p, NatTypeEnum natTypeSelf, NatTypeEnum natTypeRemote) {
        ZJLog.i(TAG, "onP2PStatus deviceid = " + deviceId + "   isP2p = " + isP2p);
    }



    @Override
    public void onSystemNotice(SystemNoticeBean systemNoticeBean) {
    }

    @Override
    public void onNewEventNotify(String deviceId, EventBean eventNotice) {
        if (eventNotice.getPushFlag() == 0) {
            return;
        }

        if (!TextUtils.isEmpty(deviceId) && deviceId.contains("_")) {
            String[] strings = deviceId.split("_");
            if (!TextUtils.isEmpty(strings[0])) {
                deviceId = strings[0];
            }
        }

        ZJLog.e("info", "======onNewEventNotify1 " + eventNotice.getPushFlag() + " " + eventNotice);
        setPushData(eventNotice, deviceId, 1);

    }

    /**
     * The trimmed id is written back into the bean so that later lookups and receivers use it.
     * Only MOTION, HUMAN_DETECT and TOUCHCALL events are handled. Code 5 with count num is posted
     * whether or not notifications are on for the device. The bean is delivered only when they are
     * on: as a local notification in the background, or as a broadcast whose action and required
     * permission are built from the package name.
     */
    private void setPushData(EventBean eventNotice, String deviceId, int num) {
        eventNotice.setDeviceId(deviceId);
        if (eventNotice.getEventId() == EventTypeID.MOTION || eventNotice.getEventId() == EventTypeID.HUMAN_DETECT || eventNotice.getEventId() == EventTypeID.TOUCHCALL) {
            EventBus.getDefault().post(new ObjectEvent(5, deviceId, num));
            if (DeviceInfoUtil.getInstance().isDeviceNoticeOpen(eventNotice.getDeviceId())) {
                if (!MyApp.isForeground) {
                    alarmEventLocalNotification(eventNotice);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(context.getPackageName() + ".sdk.event.broadcast.MyReceiver");
                    intent.putExtra("eventbean", eventNotice);
                    context.sendBroadcast(intent, context.getPackageName() + ".sdk.event.MyReceiver");
                }
            }
        }
    }


    @Override
    public void onNewEventNotify(String deviceId, int eventCount, String lastEventTime) {
        ZJLog.e("info", "======onNewEventNotify " + deviceId + " " + eventCount);
        // Only a notification with a positive count and no fetch pending starts a cloud fetch.
        // hasUpDate is cleared when the fetch completes, so counts arriving meanwhile are only
        // logged.
        if (eventCount > 0 && !hasUpDate) {

            // Uses the same underscore trimming as the EventBean overload, so both paths fetch
            // with the same device id.
            if (!TextUtils.isEmpty(deviceId) && deviceId.contains("_")) {
                String[] strings = deviceId.split("_");
                if (!TextUtils.isEmpty(strings[0])) {
                    deviceId = strings[0];
                }
            }

            hasUpDate = true;
            getNewEvent(deviceId, eventCount);
        }
    }

    /**
     * Asks for the cloud events of the current date, formatted as yyyy-MM-dd. Both callbacks clear
     * hasUpDate first, so an empty or failed result still allows the next fetch.
     */
    private void getNewEvent(String deviceId, int eventCount) {
        String mDate = DateUtil.date2String("yyyy-MM-dd", new Date());
        ZJViewerSdk.getInstance().newMessageInstance(deviceId).getCloudEventList(mDate, new IEventListCallback() {
            @Override
            public void onSuccess(boolean hasMore, List<EventBean> cloudEventList) {
                hasUpDate = false;
                if (cloudEventList == null || cloudEventList.size() == 0) {
                    return;
                } else {
                    for (EventBean item : cloudEventList) {
                        item.setDeviceId(deviceId);
                    }
                    // Only the first event in the list decides whether code 5 is posted, and it
                    // carries the count from the notification, not the list size.
                    if (cloudEventList.get(0).getEventId() == EventTypeID.MOTION || cloudEventList.get(0).getEventId() == EventTypeID.HUMAN_DETECT || cloudEventList.get(0).getEventId() == EventTypeID.TOUCHCALL) {
                        EventBus.getDefault().post(new ObjectEvent(5, deviceId, eventCount));

                    }
                }
            }

            @Override
            public void onError(int error) {
                hasUpDate = false;
                ZJLog.e(TAG, "getCloudEventList error: " + error);
            }
        });
    }

    /**
     * Builds a Device from DeviceInfoUtil lookups for the screen the notification opens. A
     * gun-ball device opens GunHiseexPlayerVideoActivity for any event type. Any other device
     * opens HiseexPlayerVideoActivity, except for TOUCHCALL, which opens VoiceCallActivity with
     * the call text stripped of HTML and the bean attached.
     */
    private void alarmEventLocalNotification(EventBean messageBean) {
        int lightId = R.drawable.ic_launcher;
            Device item = new Device();
            item.setDeviceId(messageBean.getDeviceId());
            item.setDeviceName(DeviceInfoUtil.getInstance().getDeviceName(messageBean.getDeviceId()));
            item.setNet(DeviceInfoUtil.getDeviceState(MyApp.myApp.getApplicationContext(), messageBean.getDeviceId()));
            item.setOwner(DeviceInfoUtil.getInstance().isOwer(messageBean.getDeviceId()));
            String content = String.format(MyApp.myApp.getResources().getString(R.string.ADD_DEVICE_METHOD_PUSH), DeviceInfoUtil.getInstance().getDeviceName(messageBean.getDeviceId()));
            Intent intent;
            if (DeviceInfoUtil.getInstance().isGunBallDevice(messageBean.getDeviceId())) {
                //枪球
                intent = new Intent(context, GunHiseexPlayerVideoActivity.class).putExtra("CIDINFO", item);
            } else if (messageBean.getEventId() != EventTypeID.TOUCHCALL) {
                intent = new Intent(context, HiseexPlayerVideoActivity.class).putExtra("CIDINFO", item);
            }else {
                content = String.format(MyApp.myApp.getResources().getString(R.string.VOVICE_CALL_CONTENT), DeviceInfoUtil.getInstance().getDeviceName(messageBean.getDeviceId()));
                content = Html.fromHtml(content).toString();
                intent = new Intent(context, VoiceCallActivity.class);
                intent.putExtra("CIDINFO", item).putExtra("EVNET_BEAN", messageBean);
            }

            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // SINGLE_TOP with CLEAR_TOP brings an existing instance of the target activity to the
            // top instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Notification id 1 is passed on every call, and the title is the application name.
            NotificationUtil.notifycation(MyApp.myApp.getApplicationContext(), 1, lightId, Utils.getApplicationName(context), content, true, intent);
    }

}
