/*
 * Binds the activity's two lists and its add-recording button to views found under a root view,
 * and routes button clicks to addCustomAudio. unbind clears those references and the listener, and
 * throws if called a second time.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class AlarmAudioSettingActivity_ViewBinding implements Unbinder {
  private AlarmAudioSettingActivity target;

  private View viewAddCustomRecommend;

  public AlarmAudioSettingActivity_ViewBinding(AlarmAudioSettingActivity target) {
    // The one-argument form uses the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public AlarmAudioSettingActivity_ViewBinding(final AlarmAudioSettingActivity target, View source) {
    this.target = target;

    View view;
    target.rvAlarmAudio = Utils.findRequiredViewAsType(source, R.id.rv_audio_recommend, "field 'rvAlarmAudio'", RecyclerView.class);
    target.rvCustomAudio = Utils.findRequiredViewAsType(source, R.id.rv_custom_recommend, "field 'rvCustomAudio'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_custom_recommend, "method 'addCustomAudio'");
    viewAddCustomRecommend = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addCustomAudio();
      }
    });
  }

  @Override
  public void unbind() {
    AlarmAudioSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAlarmAudio = null;
    target.rvCustomAudio = null;

    // Removing the listener stops the view from calling back into the cleared target.
    viewAddCustomRecommend.setOnClickListener(null);
    viewAddCustomRecommend = null;
  }
}
