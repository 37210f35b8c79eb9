/*
 * Looks up four TextViews of HelpDetailActivity once, at construction, and nulls them again on
 * unbind; it sets no listeners.
 */
package com.hk.garbelix.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

/**
 * Binds the views of HelpDetailActivity by id.
 */
public class HelpDetailActivity_ViewBinding implements Unbinder {
  private HelpDetailActivity target;

  /**
   * Searches from the window decor view, so setContentView must have run before this.
   */
  public HelpDetailActivity_ViewBinding(HelpDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpDetailActivity_ViewBinding(final HelpDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view is not a TextView, so the layout must
    // contain all four ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_n, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitleNew = Utils.findRequiredViewAsType(source, R.id.tv_title_t, "field 'tvTitleNew'", TextView.class);
    target.tvContentNew = Utils.findRequiredViewAsType(source, R.id.tv_content_t, "field 'tvContentNew'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpDetailActivity target = this.target;
    // Unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTitleNew = null;
    target.tvContentNew = null;
  }
}
