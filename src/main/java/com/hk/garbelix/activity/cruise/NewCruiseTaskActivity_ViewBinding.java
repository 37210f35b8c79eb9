/*
 * Binds NewCruiseTaskActivity's tvTime to tv_content and sends clicks on the re_time row to
 * delayTime. The row is also kept here so unbind can detach its listener, and unbind clears the
 * bindings once.
 */
package com.hk.garbelix.activity.cruise;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class NewCruiseTaskActivity_ViewBinding implements Unbinder {
  private NewCruiseTaskActivity target;

  private View reTimeView;

  public NewCruiseTaskActivity_ViewBinding(NewCruiseTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewCruiseTaskActivity_ViewBinding(final NewCruiseTaskActivity target, View source) {
    this.target = target;
    View view;
    // The view is cast to TextView here, so a different view type under tv_content fails at bind
    // time.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_time, "method 'delayTime'");
    reTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delayTime();
      }
    });
  }

  @Override
  public void unbind() {
    NewCruiseTaskActivity target = this.target;
    // A second unbind throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;

    reTimeView.setOnClickListener(null);
    reTimeView = null;
  }
}
