/*
 * Connects the device-state layout to HiseexDeviceStateActivity's fields and click handlers,
 * looking up every ID under the given root and failing at bind time if one is missing or of the
 * wrong type. item_info_name is both the cilName field and the modifyAlias trigger, ll_update only
 * triggers updateDevice, and the rest are display fields; unbind nulls the fields and detaches
 * both listeners.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;

public class HiseexDeviceStateActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which makes a second unbind throw.
   */
  private HiseexDeviceStateActivity target;

  /**
   * Only the two views with listeners are kept here, so unbind can detach them.
   */
  private View nameView;

  private View updateView;

  /**
   * Searches the window's decor view, so the content view must already be set, as in onCreate
   * after setContentView.
   */
  public HiseexDeviceStateActivity_ViewBinding(HiseexDeviceStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HiseexDeviceStateActivity_ViewBinding(final HiseexDeviceStateActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_info_name, "field 'cilName' and method 'modifyAlias'");
    target.cilName = Utils.castView(view, R.id.item_info_name, "field 'cilName'", ConfigItemLayout.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyAlias();
      }
    });
    target.cilMac = Utils.findRequiredViewAsType(source, R.id.item_info_mac, "field 'cilMac'", ConfigItemLayout.class);
    target.cilSim = Utils.findRequiredViewAsType(source, R.id.item_info_sim, "field 'cilSim'", ConfigItemLayout.class);
    target.cilDevicId = Utils.findRequiredViewAsType(source, R.id.item_info_sn, "field 'cilDevicId'", ConfigItemLayout.class);
    // item_info_sys_version is cast to TextView to match the activity field; castView throws if
    // the layout puts another type there.
    target.cilFimWare = Utils.findRequiredViewAsType(source, R.id.item_info_sys_version, "field 'cilFimWare'", TextView.class);
    target.cilImei = Utils.findRequiredViewAsType(source, R.id.item_info_imei, "field 'cilImei'", ConfigItemLayout.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvModel'", TextView.class);
    target.cilVersion = Utils.findRequiredViewAsType(source, R.id.item_info_version, "field 'cilVersion'", ConfigItemLayout.class);
    target.ivRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'ivRed'", ImageView.class);
    // ll_update has no activity field, so its description names only the method and the view is
    // tracked only in updateView.
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'updateDevice'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateDevice();
      }
    });
  }

  @Override
  public void unbind() {
    HiseexDeviceStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cilName = null;
    target.cilMac = null;
    target.cilSim = null;
    target.cilDevicId = null;
    target.cilFimWare = null;
    target.cilImei = null;
    target.tvModel = null;
    target.cilVersion = null;
    target.ivRed = null;

    nameView.setOnClickListener(null);
    nameView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
