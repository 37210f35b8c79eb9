/*
 * Edits a device's cruise schedule with wheels for start hour and minute, duration in hours and
 * pause in minutes, plus a week-day picker. onCreate reads the device's existing cruise time
 * policies: the first fills the wheels, type and week flag, and the id of each is kept. Every
 * wheel change calls showValues, which redraws the summary texts and the slot or point layout from
 * the wheels and fields. save builds one new policy with one output carrying the pause and hands
 * it to DeviceInfoUtil together with the old ids, then finishes.
 */
package com.hk.garbelix.activity.cruise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.activity.setting.BaseSettingActivity;
import com.hk.garbelix.activity.setting.MultiAlarmActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.CruiseIntervalBean;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.JsonSerializer;
import com.hk.garbelix.widget.view.whellview.MyNumercWheelAdapter;
import com.hk.garbelix.widget.view.whellview.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Cruise schedule of the device in "deviceid": a time slot (start, duration, pause between rounds)
 * or a time point (one round at the start), on the chosen week days. Saving replaces the device's
 * cruise time policies with one policy; its loop type is the CruiseTimeType (0 slot, 2 point).
 */
public class CruiseTimeActivity extends BaseActivity {

    @BindView(R.id.lL_duration)
    View llDuration;
    @BindView(R.id.ll_interval)
    View llInterval;
    @BindView(R.id.iv_time_point)
    ImageView ivPoint;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.re_time_slot)
    RelativeLayout reTimeSlot;
    @BindView(R.id.re_time_point)
    RelativeLayout reTimePoint;
    @BindView(R.id.tv_tip)
    View viewTip;
    @BindView(R.id.tv_repeat_time)
    TextView tvWeek;
    @BindView(R.id.tv_starttme)
    TextView tvStartTime;
    @BindView(R.id.wv_start_hour)
    WheelView wvStartHoure;
    @BindView(R.id.wv_start_minute)
    WheelView wvStartMinute;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.wv_duration)
    WheelView wvDuration;
    @BindView(R.id.wv_interval)
    WheelView wvInterval;
    @BindView(R.id.tv_interval)
    TextView tvInterval;

    private String deviceId;
    /**
     * Any value other than TIME_POINT is treated as a slot by showValues and save.
     */
    private int cruiseTimeType = Constant.CruiseTimeType.TIME_SLOT;
    /**
     * Default flag 127, the seven low bits set, stays when the device has no policy.
     */
    private int weekFlag = 127;
    /**
     * Ids of every policy read in onCreate; save passes them so they are replaced by the new one.
     */
    private final List<Integer> oldPolicyIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceId = getIntent().getStringExtra(Constant.DEVICEID);
        setContentView(R.layout.activity_cruise_time);
        setTitle(getString(R.string.CRUISE_TIME_TITLE));
        // Defaults when no policy exists: start 00:00, 24 hours, no pause.
        int start = 0, duration = 24, interval = 0;
        for (TimePolicyBean policy : DeviceInfoUtil.getInstance().getCruiseTime(deviceId)) {
            // Only the first policy sets the values; later ones only add their ids.
            if (oldPolicyIds.isEmpty()) {
                start = policy.getStartTime();
                // Whole hours, truncated, at least 1: start 28800 with end 64800 gives 10, with
                // end 29700 gives 1.
                duration = Math.max(1, (policy.getEndTime() - start) / 3600);
                cruiseTimeType = policy.getLoopType();
                weekFlag = policy.getWeekFlag();
                // The pause between rounds is the delay, in seconds, of the cruise interval output.
                for (OutputBean output : policy.getOutputList()) {
                    // For example "300" becomes 5 minutes; a later 1006 output overrides an
                    // earlier one.
                    if (output.getIoTType() == 1006) {
                        interval = Integer.parseInt(JsonSerializer.deSerialize(output.getParam(), CruiseIntervalBean.class).getDelayTime()) / 60;
                    }
                }
            }
            oldPolicyIds.add(policy.getPolicyId());
        }
        // Wheel positions are offsets from each wheel's minimum: start 30600 gives hour 8 and
        // minute 30, and since the duration wheel starts at 1, 10 hours sits at position 9; the
        // clamps keep values within the wheels.
        initWheel(wvStartHoure, 0, 23, start / 3600);
        initWheel(wvStartMinute, 0, 59, start % 3600 / 60);
        initWheel(wvDuration, 1, 24, Math.min(duration, 24));
        initWheel(wvInterval, 0, 60, Math.min(interval, 60));
        setRightBtn(R.string.NEW_SAVE, v -> save());
        showValues();
    }

    /**
     * Positions the wheel at value - min and keeps the adapter's current item in step on every
     * change, then refreshes the texts, so the summary follows the wheel as it turns.
     */
    private void initWheel(WheelView wheelView, int min, int max, int value) {
        MyNumercWheelAdapter adapter = new MyNumercWheelAdapter(this, min, max, "%02d");
        wheelView.setViewAdapter(adapter);
        wheelView.setCurrentItem(value - min);
        adapter.setCurrent(value - min);
        wheelView.addChangingListener((wheel, oldValue, newValue) -> {
            adapter.setCurrent(newValue);
            adapter.notifyDataSetChanged();
            showValues();
        });
    }

    private void showValues() {
        boolean slot = cruiseTimeType != Constant.CruiseTimeType.TIME_POINT;
        ivTime.setVisibility(slot ? View.VISIBLE : View.INVISIBLE);
        ivPoint.setVisibility(slot ? View.INVISIBLE : View.VISIBLE);
        viewTip.setVisibility(slot ? View.GONE : View.VISIBLE);
        llDuration.setVisibility(slot ? View.VISIBLE : View.GONE);
        llInterval.setVisibility(slot ? View.VISIBLE : View.GONE);
        // Point mode forces both wheels shut; in slot mode they keep whatever toggle left them.
        if (!slot) {
            wvDuration.setVisibility(View.GONE);
            wvInterval.setVisibility(View.GONE);
        }
        tvWeek.setText(MultiAlarmActivity.weekText(this, weekFlag));
        tvStartTime.setText(String.format("%02d:%02d", wvStartHoure.getCurrentItem(), wvStartMinute.getCurrentItem()));
        // Adds 1 because duration position 0 means 1 hour; the interval wheel starts at 0, so its
        // position is the minutes.
        tvDuration.setText(getString(R.string.CRUISE_HOURS, wvDuration.getCurrentItem() + 1));
        tvInterval.setText(getString(R.string.CRUISE_MINUTES, wvInterval.getCurrentItem()));
    }

    private void toggle(View view) {
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.lL_duration)
    public void durationClick() {
        toggle(wvDuration);
    }

    @OnClick(R.id.ll_interval)
    public void interval() {
        toggle(wvInterval);
    }

    @OnClick(R.id.re_time_slot)
    public void timeSlot() {
        cruiseTimeType = Constant.CruiseTimeType.TIME_SLOT;
        showValues();
    }

    @OnClick(R.id.re_time_point)
    public void timePont() {
        cruiseTimeType = Constant.CruiseTimeType.TIME_POINT;
        showValues();
    }

    @OnClick(R.id.re_week_day)
    public void rePeatTime() {
        // The picker gets the current flag under SELECT_INDEX, and onActivityResult reads the new
        // one under the same key.
        startActivityForResult(new Intent(this, BaseSettingActivity.class)
                .putExtra("type", Constant.SETTING_WEEK_DAY)
                .putExtra(Constant.IS_MULTI, true)
                .putExtra(Constant.SELECT_INDEX, weekFlag), Constant.SET_WEEK_SETTING);
    }

    @OnClick(R.id.re_starttime)
    public void startTime() {
        toggle(llStartTime);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; any returned data updates the flag, keeping the old
        // value when the extra is absent.
        if (requestCode == Constant.SET_WEEK_SETTING && data != null) {
            weekFlag = data.getIntExtra(Constant.SELECT_INDEX, weekFlag);
            showValues();
        }
    }

    private void save() {
        boolean slot = cruiseTimeType != Constant.CruiseTimeType.TIME_POINT;
        // Seconds after midnight, e.g. 08:30 gives 30600.
        int start = wvStartHoure.getCurrentItem() * 3600 + wvStartMinute.getCurrentItem() * 60;
        int policyId = DefaultPolicyIDEnum.TIME_INTELLIGENT_CRUISE.intValue();
        TimePolicyBean policy = new TimePolicyBean();
        policy.setPolicyId(policyId);
        policy.setPolicyName(String.valueOf(policyId));
        policy.setOpenFlag(true);
        policy.setWeekFlag(weekFlag);
        policy.setLoopType(cruiseTimeType);
        policy.setStartTime(start);
        // A slot ends duration hours later, capped at Constant.ALL_DAY, e.g. 20:00 plus 6 hours
        // gives 93600 before the cap; a point ends where it starts.
        policy.setEndTime(slot ? Math.min(start + (wvDuration.getCurrentItem() + 1) * 3600, Constant.ALL_DAY) : start);
        CruiseIntervalBean intervalBean = new CruiseIntervalBean();
        // The fallback getCruise call runs even when the extra is present, because Java evaluates
        // the argument first.
        intervalBean.setCruiseId(String.valueOf(getIntent().getIntExtra(Constant.CRUISE_TIME_CRUISEID,
                DeviceInfoUtil.getInstance().getCruise(deviceId).getCruiseId())));
        intervalBean.setCtrlType("2");
        // Minutes back to seconds, e.g. 5 gives "300"; a point has no pause.
        intervalBean.setDelayTime(String.valueOf(slot ? wvInterval.getCurrentItem() * 60 : 0));
        OutputBean outputBean = new OutputBean();
        outputBean.setIoTType(1006);
        outputBean.setIoTId(0L);
        outputBean.setParam(JsonSerializer.serialize(intervalBean));
        List<OutputBean> outputs = new ArrayList<>();
        outputs.add(outputBean);
        policy.setOutputList(outputs);
        // All old ids give way to this single policy; with no callback given, the result is set
        // and the activity finishes without waiting for the device.
        DeviceInfoUtil.getInstance().addTimePolice(deviceId, Collections.singletonList(policy), oldPolicyIds, null);
        setResult(RESULT_OK);
        finish();
    }
}
