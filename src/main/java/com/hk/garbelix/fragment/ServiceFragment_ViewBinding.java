/*
 * Connects ServiceFragment's three text views to its click methods. The constructor finds
 * tv_cloud, tv_traffic and tv_orders and attaches debouncing listeners that call goToCloud(),
 * report() and order(). The views are kept only so unbind() can detach those listeners. unbind()
 * may run once; a second call throws IllegalStateException.
 */
package com.hk.garbelix.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  private View viewCloud;

  private View viewTraffic;

  private View viewOrders;

  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup, so a layout without tv_cloud fails at binding time rather than on the
    // first click.
    view = Utils.findRequiredView(source, R.id.tv_cloud, "method 'goToCloud'");
    viewCloud = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToCloud();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_traffic, "method 'report'");
    viewTraffic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.report();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orders, "method 'order'");
    viewOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.order();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, which is what the null check above relies
    // on.
    this.target = null;

    viewCloud.setOnClickListener(null);
    viewCloud = null;
    viewTraffic.setOnClickListener(null);
    viewTraffic = null;
    viewOrders.setOnClickListener(null);
    viewOrders = null;
  }
}
