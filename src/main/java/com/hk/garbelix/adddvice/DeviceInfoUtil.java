/*
 * Wraps the viewer SDK behind one lazily created singleton that the app's screens call by device
 * id, group id or user id. Most methods fetch an SDK helper for that id and either read cached
 * device, camera, policy or IoT data synchronously, or start an asynchronous request. That
 * request's result is turned into AddDeviceCallBack.callBack(code, text, payload). Code 1 reports
 * success; 2 reports failure, except in the add-by-license chain, where 2 means the device is
 * bound to another owner and 4 carries an error code. Several flows chain requests: license
 * lookup, then group creation, then device add; timer policy save, then record property update;
 * PCM conversion, then sound push. The shared mutable state is a Handler used to delay log
 * collection and a counter used while deleting timer policies in a batch.
 */
package com.hk.garbelix.adddvice;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.policy.IMotionAlarmPolicy;
import com.evlevio.smarthome.viewer.api.preset.PresetManager;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.CruiseBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyModelBean;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.GroupDeviceBean;
import com.evlevio.smarthome.viewer.bean.config.GroupUserBean;
import com.evlevio.smarthome.viewer.bean.config.I4GChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.evlevio.smarthome.viewer.bean.config.RingFileBn;
import com.evlevio.smarthome.viewer.bean.config.SimBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.evlevio.smarthome.viewer.bean.output.BuzzerOutputParam;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.bean.prop.RecordProp;
import com.evlevio.smarthome.viewer.callback.I4GChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.IChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.ICheckVersionCallback;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback;
import com.evlevio.smarthome.viewer.callback.IEventListCallback;
import com.evlevio.smarthome.viewer.callback.IGetDidByLicenseCallback;
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback;
import com.evlevio.smarthome.viewer.callback.IGetTFCardInfoCallback;
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.callback.IGetUserIdCallback;
import com.evlevio.smarthome.viewer.callback.IGetWiFiListCallback;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;
import com.evlevio.smarthome.viewer.callback.ILiveImageCallback;
import com.evlevio.smarthome.viewer.callback.IPTZStatusCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.AudioEncTypeEnum;
import com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum;
import com.evlevio.smarthome.viewer.constant.CamLensTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.InversionTypeEnum;
import com.evlevio.smarthome.viewer.constant.PictureTypeEnum;
import com.evlevio.smarthome.viewer.constant.PushTypeEnum;
import com.evlevio.smarthome.viewer.constant.RingtoneSetAbilityEnum;
import com.evlevio.smarthome.viewer.constant.ServerStatusEnum;
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.google.gson.Gson;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.bean.EventPropBean;
import com.hk.garbelix.bean.ZoneBean;
import com.hk.garbelix.fragment.adddevice.GifLoadingFragment;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.FileUilt;
import com.hk.garbelix.util.JsonSerializer;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.RecordingG711Util;
import com.hk.garbelix.util.SDKhelper;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.util.callback.PcmToG711CallBack;
import com.torrelia.care.viewer.preset.model.CruiseGarrisonTaskModel;
import com.loopj.android.http.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Instances come only from getInstance, because the constructor is private. The static helpers
 * (getStreamCount, getDeviceState, cropFishBitmap) need no instance.
 */
public class DeviceInfoUtil {
    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * first calls getInstance. Android throws if that thread has no Looper, so the first call must
     * come from a Looper thread such as the main thread. Only sendDeviceLog uses it, to run log
     * collection after a delay.
     */
    private Handler handler = new Handler();

    private static DeviceInfoUtil instance;

    private DeviceInfoUtil() {

    }

    /**
     * Double-checked creation. The outer null test skips the lock once the instance exists, and
     * the inner test stops two threads that both passed the outer test from creating two objects.
     */
    public static DeviceInfoUtil getInstance() {
        if (instance == null) {
            synchronized (DeviceInfoUtil.class) {
                if (instance == null) {
                    instance = new DeviceInfoUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 获取清晰度
     *
     * @param mContext
     * @param did
     * @return
     */
    public static int getStreamCount(Context mContext, String did) {
        // Reads the resolution mode stored per device in local preferences; the device itself is
        // not queried, so the value reflects what the app last saved.
        return PreferenceUtil.getResolutionMode(mContext, did);
    }

    /**
     * 获取设备状态
     *
     * @param context
     * @param did
     * @return
     */
    public static int getDeviceState(Context context, String did) {
        // Starts as OFFLINE and returns it at once when the id is empty, the SDKhelper status map
        // is missing, or the map has no entry for this id. Offline is the answer whenever nothing
        // is known.
        Integer isOnline = DeviceStatusEnum.OFFLINE.intValue();
        if (TextUtils.isEmpty(did) || SDKhelper.getInstance(context).devicesStatus == null || SDKhelper.getInstance(context).devicesStatus.get(did) == null)
            return isOnline;
        // From here on the map entry is known to be non-null, so intValue() can be read directly.
        isOnline = SDKhelper.getInstance(context).devicesStatus.get(did).intValue();
        if (isOnline == null) {
            // 查询错误默认是离线
            isOnline = DeviceStatusEnum.OFFLINE.intValue();
        } else if (isOnline == DeviceStatusEnum.CANUSE.intValue() || isOnline == DeviceStatusEnum.ONLINE.intValue()) {
            // ONLINE is folded into CANUSE, so callers only need to test for CANUSE to know the
            // device is reachable.
            isOnline = DeviceStatusEnum.CANUSE.intValue();
        } else if (isOnline == DeviceStatusEnum.SLEEP.intValue()) {
            isOnline = DeviceStatusEnum.SLEEP.intValue();
        } else {
            // Any other raw status is returned unchanged, unless the server status is known and is
            // not SUCCESS; then it is forced to OFFLINE. If serverStatus is null or SUCCESS, the
            // raw device value passes through as is.
            if (SDKhelper.getInstance(context).serverStatus != null && SDKhelper.getInstance(context).serverStatus != ServerStatusEnum.SUCCESS)
                isOnline = DeviceStatusEnum.OFFLINE.intValue();
        }
        return isOnline;
    }


    /**
     * Adds a device from a license string in three chained asynchronous steps: resolve the license
     * to a device id, create a new group named groupName, then add the device to that group. Codes
     * sent to callBack: 6 when the license resolves to an empty id, 5 when the device is already
     * bound, 2 when another owner holds it (owner string as the third argument), 4 with an SDK
     * error code, and 1 with the device id once the add succeeds.
     */
    public void addByLicense(String groupName, String licence, AddDeviceCallBack callBack) {
        ZJViewerSdk.getInstance().getUserInstance().getDeviceIdByLicense(licence, new IGetDidByLicenseCallback() {
            @Override
            public void onSuccess(String deviceId) {
                Log.e("info","=====device" +deviceId);
                // An empty id is treated as a failed lookup (code 6), and no group is created for
                // it.
                if (TextUtils.isEmpty(deviceId)) {
                    callBack.callBack(6, "","");
                } else
                    createGroup(deviceId, groupName, callBack);

            }

            @Override
            public void isBinding() {
                callBack.callBack(5,"","");
            }

            @Override
            public void isBindOtherOwner(String otherUser) {
                callBack.callBack(2,"",otherUser);
            }

            @Override
            public void onError(int errorCode) {
                callBack.callBack(4,"",errorCode);
            }
        });

    }

    private void createGroup(String deviceId, String groupName, AddDeviceCallBack callBack) {
        // A fresh group is created on every license add, even if the user already has groups. The
        // first onSuccess string is the new group id and is the one passed on; the second is
        // ignored here.
        ZJViewerSdk.getInstance().getGroupManagerInstance().createGroup(groupName, null, new ICreateGroupCallback() {
            @Override
            public void onSuccess(String s, String s1) {
                addDevice(deviceId, s, callBack);
            }

            @Override
            public void onError(int i) {
                callBack.callBack(4,"",i);
            }
        });

    }

    /**
     * Final step of the license flow. On success the device id travels in the second argument, so
     * the caller can go on to name or configure the new device.
     */
    private void addDevice(String deviceId, String groupId, AddDeviceCallBack callBack) {
        ZJViewerSdk.getInstance().newGroupInstance(groupId)
                .addDevice(deviceId, new IResultCallback() {

                    @Override
                    public void onSuccess() {

                        callBack.callBack(1, deviceId,"");

                    }

                    @Override
                    public void onError(int i) {

                        // 设备已在组内时不回调
                        if (i != ErrorEnum.DEVICE_IS_IN_GROUP.intValue()) {
                            callBack.callBack(4,"",i);
                        }

                    }
                });
    }

    /**
     * Renames the device through the SDK. Success gives code 1 with empty strings; failure gives
     * code 2 with the SDK error code as the third argument.
     */
    public void setDeviceName(String deviceId, String deviceName, AddDeviceCallBack addDeviceCallBack) {
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
                .setDeviceName(deviceName, new IResultCallback() {
                    @Override
                    public void onSuccess() {

                        addDeviceCallBack.callBack(1, "","");
                    }

                    @Override
                    public void onError(int i) {
                        addDeviceCallBack.callBack(2, "",i);
                    }
                });
    }

    /**
     * Returns the SDK task so the caller can cancel the request. On success the NetworkBean itself
     * is the third argument; on failure it is the integer error code.
     */
    public ITask getDeviceNetInfo(String deviceId, AddDeviceCallBack addDeviceCallBack) {
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCurNetworkInfo(new ICurNetWorkCallback() {
            @Override
            public void onSuccess(NetworkBean networkBean) {
                addDeviceCallBack.callBack(1, "", networkBean);
            }

            @Override
            public void onError(int i) {
                addDeviceCallBack.callBack(2, "", i);
            }
        });
    }

    /**
     * Uses the device-level SIM card field first. Only when it is empty does it scan the SIM list
     * for the entry whose slot id equals the working slot, preferring that entry's IMSI and
     * falling back to its ICCID. If no slot matches, the original empty value is returned.
     */
    public String getSimCard(String deviceId) {
        DeviceBean deviceBean = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo();
        String simCard = deviceBean.getSimCard();
        if (TextUtils.isEmpty(simCard)) {
            for (SimBean b : deviceBean.getSimList()) {
                if (b.getSimSlotId() == deviceBean.getWorkSimSlotId()) {
                    simCard = b.getiMsi();
                    if (TextUtils.isEmpty(simCard)) {
                        simCard = b.getiCcid();
                    }
                    break;
                }
            }
        }
        return simCard;
    }

    public String getFirmwareVersion(String deviceId) {
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceVersion();
    }

    /**
     * Falls back to the localized new-device label when the device has no name yet, so callers
     * never show an empty title.
     */
    public String getDeviceName(String deviceId) {
        String deviceName = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceName();

        if (TextUtils.isEmpty(deviceName)) {
            deviceName = MyApp.myApp.getString(R.string.ADD_DEVICE_NEW_DEVICE);
        }

        return deviceName;
    }


    public int getWIfiAbility(String deviceId) {
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
                .getDeviceInfo().getSetWiFiAbility();
    }

    public String getDeviceModel(String deviceId) {
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
                .getDeviceInfo().getDeviceModel();
    }

    public int getPowerLevel(String deviceId) {
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
                .getDeviceInfo().getPowerLevel();
    }

    public boolean isPowerSupply(String deviceId) {
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
                .getDeviceInfo().isPowerSupply();
    }

    /**
     * When isdeleteDevice is true the device is removed from its group; otherwise the current user
     * leaves the group and the device stays in it. Both paths report 1 or 2, and failures carry no
     * error code.
     */
    public void deleteDevice(boolean isdeleteDevice, String deviceId, AddDeviceCallBack addDeviceCallBack) {
        // The group id is read from cached device info before either call, so it reflects the
        // group the SDK currently holds for this device.
        String groupId = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getGroupId();
        if (isdeleteDevice) {
            ZJViewerSdk.getInstance().newGroupInstance(groupId).removeDevice(deviceId, new IResultCallback() {
                @Override
                public void onSuccess() {
                    addDeviceCallBack.callBack(1, "","");
                }

                @Override
                public void onError(int i) {
                    addDeviceCallBack.callBack(2, "","");
                }
            });
        } else {
            ZJViewerSdk.getInstance().newGroupInstance(groupId).userExitGroup(new IResultCallback() {
                public void onSuccess() {
                    addDeviceCallBack.callBack(1, "","");
                }

                @Override
                public void onError(int i) {
                    addDeviceCallBack.callBack(2, "","");
                }
            });
        }

    }

    /**
     * Asks the device to reboot. The callback only tells whether the request was accepted (1) or
     * failed (2), not when the device is back online.
     */
    public void reBootDevice(String deviceId, AddDeviceCallBack addDeviceCallBack) {
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).rebootDevice(new IResultCallback() {
            public void onSuccess() {
                Log.e("info","==== reBootDevice onSuccess");
                addDeviceCallBack.callBack(1, "","");

            }

            @Override
            public void onError(int i) {
                Log.e("info","====reBootDevice onError ");
                addDeviceCallBack.callBack(2, "","");
            }
        });
    }

    public String getDeviceImei(String deviceId) {
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDevIMEI();
    }

    public String getSDKVersion(String deviceId) {
        // The SDK version integer is shown in hexadecimal without prefix or padding; for example
        // 255 becomes "ff".
        int version = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getSdkVersion();
        return Integer.toHexString(version);
    }


    public IRModeEnum getIrMode(String deviceId) {
        IRModeEnum irModeEnum = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getCurIRWorkMode();
        return irModeEnum;
    }

    /**
     * Wraps the five values returned by the SDK (NTP flag, NTP server, UTC offset, DST area,
     * daylight-saving text) in a ZoneBean, passed as the third argument with code 1. Errors give
     * code 2 with an empty string.
     */
    public void getDeviceZone(String deviceId, AddDeviceCallBack addDeviceCallBack) {
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getZoneAndTime(new IGetTimeZoneCallback() {
            @Override
            public void onSuccess(boolean isNTPServerMode, String NTPServerUrl, int utcOffset, String dstArea, String daylightSavingTime) {
                Log.e("info", "===========autoSync" + isNTPServerMode + " time " + NTPServerUrl + " timeZone " + utcOffset + " dstArea " + dstArea + " dstZone " + daylightSavingTime);
                ZoneBean zBean = new ZoneBean(isNTPServerMode, NTPServerUrl, utcOffset, dstArea, daylightSavingTime);
                addDeviceCallBack.callBack(1, "", zBean);
            }

            @Override
            public void onError(int errorCode) {
                addDeviceCallBack.callBack(2, "", "");
                Log.e("info", "===========onError");
            }
        });
    }

    /**
     * NTP mode sends dstArea with the daylight-saving value. Manual mode uses the other
     * setZoneAndTime overload. Both report 1 or 2.
     */
    public void saveZoneAndTime(String deviceId, boolean isNTPServerMode, String NTPServerUrl, int utcOffset, String dstArea, int currentDaylightSavingTime, AddDeviceCallBack addDeviceCallBack) {
        // The manual branch sends the NTP flag, server URL, UTC offset and daylight value; dstArea
        // is not sent in this branch.
        if (!isNTPServerMode) {//手动校正
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setZoneAndTime(isNTPServerMode, NTPServerUrl, utcOffset, currentDaylightSavingTime, new IResultCallback() {
                @Override
                public void onSuccess() {
                    addDeviceCallBack.callBack(1, "","");
                }

                @Override
                public void onError(int i) {
                    addDeviceCallBack.callBack(2, "", "");
                }
            });

        } else {//自动校正
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setZoneAndTime(dstArea, currentDaylightSavingTime, new IResultCallback() {
                @Override
                public void onSuccess() {
                    addDeviceCallBack.callBack(1, "","");
                }

                @Override
                public void onError(int i) {
                    addDeviceCallBack.callBack(2, "", "");
                }
            });
        }
    }

    /**
     * Battery devices that are asleep but can be woken are woken first. Collection then starts 10
     * seconds after the wake succeeds, through the shared Handler. Devices not in that state go
     * straight to collection.
     */
    public void sendDeviceLog(final String deviceID, String deviceLogFile, AddDeviceCallBack addDeviceCallBack) {
        if (getInstance().isLowBatterSleep(MyApp.myApp.getApplicationContext(), deviceID)) {
            ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
                    .awakeDevice(new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            // 10 * 1000 milliseconds gives the device 10 seconds after wake-up
                            // before the collect request is sent.
                            handler.postDelayed(() -> getDeviceLog(deviceID, deviceLogFile, addDeviceCallBack), 10 * 1000);
                        }

                        @Override
                        public void onError(int i) {
                            // A failed wake skips collection and reports code 2, with the log file
                            // name as the third argument like the other outcomes.
                            addDeviceCallBack.callBack(2, "", deviceLogFile);

                        }
                    });
        } else getDeviceLog(deviceID, deviceLogFile, addDeviceCallBack);
    }

    /**
     * The file name is passed to the SDK's collectLogFile and returned as the third argument on
     * both success and failure, so the caller can tell which request finished.
     */
    private void getDeviceLog(String deviceId, String deviceLogFile, AddDeviceCallBack addDeviceCallBack) {
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).collectLogFile(deviceLogFile, new IResultCallback() {
            @Override
            public void onSuccess() {
                addDeviceCallBack.callBack(1, "", deviceLogFile);
                Log.e("info", "==========sendDeviceLog onSuccess");
            }

            @Override
            public void onError(int i) {
                Log.e("info", "==========sendDeviceLog onError" + i);
                addDeviceCallBack.callBack(2, "", deviceLogFile);
            }
        });
    }

    /**
     * Shows the success toast only; a failed IR mode change produces no feedback.
     */
    public void setIRMode(final Context context, String deviceId, IRModeEnum irModeEnum) {
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setCamIRMode(irModeEnum, new IResultCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.showToast(context, context.getResources().getString(R.string.PWD_OK_2));
            }

            @Override
            public void onError(int errorCode) {

            }
        });

    }


    /**
     * Returns null when the render view has no frame. For fisheye lens types the frame is cropped
     * to its central strip before it is returned.
     */
    public Bitmap captureVideoImage(ZJMediaRenderView zjMediaRenderView, String deviceId) {
        Bitmap bmp = zjMediaRenderView.captureVideoImage();
        if (bmp != null) {
            return isFishCamera(deviceId) ? cropFishBitmap(bmp) : bmp;
        } else {
            return null;
        }
    }

    /**
     * Only the first lens is checked. An absent or empty lens list leaves the type NORMAL, so the
     * result is false.
     */
    public boolean isFishCamera(String deviceId) {
        List<LensBean> lensBeanList = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getLensList();
        CamLensTypeEnum camLensTypeEnum = CamLensTypeEnum.NORMAL;
        if (lensBeanList != null && lensBeanList.size() > 0) {
            camLensTypeEnum = CamLensTypeEnum.valueOfInt(lensBeanList.get(0).getLensType());
        }
        return (camLensTypeEnum == CamLensTypeEnum.LENS_360 || camLensTypeEnum == CamLensTypeEnum.LENS_720 || camLensTypeEnum == CamLensTypeEnum.NO_CROP360);
    }

    /**
     * Keeps the full height and the middle 70% of the width, starting 15% in from the left. For a
     * 1920-pixel-wide frame, x = 1920 * 15 / 100 = 288 and width = 1920 * 7 / 10 = 1344, so
     * columns 288 to 1631 are kept and 288 columns are dropped on each side.
     */
    public static Bitmap cropFishBitmap(Bitmap bitmap) {
        try {
            int y = 0;
            int x = bitmap.getWidth() * 15 / 100;
            int width = bitmap.getWidth() * 7 / 10;
            int height = bitmap.getHeight();
            // If createBitmap throws, the exception is printed and the uncropped input is returned
            // instead, so the caller always gets a bitmap.
            return Bitmap.createBitmap(bitmap, x, y, width, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    //0-正常 1-翻转
    public int getInversionType(String deviceId) {
        // The inversion value is a bit mask. VERTICAL_UP is tested first, so a value with both
        // vertical bits set yields 0, and a value with neither bit set also yields 0.
        int direction = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getCurInversionType();

        if ((direction & InversionTypeEnum.VERTICAL_UP.intValue()) > 0)
            return 0;
        else if ((direction & InversionTypeEnum.VERTICAL_DOWN.intValue()) > 0)
            return 1;

        return 0;
    }

    public void setCameraRotate(final Context context, String deviceId, int rotate) {
        // rotate 0 selects VERTICAL_UP, any other value VERTICAL_DOWN, and MIRROR_ENABLE is always
        // ORed in. The mirror bit is therefore set after every call, whatever its earlier state.
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
                .setCamInversionType((rotate == 0 ? InversionTypeEnum.VERTICAL_UP.intValue() : InversionTypeEnum.VERTICAL_DOWN.intValue()) | InversionTypeEnum.MIRROR_ENABLE.intValue(), new IResultCallback() {
                    @Override
                    public void onSuccess() {

                        ToastUtil.showToast(context, context.getResources().getString(R.string.PWD_OK_2));
                    }

                    @Override
                    public void onError(int i) {
                        Log.e("info", "=====setCameraRotate onError" + i);
                    }


                });
    }

    /**
     * Presets come from the SDK's preset manager, which is created with the application's base
     * context rather than a screen context.
     */
    public List<PresetBean> getPresetList(String deviceId) {
        return ZJViewerSdk.getInstance().getPresetInstance(MyApp.myApp.getBaseContext()).getPresetList(deviceId);
    }

    public void addPreset(String deviceId, int presetId, String presetName, Bitmap bitmap, double paramFloat, AddDeviceCallBack addDeviceCallBack) {
        // Only the id, name and bitmap come from the caller; the remaining preset arguments are
        // fixed at 0, false and 0. On success the created PresetBean is the third argument.
        ZJViewerSdk.getInstance().getPresetInstance(MyApp.myApp.getBaseContext()).addOnePreset(deviceId, presetId, presetName, bitmap, 0, false, 0, new PresetManager.IAddPresetCallback() {
            @Override
            public void onSuccess(PresetBean presetBean) {
                addDeviceCallBack.callBack(1, "", presetBean);
            }

            @Override
            public void onError(int errorCode) {
                addDeviceCallBack.callBack(2, "", "");
            }
        });

    }

    public void modifyPresetName(String deviceId, int presetId, String oldPresetName, String newPresetName, AddDeviceCallBack callBack) {
        // Success reports code 1. An SDK error produces no callback, so a caller waiting for a
        // result must not rely on one.
        ZJViewerSdk.getInstance().getPresetInstance(MyApp.myApp.getBaseContext()).updataPreset(deviceId, presetId, oldPresetName, newPresetName, new IResultCallback() {
            @Override
            public void onSuccess() {
                callBack.callBack(1, "", "");
            }

            @Override
            public void onError(int errorCode) {

            }
        });

    }

    public void deletePreset(String deviceId, int presetId, AddDeviceCallBack callBack) {
        // On success the deleted preset id is the third argument, so the caller can remove that
        // entry from its own list. Errors are only logged.
        ZJViewerSdk.getInstance().getPresetInstance(MyApp.myApp.getBaseContext()).deletePreset(deviceId, presetId, true, new IResultCallback() {
            @Override
            public void onSuccess() {
                Log.e("info", "==========deletePreset onSuccess");
                callBack.callBack(1, "", presetId);
            }

            @Override
            public void onError(int i) {
                Log.e("info", "==========deletePreset onError");

            }
        });

    }

    //是否支持预置点
    public boolean isSupportPreset(String deviceId) {
        // Needs both conditions: the device SDK version must be at least the 0x3010000 threshold,
        // and the preset manager must report support. Failing either returns false.
        boolean isPreset = true;
        int deviceVersionCode = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getSdkVersion();
        if (deviceVersionCode < 0x3010000 || !ZJViewerSdk.getInstance().getPresetInstance(MyApp.myApp.getBaseContext()).isSupportPreset(deviceId)) {
            isPreset = false;
        }
        return isPreset;
    }

    //步数校正
    public void positionCorrection(String did) {
        // Starts the PTZ self-check; the outcome is only logged and nothing is returned to the
        // caller.
        ZJViewerSdk.getInstance().newDeviceInstance(did).setPTZSelfCheck(new IResultCallback() {
            @Override
            public void onSuccess() {
                Log.e("info", "======positionCorrection onSuccess");
            }

            @Override
            public void onError(int errorCode) {
                Log.e("info", "======positionCorrection");
            }
        });
    }

    public void downPresetImage(String deviceID, String tid, AddDeviceCallBack addDeviceCallBack) {
        // On success the second argument is the device id and the third is the local picture path
        // returned by the SDK.
        ZJViewerSdk.getInstance().getPresetInstance(MyApp.myApp.getBaseContext()).downloadPresetImage(deviceID, tid, new IImageLocalCallback() {
            @Override
            public void onSuccess(String pictureUrl) {
                Log.e("info", "======downPresetImage " + pictureUrl);
                addDeviceCallBack.callBack(1, deviceID, pictureUrl);
            }

            @Override
            public void onError(int errorCode) {
                Log.e("info", "======downPresetImage error " + errorCode);
                addDeviceCallBack.callBack(2, "", "");
            }
        });
    }

    /*****************************************
     * 设备相关
     ****************************************/
    public void getCameraLivePic(String deviceId, AddDeviceCallBack addDeviceCallBack) {
        // Requests a NORMAL-type snapshot from the live stream and hands the raw image bytes to
        // the caller, with the device id as the second argument.
        ZJViewerSdk.getInstance().newImageInstance(deviceId).getLiveStreamImage(PictureTypeEnum.NORMAL, new ILiveImageCallback() {
            @Override
            public void onSuccess(byte[] bytes) {
                addDeviceCallBack.callBack(1, deviceId, bytes);
            }

            @Override
            public void onError(int i) {
                addDeviceCallBack.callBack(2, "", "");
            }
        });
    }

    public void getManagerCharge(String did, AddDeviceCallBack addDeviceCallBack) {

        // Both branches check the callback for null first, so callers may pass null and fire the
        // request without waiting for its result.
        ZJViewerSdk.getInstance().getChargeInstance().get4GPackage(did, new I4GChargePackageCallback() {
            @Override
            public void onGet4GChargePackage(I4GChargePackageBean i4GChargePackageBean) {
                if (addDeviceCallBack != null)
                    addDeviceCallBack.callBack(1, did, i4GChargePackageBean);
            }

            @Override
            public void onError(int errorCode) {
                if (addDeviceCallBack != null)
                    addDeviceCallBack.callBack(2, "", null);
            }
        });
    }


    public ITask accountShareDevice(boolean isEmailFlag, String
            groupId, String account, AddDeviceCallBack addDeviceCallBack) {

        // The account is resolved to a user id by email or by mobile number; the mobile lookup
        // always passes the prefix "86". A resolved id equal to the signed-in user gives code 3
        // and no invitation. Any other id goes to sharedOtherUser. A lookup error gives code 2
        // with the error code.
        if (isEmailFlag) {
            return ZJViewerSdk.getInstance().getUserInstance().
                    getUserIdByEmail(account, new IGetUserIdCallback() {
                        @Override
                        public void onSuccess(String otherUserId) {

                            if (otherUserId.equals(ZJViewerSdk.getInstance().getUserInstance().getUserId())) {
                                addDeviceCallBack.callBack(3, "", "");
                            } else
                                sharedOtherUser(groupId, otherUserId, addDeviceCallBack);

                        }

                        @Override
                        public void onError(int i) {
                            addDeviceCallBack.callBack(2, "", i);
                        }
                    });
        } else

            return ZJViewerSdk.getInstance().getUserInstance().
                    getUserIdByMobile("86", account, new IGetUserIdCallback() {
                        @Override
                        public void onSuccess(String otherUserId) {

                            if (otherUserId.equals(ZJViewerSdk.getInstance().getUserInstance().getUserId())) {
                                addDeviceCallBack.callBack(3, "", "");
                            } else
                                sharedOtherUser(groupId, otherUserId, addDeviceCallBack);

                        }

                        @Override
                        public void onError(int i) {
                            Log.e("info", "=========================getUserIdByMobile" + i);
                            addDeviceCallBack.callBack(2, "", i);
                        }
                    });
    }

    public void sharedOtherUser(String groupId, String otherId, AddDeviceCallBack callBack) {
        // Invites the resolved user into the group with the fixed string "3" as the second
        // argument. Errors are reported as 2 without the code.
        ZJViewerSdk.getInstance().newGroupInstance(groupId).
                inviteUserByUserId(otherId, "3", new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        Log.e("info", "=========sharedOtherUser");
                        callBack.callBack(1, "", "");
                    }

                    @Override
                    public void onError(int i) {
                        Log.e("info", "=========================sharedOtherUser" + i);
                        callBack.callBack(2, "", "");
                    }
                });
    }

    /**
     * Builds the list of users a device is shared with, only for groups the signed-in user owns.
     * For each such group containing the device, every member except the signed-in user is added.
     * A device found in several owned groups adds members from each, so duplicates are possible; a
     * non-owner gets an empty list.
     */
    public List<GroupUserBean> getShareUserList(String did) {

        List<GroupUserBean> list = new ArrayList<>();
        String userId = ZJViewerSdk.getInstance().getUserInstance().getUserId();

        List<GroupBean> groupList = ZJViewerSdk.getInstance().getGroupManagerInstance().getGroupList();
        if (groupList != null) {
            for (GroupBean group : groupList) {
                List<GroupDeviceBean> deviceList = group.getDeviceList();
                if (deviceList != null && deviceList.size() > 0) {

                    String ownerId = group.getOwnerId();

                    for (GroupDeviceBean model : deviceList) {
                        if (model.getDeviceId().equals(did)) {
                            // Groups owned by someone else are skipped, so a user who was shared a
                            // device cannot list its other sharers.
                            if (ownerId.equals(userId)) {
                                List<GroupUserBean> userList = group.getUserList();
                                if (userList != null && userList.size() > 0) {

                                    for (GroupUserBean user : userList) {

                                        if (!user.getUserId().equals(userId))
                                            list.add(user);
                                    }
                                }


                            }
                        }
                    }


                }
            }
        }

        Log.e("info", "=====shareUserList" + list.size());

        return list;

    }

    public boolean isHasTfCard(String deviceId) {
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().isHasTFCard();
    }

    /**
     * Returns the SDK task so the caller can cancel the query. The card state is only logged; the
     * caller gets just the sizes.
     */
    public ITask getTFCardInfo(String did, AddDeviceCallBack addDeviceCallBack) {
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getTFCardInfo(new IGetTFCardInfoCallback() {
            @Override
            public void onSuccess(int state, int totalSize, int remainSize) {
                Log.e("info", "======getTFCardInfo " + state + " totalSize " + totalSize + "  remainSize " + remainSize);

                // The sizes are joined as "total:remain"; for example totalSize 30000 and
                // remainSize 12000 give "30000:12000", which the caller must split on the colon.
                addDeviceCallBack.callBack(1, "", totalSize + ":" + remainSize);

            }

            @Override
            public void onError(int i) {
                Log.e("info", "=========================getTFCardInfo" + i);
                addDeviceCallBack.callBack(2, "", "");
            }
        });
    }

    /**
     * Success reports code 1; a formatting error is only logged and the callback never fires for
     * it.
     */
    public void formatTFCard(String did, AddDeviceCallBack addDeviceCallBack) {
        Log.e("info", "======formatTFCard  formatTFCard");
        ZJViewerSdk.getInstance().newDeviceInstance(did).formatTFCard(new IResultCallback() {
            @Override
            public void onSuccess() {
                Log.e("info", "======formatTFCard " + " onSuccess");
                addDeviceCallBack.callBack(1, "", "");
            }

            @Override
            public void onError(int i) {

                Log.e("info", "=========================formatTFCard" + i);
            }
        });
    }

    /**
     * The date string is passed to the cloud event query unchanged. Both outcomes carry the device
     * id as the second argument; success passes the EventBean list.
     */
    public void getEventList(String did, String date, AddDeviceCallBack addDeviceCallBack) {
        ZJViewerSdk.getInstance().newMessageInstance(did).getCloudEventList(date, new IEventListCallback() {
            @Override
            public void onSuccess(boolean b, List<EventBean> list) {
                addDeviceCallBack.callBack(1, did, list);
            }

            @Override
            public void onError(int i) {
                addDeviceCallBack.callBack(2, did, "");
            }
        });
    }

    /**
     * Success counter for addTimePolice's batch of deletions. It is an instance field on the
     * singleton, so only one deletion batch should run at a time, or their counts mix.
     */
    int size = 0;

    /**
     * Sends the given alarm policy as is; the caller builds or edits it first, for example with
     * getDevicePolice.
     */
    public void savePoliceData(String deviceId, AlarmPolicyBean policyBean, AddDeviceCallBack callBack) {
        ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setAlarmPolicy(policyBean, new IResultCallback() {
            @Override
            public void onSuccess() {
                Log.e("info", "=========savePoliceData onSuccess ");
                callBack.callBack(1, "", "");
            }

            @Override
            public void onError(int i) {
                Log.e("info", "=========savePoliceData onError" + i);
                callBack.callBack(2, "", "");

            }
        });
    }


    /**
     * Picks the first cached policy whose IoT type is MOTION and whose id is MOTION_ALARM.
     */
    public AlarmPolicyBean getDevicePolice(String deviceId) {
        List<AlarmPolicyBean> list = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getAlarmPolicyInfo();
        AlarmPolicyBean bean = null;
        if (list != null && list.size() > 0) {
            for (AlarmPolicyBean policyBean : list) {
                if (policyBean.getIoTType() == AIIoTTypeEnum.MOTION.intValue() && policyBean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    bean = policyBean;
                    break;
                }
            }
        }
        // With no match, a default motion-alarm policy from the SDK policy factory is returned, so
        // the result is never null and callers can edit and save it directly.
        if (bean == null)
            bean = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(deviceId).getAlarmPolicyBean();

        return bean;
    }

    public List<InnerIoTBean> getInnerIoTInfo(String deviceId) {
        return ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().getIoTList();
    }

    /**
     * A null bean makes the method return without any callback. Otherwise the bean's IoT type, IoT
     * id and property string are sent as they are.
     */
    public void saveIOTInfo(String deviceId, InnerIoTBean innerIoTBean, AddDeviceCallBack callBack) {


        if (innerIoTBean != null) {
            ZJViewerSdk.getInstance().newIoTInstance(deviceId).setInIoTProp(innerIoTBean.getIoTType(), innerIoTBean.getIoTId(), innerIoTBean.getProp(), new IResultCallback() {

                @Override
                public void onSuccess() {
                    callBack.callBack(1, "", "");
                    Log.e("info", "========= saveIOTInfo onSuccess");
                }

                @Override
                public void onError(int i) {
                    callBack.callBack(2, "", "");
                    Log.e("info", "========= saveIOTInfo onError" + i);
                }
            });
        }
    }


    /**
     * pagefrom is 1 when no device id is given and 2 otherwise; it is passed with the current SDK
     * language code into the page address.
     */
    public String getWebUrl(String deviceId) {
        String pagefrom = TextUtils.isEmpty(deviceId) ? "1" : "2";


        // pagefrom is kept as a string and parsed back to an int because the format uses %d;
        // passing the string directly would throw an IllegalFormatConversionException.
        return String.format("http://websvr.cloud-service.example/wap/careProcloud/index.html?language=%d&pagefrom=%d&proType=0", ZJUtil.getCurLanguage(), Integer.parseInt(pagefrom));
    }

    public boolean isSupport4G(String did) {


        return ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceInfo().isSupport4G();
    }


    public UserVCardBean getUserNameByUserId(String userId) {


        return ZJViewerSdk.getInstance().getUserInstance().getShareUserVCardInfo(userId);

    }

    /**
     * Removes the other user from the group and returns the SDK task. Success is code 1; failure
     * is code 2 with the error code only logged.
     */
    public ITask cancelSharedUser(String groupId, String otherUserId, AddDeviceCallBack addDeviceCallBack) {

        return ZJViewerSdk.getInstance().newGroupInstance(groupId).removeUser(otherUserId, new IResultCallback() {
            @Override
            public void onSuccess() {
                addDeviceCallBack.callBack(1, "", "");
            }

            @Override
            public void onError(int i) {
                Log.e("info", "=========================removeUser" + i);
                addDeviceCallBack.callBack(2, "", "");
            }
        });


    }

    public String getUserToken() {
        return ZJViewerSdk.getInstance().getUserInstance().getUserToken();
    }

    public String get4GWebUrl() {
        // Fills the 4G page template from Constant with the current language code.
        return String.format(Constant.UrL.FOUR_STRING, ZJUtil.getCurLanguage());
    }

    public String getCloudUrl() {
        // The tested literal is always empty, so pagefrom is always "1" here.
        String pagefrom = TextUtils.isEmpty("") ? "1" : "2";
        return String.format(Constant.UrL.CLOUD_STRING, ZJUtil.getCurLanguage(), Integer.parseInt(pagefrom));
    }

    public String getOrderList() {
        // Fills the order-list template from Constant with the current language code.
        return String.format(Constant.UrL.ORDER_STRING, ZJUtil.getCurLanguage());
    }


    public String getGroupId(String did) {
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceInfo().getGroupId();
    }

    /**
     * Returns an empty string for an empty group id or when no cached group has that id; otherwise
     * it returns the first matching group's token.
     */
    public String getGToken(String groupId) {
        String gToken = "";

        if (TextUtils.isEmpty(groupId)) {
            return gToken;
        }
        List<GroupBean> groups = ZJViewerSdk.getInstance().getGroupManagerInstance().getGroupList();
        for (GroupBean groupBean : groups) {
            if (groupId.equals(groupBean.getGroupId())) {
                gToken = groupBean.getGroupToken();
                break;
            }
        }
        return gToken;
    }

    /**
     * Creates a new group named after the device id, then calls changeDeviceOwner with the given
     * url and the new group id. A failed group creation is only logged and no callback fires; a
     * failed owner change gives code 2.
     */
    public void tranlateDevice(String did, final String url, AddDeviceCallBack callBack) {
        ZJViewerSdk.getInstance().getGroupManagerInstance().createGroup(did, null, new ICreateGroupCallback() {
            @Override
            public void onError(int i) {
                Log.e("info", "=======createGroup " + i);
            }

            @Override
            public void onSuccess(String groupId, String groupToken) {
                Log.e("info", "=======tranlateDevice " + url + " url " + groupId + " " + groupToken);
                ZJViewerSdk.getInstance().getUserInstance().changeDeviceOwner(url, groupId, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        Log.e("info", "=======tranlateDevice " + " onSuccess");
                        callBack.callBack(1, "", "");
                    }

                    @Override
                    public void onError(int i) {
                        Log.e("info", "=======tranlateDevice " + i);
                        callBack.callBack(2, "", "");
                    }
                });
            }
        });
    }

    /**
     * Triggers the SDK's QR-based share for the device; only whether the request succeeded (1) or
     * failed (2) is reported.
     */
    public void shareDeviceOther(String deviceId, AddDeviceCallBack addDeviceCallBack) {
        ZJViewerSdk.getInstance().getUserInstance().shareDeviceByQR(deviceId, new IResultCallback() {
            @Override
            public void onSuccess() {

                addDeviceCallBack.callBack(1, "", "");
            }

            @Override
            public void onError(int i) {

                addDeviceCallBack.callBack(2, "", "");
            }
        });
    }

    public String getCurrentMoblie() {
        return ZJViewerSdk.getInstance().getUserInstance().getOwnerAccountInfo().getMobile();
    }

    public String getCurrentEmail() {
        return ZJViewerSdk.getInstance().getUserInstance().getOwnerAccountInfo().getEmail();
    }

    public String getCurrentUserNickName() {
        return ZJViewerSdk.getInstance().getUserInstance().getOwnerVCardInfo().getNickName();
    }

    /**
     * Reads the owner's card, changes only the nickname and writes the whole card back, so the
     * other fields keep their cached values.
     */
    public void setCurrentUserNickName(String nickName) {
        UserVCardBean ownerVcard = ZJViewerSdk.getInstance().getUserInstance().getOwnerVCardInfo();

        ownerVcard.setNickName(nickName);
        ZJViewerSdk.getInstance().getUserInstance().setOwnerVCardInfo(ownerVcard);

    }

    /**
     * Deletes the signed-in account. Success gives code 1 with no payload; failure gives code 2
     * with the SDK error code.
     */
    public void logOffUser(AddDeviceCallBack addDeviceCallBack) {
        ZJViewerSdk.getInstance().getUserInstance().deleteAccount(new IResultCallback() {
            @Override
            public void onSuccess() {
                Log.e("info", "============onSuccess ");
                //注销完成，退出登入页面
                addDeviceCallBack.callBack(1, "", "");
            }

            @Override
            public void onError(int i) {
                addDeviceCallBack.callBack(2, "", i);
            }
        });
    }


    public UserVCardBean getShareInfo(String ShareId) {

        return ZJViewerSdk.getInstance().getUserInstance().getShareUserVCardInfo(ShareId);

    }

    /**
     * Chooses the display name in this order: nickname, then mobile without its prefix, then
     * email, and otherwise an empty string. A missing card also gives an empty string.
     */
    public String getShareName(String shareId) {
        String name = "";
        UserVCardBean cardBean = ZJViewerSdk.getInstance().getUserInstance().getShareUserVCardInfo(shareId);
        if (cardBean != null) {
            if (!TextUtils.isEmpty(cardBean.getNickName())) {
                name = cardBean.getNickName();
            } else {
                if (!TextUtils.isEmpty(cardBean.getMobile())) {
                    String Mobile = cardBean.getMobile();
                    // Drops everything up to and including the first dash; for example "86-12345"
                    // becomes "12345". With no dash, indexOf returns -1, so substring(0) keeps the
                    // whole number.
                    name = Mobile.substring(Mobile.indexOf("-") + 1);
                } else if (!TextUtils.isEmpty(cardBean.getEmail())) {
                    name = cardBean.getEmail();

                }
            }

        }

        return name;
    }

    /**
     * Only the NEED_UPDATE result reaches the callback, with the new version string as the second
     * argument and the enum as the third. Other results and errors produce no callback, so silence
     * means no update is needed or the check failed.
     */
    public ITask checkVersion(String did, AddDeviceCallBack addDeviceCallBack) {

        return ZJViewerSdk.getInstance().newOtaInstance(did).checkVersion(new ICheckVersionCallback() {
            @Override
            public void onSuccess(UpdateModeEnum updateModeEnum, String s, String s1) {
                if (updateModeEnum == UpdateModeEnum.NEED_UPDATE) {//需要升级
                    //s 新版本
                    addDeviceCallBack.callBack(1, s, updateModeEnum);
                }
            }

            @Override
            public void onError(int i) {
                Log.e("info", "============onError " + i);
            }
        });


    }

    public void ctrlPtzToPresetPoint(String deviceId, int pid, AddDeviceCallBack addDeviceCallBack) {

        // Moves the PTZ to the stored preset. Both outcomes check the callback for null, so it can
        // be called without a listener.
        ZJViewerSdk.getInstance().getPresetInstance(MyApp.myApp.getBaseContext()).ctrlPtzToPresetPoint(deviceId, pid, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (addDeviceCallBack != null) {
                    addDeviceCallBack.callBack(1, "", "");
                }
            }

            @Override
            public void onError(int i) {
                if (addDeviceCallBack != null)
                    addDeviceCallBack.callBack(2, "", "");
            }
        });
    }

    public boolean suportInversion(String did) {

        // Counts as supported only when the inversion ability equals exactly 1.
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getCamInfo().getInversionAbility() == 1;
    }

    public String getUserName() {
        return ZJViewerSdk.getInstance().getUserInstance().getUserId();
    }

    /**
     * Sends a wake request. Both outcomes check for a null callback, which wakeUpLowBatter relies
     * on.
     */
    public void wakeDevice(String did, final AddDeviceCallBack addDeviceCallBack) {
        ZJViewerSdk.getInstance().newDeviceInstance(did).awakeDevice(new IResultCallback() {
            @Override
            public void onSuccess() {
                Log.e("info", "===========wakeDevice onSuccess");

                if (addDeviceCallBack != null)
                    addDeviceCallBack.callBack(1, "", "");
            }

            @Override
            public void onError(int i) {
                Log.e("info", "===========wakeDevice onError");
                if (addDeviceCallBack != null)
                    addDeviceCallBack.callBack(2, "", "");
            }
        });
    }

    /**
     * Looks for the two fixed record timer policies, TIME_RECORD_1 and TIME_RECORD_2, among the
     * device's time policies.
     */
    public boolean isOpenDeviceRecord(String deviceId) {

        List<TimePolicyBean> list = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getTimePolicyInfo();
        TimePolicyBean bean1 = null;
        TimePolicyBean bean2 = null;
        for (TimePolicyBean bean : list) {
            if (bean.getPolicyId() == DefaultPolicyIDEnum.TIME_RECORD_1.intValue()) {
                bean1 = bean;
            } else if (bean.getPolicyId() == DefaultPolicyIDEnum.TIME_RECORD_2.intValue()) {
                bean2 = bean;
            }
        }

        // Recording counts as on if either policy is open, and also when neither policy exists. It
        // is off only when at least one exists and none of the present ones is open.
        if ((bean1 != null && bean1.isOpenFlag()) || (bean2 != null && bean2.isOpenFlag())) {
            return true;
        } else if (bean1 == null && bean2 == null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The two policies are sent in parallel. Only bean1's save gets the callback, and its success
     * goes on to setRecordType; bean2 is sent with a null callback, so its outcome is not
     * reported.
     */
    public void saveDeviceRecord(String deviceId, TimePolicyBean bean1, TimePolicyBean bean2, AddDeviceCallBack back) {
        saveRecord(deviceId, bean1, back);
        saveRecord(deviceId, bean2, null);
    }

    /**
     * Runs after the first record policy is saved and makes sure the device's local RECORD
     * property has full-time recording turned off. The RECORD IoT entry is found in the cached
     * inner IoT list and its JSON property decoded into a RecordProp.
     */
    private void setRecordType(String deviceId, AddDeviceCallBack back) {
        List<InnerIoTBean> list = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().getIoTList();

        InnerIoTBean bean = null;
        RecordProp prop = null;
        if (list != null && list.size() > 0) {
            for (InnerIoTBean bean1 : list) {
                if (bean1.getIoTType() == AIIoTTypeEnum.RECORD) {
                    bean = bean1;
                    break;
                }
            }
        }

        if (bean != null) {
            prop = JsonSerializer.deSerialize(bean.getProp(), RecordProp.class);
        }

        // If a property exists and recordFull is not "1", nothing needs changing, so success is
        // reported without a device request.
        if (prop != null && !"1".equals(prop.getRecordFull())) {
            back.callBack(1, "", "");
            return;
        } else if (prop == null) {
            // With no RECORD property, defaults are built: stream "0", loop on ("1"), full off
            // ("0").
            prop = new RecordProp();
            prop.setRecordFull("0");
            prop.setStreamID("0");
            prop.setRecordLoop("1");
        }
        // In both remaining cases (existing property with recordFull "1", or new defaults) full
        // recording is set to "0" before sending.
        prop.setRecordFull("0");

        String recordProp = JsonSerializer.serialize(prop);
        RecordProp finalProp = prop;
        InnerIoTBean finalBean = bean;

        // Recording is enabled when there is no RECORD entry or when the entry's open flag is set.
        // Loop and full are sent as booleans by comparing with "1", and the stream id string is
        // parsed to an int, so a non-numeric stream id throws NumberFormatException here.
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setLocalRecordProp(finalBean == null || finalBean.getOpenFlag(), "1".equals(finalProp.getRecordLoop()), "1".equals(finalProp.getRecordFull()), Integer.parseInt(finalProp.getStreamID()), new IResultCallback() {
            @Override
            public void onSuccess() {

                // After the device accepts the change, the serialized property is written into the
                // first RECORD entry of the list read above, so later reads of that list see the
                // new setting.
                for (InnerIoTBean bean1 : list) {
                    if (bean1.getIoTType() == AIIoTTypeEnum.RECORD) {
                        bean1.setProp(recordProp);
                        break;
                    }
                }
                back.callBack(1, "", "");
            }

            @Override
            public void onError(int i) {
                back.callBack(2, "", "");
            }
        });

    }

    /**
     * A null callback means nothing is reported and setRecordType is skipped, which is how
     * saveDeviceRecord sends the second policy.
     */
    private void saveRecord(String deviceId, TimePolicyBean bean, AddDeviceCallBack addDeviceCallBack) {

        ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setTimerPolicy(bean, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (addDeviceCallBack != null)
                    setRecordType(deviceId, addDeviceCallBack);
            }

            @Override
            public void onError(int i) {
                if (addDeviceCallBack != null)
                    addDeviceCallBack.callBack(2, "", "");
            }
        });
    }

    /**
     * True only when a user object exists, its id is non-empty, the device's group is found and
     * that group's owner id equals the user id.
     */
    public boolean isOwer(String deviceId) {

        String groupId = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getGroupId();
        GroupBean groupBean = ZJViewerSdk.getInstance().newGroupInstance(groupId).getGroupBean();

        IZJViewerUser viewerUser = ZJViewerSdk.getInstance().getUserInstance();
        if (viewerUser == null) return false;
        if (TextUtils.isEmpty(viewerUser.getUserId())) return false;
        if (groupBean == null) return false;
        return (viewerUser.getUserId()).equals(groupBean.getOwnerId()) ? true : false;
    }


    /**
     * True when the device supports local or remote wake (either bit in the awake ability mask) or
     * is currently asleep.
     */
    public boolean isLowBatterDevice(Context context, String deviceId) {
        AwakeAbilityEnum awakeAbilityEnum = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getAwakeAbility();
        return ((awakeAbilityEnum.intValue() & AwakeAbilityEnum.LOCAL_AWAKE.intValue()) > 0)
                || ((awakeAbilityEnum.intValue() & AwakeAbilityEnum.REMOTE_AWAKE.intValue()) > 0)
                || getDeviceState(context, deviceId) == DeviceStatusEnum.SLEEP.intValue();
    }

    /**
     * Unlike isLowBatterDevice, both parts must hold: the device supports local or remote wake and
     * its current state is SLEEP.
     */
    public boolean isLowBatterSleep(Context context, String deviceId) {
        AwakeAbilityEnum awakeAbilityEnum = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getAwakeAbility();
        return (((awakeAbilityEnum.intValue() & AwakeAbilityEnum.LOCAL_AWAKE.intValue()) > 0)
                || ((awakeAbilityEnum.intValue() & AwakeAbilityEnum.REMOTE_AWAKE.intValue()) > 0))
                && getDeviceState(context, deviceId) == DeviceStatusEnum.SLEEP.intValue();
    }

    /**
     * Sends a wake request only to sleeping wakeable devices, with no callback, so the caller does
     * not learn the result.
     */
    public void wakeUpLowBatter(String deviceId) {
        if (isLowBatterSleep(MyApp.myApp.getApplicationContext(), deviceId))
            wakeDevice(deviceId, null);
    }

    /**
     * Zoom is reported only for single-lens cameras (lensMaxCount of 1) whose lens list has at
     * least one lens with different minimum and maximum focal lengths.
     */
    public boolean isSupportZoom(String deviceId) {
        CameraBean cameraBean = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo();
        boolean haveZoom = false;
        if (cameraBean.getLensMaxCount() == 1 && cameraBean.getLensList().size() > 0) {
            for (LensBean bean : cameraBean.getLensList()) {
                if (bean.getMinfocalLength() != bean.getMaxfocalLength()) {
                    haveZoom = true;
                    break;
                }
            }
        }
        return haveZoom;
    }

    public boolean isSuport3dNew(String deviceId) {
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getPresetInfo().getThreeDPositionAblity();

    }


    public void setLenFocalLenth(String deviceId, int minFocalLenth, int
            maxFocalLenth, double value) {
        // Does nothing unless isSupportZoom is true. The current lens id is read from camera info,
        // and the request is sent with a null callback, so its result is not observed.
        if (DeviceInfoUtil.getInstance().isSupportZoom(deviceId)) {
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setLenFocalLenth(deviceId, ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getCurLensId(), minFocalLenth, maxFocalLenth, value, null);
        }

    }

    public boolean isSupportPresetCruise(String did) {
        return ZJViewerSdk.getInstance().getPresetInstance(MyApp.myApp.getBaseContext()).isSupportIntelligentCruise(did);

    }

    /**
     * Any time policy whose id is TIME_INTELLIGENT_CRUISE or higher counts as a cruise schedule.
     * An empty device id returns false before the policy lookup.
     */
    public boolean isSettingCruiseTime(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        boolean isSetCruise = false;
        List<TimePolicyBean> list = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getTimePolicyInfo();
        for (TimePolicyBean policyBean : list) {
            if (policyBean.getPolicyId() >= DefaultPolicyIDEnum.TIME_INTELLIGENT_CRUISE.intValue()) {
                isSetCruise = true;
                break;
            }
        }
        return isSetCruise;

    }

    /**
     * Returns false as soon as any cruise has an empty point list. An empty cruise list passes
     * that check, and the result then depends on whether a cruise schedule (id
     * TIME_INTELLIGENT_CRUISE or higher) exists.
     */
    public boolean isSettingIntelligentCruise(String did) {
        List<TimePolicyBean> list = ZJViewerSdk.getInstance().newPolicyInstance(did).getTimePolicyInfo();
        List<CruiseBean> cruiseBeans = ZJViewerSdk.getInstance().newDeviceInstance(did).getPresetInfo().getCruiseList();

        for (CruiseBean cruiseBean : cruiseBeans) {
            if (cruiseBean.getCruisePointList().size() == 0)
                return false;
        }
        boolean isSetCruise = false;

        for (TimePolicyBean policyBean : list) {
            if (policyBean.getPolicyId() >= DefaultPolicyIDEnum.TIME_INTELLIGENT_CRUISE.intValue()) {
                isSetCruise = true;
                break;
            }
        }

        return isSetCruise;
    }

    public boolean isOPenCruise(String deviceId) {
        List<CruiseBean> list = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getPresetInfo().getCruiseList();
        // Only the first cruise is checked; an open flag of exactly 1 means the cruise is on, and
        // a null or empty list means off.
        if (list != null && list.size() != 0 && list.get(0).getOpenFlag() == 1)
            return true;
        return false;
    }

    public void addPtzCruise(String deviceId, CruiseBean cruiseBean, AddDeviceCallBack addDeviceCallBack) {
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).addPtzCruise(cruiseBean, new IResultCallback() {
            @Override
            public void onSuccess() {
                Log.e("info", "========addPtzCruise suc");
                addDeviceCallBack.callBack(1, "", "");
            }

            @Override
            public void onError(int i) {
                Log.e("info", "========addPtzCruise" + i);
                addDeviceCallBack.callBack(2, "", "");
            }
        });


    }

    /**
     * Returns the first cruise on the device or, when there is none, a new default CruiseBean that
     * is not yet saved.
     */
    public CruiseBean getCruise(String deviceId) {
        List<CruiseBean> list = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getPresetInfo().getCruiseList();
        if (list != null && list.size() != 0)
            return list.get(0);
        else
            return getCruiseBean();
    }

    /**
     * Defaults: cruise id 1, type 1, closed (open flag 0), speed 0, auto-home 1, no points, and
     * one garrison action from getOutputBean.
     */
    private CruiseBean getCruiseBean() {
        CruiseBean cruiseBean = new CruiseBean();
        cruiseBean.setName("");
        cruiseBean.setOpenFlag(0);
        cruiseBean.setCruiseId(1);
        cruiseBean.setCruiseType(1);
        cruiseBean.setSpeed(0);
        cruiseBean.setAutohome(1);
        cruiseBean.setCruisePointList(new ArrayList<>());
        cruiseBean.setCruiseActionList(getOutputBean());
        return cruiseBean;
    }

    /**
     * The cruise action list holds one PTZ_CRUISE_GARRISON output whose parameter is the Gson JSON
     * of a task model with dwell set to 30.
     */
    public ArrayList<OutputBean> getOutputBean() {
        ArrayList<OutputBean> list = new ArrayList<>();
        OutputBean bean = new OutputBean();
        bean.setIoTType(AIIoTTypeEnum.PTZ_CRUISE_GARRISON.intValue());
        CruiseGarrisonTaskModel model = new CruiseGarrisonTaskModel();
        model.setDWell(30);
        bean.setParam(new Gson().toJson(model));
        list.add(bean);
        return list;
    }

    public void ctrlPtzToCruise(String deviceId, int cruiseId, AddDeviceCallBack callback) {
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).ctrlPtzToCruise(cruiseId, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    Log.e("info", "===========ctrlPtzToCruise suc");
                    // Success passes 0 as the third argument; errors pass the SDK error code. Both
                    // outcomes check for a null callback.
                    callback.callBack(1, "", 0);
                }
            }

            @Override
            public void onError(int i) {
                Log.e("info", "===========ctrlPtzToCruise onError" + i);
                if (callback != null)
                    callback.callBack(2, "", i);
            }
        });
    }

    /**
     * Fire-and-forget removal of a cruise; both outcomes are only logged.
     */
    public void deleteCruise(String deviceId, int cruiseId) {
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deletePtzCruise(cruiseId, new IResultCallback() {
            @Override
            public void onSuccess() {
                Log.e("info", "========deleteCruise suc");
            }

            @Override
            public void onError(int i) {
                Log.e("info", "========deleteCruise onError" + i);
            }
        });
    }

    /**
     * Collects every time policy with id TIME_INTELLIGENT_CRUISE or higher, the same rule used by
     * isSettingCruiseTime.
     */
    public List<TimePolicyBean> getCruiseTime(String deviceId) {
        List<TimePolicyBean> cruiseTiem = new ArrayList<>();
        List<TimePolicyBean> list = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getTimePolicyInfo();

        for (TimePolicyBean policyBean : list) {
            if (policyBean.getPolicyId() >= DefaultPolicyIDEnum.TIME_INTELLIGENT_CRUISE.intValue())
                cruiseTiem.add(policyBean);
        }
        return cruiseTiem;
    }

    /**
     * Sends one delete request per cruise-range policy; results are ignored, so the cached list
     * may still show them until the SDK updates.
     */
    public void deleteCruiseTime(String deviceId) {
        List<TimePolicyBean> list = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getTimePolicyInfo();

        if (list == null || list.size() == 0) {
            return;
        }
        for (TimePolicyBean policyBean : list) {
            if (policyBean.getPolicyId() >= DefaultPolicyIDEnum.TIME_INTELLIGENT_CRUISE.intValue())
                ZJViewerSdk.getInstance().newPolicyInstance(deviceId).deleteTimerPolicy(policyBean.getPolicyId(), new IResultCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int i) {

                    }
                });
        }
    }

    /**
     * Replaces timer policies in two phases: delete every id in listDelete, then add every bean in
     * list. The adds start only after the last deletion succeeds. If any deletion fails the
     * counter never reaches the list size, so no policy is added.
     */
    public void addTimePolice(String devcieId, List<TimePolicyBean> list, List<Integer> listDelete, AddDeviceCallBack back) {
        Log.e("info", "==========================deleteTimerPolicy" + list);
        if (listDelete != null && listDelete.size() != 0) {
            // Reset before the batch so the count starts at 0 for this call's deletions.
            size = 0;
            for (int i : listDelete) {
                ZJViewerSdk.getInstance().newPolicyInstance(devcieId).deleteTimerPolicy(i, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        // Deletions finish in any order; the add phase starts when the success
                        // count equals the number of ids. For example, 3 ids trigger addTimePolicy
                        // on the third success.
                        size++;
                        if (size == listDelete.size()) {
                            addTimePolicy(list, devcieId);
                        }
                    }

                    @Override
                    public void onError(int i) {

                    }
                });

            }
        } else {
            addTimePolicy(list, devcieId);
        }

    }

    public void addTimePolicy(List<TimePolicyBean> list, String devcieId) {
        // An empty or null list is a no-op. Each bean is sent in its own request with results only
        // logged, so partial failure is not reported to any caller.
        if (list == null || list.size() == 0) return;
        for (TimePolicyBean bean : list) {

            ZJViewerSdk.getInstance().newPolicyInstance(devcieId).setTimerPolicy(bean, new IResultCallback() {
                @Override
                public void onSuccess() {
                    Log.e("info", "============addTimePolicy onSuccess ");
                }

                @Override
                public void onError(int i) {
                    Log.e("info", "============onError" + i);
                }
            });

        }
    }


    public boolean getMicOpenFlag(String did) {
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getCamInfo().isMicOpenFlag();
    }

    /**
     * Sends the new microphone flag without reporting the outcome; getMicOpenFlag reads the SDK's
     * cached camera info.
     */
    public void setMicOpenFlag(String did, boolean micOpen) {
        ZJViewerSdk.getInstance().newDeviceInstance(did).setMicOpenFlag(micOpen, new IResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    public boolean getCameraOpenFlag(String did) {
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getCamInfo().isCameraOpenFlag();
    }

    public void setCameraOpenFlag(String did, boolean cameraOpen, AddDeviceCallBack addDeviceCallBack) {
        // Switches the camera on or off. Both outcomes check the callback for null, and failure
        // passes the error code.
        ZJViewerSdk.getInstance().newDeviceInstance(did).setCameraOpenFlag(cameraOpen, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (addDeviceCallBack != null)
                    addDeviceCallBack.callBack(1, "", "");
            }

            @Override
            public void onError(int errorCode) {
                if (addDeviceCallBack != null)
                    addDeviceCallBack.callBack(2, "", errorCode);
            }
        });
    }

    public boolean isSingleVoice(String did) {

        // Delegates to isLowBatterDevice, so every wakeable or sleeping device counts.
        return isLowBatterDevice(MyApp.myApp.getApplicationContext(), did);
    }

    public void stopPtz(String did) {
        ZJViewerSdk.getInstance().newDeviceInstance(did).stopCtrlPtz(new IResultCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i) {

            }
        });
    }

    /**
     * Success passes the PTZ status integer from the SDK; failure passes 0, so a status of 0 is
     * ambiguous for the caller.
     */
    public void getPtzStatus(String did, AddDeviceCallBack addDeviceCallBack) {
        ZJViewerSdk.getInstance().newDeviceInstance(did).getPTZStatus(new IPTZStatusCallback() {
            @Override
            public void onSuccess(int i) {
                if (addDeviceCallBack != null)
                    addDeviceCallBack.callBack(1, "", i);
            }

            @Override
            public void onError(int i) {
                if (addDeviceCallBack != null)
                    addDeviceCallBack.callBack(2, "", 0);
            }
        });
    }

    /**
     * Notifications count as open unless the first event's first EVENT output has a push flag
     * equal to CLOSE. No events, or no EVENT output, leave them open.
     */
    public boolean isDeviceNoticeOpen(String deviceId) {

        boolean isOpen = true;
        // getDevicePolice never returns null, because it falls back to a factory default, so the
        // event list can be read directly.
        AlarmPolicyBean bean = DeviceInfoUtil.getInstance().getDevicePolice(deviceId);
        List<PolicyEventBean> eventBeanList = bean.getPolicyEventList();
        if (eventBeanList != null && eventBeanList.size() > 0) {
            PolicyEventBean policyEventBean = eventBeanList.get(0);
            List<OutputBean> list = policyEventBean.getOutputList();
            for (OutputBean outputBean : list) {

                // 只看第一个事件输出的推送开关
                if (outputBean.getIoTType() == AIIoTTypeEnum.EVENT.intValue()) {
                    EventPropBean eventPropBean = JsonSerializer.deSerialize(outputBean.getParam(), EventPropBean.class);
                    if (eventPropBean.getPushFlag() == PushTypeEnum.CLOSE.intValue()) {
                        isOpen = false;
                    }
                    break;
                }
            }
        }
        return isOpen;
    }

    public void createGroup(ICreateGroupCallback callback) {

        // Creates a group with an empty name and hands the SDK callback straight to the caller,
        // unlike the wrapped flows above.
        ZJViewerSdk.getInstance().getGroupManagerInstance().createGroup("", null, callback);

    }

    public void getChargePackage(String did, AddDeviceCallBack callBack) {
        // On success the list of charge packages is the third argument; the integer the SDK passes
        // alongside it is not forwarded.
        ZJViewerSdk.getInstance().getChargeInstance().getDeviceChargePackage(did, new IChargePackageCallback() {
            @Override
            public void onSuccess(List<ChargePackageBean> list, int i) {
                if (callBack != null)
                    callBack.callBack(1, "", list);
            }

            @Override
            public void onError(int i) {
                if (callBack != null)
                    callBack.callBack(2, "", null);
            }
        });
    }

    public void setEnergyMode(String did, EnergyModelBean energyModelBean, AddDeviceCallBack callBack) {
        // Sends a full EnergyModelBean. setPeerEnerygyModel below sends only a model id and work
        // type; both report 1 or 2 with the error code on failure.
        ZJViewerSdk.getInstance().newDeviceInstance(did).setEnergyModelParam(energyModelBean, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (callBack != null)
                    callBack.callBack(1, "", "");
            }

            @Override
            public void onError(int errorCode) {
                if (callBack != null)
                    callBack.callBack(2, "", errorCode);
            }
        });
    }

    public void setPeerEnerygyModel(String did, int modelId, int workType, AddDeviceCallBack callBack) {
        ZJViewerSdk.getInstance().newDeviceInstance(did).setPeerEnergyWorkType(modelId, workType, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (callBack != null)
                    callBack.callBack(1, "", "");
            }

            @Override
            public void onError(int errorCode) {
                if (callBack != null)
                    callBack.callBack(2, "", errorCode);
            }
        });
    }

    public EnergyInfoBean getPeerEnergyModel(String did) {
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getEnergyInfo();
    }

    public int getEnergyAuto(String did) {
        // Reads the work type from the cached energy info; unlike getEnergyMOdel it does not guard
        // against missing energy info.
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getEnergyInfo().getWorkType();
    }

    public int getEnergyMOdel(String did) {
        // Returns 0 when the device reports no energy info; otherwise the current model id.
        if (ZJViewerSdk.getInstance().newDeviceInstance(did).getEnergyInfo() == null)
            return 0;
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getEnergyInfo().getCurModelId();
    }

    public void center3DPosition(String did, int xPercent, int yPercent) {
        Log.e("info", "=======");
        // The x and y percentages are passed unchanged to start 3D positioning; the result is
        // ignored.
        ZJViewerSdk.getInstance().newDeviceInstance(did).startPeer3DPosition(xPercent, yPercent, new IResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int i) {

            }
        });
    }

    public boolean hasWorkLamp(String did) {
        boolean haveWorkLamp = false;

        // Mirrors the inner IoT info's status-lamp support flag.
        if (ZJViewerSdk.getInstance().newIoTInstance(did).getInnerIoTInfo().isSupportStatusLamp()) {


            haveWorkLamp = true;
        }
        return haveWorkLamp;
    }

    public int getWOrkLampState(String did) {
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceInfo().getCurLedStatus();
    }

    public void setIndicatiorLight(String did, String prop, AddDeviceCallBack addDeviceCallBack) {

        // Controls the inner state lamp with IoT id 0; the caller supplies the property string in
        // the format the device expects.
        ZJViewerSdk.getInstance().newIoTInstance(did).ctrlAIIotDevice(AIIoTTypeEnum.INNER_STATE_LAMP, 0, prop, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (addDeviceCallBack != null)
                    addDeviceCallBack.callBack(1, "", "");
            }

            @Override
            public void onError(int i) {

                if (addDeviceCallBack != null)
                    addDeviceCallBack.callBack(2, "", "");
            }
        });
    }

    public ITask getWifiList(String did, AddDeviceCallBack addDeviceCallBack) {


        // Returns the SDK task for the WiFi scan. Success passes the device id and the list of
        // networks; both outcomes check for a null callback.
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getWiFiList(new IGetWiFiListCallback() {
            @Override
            public void onSuccess(List<WiFiBean> list) {

                if (addDeviceCallBack != null)
                    addDeviceCallBack.callBack(1, did, list);
            }

            @Override
            public void onError(int i) {
                if (addDeviceCallBack != null)
                    addDeviceCallBack.callBack(2, "", "");
            }
        });
    }

    public void changeApWifi(String did, String ssid, String password, AddDeviceCallBack addDeviceCallBack) {
        // Sends the new SSID and password to the device. Both outcomes check the callback for
        // null, and failures give no error code.
        ZJViewerSdk.getInstance().newDeviceInstance(did).changeWiFi(ssid, password, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (addDeviceCallBack != null)
                    addDeviceCallBack.callBack(1, "", "");

            }

            @Override
            public void onError(int i) {
                if (addDeviceCallBack != null)
                    addDeviceCallBack.callBack(2, "", "");

            }
        });
    }

    /**
     * Masks the middle of the owner's mobile number. The mobile value is read from the card
     * without a null check, so a missing card throws.
     */
    public String getUserNameByOwerId(String ownerId) {
        UserVCardBean obj = ZJViewerSdk.getInstance().getUserInstance()
                .getShareUserVCardInfo(ownerId);
        String nickName = obj.getMobile();
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(nickName)) {
            int index = nickName.indexOf("-");
            if (!TextUtils.isEmpty(nickName) && -1 != index) {
                // Keeps the dash and the three characters after it, inserts "****", then resumes
                // seven characters after the dash. For example "86-12345678901" gives
                // "86-123****8901". A number with fewer than seven characters after the dash
                // throws StringIndexOutOfBoundsException.
                sb.append(nickName.substring(0, index + 4));
                sb.append("****");
                sb.append(nickName.substring(index + 8));
            } else {
                sb.append(nickName);
            }
            nickName = sb.toString();
        } else {
            nickName = "";
        }
        return nickName;
    }

    /**
     * 判断设备是否支持局部光
     *
     * @return
     */
    public boolean supportWhiteLamp(String did) {

        return ZJViewerSdk.getInstance().newIoTInstance(did).getInnerIoTInfo().isSupportWhiteLamp();
    }

    public void searchDevice(GifLoadingFragment.ILanSearchListenerImp listenerImp) {
        // The listener is registered before the search starts, so devices reported as soon as the
        // search begins already have a receiver.
        ZJViewerSdk.getInstance().registerLanSearchListener(listenerImp);
        ZJViewerSdk.getInstance().getUserInstance().startLanSearch();
    }
    public void setAcceptDevCallStatus(String did, EventBean eventBean) {
        // Writes the given event back to the cloud; the outcome is ignored.
        ZJViewerSdk.getInstance().newMessageInstance(did).setCloudEventInfo(eventBean, new IResultCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i) {

            }
        });
    }


    public boolean isGunBallDevice(String did) {
        boolean isSpher = false;
        int camCount = ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceCamCount();
        int workType = ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceWorkType();
        // True only for devices with more than one camera whose work type is 0.
        if (camCount > 1 && workType == 0)
            isSpher = true;
        return isSpher;
    }
    /**
     * Looks only at the first BUZZER entry in the inner IoT list. Its property string must be
     * non-empty and contain "Volume"; the loop stops at that entry either way, and no BUZZER entry
     * means false.
     */
    public boolean isSupportAudio(String deviceId) {
        for (InnerIoTBean bean : ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().getIoTList()) {

            Log.e("info", "================" + bean);

            if (bean.getIoTType() == AIIoTTypeEnum.BUZZER) {
                if (!TextUtils.isEmpty(bean.getProp()) && bean.getProp().contains("Volume")) {


                    return true;
                }
                break;
            }
        }

        return false;
    }

    public void refreshDeviceStatu() {
        ZJViewerSdk.getInstance().getUserInstance().refreshDeviceStatus(new IResultCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i) {

            }
        });

    }
    /**
     * 判断设备是否有提示音传输功能
     * <p>
     * true: 提示音传输
     * false: 仅有蜂鸣器配置
     *
     * @param deviceId 设备id
     * @return boolean
     */
    public boolean ringToneSetAbility( final String deviceId) {
        // Any ability value other than NOT_SUPPORT counts as true.
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getRingToneSetAbility() != RingtoneSetAbilityEnum.NOT_SUPPORT;
    }

    /**
     * Picks the audio format from the device's decode ability. For G711A or G711U the recording is
     * converted through RecordingG711Util, and the converted file is pushed to the device. For
     * PCM16 the recording is copied to sendDir and pushed unchanged. Any other decode type does
     * nothing, so the callback never fires.
     */
    public void pushSoundToDevice(final String deviceID, String recordFilePath, String sendDir, String sendPcmFileName,
                                  AddDeviceCallBack addDeviceCallBack) throws FileNotFoundException {

        int audioDecAbility = ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
			.getCamInfo().getAudioDecAbility();
	    // Turns the raw decode ability into one of the AudioEncTypeEnum values compared below.
	    int decodeType = RecordingG711Util.getInstance().getDecodeType(
			audioDecAbility);

        if (decodeType == AudioEncTypeEnum.G711A.intValue()) {
            // The stream opened here is passed to pcmToG711 along with the file path; a missing
            // file throws FileNotFoundException to the caller before any conversion.
            InputStream is = new FileInputStream(recordFilePath);

            RecordingG711Util.getInstance().pcmToG711(recordFilePath, sendDir, sendPcmFileName, new PcmToG711CallBack() {
                @Override
                public void pcmToG711Success(String sendPcmFileName) {
                    ZJLog.e("info", "==============pcmToG711Success" + sendPcmFileName);
                    ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
                            .pushSoundFile(sendPcmFileName, new IResultCallback() {

                                @Override
                                public void onSuccess() {
                                    addDeviceCallBack.callBack(1, "", sendPcmFileName);
                                    ZJLog.e("info", "==============pushSoundFile onSuccess");

                                }

                                @Override
                                public void onError(int i) {
                                    // This overload reports the converted file name on both
                                    // outcomes and deletes that file after a failed push.
                                    addDeviceCallBack.callBack(2, "", sendPcmFileName);
                                    FileUilt.deleteFile(sendPcmFileName);
                                    ZJLog.e("info", "==============pushSoundFile onError" + i);
                                }
                            });

                }
            }, is);
        } else if (decodeType == AudioEncTypeEnum.G711U.intValue()) {
            InputStream is = new FileInputStream(recordFilePath);

            RecordingG711Util.getInstance().pcmToG711(recordFilePath, sendDir, sendPcmFileName, new PcmToG711CallBack() {
                @Override
                public void pcmToG711Success(String sendPcmFileName) {
                    ZJLog.e("info", "==============pcmToG711Success" + sendPcmFileName);

                    ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
                            .pushSoundFile(sendPcmFileName, new IResultCallback() {

                                @Override
                                public void onSuccess() {
                                    addDeviceCallBack.callBack(1, "", sendPcmFileName);
                                    ZJLog.e("info", "==============pushSoundFile onSuccess");

                                }

                                @Override
                                public void onError(int i) {
                                    addDeviceCallBack.callBack(2, "", sendPcmFileName);
                                    FileUilt.deleteFile(sendPcmFileName);
                                    ZJLog.e("info", "==============pushSoundFile onError" + i);
                                }
                            });

                }
            }, is);
        } else if (decodeType == AudioEncTypeEnum.PCM16.intValue()) {

            // The copy is named sendDir plus the separator plus sendPcmFileName; for example
            // "/sdcard/snd" and "a.pcm" give "/sdcard/snd/a.pcm".
            String pcmFile = sendDir + File.separator + sendPcmFileName;
            Utils.copyFile(recordFilePath, pcmFile);
            ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
                    .pushSoundFile(pcmFile, new IResultCallback() {

                        @Override
                        public void onSuccess() {
                            // In the PCM16 branch the original recording path is reported instead
                            // of the copy, and the copy is not deleted on failure.
                            addDeviceCallBack.callBack(1, "", recordFilePath);
                            ZJLog.e("info", "==============pushSoundFile onSuccess");


                        }

                        @Override
                        public void onError(int i) {
                            addDeviceCallBack.callBack(2, "", recordFilePath);
                            ZJLog.e("info", "==============pushSoundFile onError" + i);
                        }
                    });
        }
    }

    /**
     * Same format choice as the first overload, but the caller supplies the input stream. Every
     * outcome reports recordFilePath as the third argument, and a failed push deletes the file
     * that was sent, including the PCM16 copy.
     */
    public void pushSoundToDevice(final String deviceID, final String recordFilePath, String sendDir, String
            sendPcmFileName, InputStream is,
                                  final AddDeviceCallBack addDeviceCallBack) throws FileNotFoundException {
        int audioDecAbility = ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
                .getCamInfo().getAudioDecAbility();
        int decodeType = RecordingG711Util.getInstance().getDecodeType(
                audioDecAbility);
        ZJLog.e("info", "================pushSoundToDevice " + decodeType);

        if (decodeType == AudioEncTypeEnum.G711A.intValue()) {


            RecordingG711Util.getInstance().pcmToG711(recordFilePath, sendDir, sendPcmFileName, new PcmToG711CallBack() {
                @Override
                public void pcmToG711Success(String sendPcmFileName) {
                    ZJLog.e("info", "==============pcmToG711Success " + sendPcmFileName);
                    ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
                            .pushSoundFile(sendPcmFileName, new IResultCallback() {

                                @Override
                                public void onSuccess() {
                                    addDeviceCallBack.callBack(1, "", recordFilePath);

                                    ZJLog.e("info", "==============pcmToG711Success onSuccess");

                                }

                                @Override
                                public void onError(int i) {
                                    FileUilt.deleteFile(sendPcmFileName);
                                    addDeviceCallBack.callBack(2, "", recordFilePath);
                                    ZJLog.e("info", "==============pcmToG711Success onError" + i);
                                }
                            });

                }
            }, is);
        } else if (decodeType == AudioEncTypeEnum.G711U.intValue()) {
            RecordingG711Util.getInstance().pcmToG711(recordFilePath, sendDir, sendPcmFileName, new PcmToG711CallBack() {
                @Override
                public void pcmToG711Success(String sendPcmFileName) {
                    ZJLog.e("info", "==============pcmToG711Success " + sendPcmFileName);
                    ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
                            .pushSoundFile(sendPcmFileName, new IResultCallback() {

                                @Override
                                public void onSuccess() {
                                    addDeviceCallBack.callBack(1, "", recordFilePath);

                                    ZJLog.e("info", "==============pcmToG711Success onSuccess");

                                }

                                @Override
                                public void onError(int i) {

                                    FileUilt.deleteFile(sendPcmFileName);
                                    addDeviceCallBack.callBack(2, "", recordFilePath);
                                    ZJLog.e("info", "==============pcmToG711Success onError" + i);
                                }
                            });

                }
            }, is);
        } else if (decodeType == AudioEncTypeEnum.PCM16.intValue()) {
            String pcmFile = sendDir + File.separator + sendPcmFileName;

            Utils.copyFile(recordFilePath, pcmFile);
            ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
                    .pushSoundFile(pcmFile, new IResultCallback() {

                        @Override
                        public void onSuccess() {
                            addDeviceCallBack.callBack(1, "", recordFilePath);
                            ZJLog.e("info", "==============pushSoundFile onSuccess");

                        }

                        @Override
                        public void onError(int i) {
                            FileUilt.deleteFile(pcmFile);
                            addDeviceCallBack.callBack(2, "", recordFilePath);
                            ZJLog.e("info", "==============pushSoundFile onError" + i);
                        }
                    });
        }
    }

    /**
     * Success passes the total count as a string in the second argument and the sound file list as
     * the third; the per-page count is not forwarded.
     */
    public void getSoundList(String deviceId, AddDeviceCallBack callBack) {
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getSoundList(new IGetSoundListCallback() {
            @Override
            public void onGetSoundList(int num, int total, List<RingFileBn> soundFileList) {
                Log.e("info", "=======================onGetSoundList " + soundFileList.toString());
                if (callBack != null)
                    callBack.callBack(1, String.valueOf(total), soundFileList);
            }

            @Override
            public void onError(int i) {
                Log.e("info", "=======================onGetSoundList " + i);

                if (callBack != null)
                    callBack.callBack(2, "", "");
            }
        });
    }

    /**
     * Builds a motion-alarm policy with the chosen sound on every buzzer output, then saves it as
     * a whole.
     */
    public void setDeviceSound(String deviceId, String sound, AddDeviceCallBack addDeviceCallBack) {

        AlarmPolicyBean bean = getAlarmPolicyBean(deviceId, sound);

        ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setAlarmPolicy(bean, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (addDeviceCallBack != null)
                    addDeviceCallBack.callBack(1, "", "");
            }

            @Override
            public void onError(int i) {
                if (addDeviceCallBack != null)
                    addDeviceCallBack.callBack(2, "", "");
            }
        });
    }

    /**
     * Finds the cached MOTION_ALARM policy by id only, unlike getDevicePolice, which also checks
     * the IoT type. With no match, a factory policy built with that id is used.
     */
    private AlarmPolicyBean getAlarmPolicyBean(String deviceId, String soundPath) {

        AlarmPolicyBean bean = null;
        List<AlarmPolicyBean> list = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getAlarmPolicyInfo();
        if (list != null && list.size() > 0) {
            for (AlarmPolicyBean policyBean : list) {


                if (policyBean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {

                    bean = policyBean;
                    break;
                }
            }
        }
        if (bean == null) {
            bean = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(deviceId,
                    new IMotionAlarmPolicy.Builder().policyId(DefaultPolicyIDEnum.MOTION_ALARM.intValue())).getAlarmPolicyBean();

        }
        List<PolicyEventBean> eventBeans = bean.getPolicyEventList();
        // If the policy has no events, the event list is taken from a fresh default motion-alarm
        // policy, so the sound still has outputs to attach to.
        if (eventBeans == null || eventBeans.size() == 0) {
            eventBeans = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(deviceId).getAlarmPolicyBean().getPolicyEventList();
        }

        if (eventBeans != null && eventBeans.size() > 0) {
            for (PolicyEventBean policyEventBean : eventBeans) {
                List<OutputBean> outPutBeans = policyEventBean.getOutputList();
                if (outPutBeans != null && outPutBeans.size() > 0) {

                    for (OutputBean outPutBean : outPutBeans) {
                        if (outPutBean.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {

                            BuzzerOutputParam param = JsonSerializer.deSerialize(outPutBean.getParam(),
                                    BuzzerOutputParam.class);
                            if (param == null) {

                                //如果是已经设置了移动侦测，单没有配置过铃声的，那么需要重新创建一下param的默认参数，只需要修改sound name
                                param = new BuzzerOutputParam();
                                param.setCtrlType("0");
                                // A new buzzer parameter gets control type "0" and uses the
                                // policy's IoT type as its alarm type; existing parameters keep
                                // their other fields.
                                param.setAlarmType(String.valueOf(bean.getIoTType()));
                            }
                            // The sound name is set on every BUZZER output of every event, not
                            // just the first one found.
                            param.setSoundName(soundPath);
                            outPutBean.setParam(JsonSerializer.serialize(param));

                        }
                    }
                }
            }
        }


        // The possibly replaced event list is stored back on the bean before returning, so the
        // default events from the fallback are included when it is saved.
        bean.setPolicyEventList(eventBeans);

        return bean;
    }

    /**
     * Turns the stored sound file name into a display label. An empty name or the first built-in
     * file gives voice 1, the other built-in files map to voices 2 to 9, and any other name is
     * shown as the raw name.
     */
    public String getAlarmAudio(Context mContext, String deviceId, int eventId) {
        String path = getDeviceCurrentSound(deviceId, eventId);
        String name = "";
        if (!TextUtils.isEmpty(path) && !path.equals("alarm1.g711u")) {
            if (path.equals("alarm2.g711u")) {
                name = mContext.getString(R.string.custom_voice_2);
            } else if (path.equals("alarm3.g711u")) {
                name = mContext.getString(R.string.custom_voice_3);
            } else if (path.equals("alarm4.g711u")) {
                name = mContext.getString(R.string.custom_voice_4);
            } else if (path.equals("alarm5.g711u")) {
                name = mContext.getString(R.string.custom_voice_5);
            } else if (path.equals("alarm6.g711u")) {
                name = mContext.getString(R.string.custom_voice_6);
            } else if (path.equals("alarm7.g711u")) {
                name = mContext.getString(R.string.custom_voice_7);
            } else if (path.equals("alarm8.g711u")) {
                name = mContext.getString(R.string.custom_voice_8);
            } else if (path.equals("alarm9.g711u")) {
                name = mContext.getString(R.string.custom_voice_9);
            } else {
                name = path;
            }

        } else {
            name = mContext.getString(R.string.custom_voice_1);
        }

        return name;

    }
    /**
     * Returns the buzzer sound name for an event in the MOTION_ALARM policy, or an empty string.
     * The search stops with an empty string when the policy, its events, or an event's outputs are
     * missing, or when the first buzzer parameter cannot be decoded.
     */
    public String getDeviceCurrentSound(String deviceId, int eid) {
        String path = "";
        List<AlarmPolicyBean> list = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getAlarmPolicyInfo();
        if (list == null || list.size() == 0) {
            return path;
        }

        AlarmPolicyBean bean = null;
        for (AlarmPolicyBean policyBean : list) {
            if (policyBean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                bean = policyBean;
                break;
            }
        }

        if (bean == null) {
            return path;
        }

        List<PolicyEventBean> eventBeans = bean.getPolicyEventList();
        if (eventBeans == null || eventBeans.size() == 0) {
            return path;
        }

        for (PolicyEventBean policyEventBean : eventBeans) {
            List<OutputBean> outPutBeans = policyEventBean.getOutputList();
            if (outPutBeans == null || outPutBeans.size() == 0) {
                return path;
            }

            for (OutputBean outPutBean : outPutBeans) {
                if (outPutBean.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {

                    BuzzerOutputParam param = JsonSerializer.deSerialize(outPutBean.getParam(),
                            BuzzerOutputParam.class);

                    if (param == null) {
                        return path;
                    }
                    String suondName = param.getSoundName();
                    // With eid above 0, a MOTION or HUMAN_DETECT event answers at once with its
                    // own sound, whatever eid asks for. Other events are skipped unless their id
                    // equals eid. With eid of 0 or less, the first BUZZER output's sound is
                    // returned. Example: eid E, events [MOTION, sound "a"] then [E, sound "b"]
                    // returns "a".
                    if (eid > 0 && (policyEventBean.getEventId() == EventTypeID.MOTION || policyEventBean.getEventId() == EventTypeID.HUMAN_DETECT)) {

                        path = !TextUtils.isEmpty(suondName) ? suondName : path;
                        return path;

                    } else if (eid > 0 && policyEventBean.getEventId() != eid) {
                        // Skips to the next output of the same event; because an event usually has
                        // one buzzer output, this normally moves the search on to the next event.
                        continue;
                    } else {
                        path = !TextUtils.isEmpty(suondName) ? suondName : path;
                        return path;

                    }

                }
            }
        }

        return path;

    }

    /**
     * Returns the first BUZZER parameter of the MOTION_ALARM policy, or null for any missing
     * piece, including an event whose output list is empty or a parameter that fails to decode.
     */
    public BuzzerOutputParam getDeviceCurrentSound(String deviceId) {
        List<AlarmPolicyBean> list = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getAlarmPolicyInfo();
        if (list == null || list.size() == 0) {
            return null;
        }

        AlarmPolicyBean bean = null;
        for (AlarmPolicyBean policyBean : list) {
            if (policyBean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                bean = policyBean;
                break;
            }
        }

        if (bean == null) {
            return null;
        }

        List<PolicyEventBean> eventBeans = bean.getPolicyEventList();
        if (eventBeans == null || eventBeans.size() == 0) {
            return null;
        }

        for (PolicyEventBean policyEventBean : eventBeans) {
            List<OutputBean> outPutBeans = policyEventBean.getOutputList();
            if (outPutBeans == null || outPutBeans.size() == 0) {
                return null;
            }

            for (OutputBean outPutBean : outPutBeans) {
                if (outPutBean.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {

                    BuzzerOutputParam param = JsonSerializer.deSerialize(outPutBean.getParam(),
                            BuzzerOutputParam.class);

                    if (param == null) {
                        return null;
                    }

                    return param;
                }
            }
        }
        return null;

    }

    public void deleteSound(String did, String name, AddDeviceCallBack callBack) {
        // Deletes a stored sound by name; both outcomes check for a null callback, and failures
        // give no error code.
        ZJViewerSdk.getInstance().newDeviceInstance(did).deleteSound(name, new IResultCallback() {
            @Override
            public void onSuccess() {

                if (callBack != null)
                    callBack.callBack(1, "", "");
            }

            @Override
            public void onError(int i) {

                if (callBack != null)
                    callBack.callBack(2, "", "");
            }
        });
    }
    public void setCustomCommond(String deviceId, String text) {
        ZJLog.i("info", "=============setBigBallCustom " + text);
        // Empty text sends nothing. Otherwise the text's bytes in the platform default charset are
        // Base64-encoded without line breaks and sent as custom data.
        if (!TextUtils.isEmpty(text))
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).sendCustomData(
                    Base64.encodeToString(text.getBytes(), Base64.NO_WRAP));
    }
    /**
     * 是否隐藏蜂鸣器
     */
    public boolean isHideBuzzer(String mCurDevId) {
        // The model is fetched twice, once for the null check and once for the comparison. The
        // buzzer is hidden only when the model string equals the deviceModel field exactly.
        if (DeviceInfoUtil.getInstance().getDeviceModel(mCurDevId) == null)
            return false;
        return DeviceInfoUtil.getInstance().getDeviceModel(mCurDevId).equals(deviceModel);
    }

    public void changeTFCardModel(String did, AddDeviceCallBack back) {
    }

    /**
     * Public and mutable, so the model that isHideBuzzer matches can be changed at run time by any
     * caller.
     */
    public String deviceModel = "HHK-2222H-W";
}
