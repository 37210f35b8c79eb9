/*
 * Connects ZoneActivity's four ConfigItemLayout rows to its fields, and sends clicks on the date,
 * time and zone rows to settingDate, settingTime and settingZone. The constructor finds each view
 * under the given root and fails if an id is missing or the view has the wrong type. unbind clears
 * the fields and the click listeners, and it may run only once per binding.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;

public class ZoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ZoneActivity target;

  /**
   * Kept so that unbind can remove the click listener this binding installed.
   */
  private View viewCilAsynDate;

  private View viewCilTime;

  private View viewCilZone;

  public ZoneActivity_ViewBinding(ZoneActivity target) {
    // Uses the window's decor view as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ZoneActivity_ViewBinding(final ZoneActivity target, View source) {
    this.target = target;

    View view;
    // The sync row gets no click listener here; ZoneActivity sets its checked listener.
    target.cilAsynTime = Utils.findRequiredViewAsType(source, R.id.cil_asyn_time, "field 'cilAsynTime'", ConfigItemLayout.class);
    view = Utils.findRequiredView(source, R.id.cil_asyn_date, "field 'cilData' and method 'settingDate'");
    target.cilData = Utils.castView(view, R.id.cil_asyn_date, "field 'cilData'", ConfigItemLayout.class);
    viewCilAsynDate = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.cil_time, "field 'cilTime' and method 'settingTime'");
    target.cilTime = Utils.castView(view, R.id.cil_time, "field 'cilTime'", ConfigItemLayout.class);
    viewCilTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.cil_zone, "field 'cilZone' and method 'settingZone'");
    target.cilZone = Utils.castView(view, R.id.cil_zone, "field 'cilZone'", ConfigItemLayout.class);
    viewCilZone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingZone();
      }
    });
  }

  @Override
  public void unbind() {
    ZoneActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cilAsynTime = null;
    target.cilData = null;
    target.cilTime = null;
    target.cilZone = null;

    // The anonymous listeners capture target, so removing them stops the views from holding on to
    // the activity.
    viewCilAsynDate.setOnClickListener(null);
    viewCilAsynDate = null;
    viewCilTime.setOnClickListener(null);
    viewCilTime = null;
    viewCilZone.setOnClickListener(null);
    viewCilZone = null;
  }
}
