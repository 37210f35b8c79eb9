/*
 * Binds CustomAudioRecordActivity's view fields and click handlers: the constructor looks up each
 * view by id under the given root, casts it to the field's type, stores it in the activity, and
 * attaches debouncing click listeners that call reTry, play, complete, cancel and onBackNew. The
 * views that carry listeners are kept so unbind can detach them. unbind nulls every bound field
 * and listener and may be called only once.
 */
package com.hk.garbelix.activity.adddevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class CustomAudioRecordActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private CustomAudioRecordActivity target;

  /**
   * Views holding click listeners, kept only so unbind can remove those listeners.
   */
  private View tvRetryView;
  private View tvPlayView;
  private View tvCompleteView;
  private View tvCancelView;
  private View icoBackView;

  @UiThread
  public CustomAudioRecordActivity_ViewBinding(CustomAudioRecordActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomAudioRecordActivity_ViewBinding(final CustomAudioRecordActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an error that names the field when the id is missing or the view
    // has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_video, "field 'tvTitle'", TextView.class);
    target.rightView = Utils.findRequiredView(source, R.id.right_ico_new, "field 'rightView'");
    target.titleView = Utils.findRequiredView(source, R.id.titlebar, "field 'titleView'");
    target.ivStartAudio = Utils.findRequiredViewAsType(source, R.id.iv_start_audio, "field 'ivStartAudio'", ImageView.class);
    target.tvDurtionTime = Utils.findRequiredViewAsType(source, R.id.tv_durtion_time, "field 'tvDurtionTime'", TextView.class);
    target.sbContent = Utils.findRequiredViewAsType(source, R.id.acsb_content, "field 'sbContent'", AppCompatSeekBar.class);
    target.tvProgres = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgres'", TextView.class);
    // One lookup serves both the tvRetry field and the reTry click handler; the description string
    // names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'reTry'");
    target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", TextView.class);
    tvRetryView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reTry();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_play, "field 'tvPlay' and method 'play'");
    target.tvPlay = Utils.castView(view, R.id.tv_play, "field 'tvPlay'", TextView.class);
    tvPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'complete'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
    // tv_cancel and ico_back_new have click handlers but no field in the activity, so only the
    // listener is set.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.ico_back_new, "method 'onBackNew'");
    icoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackNew();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomAudioRecordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rightView = null;
    target.titleView = null;
    target.ivStartAudio = null;
    target.tvDurtionTime = null;
    target.sbContent = null;
    target.tvProgres = null;
    target.tvRetry = null;
    target.tvPlay = null;
    target.tvComplete = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
    tvPlayView.setOnClickListener(null);
    tvPlayView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    icoBackView.setOnClickListener(null);
    icoBackView = null;
  }
}
