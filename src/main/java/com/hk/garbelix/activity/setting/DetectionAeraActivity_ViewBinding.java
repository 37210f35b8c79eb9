/*
 * Connects DetectionAeraActivity to its layout. It looks up the image, EffectLayout and content
 * views and stores them in the activity's fields. It also routes taps on the cancel and save views
 * to cancel() and save(). unbind reverses this by clearing the fields and the click listeners.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.crop.EffectLayout;

public class DetectionAeraActivity_ViewBinding implements Unbinder {
  private DetectionAeraActivity target;

  private View viewCancel;

  private View viewSave;

  public DetectionAeraActivity_ViewBinding(DetectionAeraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetectionAeraActivity_ViewBinding(final DetectionAeraActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing view id or a wrong view type fails here, and the
    // message names the field.
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.elContent = Utils.findRequiredViewAsType(source, R.id.effect_view, "field 'elContent'", EffectLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    viewCancel = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so save cannot send its command twice
    // from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'save'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    DetectionAeraActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContent = null;
    target.elContent = null;
    target.rlContent = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
