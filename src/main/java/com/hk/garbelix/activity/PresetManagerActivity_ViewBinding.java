/*
 * Butter Knife binding for PresetManagerActivity. It finds the list by id and assigns it to the
 * activity's recyclerView field, and unbind clears that field once.
 */
package com.hk.garbelix.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

/**
 * Binds the views of PresetManagerActivity by id.
 */
public class PresetManagerActivity_ViewBinding implements Unbinder {
  private PresetManagerActivity target;

  public PresetManagerActivity_ViewBinding(PresetManagerActivity target) {
    // Binds against the window's decor view, so it must come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PresetManagerActivity_ViewBinding(final PresetManagerActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PresetManagerActivity target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
