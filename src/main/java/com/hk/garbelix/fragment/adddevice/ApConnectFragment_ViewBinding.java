/*
 * Binds ApConnectFragment's three view fields and three click handlers from its layout, each
 * handler wrapped in a debouncing listener. iv_pre_img serves as both the ivPreImg field and the
 * gotoPlayVideo trigger, so it is found once and then cast. unbind() nulls the fragment's fields
 * and detaches all three listeners. It throws IllegalStateException if the bindings were already
 * cleared.
 */
package com.hk.garbelix.fragment.adddevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class ApConnectFragment_ViewBinding implements Unbinder {
  private ApConnectFragment target;

  private View viewPreImg;

  private View viewSure;

  private View viewSetting;

  public ApConnectFragment_ViewBinding(final ApConnectFragment target, View source) {
    this.target = target;

    View view;
    target.tvwifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvwifiName'", TextView.class);
    // The lookup description names both the field and the method, so a missing view reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.iv_pre_img, "field 'ivPreImg' and method 'gotoPlayVideo'");
    target.ivPreImg = Utils.castView(view, R.id.iv_pre_img, "field 'ivPreImg'", ImageView.class);
    viewPreImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoPlayVideo();
      }
    });
    // This binding must exist before setDeviceId() is called, since that method writes the device
    // name into tvDeviceName.
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_devicename, "field 'tvDeviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'setApWif'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setApWif();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'goToSetting'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToSetting();
      }
    });
  }

  @Override
  public void unbind() {
    ApConnectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind() fail at the check above.
    this.target = null;

    target.tvwifiName = null;
    target.ivPreImg = null;
    target.tvDeviceName = null;

    // Each listener captures target, so removing them stops the views from reaching the fragment.
    viewPreImg.setOnClickListener(null);
    viewPreImg = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
  }
}
