/*
 * Shows the settings screen for one device passed in the launching intent under "CIDINFO",
 * choosing which rows to show from the device's ownership, online state, 4G support and battery
 * type. onCreate reads the device, binds views and calls initData, which fills rows from
 * DeviceInfoUtil lookups and starts asynchronous requests for the 4G plan or cloud package and for
 * the firmware version; their callbacks write back into the bound views. Row clicks open child
 * screens that carry the device, four of them for a result that onActivityResult routes by request
 * code to the matching row. EventBus name and firmware events also update the screen, registered
 * in onCreate and unregistered in onDestroy along with cancelling the version request.
 */
package com.hk.garbelix.activity.setting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.I4GChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.PushTypeEnum;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.activity.WebViewActivity;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.EventPropBean;
import com.hk.garbelix.message.NameEvent;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.AppManager;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.DecimalUtil;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.util.JsonSerializer;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.dialog.SettingBottomDialog;
import com.hk.garbelix.widget.view.ConfigItemLayout;
import com.hk.garbelix.widget.view.MyCircleProgressView;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 设备设置
 */

public class HiseexDeviceSettingActivity extends com.hk.garbelix.activity.BaseActivity {

    /**
     * Filled only in the 4G branch of initData, with the date part of the plan's expiry time.
     */
    @BindView(R.id.tv_content)
    TextView tvExpireTime;
    /**
     * Set in showWifiDevice from the days left and the total days of the active cloud package.
     */
    @BindView(R.id.pd_connecting)
    MyCircleProgressView newCircleProgressView;
    /**
     * Shows the days left until the active cloud package expires, as plain digits.
     */
    @BindView(R.id.tv_expire_next)
    TextView tvRecentDay;

    @BindView(R.id.ly_cloud)
    View viewCloud;
    /**
     * Cloud package area: made visible for devices without 4G and hidden for 4G devices, which
     * show the data plan row instead.
     */
    @BindView(R.id.ly_cloud_new)
    View cloudView;
    /**
     * The cloud package callback makes this view visible when the request fails, returns no list,
     * or every package is expired.
     */
    @BindView(R.id.rl_no_open_cloud)
    View viewNoOpenCloud;
    /**
     * Made visible instead of the "no open" view once a package that is not expired is found.
     */
    @BindView(R.id.view_open_cloud)
    View viewOpenCloud;

    @BindView(R.id.tv_mangager)
    View mangagerView;
    @BindView(R.id.tv_other)
    View otherView;
    @BindView(R.id.tv_title_motion)
    View motionView;

    @BindView(R.id.tv_title_name)
    TextView tvCloudName;
    @BindView(R.id.tv_expire_time)
    TextView tvCloudExpireTime;

    @BindView(R.id.motion_voice)
    public ConfigItemLayout cilVoice;
    @BindView(R.id.ly_batter)
    ConfigItemLayout cilBatter;
    @BindView(R.id.ly_alarm)
    ConfigItemLayout cilAlarmSetting;
    @BindView(R.id.ly_4G_manager)
    ConfigItemLayout cilManager;
    @BindView(R.id.motion_bjtz)
    public ConfigItemLayout cilAlarmNotice;

    @BindView(R.id.ly_sdcard)
    ConfigItemLayout cilSdCard;

    @BindView(R.id.ly_record)
    ConfigItemLayout cilRecord;
    /**
     * Whether alarm push is on, set by initPush from the policy's EVENT output; stays false when
     * there is no policy, no events or no such output. Read by initData and setSwitchPush.
     */
    private boolean pushFlag = false;

    @BindView(R.id.ly_share_dev)
    ConfigItemLayout cilShared;

    @BindView(R.id.ly_other_setting)
    ConfigItemLayout otherSetting;


    @BindView(R.id.ly_devinfo)
    ConfigItemLayout lyDevInfo;
    @BindView(R.id.ly_infrared)
    ConfigItemLayout lyInfrared;
    @BindView(R.id.delete_device)
    TextView tvDelete;
    /**
     * Handle of the firmware version request, kept so onDestroy can cancel it; stays null when
     * initData returns early for shared or offline devices.
     */
    private ITask iTask;
    SettingBottomDialog sensitiveDialog;

    /**
     * Set when the reported firmware differs from the local one, passed to the device state
     * screen, and cleared by EventBus event type 7.
     */
    private boolean needUpdate;
    /**
     * Version string reported by the version check; null until a differing version arrives.
     */
    private String newFirmVersion;

    /**
     * Set from the battery screen's result; when true, setBattModel shows the long-endurance label
     * whatever the current model id is.
     */
    private boolean isOpenBatterSwitch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a device the screen has nothing to show, so it finishes before inflating the
        // layout and binding views.
        device = (Device) getIntent().getSerializableExtra("CIDINFO");
        if (device == null) {
            finish();
            return;
        }
        setContentView(R.layout.hiseex_activity_video_set);
        ButterKnife.bind(this);
        setTitle(R.string.SETTINGS_1);
        initData();
        // Registered after initData, so events only arrive once the views are bound and filled.
        EventBus.getDefault().register(this);
    }


    private void initData() {
        DeviceInfoUtil.getInstance().wakeUpLowBatter(device.getDeviceId());
        lyDevInfo.setTitleText(device.getDeviceName());
        lyDevInfo.setTitleDrawable(getResources().getDrawable(R.drawable.setting_img_deviceimg_nw));
        // Record row reflects the cached state; onActivityResult updates it after the record
        // screen returns.
        boolean isOpenRecord = DeviceInfoUtil.getInstance().isOpenDeviceRecord(device.getDeviceId());
        cilRecord.setValueText(isOpenRecord ? getString(R.string.SETTING_OPEN) :
                getString(R.string.SETTING_CLOSE));

        // Devices without 4G show the cloud package; 4G devices hide it and show the data plan row
        // instead.
        if (!DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId())) {
            showWifiDevice();
        } else {
            cloudView.setVisibility(View.GONE);
            DeviceInfoUtil.getInstance().getManagerCharge(device.getDeviceId(), (resultCode, message, dataObject) -> {
                I4GChargePackageBean i4GChargePackageBean = (I4GChargePackageBean) dataObject;
                // Only result code 1 updates the row; any other code leaves the plan row and
                // expiry text as they were.
                if (resultCode == 1) {
                    // A negative total is shown as unlimited. Otherwise remain above 1024*1024 is
                    // divided by 1,048,576 into the GB string, and anything up to that is divided
                    // by 1024 into the MB string; a remain of 2,097,152 gives 2 in the GB string.
                    if (i4GChargePackageBean.getTotal() < 0) {
                        cilManager.setValueText(getString(R.string.SETTING_UNLIMITED));
                    } else {
                        if (i4GChargePackageBean.getRemain() > (1024 * 1024)) {
                            cilManager.setValueText(String.format(getString(R.string.SETTING_REMIND_FLOW_GB), DecimalUtil.divideOther(i4GChargePackageBean.getRemain(), 1024 * 1024)));
                        } else {
                            cilManager.setValueText(String.format(getString(R.string.SETTING_REMIND_FLOW_MB), DecimalUtil.divideOther(i4GChargePackageBean.getRemain(), 1024)));
                        }
                        if (!TextUtils.isEmpty(i4GChargePackageBean.getExpireTime())) {
                            // Keeps only the first space-separated token of the expiry time, so a
                            // date followed by a time shows just the date.
                            String[] s = i4GChargePackageBean.getExpireTime().split(" ");
                            if (s != null && s.length != 0) {
                                tvExpireTime.setText(String.format(getString(R.string.SETTING_ENDTIME),
                                        s[0]));
                            }
                        }
                    }
                }
            });
        }

        // The cached policy may be null; initPush must run before the notice row is set because
        // that row reads pushFlag.
        AlarmPolicyBean alarmPolicyBean = DeviceInfoUtil.getInstance().getDevicePolice(device.getDeviceId());
        initPush(alarmPolicyBean);
        if (alarmPolicyBean != null) {
            cilAlarmSetting.setValueText(alarmPolicyBean.isOpenFlag() ? getString(R.string.SETTING_OPEN) :
                    getString(R.string.SETTING_CLOSE));
            cilAlarmNotice.setValueText(
                    pushFlag ? getString(R.string.SETTING_OPEN) : getString(R.string.SETTING_CLOSE));
        }

        // Low-battery devices hide the record row and copy the current model id from the device
        // list, so setBattModel below reads the latest battery mode.
        if (DeviceInfoUtil.getInstance().isLowBatterDevice(this, device.getDeviceId())) {
            cilRecord.setVisibility(View.GONE);
            if (device != null) {
                device.setCurModelId(DeviceListManager.getInstance().getDeviceById(device.getDeviceId()).getCurModelId());
            }
        }

        // Owners get the delete text, shared users the shared-device text; delDevice makes the
        // same split.
        tvDelete.setText(getString(device.isOwner() ? R.string.DELETE_CID : R.string.SETTING_SHARE_DEVICE));
        // Runs before the ownership check below, so battery and alarm row texts are set even when
        // that check then hides the rows.
        setBattModel();

        // Shared or offline devices keep only the device info row and the delete button; returning
        // here also skips the firmware version check.
        if (!device.isOwner() || device.getNet() == DeviceStatusEnum.OFFLINE.intValue()) {
            lyInfrared.setVisibility(View.GONE);
            cilAlarmSetting.setVisibility(View.GONE);
            viewCloud.setVisibility(View.GONE);
            cilSdCard.setVisibility(View.GONE);
            cilRecord.setVisibility(View.GONE);
            cilShared.setVisibility(View.GONE);
            otherSetting.setVisibility(View.GONE);
            motionView.setVisibility(View.GONE);
            mangagerView.setVisibility(View.GONE);
            otherView.setVisibility(View.GONE);
            cilBatter.setVisibility(View.GONE);
            cilAlarmNotice.setVisibility(View.GONE);
            cilVoice.setVisibility(View.GONE);
            return;
        }
        // Compares the reported version in msg with the local firmware version; a difference marks
        // the info row red and keeps the new version for the state screen.
        iTask = DeviceInfoUtil.getInstance().checkVersion(device.getDeviceId(), (result, msg, info) -> {
            if (result == 1) {
                if (!DeviceInfoUtil.getInstance().getFirmwareVersion(device.getDeviceId()).equals(msg)) {
                    needUpdate = true;
                    lyDevInfo.setRedValue();
                    newFirmVersion = msg;
                }
            }
        });
    }

    /**
     * Only the first policy event's outputs are examined, and each EVENT output overwrites
     * pushFlag, so with several such outputs the last one wins.
     */
    private void initPush(AlarmPolicyBean policy) {
        if (policy == null) {
            return;
        }
        List<PolicyEventBean> eventList = policy.getPolicyEventList();
        if (eventList != null && eventList.size() > 0) {
            List<OutputBean> outputBeanList = eventList.get(0).getOutputList();
            for (OutputBean o : outputBeanList) {
                if (o.getIoTType() == AIIoTTypeEnum.EVENT.intValue()) {
                    EventPropBean eventPropBean = JsonSerializer.deSerialize(o.getParam(), EventPropBean.class);
                    // Any push type other than CLOSE counts as on.
                    pushFlag = eventPropBean.getPushFlag() != PushTypeEnum.CLOSE.intValue();
                }
            }
        }
    }

    /**
     * 设置电池模式
     */
    private void setBattModel() {
        // Model 1 or an open battery switch shows long endurance, 2 shows low power, 3 shows
        // super-low power; any other id leaves the row text unchanged. Modes 1 and 2 call
        // setSwitchPush to undo what mode 3 disabled, for example after switching from 3 to 1 on
        // the battery screen.
        if (DeviceInfoUtil.getInstance().isLowBatterDevice(this, device.getDeviceId())) {
            cilBatter.setVisibility(View.VISIBLE);
            int model = 1;
            // 该设备默认是长续航模式
            if (device.getCurModelId() == model || isOpenBatterSwitch) {
                cilBatter.setValueText(getString(R.string.SETTING_BATTER_long_TIME));
                setSwitchPush();
            } else if (device.getCurModelId() == 2) {
                cilBatter.setValueText(getString(R.string.SETTING_BATTER_LOWER));
                setSwitchPush();
            } else if (device.getCurModelId() == 3) {
                //超低功耗，关闭告警通知
                cilBatter.setValueText(getString(R.string.SETTING_BATTER_SUPER_LOWER));
                // Mode 3 shows both alarm rows as closed, disables them, greys their titles and
                // removes their arrows.
                cilAlarmSetting.setValueText(getString(R.string.SETTING_CLOSE));
                cilAlarmSetting.setEnabled(false);
                cilAlarmSetting.setTitleColor(getResources().getColor(R.color.color_999999));
                cilAlarmSetting.setValueDrawable(null);
                cilAlarmNotice.setValueText(getString(R.string.SETTING_CLOSE));
                cilAlarmNotice.setEnabled(false);
                cilAlarmNotice.setTitleColor(getResources().getColor(R.color.color_999999));
                cilAlarmNotice.setValueDrawable(null);
            }
        } else {
            cilBatter.setVisibility(View.GONE);
        }

    }

    /**
     * Re-reads the cached policy to restore the alarm rows; when the policy is null the rows keep
     * their current state, including a disabled one.
     */
    private void setSwitchPush() {
        AlarmPolicyBean alarmPolicyBean = DeviceInfoUtil.getInstance().getDevicePolice(device.getDeviceId());
        if (alarmPolicyBean != null) {
            cilAlarmSetting.setValueText(alarmPolicyBean.isOpenFlag() ? getString(R.string.SETTING_OPEN) :
                    getString(R.string.SETTING_CLOSE));
            cilAlarmSetting.setEnabled(true);
            cilAlarmSetting.setTitleColor(getResources().getColor(R.color.color_333333));
            cilAlarmSetting.setValueDrawable(getResources().getDrawable(R.drawable.setting_icon_arrow));
            cilAlarmNotice.setValueText(pushFlag ? getString(R.string.SETTING_OPEN) : getString(R.string.SETTING_CLOSE));
            cilAlarmNotice.setEnabled(true);
            cilAlarmNotice.setTitleColor(getResources().getColor(R.color.color_333333));
            cilAlarmNotice.setValueDrawable(getResources().getDrawable(R.drawable.setting_icon_arrow));
        }
    }

    private void showWifiDevice() {
        cilManager.setVisibility(View.GONE);
        cloudView.setVisibility(View.VISIBLE);
        // The loading dialog stays until the callback, which closes it first so every outcome
        // dismisses it.
        mProgressDialog.showDialog(R.string.LOADING);
        DeviceInfoUtil.getInstance().getChargePackage(device.getDeviceId(), new AddDeviceCallBack() {
            @Override
            public void callBack(int result, String msg, Object info) {
                mProgressDialog.dismissDialog();
                if (result == 1) {
                    if (info != null) {
                        List<ChargePackageBean> data = (List<ChargePackageBean>) info;
                        if (data == null || data.size() == 0) {
                            viewNoOpenCloud.setVisibility(View.VISIBLE);
                            return;
                        }
                        ChargePackageBean bean = null;
                        // Takes the first package in list order whose status is not EXPIRED.
                        for (ChargePackageBean chargePackageBean : data) {
                            if (chargePackageBean.getStatus() != ChargeStatusEnum.EXPIRED) {
                                bean = chargePackageBean;
                                break;
                            }
                        }
                        if (bean == null) {
                            viewNoOpenCloud.setVisibility(View.VISIBLE);
                            return;
                        }

                        viewOpenCloud.setVisibility(View.VISIBLE);
                        // Package ids 5, 6, 7, 1, 2 and 3 each map to a name string; any other id
                        // leaves the name text as it was.
                        if (bean.getPackageId() == 5) {
                            tvCloudName.setText(getString(R.string.SETTING_CHARGEPACKAGE_THREE));
                        } else if (bean.getPackageId() == 6) {
                            tvCloudName.setText(getString(R.string.SETTING_CHARGEPACKAGE_SEVEN));
                        } else if (bean.getPackageId() == 7) {
                            tvCloudName.setText(getString(R.string.SETTING_CHARGEPACKAGE_THREE_NEW));
                        } else if (bean.getPackageId() == 1) {
                            tvCloudName.setText(getString(R.string.NEW_SETTING_CHARGEPACKAGE_THREE));
                        } else if (bean.getPackageId() == 2) {
                            tvCloudName.setText(getString(R.string.NEW_SETTING_CHARGEPACKAGE_SEVEN));
                        } else if (bean.getPackageId() == 3) {
                            tvCloudName.setText(getString(R.string.NEW_SETTING_CHARGEPACKAGE_THREE_NEW));
                        }
                        // Progress is days from now to expiry over days from purchase to expiry; a
                        // 30-day package bought ten days ago gives 20 of 30.
                        newCircleProgressView.setProg(DateUtil.daysBetween(new Date(), DateUtil.string2Date(bean.getExpireTime(),
                                DateUtil.DATE_FOMAT)), DateUtil.daysBetween(DateUtil.string2Date(bean.getBuyTime(), DateUtil.DATE_FOMAT), DateUtil.string2Date(bean.getExpireTime(), DateUtil.DATE_FOMAT)));
                        // Shows only the date part of the expiry time after the label.
                        tvCloudExpireTime.setText(getString(R.string.SETTING_CHARGEPACKAGE_expire_DAYS) + " " + bean.getExpireTime().split(" ")[0]);
                        tvRecentDay.setText(DateUtil.daysBetween(new Date(), DateUtil.string2Date(bean.getExpireTime(),
                                DateUtil.DATE_FOMAT)) + "");
                    } else {
                        viewNoOpenCloud.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewNoOpenCloud.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.ly_devinfo)
    public void modifyName() {
        // If the version check has not answered or found no difference, the state screen receives
        // false and null.
        startActivity(new Intent(this, HiseexDeviceStateActivity.class)
                .putExtra("CIDINFO", device)
                .putExtra("NEED_UPDATE", needUpdate)
                .putExtra("NEW_FIRMVERSION", newFirmVersion));
    }

    @OnClick(R.id.ly_infrared)
    public void changeInfraredType() {
        startActivity(new Intent(this, ViewLightSightActivity.class)
                .putExtra("CIDINFO", device));
    }


    @OnClick(R.id.ly_alarm)
    public void alarmSetting() {
        // Request code 275 must match the alarm policy case in onActivityResult.
        startActivityForResult(new Intent(this, AlarmSettingActivity.class)
                .putExtra("CIDINFO", device), 275);
    }


    @OnClick(R.id.ly_4G_manager)
    public void chargeManager() {
        // The URL template is filled with the current language, the SIM card info and the device
        // name, in that order.
        String url = String.format(Constant.UrL.FOUR_CHARGE, ZJUtil.getCurLanguage(), device.getSimCardInfo(), device.getDeviceName());
        startActivity(new Intent(this, WebViewActivity.class)
                .putExtra("web_url", url)
                .putExtra("page_title", getString(R.string.SETTING_FLOWCARD_INFO)));
    }

    @OnClick(R.id.ly_record)
    public void startRecord() {
        // Request code Constant.DEVICE_RECORD_REQUEST must match the record case in onActivityResult.
        startActivityForResult(new Intent(this, DeviceRecodActivity.class)
                .putExtra("CIDINFO", device), Constant.DEVICE_RECORD_REQUEST);
    }


    @OnClick(R.id.ly_other_setting)
    public void otherSetting() {
        startActivity(new Intent(this, OtherSettingActivity.class)
                .putExtra("CIDINFO", device));
    }


    @OnClick(R.id.ly_share_dev)
    public void shareOtherUser() {
        startActivity(new Intent(this, NearSharedActivity.class)
                .putExtra("CIDINFO", device));
    }


    @OnClick(R.id.ly_sdcard)
    public void settingSdcard() {
        startActivity(new Intent(this, SdCardInfoActivity.class)
                .putExtra("CIDINFO", device));
    }

    @OnClick(R.id.ly_cloud)
    public void settingCloudService() {
        startActivity(new Intent(this, CloudServiceActivity.class)
                .putExtra("CIDINFO", device));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and cancels any pending version request, then drops the
        // handle.
        EventBus.getDefault().unregister(this);
        if (iTask != null) {
            iTask.cancelRequest();
            iTask = null;
        }
    }


    /**
     * Type 1 renames the device when the name event's statu is 1; type 7 clears the update flag
     * and resets the info row's arrow. Exceptions, such as a message of an unexpected class, are
     * caught and printed so a bad event does not crash the screen.
     */
    @Subscribe
    public void onEventMainThread(ObjectEvent event) {
        if (event == null) {
            return;
        }
        try {
            switch (event.getType()) {
                // device name changed
                case 1:
                    if (event.getMessage() != null) {
                        NameEvent nameEvent = (NameEvent) event.getMessage();
                        if (nameEvent != null && nameEvent.statu == 1) {
                            device.setDeviceName(nameEvent.name);
                            lyDevInfo.setTitleText(device.getDeviceName());
                        }
                    }
                    break;
                // firmware updated, clear the update mark
                case 7:
                    if (lyDevInfo != null) {
                        needUpdate = false;
                        Drawable right = getResources().getDrawable(R.drawable.setting_icon_arrow);
                        lyDevInfo.setValueDrawable(right);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.delete_device)
    public void delDevice() {
        // The confirmation text depends on ownership; the delete request runs only after the user
        // confirms.
        final NotifyDialog notifyDialog = new NotifyDialog(this);
        notifyDialog.setButtonText(R.string.CANCEL, R.string.DELETE);
        notifyDialog.setNegRedTheme(R.drawable.ic_launcher, getResources().getColor(R.color.mycount_not_set));
        notifyDialog.setTitleOther(getString(R.string.DELETE_CID));
        notifyDialog.show(getString(device.isOwner() ? R.string.SURE_DELETE_1 : R.string.SETTING_DELETE_DEVICE_TIP), null, v -> {
            notifyDialog.dismiss();
            mProgressDialog.showDialog(getString(R.string.DELETEING));
            // Passes ownership along with the device id. On success it clears the stored cruise
            // time, closes every other activity except MainActivity and then this one; on failure
            // the screen stays with a toast.
            DeviceInfoUtil.getInstance().deleteDevice(device.isOwner(), device.getDeviceId(), new AddDeviceCallBack() {

                @Override
                public void callBack(int result, String msg, Object info) {
                    mProgressDialog.dismissDialog();
                    if (1 == result) {
                        DeviceInfoUtil.getInstance().deleteCruiseTime(device.getDeviceId());
                        ToastUtil.showToast(HiseexDeviceSettingActivity.this, getString(R.string.SETTING_DELETE_DEVICE_SUC));
                        AppManager.getAppManager().finishAllOtherActivity(MainActivity.class);
                        finish();
                    } else {
                        ToastUtil.showToast(HiseexDeviceSettingActivity.this, getString(R.string.SETTING_DELETE_DEVICE_FAILD));
                    }
                }
            });
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that returns without data leaves every row unchanged.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 275:
                // The alarm screen returns its policy; a missing one leaves the row unchanged.
                AlarmPolicyBean policyBean = data.getParcelableExtra(Constant.ALARM_POLICY_BEAN);
                if (policyBean != null) {
                    cilAlarmSetting
                            .setValueText(policyBean.isOpenFlag() ? getString(R.string.SETTING_OPEN) : getString(R.string.SETTING_CLOSE));
                }
                break;
            case Constant.DEVICE_RECORD_REQUEST:
                boolean isOpenRecord = data.getBooleanExtra("devicerecord", false);
                cilRecord.setValueText(isOpenRecord ? getString(R.string.SETTING_OPEN) :
                        getString(R.string.SETTING_CLOSE));
                break;
            case Constant.SET_ALARM_NOTICE:
                EventPropBean eventPropBean = (EventPropBean) data.getSerializableExtra("eventPropNew");
                // Only a push flag equal to 7 is shown as open; any other value shows closed.
                cilAlarmNotice.setValueText(eventPropBean.getPushFlag() == 7 ?
                        getString(R.string.SETTING_OPEN) : getString(R.string.SETTING_CLOSE));
                break;
            case Constant.DEVICE_MODIFY_BATTER:
                // Missing extras default to model 1 and switch type 0, which turns on
                // isOpenBatterSwitch.
                int model = data.getIntExtra("battertype", 1);
                // Switch type 0 forces the long-endurance label: battertype 2 with switch 0 still
                // shows long endurance.
                isOpenBatterSwitch = (data.getIntExtra("batter_switch_type", 0) == 0);
                // Stores the new model on the device and redraws the battery and alarm rows from
                // it.
                device.setCurModelId(model);
                setBattModel();
                break;
        }
    }


    @OnClick(2131297571)
    public void openClod() {
        // The second URL argument is 1 when the device id is empty and 2 otherwise, after the
        // current language.
        String url = String.format(Constant.UrL.COLUD_SERVICE, ZJUtil.getCurLanguage(), TextUtils.isEmpty(device.getDeviceId()) ? 1 : 2);
        startActivity(new Intent(this, WebViewActivity.class)
                .putExtra("web_url", url)
                .putExtra("page_title", getString(R.string.CLOUD_SERVICE_OLD))
                .putExtra("CIDINFO", device));
    }

    @OnClick(2131297709)
    public void onClickCloud() {

        // Opens the cloud service screen for this device.
        startActivity(new Intent(this, CloudServiceActivity.class)
                .putExtra("CIDINFO", device));
    }

    @OnClick(R.id.ly_batter)
    public void onBatterClick() {

        // Request code Constant.DEVICE_MODIFY_BATTER must match the battery-mode case in onActivityResult.
        startActivityForResult(new Intent(this, BatterActivity.class)
                .putExtra("CIDINFO", device), Constant.DEVICE_MODIFY_BATTER);
    }

    @OnClick(R.id.motion_bjtz)
    public void settingAlarmNotice() {
        // Request code Constant.SET_ALARM_NOTICE must match the push-flag case in onActivityResult.
        startActivityForResult(new Intent(this, AlarmNoticeActiivty.class)
                        .putExtra("CIDINFO", device),
                Constant.SET_ALARM_NOTICE);
    }

    @OnClick(R.id.motion_voice)
    public void changeVoice() {
        // Opens the audio settings screen for this device; nothing is returned to this screen.
        startActivity(new Intent(this, AudioSettingActivity.class)
                .putExtra("CIDINFO", device));
    }
}
