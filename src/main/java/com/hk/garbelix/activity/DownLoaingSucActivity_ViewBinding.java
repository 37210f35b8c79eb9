/*
 * Butter Knife binding for DownLoaingSucActivity. The constructor looks up the title and the pager
 * by id, stores them in the activity's fields, and attaches debounced click listeners that call
 * deletePic and save. unbind reverses this by nulling those fields and detaching the listeners,
 * and it may run only once.
 */
package com.hk.garbelix.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

/**
 * Binds the views of DownLoaingSucActivity by id and wires its click handlers.
 */
public class DownLoaingSucActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as released.
   */
  private DownLoaingSucActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View btDeleteDownView;

  private View btSaveDownView;

  public DownLoaingSucActivity_ViewBinding(DownLoaingSucActivity target) {
    // Uses the window's decor view as root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public DownLoaingSucActivity_ViewBinding(final DownLoaingSucActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of another type. The quoted text names the member
    // in that error.
    target.tvTitlSuc = Utils.findRequiredViewAsType(source, R.id.tv_title_suc, "field 'tvTitlSuc'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.bt_delete_down, "method 'deletePic'");
    btDeleteDownView = view;
    // Debounced: a further click that arrives before the listener re-enables is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deletePic();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save_down, "method 'save'");
    btSaveDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    DownLoaingSucActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlSuc = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    btDeleteDownView.setOnClickListener(null);
    btDeleteDownView = null;
    btSaveDownView.setOnClickListener(null);
    btSaveDownView = null;
  }
}
