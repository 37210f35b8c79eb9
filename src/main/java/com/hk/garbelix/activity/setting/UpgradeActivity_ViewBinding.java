/*
 * Connects UpgradeActivity to its layout. The three text views for old version, new version and
 * release notes are stored on the activity, and the upgrade text gets a debounced click listener
 * that calls upgrade. unbind clears these references and may run only once.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class UpgradeActivity_ViewBinding implements Unbinder {
  private UpgradeActivity target;

  /**
   * Kept so unbind can remove the click listener; the upgrade view itself has no activity field.
   */
  private View viewTvUpgrade;

  public UpgradeActivity_ViewBinding(UpgradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpgradeActivity_ViewBinding(final UpgradeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView.
    target.tvOld = Utils.findRequiredViewAsType(source, R.id.tv_old, "field 'tvOld'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_tip, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_upgrade, "method 'upgrade'");
    viewTvUpgrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upgrade();
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOld = null;
    target.tvNew = null;
    target.tvContent = null;

    viewTvUpgrade.setOnClickListener(null);
    viewTvUpgrade = null;
  }
}
