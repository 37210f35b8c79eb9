/*
 * Edits two daily recording windows for one device and saves them through the device SDK. On
 * start, initdeviceRecord loads the device's stored time policies, keeps the two record policies
 * in timePolicyBean1 and timePolicyBean2, and creates defaults for any that are missing. The
 * switches and time labels are then filled from these beans. Toggling a switch, or confirming a
 * time in the shared hour/minute dialog, updates the beans in memory and the labels together, and
 * keeps each window's start before its end. Nothing reaches the device until Save passes both
 * beans to DeviceInfoUtil.
 */
package com.hk.garbelix.activity.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.policy.ITimeRecordPolicy;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.util.TimeUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.view.ConfigItemLayout;
import com.hk.garbelix.widget.view.whellview.MyNumercWheelAdapter;
import com.hk.garbelix.widget.view.whellview.OnWheelChangedListener;
import com.hk.garbelix.widget.view.whellview.OnWheelClickedListener;
import com.hk.garbelix.widget.view.whellview.WheelView;

import java.util.List;
import java.util.Map;

/**
 * 设备录制计划
 */
public class DeviceRecodActivity extends BaseActivity {
    @BindView(R.id.cil_time_one)
    ConfigItemLayout cilOne;

    @BindView(R.id.cil_time_two)
    ConfigItemLayout cilTwo;

    @BindView(R.id.ll_time_one)
    LinearLayout llOne;

    @BindView(R.id.ll_time_two)
    LinearLayout llTwo;

    @BindView(R.id.alarm_start_time_one)
    TextView tvOneStart;
    @BindView(R.id.alarm_end_time_one)
    TextView tvOneEnd;

    @BindView(R.id.alarm_start_time)
    TextView tvTwoStart;
    @BindView(R.id.alarm_end_time)
    TextView tvTwoEnd;

    /**
     * Working copies of the two recording windows, with times held as seconds since midnight. They
     * are expected to be set once initdeviceRecord has run, because the switch listeners and the
     * confirm handler write into them without null checks.
     */
    TimePolicyBean timePolicyBean1,timePolicyBean2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devicerecord);
        setTitle(getString(R.string.SETTING_RECORD_TIME));
        initData();
        // Save sends both beans as they were edited in memory. The screen closes with the result
        // once the device accepts the first window; a failure keeps it open.
        setRightBtn(R.string.SAVE, v -> {
            DeviceInfoUtil.getInstance().saveDeviceRecord(device.getDeviceId(),timePolicyBean1,timePolicyBean2,new AddDeviceCallBack() {
                @Override
                public void callBack(int result, String desc, Object data) {
                    if (result != 1) {
                        ToastUtil.showToast(DeviceRecodActivity.this, getString(R.string.SETTING_SAVE_FAILED));
                        return;
                    }
                    // The caller learns whether any recording is on: true if either bean's open
                    // flag is set, false if both are off.
                    boolean flag = (timePolicyBean1!=null&&timePolicyBean1.isOpenFlag())||((timePolicyBean2!=null&&timePolicyBean2.isOpenFlag()));
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent.putExtra("devicerecord", flag));
                    finish();
                }
            });

        });

    }

    /**
     * State is loaded first and the switch listeners are attached only afterwards, so the
     * setSwitchState calls made while loading never reach these handlers.
     */
    private void initData() {
        initdeviceRecord();
        cilOne.setOnCheckedChangeListener((buttonView, isChecked) -> {
            llOne.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            // Save sends the open flag, so turning a switch off keeps the window's times but
            // disables the window.
            timePolicyBean1.setOpenFlag(isChecked);
        });
        cilTwo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            llTwo.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            timePolicyBean2.setOpenFlag(isChecked);
            // A second window made by setTimePolicy2 starts with start and end both at 0. When it
            // is first switched on, its end moves to 86340 s (24*60*60-60, shown as 23:59), so the
            // window spans the day instead of being empty.
            if(isChecked&&timePolicyBean2.getEndTime()==0){
                timePolicyBean2.setEndTime(86340);
                tvTwoEnd.setText(TimeUtil.secToTime(timePolicyBean2.getEndTime()));
            }
        });
    }

    /**
     * Picks the two record windows out of the device's policies by policy ID. Other policies are
     * ignored, and if an ID appears twice the later entry wins.
     */
    public void initdeviceRecord() {
        List<TimePolicyBean> policyBeanList =  ZJViewerSdk.getInstance().newPolicyInstance(device.getDeviceId()).getTimePolicyInfo();
        for(TimePolicyBean bean : policyBeanList){
            if(bean.getPolicyId() == DefaultPolicyIDEnum.TIME_RECORD_1.intValue()){
                timePolicyBean1 = bean;
            }else if(bean.getPolicyId() == DefaultPolicyIDEnum.TIME_RECORD_2.intValue()){
                timePolicyBean2 = bean;
            }
        }
        // With no stored first window, a new one is built from just its policy ID. The device's
        // record IoT setting then decides whether it starts open.
        if(timePolicyBean1==null){
            timePolicyBean1 = ZJViewerSdk.getInstance().getPolicyFactoryInstance()
                    .createTimeRecordPolicy(device.getDeviceId(),
                            new ITimeRecordPolicy.Builder()
                                    .policyId(DefaultPolicyIDEnum.TIME_RECORD_1.intValue())).getTimePolicyBean();
            //录像 IoT 的 RecordFull 为 1 时，默认为全天录制
            InnerIoTBean recordIotBean = null;
            List<InnerIoTBean> innerIoTBeans = ZJViewerSdk.getInstance().newIoTInstance(device.getDeviceId()).getInnerIoTInfo().getIoTList();
            // For each RECORD IoT entry whose property map holds RecordFull as the string "1", the
            // first window is opened for the whole day, 0 to 86399 s (24*60*60-1, 23:59:59). A
            // missing map or any other value keeps the factory defaults.
            for(InnerIoTBean iotBean : innerIoTBeans){
                if(iotBean.getIoTType() == AIIoTTypeEnum.RECORD){
                    recordIotBean = iotBean;
                    if(recordIotBean!=null){
                        Map recordPro = recordIotBean.getPropMap();
                        if(recordPro!=null){
                            Object recordFull = recordPro.get("RecordFull");
                            if("1".equals(recordFull)){
                                timePolicyBean1.setOpenFlag(true);
                                timePolicyBean1.setStartTime(0);
                                timePolicyBean1.setEndTime(24*60*60-1);
                            }
                        }
                    }
                }
            }


        }

        // A missing second window gets a closed placeholder.
        if(timePolicyBean2==null){
            setTimePolicy2(device.getDeviceId());
        }
        //刷新 UI

        cilOne.setSwitchState(timePolicyBean1!=null&&timePolicyBean1.isOpenFlag(),false);
        //第二个时间默认是不开启的
        boolean flag = (timePolicyBean2!=null&&timePolicyBean2.isOpenFlag());
        cilTwo.setSwitchState(flag,false);
        llOne.setVisibility(timePolicyBean1!=null&&timePolicyBean1.isOpenFlag() ? View.VISIBLE : View.GONE);
        llTwo.setVisibility((timePolicyBean2!=null&&timePolicyBean2.isOpenFlag()) ? View.VISIBLE : View.GONE);
        // When a bean is null, its labels fall back to "00:00"; otherwise TimeUtil turns its
        // seconds into label text.
        tvOneStart.setText(timePolicyBean1!=null?TimeUtil.secToTime(timePolicyBean1.getStartTime()):"00:00");
        tvOneEnd.setText(timePolicyBean1!=null?TimeUtil.secToTime(timePolicyBean1.getEndTime()):"00:00");
        tvTwoStart.setText(timePolicyBean2!=null?TimeUtil.secToTime(timePolicyBean2.getStartTime()):"00:00");
        tvTwoEnd.setText(timePolicyBean2!=null?TimeUtil.secToTime(timePolicyBean2.getEndTime()):"00:00");
    }


    /**
     * Builds an open first window with weekFlag 127, running from 0 to 86340 s. The start and end
     * given to the builder are set again directly on the bean.
     */
    private void setTimePolicy1(String deviceId){
        timePolicyBean1 = ZJViewerSdk.getInstance().getPolicyFactoryInstance().
                createTimeRecordPolicy(deviceId,
                        new ITimeRecordPolicy.Builder().policyId(DefaultPolicyIDEnum.TIME_RECORD_1.intValue())
                                .endTime(24*60*60-60)
                                .startTime(0)
                                .weekFlag(127))
                .getTimePolicyBean();
        timePolicyBean1.setOpenFlag(true);
        timePolicyBean1.setStartTime(0);
        timePolicyBean1.setEndTime(24*60*60-60);
    }
    /**
     * Uses the same builder values, then closes the window and sets start and end to 0 on the
     * bean. The window stays off and empty until the switch listener in initData fills in the end
     * time.
     */
    private void setTimePolicy2(String deviceId){
        timePolicyBean2 = ZJViewerSdk.getInstance().getPolicyFactoryInstance().
                createTimeRecordPolicy(deviceId,
                        new ITimeRecordPolicy.Builder().policyId(DefaultPolicyIDEnum.TIME_RECORD_2.intValue())
                                .endTime(24*60*60-60)
                                .startTime(0)
                                .weekFlag(127))
                .getTimePolicyBean();
        timePolicyBean2.setOpenFlag(false);
        timePolicyBean2.setStartTime(0);
        timePolicyBean2.setEndTime(0);
    }

    /**
     * The four time rows pass an item code to setDateTime: 0 and 1 for the first window's start
     * and end, 2 and 3 for the second window's. pickupTime's confirm handler branches on the same
     * codes.
     */
    @OnClick(R.id.alarm_start_one)
    public void oneStartTime() {
        setDateTime(tvOneStart, 0);
    }

    @OnClick(R.id.alarm_end_one)
    public void oneEndTime() {
        setDateTime(tvOneEnd, 1);
    }

    @OnClick(R.id.alarm_start)
    public void twoStartTime() {
        setDateTime(tvTwoStart, 2);
    }

    @OnClick(R.id.alarm_end)
    public void twoEndTime() {
        setDateTime(tvTwoEnd, 3);
    }

    /**
     * Seeds the picker from the label text: "07:30" splits into hour 7 and minute 30, a single
     * part is read as the hour with minute 0, and anything else opens at 00:00.
     */
    private void setDateTime(TextView tv, int currentItem) {

        String time = tv.getText().toString();
        String[] timeStr = time.split(":");
        if (timeStr != null && 2 == timeStr.length) {
            pickupTime(currentItem, Integer.parseInt(timeStr[0]), Integer.parseInt(timeStr[1]));
        } else if (timeStr != null && 1 == timeStr.length) {
            pickupTime(currentItem, Integer.parseInt(timeStr[0]), 0);
        } else {
            pickupTime(currentItem, 0, 0);
        }
    }

    /**
     * Picker widgets, created together on the first pickupTime call and reused after that.
     */
    private WheelView hours;
    private WheelView mins;
    private TextView cancel;
    private TextView confirm;

    Dialog mTimeDialog;

    /**
     * The dialog and its wheels are built only once. The cancel and confirm listeners are replaced
     * on every call, so confirm always acts on the flag of the current call.
     */
    void pickupTime(int flag, int hour, int mins) {
        if (mTimeDialog == null) {
            mTimeDialog = new Dialog(this, R.style.func_custom_dialog);
            View contentView = View.inflate(this, R.layout.dialog_pickup_time, null);
            cancel = (TextView) contentView.findViewById(R.id.cancle);
            confirm = (TextView) contentView.findViewById(R.id.confirm);
            hours = (WheelView) contentView.findViewById(R.id.hour);
            // Each wheel change tells the adapter which index is selected and makes it redraw.
            hours.addChangingListener((wheel, oldValue, newValue) -> {
                if (hours.getViewAdapter() != null) {
                    ((MyNumercWheelAdapter) hours.getViewAdapter()).setCurrent(newValue);
                    ((MyNumercWheelAdapter) hours.getViewAdapter()).notifyDataSetChanged();
                }
            });

            // Hours run 0–23 and minutes 0–59, both starting at index 0. An item index therefore
            // equals the value it shows, which lets setCurrentItem and getCurrentItem use hours
            // and minutes directly.
            MyNumercWheelAdapter hadapter = new MyNumercWheelAdapter(this, 0, 23, "%02d");
            hours.setViewAdapter(hadapter);


            this.mins = (WheelView) contentView.findViewById(R.id.mins);
            this.mins.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    if (DeviceRecodActivity.this.mins.getViewAdapter() != null) {
                        ((MyNumercWheelAdapter) DeviceRecodActivity.this.mins.getViewAdapter()).setCurrent(newValue);
                        ((MyNumercWheelAdapter) DeviceRecodActivity.this.mins.getViewAdapter()).notifyDataSetChanged();
                    }
                }
            });
            MyNumercWheelAdapter mAdapter = new MyNumercWheelAdapter(this, 0, 59, "%02d");
            this.mins.setViewAdapter(mAdapter);

            // Tapping an item scrolls its wheel to that item.
            OnWheelClickedListener listener = (wheel, itemIndex) -> wheel.setCurrentItem(itemIndex, true);
            hours.addClickingListener(listener);
            this.mins.addClickingListener(listener);

            mTimeDialog.setContentView(contentView);
            mTimeDialog.setOwnerActivity(this);
            mTimeDialog.setCanceledOnTouchOutside(true);
        }

        cancel.setOnClickListener(v -> {
            mTimeDialog.dismiss();
        });
        confirm.setOnClickListener(v -> {
            //时分秒转成秒数
            int secs = hours.getCurrentItem() * 60 * 60 + this.mins.getCurrentItem() * 60;
            if (flag == 0) {
                // A start at or after the current end pushes the end to start + 600 s, capped at
                // 86340 (23:59). Example: a start of 23:55 (86100) gives 86700, which is capped to
                // 86340. Only a start of 23:59 leaves start equal to end; that choice is refused
                // with a toast and the dialog stays open.
                if (secs >= timePolicyBean1.getEndTime()) {
                    int endTime = secs + 600;// 开始时间加10分钟
                    endTime = endTime < 24 * 60 * 60 - 60 ? endTime : 24 * 60 * 60 - 60;// 如果是最大时间戳则取最大时间戳
                    if (secs == endTime) {
                        ToastUtil.showToast(this, getString(R.string.BEGINTIME_OVER_ENDTIME));
                        return;
                    }
                    timePolicyBean1.setEndTime(endTime);
                    tvOneEnd.setText(TimeUtil.secToTime(timePolicyBean1.getEndTime()));
                    tvOneStart.setText(String.format("%02d", hours.getCurrentItem()) + ":" + String.format("%02d", this.mins.getCurrentItem()));
                    timePolicyBean1.setStartTime(secs);
                    mTimeDialog.dismiss();
                }else{
                    tvOneStart.setText(String.format("%02d", hours.getCurrentItem()) + ":" + String.format("%02d", this.mins.getCurrentItem()));
                    timePolicyBean1.setStartTime(secs);
                    mTimeDialog.dismiss();
                }
            } else if (1 == flag) {
                // An end at or before the current start pulls the start back to end − 600 s,
                // floored at 0. Example: an end of 00:05 (300) gives −300, which is floored to 0.
                // Only an end of 00:00 leaves start equal to end; that choice is refused and the
                // dialog stays open.
                if (secs <= timePolicyBean1.getStartTime()) {
                    int startTime = secs - 600;// 结束时间减10分钟
                    startTime = startTime > 0 ? startTime : 0;// 0点最小
                    if (secs == startTime) {
                        ToastUtil.showToast(this, getString(R.string.BEGINTIME_OVER_ENDTIME));
                        return;
                    }
                    timePolicyBean1.setStartTime(startTime);
                    tvOneEnd.setText(String.format("%02d", hours.getCurrentItem()) + ":" + String.format("%02d", this.mins.getCurrentItem()));
                    timePolicyBean1.setEndTime(secs);
                    tvOneStart.setText(TimeUtil.secToTime(timePolicyBean1.getStartTime()));
                    mTimeDialog.dismiss();
                }else{
                    tvOneEnd.setText(String.format("%02d", hours.getCurrentItem()) + ":" + String.format("%02d", this.mins.getCurrentItem()));
                    timePolicyBean1.setEndTime(secs);
                    mTimeDialog.dismiss();
                }
            } else if (2 == flag) {
                // Same adjustment as code 0, applied to the second window.
                if (secs >= timePolicyBean2.getEndTime()) {
                    int endTime = secs + 600;// 开始时间加10分钟
                    endTime = endTime < 24 * 60 * 60 - 60 ? endTime : 24 * 60 * 60 - 60;// 如果是最大时间戳则取最大时间戳
                    if (secs == endTime) {
                        ToastUtil.showToast(this, getString(R.string.BEGINTIME_OVER_ENDTIME));
                        return;
                    }
                    timePolicyBean2.setEndTime(endTime);
                    tvTwoEnd.setText(TimeUtil.secToTime(timePolicyBean2.getEndTime()));
                    tvTwoStart.setText(String.format("%02d", hours.getCurrentItem()) + ":" + String.format("%02d", this.mins.getCurrentItem()));
                    timePolicyBean2.setStartTime(secs);
                    mTimeDialog.dismiss();
                }else{
                    tvTwoStart.setText(String.format("%02d", hours.getCurrentItem()) + ":" + String.format("%02d", this.mins.getCurrentItem()));
                    timePolicyBean2.setStartTime(secs);
                    mTimeDialog.dismiss();
                }
            } else {
                // Same adjustment as code 1, applied to the second window.
                if (secs <= timePolicyBean2.getStartTime()) {
                    int startTime = secs - 600;// 结束时间减10分钟
                    startTime = startTime > 0 ? startTime : 0;// 0点最小
                    if (secs == startTime) {
                        ToastUtil.showToast(this, getString(R.string.BEGINTIME_OVER_ENDTIME));
                        return;
                    }
                    timePolicyBean2.setStartTime(startTime);
                    tvTwoEnd.setText(String.format("%02d", hours.getCurrentItem()) + ":" + String.format("%02d", this.mins.getCurrentItem()));
                    timePolicyBean2.setEndTime(secs);
                    tvTwoStart.setText(TimeUtil.secToTime(timePolicyBean2.getStartTime()));
                    mTimeDialog.dismiss();
                }else{
                    tvTwoEnd.setText(String.format("%02d", hours.getCurrentItem()) + ":" + String.format("%02d", this.mins.getCurrentItem()));
                    timePolicyBean2.setEndTime(secs);
                    mTimeDialog.dismiss();
                }
            }
        });
        // Each opening places the wheels at the time parsed from the label, not at the previous
        // choice.
        hours.setCurrentItem(hour);
        this.mins.setCurrentItem(mins);
        mTimeDialog.setOnDismissListener(dialog -> {

        });
        try {
            // The width is changed after show(), stretching the dialog window to the full display
            // width.
            mTimeDialog.show();
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = mTimeDialog.getWindow().getAttributes();
            lp.width = display.getWidth();
            mTimeDialog.getWindow().setAttributes(lp);
        } catch (Exception e) {

        }
    }


}
