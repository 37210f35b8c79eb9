/*
 * Connects a TranslateDeviceActivity to three views in its layout and unhooks them again. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks
 * each view up by id, then stores the QR image, the scaled image and the content container on the
 * activity. It also gives the QR image, the container and the confirm button debounced click
 * listeners that call zoomImage, hideScalView and freshImage. unbind reverses this and may run
 * only once.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class TranslateDeviceActivity_ViewBinding implements Unbinder {
  private TranslateDeviceActivity target;

  /**
   * Clicked views are kept here so that unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View viewIvQrcode;

  private View viewClContent;

  private View viewBtnConfirm;

  public TranslateDeviceActivity_ViewBinding(TranslateDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TranslateDeviceActivity_ViewBinding(final TranslateDeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // ImageView, so a layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcodeImg' and method 'zoomImage'");
    target.ivQrcodeImg = Utils.castView(view, R.id.iv_qrcode, "field 'ivQrcodeImg'", ImageView.class);
    viewIvQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zoomImage();
      }
    });
    // The scaled image gets a field but no click handler.
    target.ivScaleImg = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_scale, "field 'ivScaleImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_content, "field 'scaleView' and method 'hideScalView'");
    target.scaleView = view;
    viewClContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideScalView();
      }
    });
    // The confirm button is wired only to freshImage, with no activity field.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'freshImage'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.freshImage();
      }
    });
  }

  @Override
  public void unbind() {
    TranslateDeviceActivity target = this.target;
    // A null target means bindings were already released, so a second call fails instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrcodeImg = null;
    target.ivScaleImg = null;
    target.scaleView = null;

    viewIvQrcode.setOnClickListener(null);
    viewIvQrcode = null;
    viewClContent.setOnClickListener(null);
    viewClContent = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
