/*
 * Butter Knife binding for AboutActivity. It fills four view fields by id and attaches debounced
 * listeners that call startAgreement, startPrivacy, clearCache and update. The clicked views are
 * kept in fields of their own so that unbind can detach those listeners after clearing the
 * activity's fields. unbind works once.
 */
package com.hk.garbelix.activity.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

/**
 * Binds the views of AboutActivity by id and wires its click handlers.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the release.
   */
  private AboutActivity target;

  private View agreementTextView;

  private View agreementText1View;

  private View rlCacheView;

  private View rlUpdateView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the decor view as root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an ImageView. The quoted text names the field
    // in the error message.
    target.redRemind = Utils.findRequiredViewAsType(source, R.id.new_version_remind, "field 'redRemind'", ImageView.class);
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvCurrentVersion'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version_n, "field 'tvVersion'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    // Only the view is fetched here, because the handler is a method rather than a field.
    view = Utils.findRequiredView(source, R.id.agreement_text, "method 'startAgreement'");
    agreementTextView = view;
    // Debounced, so a quick second click is dropped rather than calling the method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_text1, "method 'startPrivacy'");
    agreementText1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cache, "method 'clearCache'");
    rlCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update, "method 'update'");
    rlUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.update();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redRemind = null;
    target.tvCurrentVersion = null;
    target.tvVersion = null;
    target.tvCacheSize = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    agreementTextView.setOnClickListener(null);
    agreementTextView = null;
    agreementText1View.setOnClickListener(null);
    agreementText1View = null;
    rlCacheView.setOnClickListener(null);
    rlCacheView = null;
    rlUpdateView.setOnClickListener(null);
    rlUpdateView = null;
  }
}
