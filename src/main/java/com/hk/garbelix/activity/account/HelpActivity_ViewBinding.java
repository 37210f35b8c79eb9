/*
 * Connects HelpActivity to its inflated layout: one ConfigItemLayout field is looked up and four
 * rows each get a click listener that calls one HelpActivity method. The constructor does every
 * lookup at once and unbind undoes them, so unbind must come after construction and may run only
 * once.
 */
package com.hk.garbelix.activity.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;

/**
 * Binds the views of HelpActivity by id and wires its click handlers.
 */
public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View rlContactView;

  private View rlCommonProbleView;

  private View rlFeekbackView;

  private View rlSendLogView;

  /**
   * Uses the activity's window decor view as the search root, so the content view must already be
   * set before this constructor runs.
   */
  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.cilContent = Utils.findRequiredViewAsType(source, R.id.cil_common_proble, "field 'cilContent'", ConfigItemLayout.class);
    // A missing id makes findRequiredView throw, with the quoted description naming what was
    // expected; the view is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_contact, "method 'contactUs'");
    rlContactView = view;
    // ButterKnife's debouncing listener ignores further clicks on debounced views until the main
    // thread has handled this one, so a fast double tap runs contactUs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.contactUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_common_proble, "method 'commonProble'");
    rlCommonProbleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commonProble();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feekback, "method 'feekBack'");
    rlFeekbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.feekBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_send_log, "method 'sendLog'");
    rlSendLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendLog();
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // Nulling target first is what lets a second unbind throw here instead of touching already
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cilContent = null;

    rlContactView.setOnClickListener(null);
    rlContactView = null;
    rlCommonProbleView.setOnClickListener(null);
    rlCommonProbleView = null;
    rlFeekbackView.setOnClickListener(null);
    rlFeekbackView = null;
    rlSendLogView.setOnClickListener(null);
    rlSendLogView = null;
  }
}
