/*
 * Binds CloudServiceActivity's view fields and its two click handlers to the layout, and undoes
 * both in unbind. The constructor resolves each required view by id and keeps the two clickable
 * views in fields. That lets unbind remove their listeners after clearing the activity's fields,
 * and unbind may run only once.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.MyCircleProgressView;

public class CloudServiceActivity_ViewBinding implements Unbinder {
  private CloudServiceActivity target;

  /**
   * Kept only so unbind can detach the order-list click listener.
   */
  private View viewCilOrder;

  private View viewTvGotoOrder;

  public CloudServiceActivity_ViewBinding(CloudServiceActivity target) {
    // The decor view is the root searched when no other root is given.
    this(target, target.getWindow().getDecorView());
  }

  public CloudServiceActivity_ViewBinding(final CloudServiceActivity target, View source) {
    this.target = target;

    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.npvCircle = Utils.findRequiredViewAsType(source, R.id.pd_connecting, "field 'npvCircle'", MyCircleProgressView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
    target.tvRemaingDay = Utils.findRequiredViewAsType(source, R.id.tv_expire_next, "field 'tvRemaingDay'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cil_order, "method 'orderRecorde'");
    viewCilOrder = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows too quickly on an earlier
    // one, so a double tap does not open the web screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderRecorde();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goto_order, "method 'gotoOrder'");
    viewTvGotoOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoOrder();
      }
    });
  }

  @Override
  public void unbind() {
    CloudServiceActivity target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServiceName = null;
    target.npvCircle = null;
    target.tvTime = null;
    target.recyclerView = null;
    target.tvRemaingDay = null;

    // Listeners are removed so the views stop calling into the unbound activity.
    viewCilOrder.setOnClickListener(null);
    viewCilOrder = null;
    viewTvGotoOrder.setOnClickListener(null);
    viewTvGotoOrder = null;
  }
}
