/*
 * Shows and edits one alarm event: its repeat days as a seven-bit week mask, and its start and end
 * times as seconds since midnight. The week mask is chosen in BaseSettingActivity and comes back
 * through onActivityResult. The times come from a 24-hour TimePickerDialog. Each change writes
 * into eventBean and redraws the three rows through showSchedule. Save returns alarmPolicyBean to
 * the caller, and weekText is static so other screens can format a mask the same way.
 */
package com.hk.garbelix.activity.setting;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.TimeUtil;

/**
 * Edits the alarm schedule (repeat days, start and end time) held in the first event of the policy
 * passed as ALARMINFO; save returns the policy as ALARM_POLICY_BEAN.
 */
public class MultiAlarmActivity extends BaseActivity {

    /**
     * Index i holds the label for bit i of the week mask: Monday at 0 through Sunday at 6.
     */
    private static final int[] WEEK_DAYS = {R.string.SETTING_ALARM_NOTIFICATIONS_MON, R.string.SETTING_ALARM_NOTIFICATIONS_TUE,
            R.string.SETTING_ALARM_NOTIFICATIONS_WED, R.string.SETTING_ALARM_NOTIFICATIONS_THU, R.string.SETTING_ALARM_NOTIFICATIONS_FRI,
            R.string.SETTING_ALARM_NOTIFICATIONS_SAT, R.string.SETTING_ALARM_NOTIFICATIONS_SUN};

    private AlarmPolicyBean alarmPolicyBean;
    private PolicyEventBean eventBean;
    private TextView tvWeek, tvStart, tvEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_alarm);
        setTitle(getString(R.string.ALARM_SCHEDULE));
        alarmPolicyBean = getIntent().getParcelableExtra(Constant.ALARMINFO);
        // Only the first event of the policy is shown and edited, and get(0) throws if the policy
        // has no events.
        eventBean = alarmPolicyBean.getPolicyEventList().get(0);
        tvWeek = findViewById(R.id.tv_alarm_week);
        tvStart = findViewById(R.id.tv_alarm_start);
        tvEnd = findViewById(R.id.tv_alarm_end);
        // The picker gets the current mask as SELECT_INDEX with multi-select on, and its answer
        // returns under SET_WEEK_SETTING.
        tvWeek.setOnClickListener(v -> startActivityForResult(new Intent(this, BaseSettingActivity.class)
                .putExtra("type", Constant.SETTING_WEEK_DAY)
                .putExtra(Constant.IS_MULTI, true)
                .putExtra(Constant.SELECT_INDEX, eventBean.getWeekFlag()), Constant.SET_WEEK_SETTING));
        tvStart.setOnClickListener(v -> pickTime(true));
        tvEnd.setOnClickListener(v -> pickTime(false));
        setRightBtn(R.string.NEW_SAVE, v -> {
            setResult(RESULT_OK, new Intent().putExtra(Constant.ALARM_POLICY_BEAN, alarmPolicyBean));
            finish();
        });
        showSchedule();
    }

    private void showSchedule() {
        tvWeek.setText(getString(R.string.REPEAT_DAYS) + "  " + weekText(this, eventBean.getWeekFlag()));
        tvStart.setText(getString(R.string.START_TIME) + "  " + TimeUtil.secToTime(eventBean.getStartTime()));
        tvEnd.setText(getString(R.string.END_TIME) + "  " + TimeUtil.secToTime(eventBean.getEndTime()));
    }

    private void pickTime(boolean start) {
        // The value is capped at Constant.DAY_2359 before it is split into the picker's start
        // values. For example, 30600 s opens the picker at hour 8 (30600 / 3600) and minute 30
        // (1800 / 60).
        int seconds = Math.min(start ? eventBean.getStartTime() : eventBean.getEndTime(), Constant.DAY_2359);
        new TimePickerDialog(this, (view, hour, minute) -> {
            if (start) {
                // The picked hour and minute are turned back into seconds, e.g. 8:30 becomes 8 *
                // 3600 + 30 * 60 = 30600.
                eventBean.setStartTime(hour * 3600 + minute * 60);
            } else {
                eventBean.setEndTime(hour * 3600 + minute * 60);
            }
            showSchedule();
        }, seconds / 3600, seconds % 3600 / 60, true).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.SET_WEEK_SETTING && data != null) {
            // If the answer has no SELECT_INDEX, the current mask is kept.
            eventBean.setWeekFlag(data.getIntExtra(Constant.SELECT_INDEX, eventBean.getWeekFlag()));
            showSchedule();
        }
    }

    /**
     * Days of a week bitmask (bit 0 Monday ... bit 6 Sunday); all seven read as daily.
     */
    public static String weekText(Context context, int weekFlag) {
        // 127 has all seven low bits set, so a mask with every day, or any larger value, reads as
        // daily.
        if (weekFlag >= 127) {
            return context.getString(R.string.SETTING_ALARM_DAILY);
        }
        StringBuilder week = new StringBuilder();
        // For example, weekFlag 5 (bits 0 and 2) appends the Monday and Wednesday labels, in that
        // order, with no separator added here.
        for (int i = 0; i < WEEK_DAYS.length; i++) {
            if ((weekFlag & (1 << i)) != 0) {
                week.append(context.getString(WEEK_DAYS[i]));
            }
        }
        // If the joined labels end in a comma, that last comma is dropped.
        return week.toString().endsWith(",") ? week.substring(0, week.length() - 1) : week.toString();
    }
}
