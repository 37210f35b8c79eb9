/*
 * Finds the name text, the signal icon and the row container of a Wi-Fi list item and stores them
 * in the holder. unbind clears all three fields and can run only once.
 */
package com.hk.garbelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

/**
 * Binds the views of ConncetWifiAdapter.ConnectWifiHolder by id.
 */
public class ConncetWifiAdapter$ConnectWifiHolder_ViewBinding implements Unbinder {
  private ConncetWifiAdapter.ConnectWifiHolder target;

  public ConncetWifiAdapter$ConnectWifiHolder_ViewBinding(final ConncetWifiAdapter.ConnectWifiHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvName'", TextView.class);
    // The signal icon is looked up under the id iv_single and must be an ImageView.
    target.ivSignal = Utils.findRequiredViewAsType(source, R.id.iv_single, "field 'ivSignal'", ImageView.class);
    // The row container is bound as a plain View, so only its presence is checked.
    target.view = Utils.findRequiredView(source, R.id.re_content, "field 'view'");
  }

  @Override
  public void unbind() {
    ConncetWifiAdapter.ConnectWifiHolder target = this.target;
    // Throws on a repeated unbind, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivSignal = null;
    target.view = null;
  }
}
