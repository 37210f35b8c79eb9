/*
 * Finds the nine views of an alarm list row inside the item view and stores them in the holder's
 * fields; unbind sets them back to null. Most of the lookups are typed, as ImageView, TextView or
 * CustomAngleImageView. viewContent and viewBg are kept as plain Views.
 */
package com.hk.garbelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomAngleImageView;

/**
 * Binds the views of AlarmAdapter.AlarmHolder by id.
 */
public class AlarmAdapter$AlarmHolder_ViewBinding implements Unbinder {
  private AlarmAdapter.AlarmHolder target;

  public AlarmAdapter$AlarmHolder_ViewBinding(final AlarmAdapter.AlarmHolder target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing from the row layout or if the view has another
    // class.
    target.ivAlarmType = Utils.findRequiredViewAsType(source, R.id.iv_alarm_type, "field 'ivAlarmType'", ImageView.class);
    target.tvAlarmType = Utils.findRequiredViewAsType(source, R.id.tv_alarm_type, "field 'tvAlarmType'", TextView.class);
    target.tvVocieType = Utils.findRequiredViewAsType(source, R.id.tv_voice_type, "field 'tvVocieType'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_alarm_devicename, "field 'tvDeviceName'", TextView.class);
    // The monitor image must be a CustomAngleImageView, not just any ImageView, or the lookup
    // throws.
    target.caivContent = Utils.findRequiredViewAsType(source, R.id.iv_monitor_img, "field 'caivContent'", CustomAngleImageView.class);
    // findRequiredView checks only that the view exists, since the field is a plain View.
    target.viewContent = Utils.findRequiredView(source, R.id.re_content, "field 'viewContent'");
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.viewBg = Utils.findRequiredView(source, R.id.view_alarm_left, "field 'viewBg'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AlarmAdapter.AlarmHolder target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAlarmType = null;
    target.tvAlarmType = null;
    target.tvVocieType = null;
    target.tvDeviceName = null;
    target.caivContent = null;
    target.viewContent = null;
    target.tvDetail = null;
    target.viewBg = null;
    target.tvTime = null;
  }
}
