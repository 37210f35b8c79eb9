/*
 * Finds the connect-type GridView of ChooesConnectTypeActivity under the decor view at
 * construction and clears the field on unbind.
 */
package com.hk.garbelix.activity.adddevice;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

/**
 * Binds the views of ChooesConnectTypeActivity by id.
 */
public class ChooesConnectTypeActivity_ViewBinding implements Unbinder {
  private ChooesConnectTypeActivity target;

  public ChooesConnectTypeActivity_ViewBinding(ChooesConnectTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooesConnectTypeActivity_ViewBinding(final ChooesConnectTypeActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or its view is not a GridView.
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_select_connect_type, "field 'lvContent'", GridView.class);
  }

  @Override
  public void unbind() {
    ChooesConnectTypeActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvContent = null;
  }
}
