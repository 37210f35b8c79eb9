/*
 * Binds MessageFragment's views from an inflated layout and wires four click handlers to them. The
 * constructor looks up each required view by id and assigns it into the fragment's fields.
 * unbind() reverses this by nulling those fields and detaching the listeners. The four private
 * View fields keep the clicked views so unbind() can still reach them after the fragment's own
 * references are gone. The constructor must run first, then unbind() once; a second unbind()
 * throws IllegalStateException because target is already null.
 */
package com.hk.garbelix.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind() sets it to null, which also marks the bindings as cleared.
   */
  private MessageFragment target;

  private View viewDeviceMsg;

  private View viewDetailType;

  private View viewSystemNotice;

  private View viewMessageType;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.backIcon = Utils.findRequiredViewAsType(source, R.id.ico_back, "field 'backIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'title'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content_month_day, "field 'rvContent'", RecyclerView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    // One lookup serves both the reContentMsg field and the setDetail click handler, so the view
    // is found once and then cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.re_deviceMsg, "field 'reContentMsg' and method 'setDetail'");
    target.reContentMsg = Utils.castView(view, R.id.re_deviceMsg, "field 'reContentMsg'", RelativeLayout.class);
    viewDeviceMsg = view;
    // A debouncing listener drops rapid repeat clicks, so setDetail() runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setDetail();
      }
    });
    target.llContentDetail = Utils.findRequiredView(source, R.id.ll_detail_type, "field 'llContentDetail'");
    // Despite its field name, viewDetailType holds the tv_device view; the same view is bound
    // again below as tvDevice, so it carries both the field and this click handler.
    view = Utils.findRequiredView(source, R.id.tv_device, "method 'setDevice'");
    viewDetailType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setDevice();
      }
    });
    target.rvMsgDetail = Utils.findRequiredViewAsType(source, R.id.rv_msg_content, "field 'rvMsgDetail'", RecyclerView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMsg'", TextView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srf_content, "field 'srlContent'", SmartRefreshLayout.class);
    target.rvAlarmContent = Utils.findRequiredViewAsType(source, R.id.video_list, "field 'rvAlarmContent'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.msg_info, "field 'emptyView'");
    // view_system_notice is kept untyped, both as the systemNotice field and as the listener
    // holder for unbind().
    view = Utils.findRequiredView(source, R.id.view_system_notice, "field 'systemNotice' and method 'systemNotice'");
    target.systemNotice = view;
    viewSystemNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.systemNotice();
      }
    });
    // tv_message is also bound above as tvMsg; this listener goes on that same view.
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'setMssageType'");
    viewMessageType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setMssageType();
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // target is read into a local first so the fragment's fields can still be nulled after
    // this.target is cleared; a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIcon = null;
    target.title = null;
    target.rvContent = null;
    target.tvMonth = null;
    target.reContentMsg = null;
    target.llContentDetail = null;
    target.rvMsgDetail = null;
    target.tvDevice = null;
    target.tvMsg = null;
    target.srlContent = null;
    target.rvAlarmContent = null;
    target.emptyView = null;
    target.systemNotice = null;

    // Removing the listeners drops the anonymous callbacks, which each capture target, so they no
    // longer reach the fragment.
    viewDeviceMsg.setOnClickListener(null);
    viewDeviceMsg = null;
    viewDetailType.setOnClickListener(null);
    viewDetailType = null;
    viewSystemNotice.setOnClickListener(null);
    viewSystemNotice = null;
    viewMessageType.setOnClickListener(null);
    viewMessageType = null;
  }
}
