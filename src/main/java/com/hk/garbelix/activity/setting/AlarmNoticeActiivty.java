/*
 * Lets the user switch alarm push notices on or off and pick a notice interval for the current
 * device's alarm policy, then save it. initData loads the policy through getInitData, derives the
 * switch state and picker index from it, and shows them. Each toggle or picker result calls
 * changeIoTInfo, which rewrites the EVENT output of each policy event in the shared
 * alarmPolicyBean in place. The save button sends that same bean to the device and, on success,
 * returns the last EventPropBean to the caller with result code 1.
 */
package com.hk.garbelix.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.PushTypeEnum;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.EventPropBean;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.JsonSerializer;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.view.ConfigItemLayout;

import java.util.Iterator;
import java.util.List;

public class AlarmNoticeActiivty extends BaseActivity {

    @BindView(R.id.motion_system_notice)
    public ConfigItemLayout cilSystem;

    @BindView(R.id.motion_force_notice)
    public ConfigItemLayout cilForceNotice;

    @BindView(R.id.tv_content)
    public TextView tvNoticeDistance;

    @BindView(R.id.ll_content)
    public LinearLayout llContent;

    /**
     * Picker labels from R.array.alarm_notice_interval, each parsed as a whole number of minutes
     * in onActivityResult; intervalIndex is the chosen position in this array.
     */
    private String[] intervalDatas;
    private int intervalIndex;

    /**
     * pushFlag mirrors the switch, pushType holds the push flag read from the device, and
     * pushInternal holds the stored interval in minutes, 1 when nothing is read.
     */
    private boolean pushFlag = false;
    private int pushType = PushTypeEnum.PUSH_TXT.intValue();
    private int pushInternal = 1;

    /**
     * Loaded once in getInitData and changed in place by changeIoTInfo; the save button sends this
     * same object, so every earlier change is included.
     */
    private AlarmPolicyBean alarmPolicyBean;
    /**
     * Last EventPropBean read or built; it is what the caller receives as "eventPropNew".
     */
    private EventPropBean eventProp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_notice);
        setTitle(getString(R.string.SETTING_ALARM_NOTIFICATIONS));
        int color = getResources().getColor(R.color.select_black);
        setRightBtn(R.string.NEW_SAVE, color, view -> {
            // The whole policy, as changed by changeIoTInfo, is saved. The result goes back to the
            // previous screen only after the device accepts it; a failure keeps the screen open.
            DeviceInfoUtil.getInstance().savePoliceData(device.getDeviceId(), alarmPolicyBean, (code, msg, data) -> {
                if (code != 1) {
                    ToastUtil.showToast(this, getString(R.string.SETTING_SAVE_FAILED));
                    return;
                }
                //保存后将值传给上个页面
                if (eventProp == null) {
                    // eventProp is still null if no EVENT output was read and nothing was changed.
                    // The defaults are a 60-second interval and the same push flag the switch
                    // writes for its current state (7 on, 0 off).
                    eventProp = new EventPropBean();
                    eventProp.setInterval(60);
                    eventProp.setPushFlag(pushFlag ? 7 : 0);
                }

                Intent intent = new Intent();
                intent.putExtra("eventPropNew", eventProp);
                setResult(1, intent);
                this.finish();
            });
        });
        initData();
    }

    private void initData() {

        intervalDatas = getResources().getStringArray(R.array.alarm_notice_interval);
        // Toggling shows or hides the interval row and writes push flag 7 (on) or 0 (off) into the
        // policy.
        cilSystem.setOnCheckedChangeListener((iosSwitch, isChecked) -> {
            llContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            pushFlag = isChecked;
            changeIoTInfo("pushFlag", pushFlag ? 7 : 0);
        });
        // Must run before the switch state and index below, because it fills pushFlag and
        // pushInternal from the device.
        getInitData();


        cilSystem.setSwitchState(pushFlag, true);
        // Maps stored minutes to a picker position, e.g. 10 minutes gives index 2; any other
        // value, such as 15, falls back to index 0.
        if (pushInternal == 1) {
            intervalIndex = 0;
        } else if (pushInternal == 5) {
            intervalIndex = 1;
        } else if (pushInternal == 10) {
            intervalIndex = 2;
        } else if (pushInternal == 30) {
            intervalIndex = 3;
        } else {
            intervalIndex = 0;
        }

        setNoticeInterval();
    }

    private void setNoticeInterval() {

        tvNoticeDistance.setText(String.format(getString(R.string.SETTING_ALARM_NOTIFICATIONS_MIN), intervalDatas[intervalIndex]));

    }

    /**
     * For each policy event, pulls out its EVENT output, parses its params, sets one field,
     * serializes the params back and appends the output. A key of "pushFlag" sets the push flag
     * and any other key sets the interval. With no policy events nothing changes and eventProp
     * keeps its value.
     */
    private void changeIoTInfo(String key, int value) {
        List<PolicyEventBean> policys = alarmPolicyBean.getPolicyEventList();
        if (policys != null && policys.size() != 0) {
            for (PolicyEventBean policy : policys) {
                List<OutputBean> outputs = policy.getOutputList();
                OutputBean typeBean = null;
                // The iterator allows removal during the loop; if several EVENT outputs exist, all
                // are removed and only the last is kept and re-added.
                for (Iterator<OutputBean> iterator = outputs.iterator(); iterator.hasNext(); ) {
                    OutputBean type = iterator.next();
                    if (type.getIoTType() == AIIoTTypeEnum.EVENT.intValue()) {
                        iterator.remove();
                        typeBean = type;
                    }
                }
                // With no EVENT output a new one is made from an empty EventPropBean, so only the
                // field being set carries a value.
                if (typeBean == null) {
                    typeBean = new OutputBean();
                    typeBean.setIoTType(AIIoTTypeEnum.EVENT.intValue());
                    eventProp = new EventPropBean();
                } else {
                    eventProp = JsonSerializer.deSerialize(typeBean.getParam(), EventPropBean.class);
                }
                // Deserializing can give null; then no field is set.
                if (eventProp != null) {
                    if (key.equals("pushFlag"))
                        eventProp.setPushFlag(value);
                    else
                        eventProp.setInterval(value);
                }
                // If serialization fails, the output keeps its earlier param but is still
                // re-added.
                try {
                    typeBean.setParam(JsonSerializer.serialize(eventProp));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The EVENT output always ends up last in the output list, whatever its first
                // position.
                outputs.add(typeBean);

            }
        }
    }

    private void getInitData() {

        alarmPolicyBean = DeviceInfoUtil.getInstance().getDevicePolice(device.getDeviceId());

        // Only the first policy event is read, although changeIoTInfo writes to all of them.
        List<PolicyEventBean> policys = alarmPolicyBean.getPolicyEventList();
        if (policys != null && policys.size() > 0) {
            List<OutputBean> outputs = policys.get(0).getOutputList();
            for (OutputBean type : outputs) {
                if (type.getIoTType() == AIIoTTypeEnum.EVENT.intValue()) {
                    eventProp = JsonSerializer.deSerialize(type.getParam(), EventPropBean.class);
                    if (eventProp != null) {
                        pushType = eventProp.getPushFlag();
                        // The device stores seconds and the screen uses minutes, with integer
                        // division: 300 gives 5, while 0, 45 or 59 all give 1.
                        if (eventProp.getInterval() == 0 || (eventProp.getInterval() / 60) == 0) {
                            pushInternal = 1;
                        } else {
                            pushInternal = eventProp.getInterval() / 60;
                        }
                    }
                    break;
                }
            }
            // The switch is on unless the flag equals CLOSE; with no EVENT output pushType keeps
            // its PUSH_TXT default, so the switch shows on. With no policy events pushFlag stays
            // false.
            this.pushFlag = (pushType != PushTypeEnum.CLOSE.intValue());

        }


    }

    @OnClick(R.id.ll_content)
    public void settingNoticeInterval() {
        // Opens a single-choice picker at the current index. The result returns under request code
        // Constant.SET_ALARM_INTERVAL.
        startActivityForResult(new Intent(this, BaseSettingActivity.class)
                .putExtra(Constant.SELECT_INDEX, intervalIndex)
                .putExtra(Constant.IS_MULTI, false)
                .putExtra("type", Constant.ALARM_INTERVAL)
                , Constant.SET_ALARM_INTERVAL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without returning data leaves the interval unchanged.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case Constant.SET_ALARM_INTERVAL:
                intervalIndex = data.getIntExtra(Constant.SELECT_INDEX, 0);
                setNoticeInterval();
                // The label is minutes and the policy stores seconds: a label of "5" writes 300.
                changeIoTInfo("interval", Integer.parseInt(intervalDatas[intervalIndex]) * 60);
                break;

        }

    }
}
