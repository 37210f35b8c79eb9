/*
 * Connects CruiseTimeActivity's layout views to its fields and sends clicks on six rows to its
 * handler methods, using ButterKnife's lookup helpers. The two-argument constructor does all the
 * binding, and the one-argument form passes the activity window's decor view as the root to
 * search. Each clickable row is also kept in a private field here, so that unbind can detach its
 * listener later. unbind clears every bound field and listener, and it can run only once per
 * binding.
 */
package com.hk.garbelix.activity.cruise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.whellview.WheelView;

/**
 * Holds the activity until unbind, which sets it to null to mark that the bindings are cleared.
 */
public class CruiseTimeActivity_ViewBinding implements Unbinder {
  private CruiseTimeActivity target;

  /**
   * These six fields exist only so unbind can remove the click listeners; two of these rows have
   * no matching field on the activity.
   */
  private View llDurationView;
  private View llIntervalView;
  private View reTimeSlotView;
  private View reTimePointView;
  private View reWeekDayView;
  private View reStartTimeView;

  public CruiseTimeActivity_ViewBinding(CruiseTimeActivity target) {
    // The decor view covers the whole window, so every id below is searched across all of the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public CruiseTimeActivity_ViewBinding(final CruiseTimeActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredView fails with an error when the id is absent, and the description string names
    // the field and method to report in that error.
    view = Utils.findRequiredView(source, R.id.lL_duration, "field 'llDuration' and method 'durationClick'");
    target.llDuration = view;
    llDurationView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap calls durationClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.durationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_interval, "field 'llInterval' and method 'interval'");
    target.llInterval = view;
    llIntervalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.interval();
      }
    });
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_time_point, "field 'ivPoint'", ImageView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_time_slot, "field 'reTimeSlot' and method 'timeSlot'");
    // The same view is stored twice: cast to RelativeLayout on the activity, and untyped here so
    // unbind can clear its listener.
    target.reTimeSlot = Utils.castView(view, R.id.re_time_slot, "field 'reTimeSlot'", RelativeLayout.class);
    reTimeSlotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.timeSlot();
      }
    });
    view = Utils.findRequiredView(source, R.id.re_time_point, "field 'reTimePoint' and method 'timePont'");
    target.reTimePoint = Utils.castView(view, R.id.re_time_point, "field 'reTimePoint'", RelativeLayout.class);
    reTimePointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.timePont();
      }
    });
    // viewTip is bound as a plain View with no cast, so any view type under tv_tip is accepted.
    target.viewTip = Utils.findRequiredView(source, R.id.tv_tip, "field 'viewTip'");
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_repeat_time, "field 'tvWeek'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_starttme, "field 'tvStartTime'", TextView.class);
    target.wvStartHoure = Utils.findRequiredViewAsType(source, R.id.wv_start_hour, "field 'wvStartHoure'", WheelView.class);
    target.wvStartMinute = Utils.findRequiredViewAsType(source, R.id.wv_start_minute, "field 'wvStartMinute'", WheelView.class);
    target.llStartTime = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.wvDuration = Utils.findRequiredViewAsType(source, R.id.wv_duration, "field 'wvDuration'", WheelView.class);
    target.wvInterval = Utils.findRequiredViewAsType(source, R.id.wv_interval, "field 'wvInterval'", WheelView.class);
    target.tvInterval = Utils.findRequiredViewAsType(source, R.id.tv_interval, "field 'tvInterval'", TextView.class);
    // re_week_day and re_starttime are bound only for their click handlers and get no activity
    // field, so unbind can reach them only through these private fields.
    view = Utils.findRequiredView(source, R.id.re_week_day, "method 'rePeatTime'");
    reWeekDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rePeatTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.re_starttime, "method 'startTime'");
    reStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startTime();
      }
    });
  }

  @Override
  public void unbind() {
    CruiseTimeActivity target = this.target;
    // A second unbind call ends up here and throws, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views are released, so any later unbind fails at the check
    // above instead of running on released state.
    this.target = null;

    target.llDuration = null;
    target.llInterval = null;
    target.ivPoint = null;
    target.ivTime = null;
    target.reTimeSlot = null;
    target.reTimePoint = null;
    target.viewTip = null;
    target.tvWeek = null;
    target.tvStartTime = null;
    target.wvStartHoure = null;
    target.wvStartMinute = null;
    target.llStartTime = null;
    target.tvDuration = null;
    target.wvDuration = null;
    target.wvInterval = null;
    target.tvInterval = null;

    // Listeners are removed through the saved views, not the activity fields, which are already
    // null at this point.
    llDurationView.setOnClickListener(null);
    llDurationView = null;
    llIntervalView.setOnClickListener(null);
    llIntervalView = null;
    reTimeSlotView.setOnClickListener(null);
    reTimeSlotView = null;
    reTimePointView.setOnClickListener(null);
    reTimePointView = null;
    reWeekDayView.setOnClickListener(null);
    reWeekDayView = null;
    reStartTimeView.setOnClickListener(null);
    reStartTimeView = null;
  }
}
