/*
 * Connects a TrackDragHolderNew to its row views. The constructor looks up four views in source by
 * id and stores them in the holder's fields, and unbind clears them again.
 * Utils.findRequiredViewAsType fails with a message naming the field when a view is missing or has
 * another type.
 */
package com.hk.garbelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomAngleImageView;

/**
 * Binds the views of TrackDragNewAdapter.TrackDragHolderNew by id.
 */
public class TrackDragNewAdapter$TrackDragHolderNew_ViewBinding implements Unbinder {
  private TrackDragNewAdapter.TrackDragHolderNew target;

  public TrackDragNewAdapter$TrackDragHolderNew_ViewBinding(final TrackDragNewAdapter.TrackDragHolderNew target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.customAngleImageView = Utils.findRequiredViewAsType(source, R.id.caiv_content, "field 'customAngleImageView'", CustomAngleImageView.class);
    target.frameLayout = Utils.findRequiredView(source, R.id.re_content, "field 'frameLayout'");
  }

  @Override
  public void unbind() {
    TrackDragNewAdapter.TrackDragHolderNew target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivContent = null;
    target.customAngleImageView = null;
    target.frameLayout = null;
  }
}
