/*
 * Connects BatterActivity's view fields to the views of its layout and later detaches them. Each
 * constructor looks up every id as a required view of the expected type and assigns it to the
 * activity's fields. unbind reverses this by clearing those fields and its own reference to the
 * activity, and may run only once per binding.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;
import com.hk.garbelix.widget.view.ProgressImageView;

public class BatterActivity_ViewBinding implements Unbinder {
  private BatterActivity target;

  public BatterActivity_ViewBinding(BatterActivity target) {
    // With only an activity given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public BatterActivity_ViewBinding(BatterActivity target, View source) {
    this.target = target;

    // A required lookup fails at bind time when the id is missing or the view has another type,
    // rather than leaving a null field.
    target.pivProgress = Utils.findRequiredViewAsType(source, R.id.piv_batter, "field 'pivProgress'", ProgressImageView.class);
    target.tvBatterLevel = Utils.findRequiredViewAsType(source, R.id.tv_batter_level, "field 'tvBatterLevel'", TextView.class);
    target.cbLong = Utils.findRequiredViewAsType(source, R.id.cb_content_long, "field 'cbLong'", ImageView.class);
    target.ivLong = Utils.findRequiredViewAsType(source, R.id.iv_content_long, "field 'ivLong'", ImageView.class);
    target.cbLower = Utils.findRequiredViewAsType(source, R.id.cb_content_lower, "field 'cbLower'", ImageView.class);
    target.ivLower = Utils.findRequiredViewAsType(source, R.id.iv_content_lower, "field 'ivLower'", ImageView.class);
    target.cbLowerSuper = Utils.findRequiredViewAsType(source, R.id.cb_content_lower_s, "field 'cbLowerSuper'", ImageView.class);
    target.ivLowerSuper = Utils.findRequiredViewAsType(source, R.id.iv_content_lower_s, "field 'ivLowerSuper'", ImageView.class);
    target.cilAuto = Utils.findRequiredViewAsType(source, R.id.cil_auto, "field 'cilAuto'", ConfigItemLayout.class);
    target.ivBatterContinu = Utils.findRequiredViewAsType(source, R.id.iv_batter_continu, "field 'ivBatterContinu'", ImageView.class);
  }

  @Override
  public void unbind() {
    BatterActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    target.pivProgress = null;
    target.tvBatterLevel = null;
    target.cbLong = null;
    target.ivLong = null;
    target.cbLower = null;
    target.ivLower = null;
    target.cbLowerSuper = null;
    target.ivLowerSuper = null;
    target.cilAuto = null;
    target.ivBatterContinu = null;
  }
}
