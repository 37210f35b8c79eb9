/*
 * Connects ViewLightSightActivity to its layout. Four ConfigItemLayout views — rotation, night
 * sight, camera switch and work-lamp row — are stored on the activity. The rotation and
 * night-sight rows also get debounced click listeners calling onRotate and nightSight. unbind
 * clears the fields and listeners and may run only once.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;

public class ViewLightSightActivity_ViewBinding implements Unbinder {
  private ViewLightSightActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners after the activity fields are
   * nulled.
   */
  private View viewViewRotate;

  private View viewNightSight;

  public ViewLightSightActivity_ViewBinding(ViewLightSightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewLightSightActivity_ViewBinding(final ViewLightSightActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a ConfigItemLayout, so layout errors surface
    // at bind time.
    view = Utils.findRequiredView(source, R.id.view_rotate, "field 'rotateView' and method 'onRotate'");
    target.rotateView = Utils.castView(view, R.id.view_rotate, "field 'rotateView'", ConfigItemLayout.class);
    viewViewRotate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRotate();
      }
    });
    // The field and the click method share the name nightSight, so one view serves as both.
    view = Utils.findRequiredView(source, R.id.night_sight, "field 'nightSight' and method 'nightSight'");
    target.nightSight = Utils.castView(view, R.id.night_sight, "field 'nightSight'", ConfigItemLayout.class);
    viewNightSight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nightSight();
      }
    });
    // The camera switch and work-lamp row get only fields; the activity attaches their change
    // listeners itself.
    target.cameraSwitch = Utils.findRequiredViewAsType(source, R.id.view_camera_switch, "field 'cameraSwitch'", ConfigItemLayout.class);
    target.cilWork = Utils.findRequiredViewAsType(source, R.id.protect_work, "field 'cilWork'", ConfigItemLayout.class);
  }

  @Override
  public void unbind() {
    ViewLightSightActivity target = this.target;
    // Fails on a second call because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rotateView = null;
    target.nightSight = null;
    target.cameraSwitch = null;
    target.cilWork = null;

    // Listeners are removed so the rows no longer hold a reference to the activity after
    // unbinding.
    viewViewRotate.setOnClickListener(null);
    viewViewRotate = null;
    viewNightSight.setOnClickListener(null);
    viewNightSight = null;
  }
}
