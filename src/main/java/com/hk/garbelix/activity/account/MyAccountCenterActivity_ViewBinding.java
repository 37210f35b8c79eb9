/*
 * Binds three ConfigItemLayout fields of MyAccountCenterActivity and routes two clicks to
 * deleteUser and goToPlayer; unbind reverses exactly these steps and may run only once.
 */
package com.hk.garbelix.activity.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;

/**
 * Binds the views of MyAccountCenterActivity by id and wires its click handlers.
 */
public class MyAccountCenterActivity_ViewBinding implements Unbinder {
  private MyAccountCenterActivity target;

  /**
   * Held only so unbind can remove the listener from this view; the activity has no field for it.
   */
  private View tvDeleteUserView;

  private View btnModifyUserinfoView;

  /**
   * Lookups start at the decor view, so the activity's content view must be set first.
   */
  public MyAccountCenterActivity_ViewBinding(MyAccountCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAccountCenterActivity_ViewBinding(final MyAccountCenterActivity target, View source) {
    this.target = target;

    View view;
    target.cilNickName = Utils.findRequiredViewAsType(source, R.id.cil_nick_name, "field 'cilNickName'", ConfigItemLayout.class);
    target.cilPhone = Utils.findRequiredViewAsType(source, R.id.cil_phone, "field 'cilPhone'", ConfigItemLayout.class);
    target.cilEmail = Utils.findRequiredViewAsType(source, R.id.cil_email, "field 'cilEmail'", ConfigItemLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_user, "method 'deleteUser'");
    tvDeleteUserView = view;
    // Debounced: further clicks are ignored until the main thread has handled this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteUser();
      }
    });
    // The modify-userinfo button calls goToPlayer; the id and the method name differ, so both must
    // be kept in step with the layout and the activity.
    view = Utils.findRequiredView(source, R.id.btn_modify_userinfo, "method 'goToPlayer'");
    btnModifyUserinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToPlayer();
      }
    });
  }

  @Override
  public void unbind() {
    MyAccountCenterActivity target = this.target;
    // A repeated unbind throws IllegalStateException because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cilNickName = null;
    target.cilPhone = null;
    target.cilEmail = null;

    tvDeleteUserView.setOnClickListener(null);
    tvDeleteUserView = null;
    btnModifyUserinfoView.setOnClickListener(null);
    btnModifyUserinfoView = null;
  }
}
