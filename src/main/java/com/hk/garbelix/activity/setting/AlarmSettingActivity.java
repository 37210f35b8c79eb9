/*
 * Shows and edits a device's motion-alarm policy: the detection switches, sensitivity, alarm
 * schedule, buzzer and alarm-lamp outputs, and a detection-area switch. initData attaches the
 * switch listeners, then detectionAlarmConfig loads or creates the AlarmPolicyBean and parses its
 * prop into a MotionProp, which fills the support and state flags used to set up the views. Each
 * switch and dialog edits the shared alarmPolicyBean in memory, either its output list or its
 * re-serialized prop. The save button sends the bean through DeviceInfoUtil and returns it to the
 * caller. The detection-area state travels separately, as custom commands whose replies reach
 * iRecvCustomCmdListener.
 */
package com.hk.garbelix.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.output.BuzzerOutputParam;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.bean.prop.MotionProp;
import com.evlevio.smarthome.viewer.callback.IRecvCustomCmdListener;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.PushTypeEnum;
import com.evlevio.smarthome.viewer.constant.Sensitivity;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.EventPropBean;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.JsonSerializer;
import com.hk.garbelix.util.TimeUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.dialog.SettingBottomDialog;
import com.hk.garbelix.widget.view.ConfigItemLayout;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmSettingActivity extends BaseActivity {
    @BindView(R.id.tv_start_time)
    public TextView cilAlarmTime;
    @BindView(R.id.tv_week)
    public TextView tvWeek;
    @BindView(R.id.motion_fmq)
    public ConfigItemLayout cilFmq;
    @BindView(R.id.cil_light)
    public ConfigItemLayout cilLight;
    @BindView(R.id.ll_content_move)
    public View viewMove;
    @BindView(R.id.ll_content_voice)
    public View viewVoice;
    @BindView(R.id.motion_move)
    public ConfigItemLayout cilMove;
    @BindView(R.id.motion_tsy)
    public ConfigItemLayout cilTsy;
    @BindView(R.id.motion_lmd)
    public ConfigItemLayout cilLmd;
    @BindView(R.id.motion_humen)
    public ConfigItemLayout cilHuman;
    @BindView(R.id.motion_humen_follow)
    public ConfigItemLayout cilHumanFollow;
    @BindView(R.id.motion_humen_follow_new)
    public ConfigItemLayout cilHumanFollowNew;

    @BindView(R.id.motion_detect)
    public ConfigItemLayout cilDetect;

    @BindView(R.id.cil_detection_area)
    public ConfigItemLayout cilDetectionArea;
    @BindView(R.id.cil_detection_area_set)
    public ConfigItemLayout cilDetectionSet;
    /**
     * Read from the "CIDINFO" intent extra and used unchecked for its device id throughout, so the
     * starting intent must carry it.
     */
    private Device device;
    private boolean hasBuzzer;
    boolean isSupportBuzzer = false;
    boolean buzzerOpenFlag = false;//蜂鸣器开关
    boolean whiteLampAlarmOpenFlag = false;//白光灯告警开关
    boolean alarmLampOpenFlag = false;//告警灯开关
    private int voiceLevel;//音量
    private String strType;//告警音类型
    boolean isSupportAlarmLamp = false;//是否支持告警灯
    /**
     * Index into sensitiveArr (0 low, 1 standard, 2 high), kept apart from sensitivity, which
     * holds the Sensitivity enum's int value.
     */
    private int moveSensitivity;//移动侦测灵敏度
    private boolean isSupportMotion = false;//是否支持移动侦测
    private boolean motionOpenFlag = false;//移动侦测开关
    private int sensitivity = Sensitivity.LOW.intValue();//移动侦测灵敏度
    private boolean isSupportHuman = false;//是否支持人形检测
    private boolean humanOpenFlag = false;//人形检测开关
    private boolean isSupportHumanTrace = false;//是否支持人形追踪
    private boolean humanTraceFlag = false;//人形追踪开关
    private boolean isSupportFace = false;//是否支持人脸检测
    private boolean detectFaceOpenFlag = false;//人脸检测开关
    private boolean isSupportNonMotorVehicle = false;//是否支持非机动车
    private boolean nonMotorVehicleTraceFlag = false;//非机动车侦测开关
    private int nonMotorVehicleSensitivity = Sensitivity.LOW.intValue();//非机动车灵敏度
    private String[] sensitiveArr;
    private String[] voiceList;
    private int voiceIndex = 0;
    SettingBottomDialog sensitiveDialog;
    /**
     * Working policy edited by every switch and dialog on this screen; it is saved and returned
     * only when the save button succeeds.
     */
    private AlarmPolicyBean alarmPolicyBean;
    /**
     * Parsed copy of alarmPolicyBean's prop; each edit to it is serialized back with setProp so
     * that the saved bean carries the change.
     */
    private MotionProp motionProp;
    private EventPropBean eventPropNew;
    private int pushType = PushTypeEnum.PUSH_TXT.intValue();
    private int pushInternal = 1;
    private boolean setNotice = false;

    private int loopIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before anything else in onCreate because initData and the save handler both use
        // device's id.
        device = (Device) getIntent().getSerializableExtra("CIDINFO");
        setContentView(R.layout.activity_alarmsetting);
        setTitle(getString(R.string.SETTIG_ALARM));
        // Save handler: it refuses while the device is in low-battery sleep, copies three switch
        // states into the matching policy events, then saves.
        setRightBtn(R.string.NEW_SAVE, getResources().getColor(R.color.select_black), v -> {
            if (DeviceInfoUtil.getInstance().isLowBatterSleep(MyApp.myApp.getApplicationContext(), device.getDeviceId())) {
                ToastUtil.showToast(AlarmSettingActivity.this, getString(R.string.WAKE_UP_TIP));
                return;
            }
            // Events are matched by event id, so the FACE event takes its flag from the
            // human-follow switch; events with other ids keep their flag.
            List<PolicyEventBean> policyEventBeans = alarmPolicyBean.getPolicyEventList();
            for (PolicyEventBean policyEventBean : policyEventBeans) {
                if (policyEventBean.getEventId() == EventTypeID.MOTION) {
                    policyEventBean.setOpenFlag(cilMove.isChecked());
                } else if (policyEventBean.getEventId() == EventTypeID.HUMAN_DETECT) {
                    policyEventBean.setOpenFlag(cilHuman.isChecked());
                } else if (policyEventBean.getEventId() == EventTypeID.FACE) {
                    policyEventBean.setOpenFlag(cilHumanFollow.isChecked());
                }
            }
            //通知底层保存告警策略
            DeviceInfoUtil.getInstance().savePoliceData(device.getDeviceId(), alarmPolicyBean, (code, msg, data) -> {
                // Any code other than 1 counts as failure; the screen then stays open and nothing
                // is returned to the caller.
                if (code != 1) {
                    ToastUtil.showToast(AlarmSettingActivity.this, getString(R.string.SETTING_SAVE_FAILED));
                    return;
                }
                // Result code 1 with the edited bean under ALARM_POLICY_BEAN tells the caller what
                // was saved.
                setResult(1, new Intent().putExtra(Constant.ALARM_POLICY_BEAN, alarmPolicyBean));
                finish();
            });

            // The detection-area row is made visible only by the device's reply in
            // iRecvCustomCmdListener, so without a reply no switch command is sent.
            if (cilDetectionArea.isShown()) {
                cilDetectionArea.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // For example, a checked switch sends "DETECATION_SET_SWITCH_ON"; this
                        // runs 200 ms after savePoliceData was called, not after its callback.
                        String command = "DETECATION_SET_SWITCH_" + (cilDetectionArea.isChecked() ? "ON" : "OFF");
                        DeviceInfoUtil.getInstance().setCustomCommond(device.getDeviceId(), command);
                    }
                }, 200);
            }
        });
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Current ringtone name becomes an index: empty is 0, "b1" is 1, "c1" is 2, and any other
        // name leaves voiceIndex at its default 0.
        voiceList = getResources().getStringArray(R.array.alarm_voice);
        BuzzerOutputParam audioStr = DeviceInfoUtil.getInstance().getDeviceCurrentSound(device.getDeviceId());
        if (audioStr != null) {
            if (TextUtils.isEmpty(audioStr.getSoundName())) {
                voiceIndex = 0;
            } else if (audioStr.getSoundName().equals("b1")) {
                voiceIndex = 1;
            } else if (audioStr.getSoundName().equals("c1")) {
                voiceIndex = 2;
            }
            setAlarmVoice();
            // The loop count is stored zero-based, so a LoopCnt of 3 gives loopIndex 2.
            loopIndex = audioStr.getLoopCnt() - 1;
        }
        sensitiveArr = getResources().getStringArray(R.array.show_sensitive);
        // Listeners are attached before detectionAlarmConfig sets alarmPolicyBean and motionProp,
        // yet they dereference both, so those fields must be set before any listener runs.
        cilDetect.setOnCheckedChangeListener((switchCompat, isCheck) -> {
            viewMove.setVisibility(isCheck ? View.VISIBLE : View.GONE);
            viewVoice.setVisibility(isCheck ? View.VISIBLE : View.GONE);
            alarmPolicyBean.setOpenFlag(isCheck);
        });
        cilFmq.setOnCheckedChangeListener((switchCompat, isCheck) -> {
            // The buzzer output is rebuilt with the current strType as its SoundName; the ringtone
            // row shows only while the buzzer is on and the device can set ringtones.
            setBuzzer("CtrlType", isCheck ? "1" : "0", "SoundName", strType);
            cilTsy.setVisibility(isCheck && DeviceInfoUtil.getInstance().ringToneSetAbility(device.getDeviceId()) ? View.VISIBLE : View.GONE);
        });
        cilLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //设置告警灯联动输出
                setLight("CtrlType", AIIoTTypeEnum.ALARM_LAMP.intValue(), isChecked ? "1" : "0");
            }
        });

        // Human detection depends on motion: turning it on forces motion on, and turning it off
        // also clears follow and its trace value before the human status is written.
        cilHuman.setOnCheckedChangeListener((switchCompat, isCheck) -> {
            if (isCheck) {
                motionProp.getMotion().setStatus("1");
                cilMove.setSwitchState(true, true);
            } else {
                cilHumanFollow.setSwitchState(false, true);
                motionProp.getHuman().setTrace("0");
            }
            motionProp.getHuman().setStatus(isCheck ? "1" : "0");
            alarmPolicyBean.setProp(JsonSerializer.serialize(motionProp));
        });
        // Follow needs human detection, so checking it turns human detection on; unchecking only
        // clears the trace.
        cilHumanFollow.setOnCheckedChangeListener((switchCompat, isCheck) -> {
            if (isCheck) {
                cilHuman.setSwitchState(true, true);
                motionProp.getHuman().setStatus("1");
            }
            motionProp.getHuman().setTrace(isCheck ? "1" : "0");
            alarmPolicyBean.setProp(JsonSerializer.serialize(motionProp));
        });
        // Same logic as the follow switch above, bound to the second follow row.
        cilHumanFollowNew.setOnCheckedChangeListener((switchCompat, isCheck) -> {
            if (isCheck) {
                cilHuman.setSwitchState(true, true);
                motionProp.getHuman().setStatus("1");
            }
            motionProp.getHuman().setTrace(isCheck ? "1" : "0");
            alarmPolicyBean.setProp(JsonSerializer.serialize(motionProp));
        });
        // Turning motion off clears the human status and turns the human and detection-area
        // switches off, keeping the dependent features consistent with it.
        cilMove.setOnCheckedChangeListener((switchCompat, isCheck) -> {
            if (!isCheck) {
                if (motionProp != null && motionProp.getHuman() != null) {
                    motionProp.getHuman().setStatus("0");
                }
                cilHuman.setSwitchState(false, true);
                cilDetectionArea.setSwitchState(false, false);
            }
            if (motionProp != null) {
                motionProp.getMotion().setStatus(isCheck ? "1" : "0");
            }
            alarmPolicyBean.setProp(JsonSerializer.serialize(motionProp));
        });
        // Must run before the visibility and checked states below, because it fills every
        // isSupport and open flag they read.
        detectionAlarmConfig();
        viewVoice.setVisibility(isSupportBuzzer ? View.VISIBLE : View.GONE);
        cilMove.setVisibility(isSupportMotion ? View.VISIBLE : View.GONE);
        cilHuman.setVisibility(isSupportHuman ? View.VISIBLE : View.GONE);
        cilHumanFollow.setVisibility(isSupportHumanTrace ? View.VISIBLE : View.GONE);
        cilFmq.setVisibility(isSupportBuzzer ? View.VISIBLE : View.GONE);

        cilFmq.setSwitchState(buzzerOpenFlag, false);
        cilMove.setChecked(motionOpenFlag);
        cilHuman.setChecked(humanOpenFlag);
        cilHumanFollow.setChecked(humanTraceFlag);

        cilLight.setSwitchState(alarmLampOpenFlag, false);
        cilLight.setVisibility(isSupportAlarmLamp ? View.VISIBLE : View.GONE);

        // Maps the stored Sensitivity value onto the dialog index; for example, MIDDLE gives index
        // 1 and the standard label. A value matching none of the three leaves the index at 0 and
        // sets no label.
        if (sensitivity == Sensitivity.HIGH.intValue()) {
            cilLmd.setValueText(getString(R.string.SENSITIVI_HIGHT));
            moveSensitivity = 2;
        } else if (sensitivity == Sensitivity.MIDDLE.intValue()) {
            cilLmd.setValueText(getString(R.string.SENSITIVI_STANDARD));
            moveSensitivity = 1;
        } else if (sensitivity == Sensitivity.LOW.intValue()) {
            cilLmd.setValueText(getString(R.string.SENSITIVI_LOW));
            moveSensitivity = 0;
        }
        setAlarmTime();
        // Runs after setAlarmTime so that the schedule text is already filled when the detection
        // switch state is applied.
        cilDetect.setSwitchState(alarmPolicyBean.isOpenFlag(), true);
        strType = DeviceInfoUtil.getInstance().getDeviceCurrentSound(device.getDeviceId(), EventTypeID.MOTION);
        cilTsy.setValueText(DeviceInfoUtil.getInstance().getAlarmAudio(this, device.getDeviceId(), EventTypeID.MOTION));
        cilTsy.setVisibility(buzzerOpenFlag && DeviceInfoUtil.getInstance().ringToneSetAbility(device.getDeviceId()) ? View.VISIBLE : View.GONE);
        // Checking the area switch shows its settings row and forces motion detection on, because
        // the area applies to motion.
        cilDetectionArea.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cilDetectionSet.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (isChecked) {
                    motionProp.getMotion().setStatus("1");
                    cilMove.setSwitchState(true, true);
                }
            }
        });
        // Must be registered before the status query below so that the reply is caught; onDestroy
        // unregisters it.
        ZJViewerSdk.getInstance().registerRecvCustomCmdListener(iRecvCustomCmdListener);
        //查询检测区域开关状态，结果在 iRecvCustomCmdListener 中返回
        DeviceInfoUtil.getInstance().setCustomCommond(device.getDeviceId(), "DETECATION_SWITCH_STATU");
    }

    /**
     * Gives each policy event exactly one output of the given IoT type: any existing ones are
     * removed, then a new one with IoT id 0 and a one-key JSON param is appended. For example,
     * checking the lamp gives {"CtrlType":"1"}. An empty or null event list does nothing.
     */
    private void setLight(String key, int ioTType, Object value) {
        List<PolicyEventBean> beanList = alarmPolicyBean.getPolicyEventList();
        if (beanList == null || beanList.size() == 0) {
            return;
        }
        for (PolicyEventBean policyEventBean : beanList) {
            List<OutputBean> outputBeanList = policyEventBean.getOutputList();
            // An explicit iterator is used so that entries can be removed while the list is
            // walked, which a for-each loop would reject.
            for (Iterator<OutputBean> iterator = outputBeanList.iterator(); iterator.hasNext(); ) {
                OutputBean outputBean = iterator.next();
                if (outputBean.getIoTType() == ioTType) {
                    iterator.remove();
                }
            }
            OutputBean outputBean = new OutputBean();
            outputBean.setIoTId(0L);
            outputBean.setIoTType(ioTType);
            // If building the JSON fails, the output is still added, only without a param.
            try {
                JSONObject object = new JSONObject();
                object.put(key, value);
                outputBean.setParam(object.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            outputBeanList.add(outputBean);
        }
    }

    /**
     * 设置蜂鸣器属性
     */
    private void setBuzzer(String key, Object value, String key2, String value2) {
        // Same replace-then-append pattern as setLight, for the buzzer type. Its param also fixes
        // LoopCnt at "1" and AlarmType at "1000". With org.json, a null value2 removes the key, so
        // a null strType leaves SoundName out.
        List<PolicyEventBean> beanList = alarmPolicyBean.getPolicyEventList();
        if (beanList == null || beanList.size() == 0) {
            return;
        }
        for (PolicyEventBean policyEventBean : beanList) {
            List<OutputBean> outputBeanList = policyEventBean.getOutputList();
            for (Iterator<OutputBean> iterator = outputBeanList.iterator(); iterator.hasNext(); ) {
                OutputBean outputBean = iterator.next();
                if (outputBean.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {
                    iterator.remove();
                }
            }
            OutputBean outputBean = new OutputBean();
            outputBean.setIoTType(AIIoTTypeEnum.BUZZER.intValue());
            try {
                JSONObject object = new JSONObject();
                object.put(key, value);
                object.put(key2, value2);
                object.put("LoopCnt", "1");
                object.put("AlarmType", "1000");
                outputBean.setParam(object.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            outputBeanList.add(outputBean);
        }
    }

    private void setAlarmVoice() {
    }

    private void setViewSHow(boolean show) {
    }

    /**
     * 设置告警时间
     */
    private void setAlarmTime() {
        // Schedule text comes from the first policy event only; onActivityResult gives every event
        // that same schedule.
        if (alarmPolicyBean == null) {
            return;
        }
        List<PolicyEventBean> policyBeanList = alarmPolicyBean.getPolicyEventList();

        if (policyBeanList != null && policyBeanList.size() != 0) {
            PolicyEventBean policyEventBean = policyBeanList.get(0);
            if (policyEventBean != null) {
                // An end of 86400 seconds, the end of the day, is written back as 86340 (23:59).
                // This changes the bean itself, so the saved policy carries the adjusted value
                // too.
                if (86400 == policyEventBean.getEndTime()) {
                    policyEventBean.setEndTime(policyEventBean.getEndTime() - 60);
                }
                // When start is after end, for example 79200 to 21600, the window crosses
                // midnight, so the next-day suffix is appended.
                cilAlarmTime.setText(TimeUtil.secToTime(policyEventBean.getStartTime()) + "-" + TimeUtil.secToTime(policyEventBean.getEndTime()) + (policyEventBean.getStartTime() <= policyEventBean.getEndTime() ? "" : getString(R.string.SETTING_ALARM_NOTIFICATIONS_NEXT)));
                // weekFlag is a bitmask from bit 0 for Monday to bit 6 for Sunday; for example, 5
                // (1 + 4) shows Monday and Wednesday.
                String week = ((policyEventBean.getWeekFlag() & 1) != 0 ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_MON) : "") + ((policyEventBean.getWeekFlag() & 2) != 0 ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_TUE) : "") + ((policyEventBean.getWeekFlag() & 4) != 0 ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_WED) : "") + ((policyEventBean.getWeekFlag() & 8) != 0 ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_THU) : "") + ((policyEventBean.getWeekFlag() & 16) != 0 ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_FRI) : "") + ((policyEventBean.getWeekFlag() & 32) != 0 ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_SAT) : "") + ((policyEventBean.getWeekFlag() & 64) != 0 ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_SUN) : "");
                // Any trailing comma left after the last day label is trimmed.
                if (week.endsWith(",")) {
                    week = week.substring(0, week.length() - 1);
                }
                // 127 sets all seven day bits, so any value at or above it is shown as daily.
                if (policyEventBean.getWeekFlag() >= 127) {
                    tvWeek.setText(getString(R.string.SETTING_ALARM_DAILY));
                } else {
                    tvWeek.setText(week);
                }
            }
        }
    }

    /**
     * Chooses the device's policy whose IoT type is MOTION and whose id is the default
     * motion-alarm id. If none exists, a default motion policy is built from the SDK's policy
     * factory, so alarmPolicyBean is set before the two init calls, which both depend on it.
     */
    public void detectionAlarmConfig() {
        List<AlarmPolicyBean> policyBeans = null;
        policyBeans = ZJViewerSdk.getInstance().newPolicyInstance(device.getDeviceId()).getAlarmPolicyInfo();
        if (policyBeans != null && policyBeans.size() > 0) {
            for (AlarmPolicyBean alarmPolicyBeanTemp : policyBeans) {
                if (alarmPolicyBeanTemp.getIoTType() == AIIoTTypeEnum.MOTION.intValue() && alarmPolicyBeanTemp.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    this.alarmPolicyBean = alarmPolicyBeanTemp;
                    break;
                }
            }
        }
        if (alarmPolicyBean == null) {
            alarmPolicyBean = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(device.getDeviceId()).getAlarmPolicyBean();
        }
        Log.e("info", "=========savePoliceData changeSetting end " + alarmPolicyBean.toString() + " " + device.getDeviceId());

        initAlarmConfig();
        initDetectionAlarm();
    }

    /**
     * 初始化告警配置
     */
    private void initAlarmConfig() {
        // Output flags are read only from the first event's outputs; an empty event list leaves
        // every flag at false.
        List<PolicyEventBean> policyEventBeans = alarmPolicyBean.getPolicyEventList();
        if (policyEventBeans == null || policyEventBeans.size() <= 0) {
            return;
        }
        for (OutputBean outputBean : policyEventBeans.get(0).getOutputList()) {
            int ioTType = outputBean.getIoTType();
            //蜂鸣器联动配置
            if (ioTType == AIIoTTypeEnum.BUZZER.intValue()) {
                try {
                    // Each output's param is parsed JSON with a CtrlType of "1" meaning on. A
                    // missing key throws JSONException, which is caught and logged. Here a missing
                    // Volume throws only after buzzerOpenFlag is already set.
                    JSONObject jsonObject = new JSONObject(outputBean.getParam());
                    buzzerOpenFlag = "1".equals(jsonObject.get("CtrlType").toString());
                    //音量只读取，不使用
                    jsonObject.get("Volume").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (ioTType == AIIoTTypeEnum.INNER_LAMP.intValue()) {
                try {
                    JSONObject jsonObject = new JSONObject(outputBean.getParam());
                    whiteLampAlarmOpenFlag = "1".equals(jsonObject.get("CtrlType").toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (ioTType == AIIoTTypeEnum.RECORD.intValue()) {
                try {
                    JSONObject jsonObject = new JSONObject(outputBean.getParam());
                    whiteLampAlarmOpenFlag = "1".equals(jsonObject.get("CtrlType").toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //告警灯
            if (ioTType == AIIoTTypeEnum.ALARM_LAMP.intValue()) {
                try {
                    JSONObject jsonObject = new JSONObject(outputBean.getParam());
                    alarmLampOpenFlag = "1".equals(jsonObject.getString("CtrlType"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The device's inner IoT list is scanned within each output iteration, so alarm-lamp
            // support is found only when the first event has at least one output.
            List<InnerIoTBean> IoTList = ZJViewerSdk.getInstance().newIoTInstance(device.getDeviceId()).getInnerIoTInfo().getIoTList();
            for (InnerIoTBean iotBean : IoTList) {
                if (iotBean.getIoTType() == AIIoTTypeEnum.ALARM_LAMP) {
                    isSupportAlarmLamp = iotBean != null;
                }
            }
        }
    }


    private void initDetectionAlarm() {
        // Each section of the parsed prop enables its feature: a motion section marks motion as
        // supported and gives its state and sensitivity. If the prop does not parse into a
        // MotionProp, every flag keeps its default.
        motionProp = JsonSerializer.deSerialize(alarmPolicyBean.getProp(), MotionProp.class);
        if (motionProp != null) {
            if (motionProp.getMotion() != null) {
                isSupportMotion = true;
                motionOpenFlag = motionProp.getMotion().getStatus();
                sensitivity = motionProp.getMotion().getSensitive();
            }
            if (motionProp.getHuman() != null) {
                humanOpenFlag = motionProp.getHuman().getStatus();
                humanTraceFlag = motionProp.getHuman().getTrace();
            }
            if (motionProp.getFace() != null) {
                // Face support comes from the device's AI info, not from the prop, which supplies
                // only the open state.
                isSupportFace = ZJViewerSdk.getInstance().newAIInstance(device.getDeviceId()).getAIInfo().isSupportAIFace();

                detectFaceOpenFlag = motionProp.getFace().getStatus();
            }
            if (motionProp.getEBike() != null) {
                isSupportNonMotorVehicle = true;
                nonMotorVehicleTraceFlag = motionProp.getEBike().getStatus();
                nonMotorVehicleSensitivity = motionProp.getEBike().getSensitive();
            }
            InnerIoTInfo iotInfo = ZJViewerSdk.getInstance().newIoTInstance(device.getDeviceId()).getInnerIoTInfo();
            // Human tracing is offered only when the prop has a non-empty humanTrace value and the
            // device reports PTZ support.
            if (motionProp != null && motionProp.getHuman() != null) {
                if (!TextUtils.isEmpty(motionProp.getHuman().getHumanTrace())) {
                    isSupportHumanTrace = iotInfo.isSupportPtz();
                }
            }
            isSupportBuzzer = iotInfo.isSupportBuzzer();

            List<InnerIoTBean> IoTList = iotInfo.getIoTList();
            // Human detection counts as supported when the device's own MOTION IoT entry has a
            // human section in its prop.
            for (InnerIoTBean iotBean : IoTList) {
                if (iotBean.getIoTType() == AIIoTTypeEnum.MOTION) {
                    isSupportHuman = JsonSerializer.deSerialize(iotBean.getProp(), MotionProp.class).getHuman() != null;
                }
            }
        }
    }

    @OnClick(R.id.cil_detection_area_set)
    public void detecationAreaSet() {
        startActivity(new Intent(this, DetectionAeraActivity.class).putExtra("CIDINFO", device));
    }

    @OnClick(R.id.motion_lmd)
    public void settingLmd() {
        // The dialog is created once and reused on later taps.
        if (sensitiveDialog == null) {
            sensitiveDialog = new SettingBottomDialog(this);
        }
        List<String> list = Arrays.asList(sensitiveArr);
        // The current index is passed so that the dialog can mark the active choice; cancel closes
        // it without changes.
        sensitiveDialog.showBottomDialog(AlarmSettingActivity.this, list, moveSensitivity, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the current level only dismisses. A new index maps 0, 1 and 2 to LOW,
                // MIDDLE and HIGH, for example 2 to HIGH. The value is written into the motion
                // section and re-serialized into the policy prop.
                if (moveSensitivity != position) {
                    moveSensitivity = position;
                    cilLmd.setValueText(sensitiveArr[moveSensitivity]);
                    if (moveSensitivity == 0) {
                        nonMotorVehicleSensitivity = Sensitivity.LOW.intValue();
                    } else if (1 == moveSensitivity) {
                        nonMotorVehicleSensitivity = Sensitivity.MIDDLE.intValue();
                    } else if (2 == moveSensitivity) {
                        nonMotorVehicleSensitivity = Sensitivity.HIGH.intValue();
                    }
                    motionProp.getMotion().setSensitive(nonMotorVehicleSensitivity);
                    alarmPolicyBean.setProp(JsonSerializer.serialize(motionProp));
                }
                sensitiveDialog.dismiss();
            }
        }, v -> sensitiveDialog.cancel());
    }

    @OnClick(R.id.ll_set_move_alarm)
    public void settingMotionTime() {
        // The whole policy is passed in; the edited schedule comes back in onActivityResult under
        // TO_SET_TIME.
        startActivityForResult(new Intent(this, MultiAlarmActivity.class).putExtra(Constant.ALARMINFO, alarmPolicyBean), Constant.TO_SET_TIME);
    }

    @OnClick(R.id.motion_tsy)
    public void settingAlarmVoice() {
        startActivityForResult(new Intent(this, AlarmAudioSettingActivity.class).putExtra("CIDINFO", device), Constant.SET_ALARM_VOICE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data, such as a back press that sets no data, changes nothing.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case Constant.TO_SET_TIME:
                if (data != null) {
                    AlarmPolicyBean bean = data.getParcelableExtra(Constant.ALARM_POLICY_BEAN);
                    List<PolicyEventBean> policyBeenList = alarmPolicyBean.getPolicyEventList();
                    for (PolicyEventBean b : policyBeenList) {
                        // The first event of the returned bean supplies week, start, end and span
                        // flags to every event in the current policy, so all events share one
                        // schedule.
                        b.setWeekFlag(bean.getPolicyEventList().get(0).getWeekFlag());
                        b.setStartTime(bean.getPolicyEventList().get(0).getStartTime());
                        b.setEndTime(bean.getPolicyEventList().get(0).getEndTime());
                        b.setSpanFlag(bean.getPolicyEventList().get(0).getSpanFlag());

                    }
                    setAlarmTime();
                }
                break;
            case Constant.SET_ALARM_VOICE:
                // AUDIO_STR is the label that is shown; AUDIO_TYPE becomes strType and is sent as
                // SoundName while the buzzer keeps its current on or off state.
                String str = data.getStringExtra("AUDIO_STR");
                strType = data.getStringExtra("AUDIO_TYPE");
                cilTsy.setValueText(str);
                setBuzzer("CtrlType", cilFmq.isChecked() ? "1" : "0", "SoundName", strType);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so that replies stop reaching this closed
        // screen.
        ZJViewerSdk.getInstance().unregisterRecvCustomCmdListener(iRecvCustomCmdListener);
    }

    IRecvCustomCmdListener iRecvCustomCmdListener = new IRecvCustomCmdListener() {
        @Override
        public void onRecvCustomData(String s, byte[] bytes) {
            // The payload arrives Base64-encoded and is decoded into a plain reply string before
            // it is compared.
            String jsonString = new String(Base64.decode(bytes, Base64.DEFAULT));
            ZJLog.e("info", "=============onRecvCustomData RESPONSE_GET_DETECTION_AREA " + jsonString);
            // Only the three detection-switch replies are handled; any other custom data is just
            // logged.
            if (jsonString.equals("DETECATION_SWITCH_STATU_OK_ON") || jsonString.equals("DETECATION_SWITCH_STATU_OK_OFF") || jsonString.equals("DETECATION_SWITCH_STATU_ERROR")) {
                // An ON reply checks the area switch and shows its settings row. OFF and ERROR
                // both uncheck it and hide the row. In all three cases the area row is shown,
                // which makes the save handler send the area switch.
                if (jsonString.equals("DETECATION_SWITCH_STATU_OK_ON")) {
                    cilDetectionArea.setSwitchState(true, false);
                    cilDetectionSet.setVisibility(View.VISIBLE);
                } else {
                    cilDetectionSet.setVisibility(View.GONE);
                    cilDetectionArea.setSwitchState(false, false);
                }
                cilDetectionArea.setVisibility(View.VISIBLE);
            }
        }
    };
}
