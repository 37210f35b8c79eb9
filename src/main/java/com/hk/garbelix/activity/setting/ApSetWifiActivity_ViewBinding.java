/*
 * Looks up the RecyclerView with id video_list and stores it in the activity's rvContent field.
 * The one-argument constructor searches the activity's decor view, and unbind clears the field.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

/**
 * Binds the views of ApSetWifiActivity by id.
 */
public class ApSetWifiActivity_ViewBinding implements Unbinder {
  private ApSetWifiActivity target;

  public ApSetWifiActivity_ViewBinding(ApSetWifiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApSetWifiActivity_ViewBinding(final ApSetWifiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or if the view is not a RecyclerView.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.video_list, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApSetWifiActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
  }
}
