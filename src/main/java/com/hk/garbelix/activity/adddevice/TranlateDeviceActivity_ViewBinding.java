/*
 * Binds an image, a text and a confirm TextView of TranlateDeviceActivity, and sends clicks on the
 * confirm view to sure; unbind clears the fields and the listener, once.
 */
package com.hk.garbelix.activity.adddevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

/**
 * Binds the views of TranlateDeviceActivity by id and wires its click handlers.
 */
public class TranlateDeviceActivity_ViewBinding implements Unbinder {
  private TranlateDeviceActivity target;

  private View tvSureView;

  public TranlateDeviceActivity_ViewBinding(TranlateDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TranlateDeviceActivity_ViewBinding(final TranlateDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivContent'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The same view serves as a field and as a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'sure'");
    // castView throws if the view under tv_sure is not a TextView.
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    // Kept separately because unbind nulls target.tvSure but still needs the view to remove its
    // listener.
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sure();
      }
    });
  }

  @Override
  public void unbind() {
    TranlateDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContent = null;
    target.tvContent = null;
    target.tvSure = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
