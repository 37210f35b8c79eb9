/*
 * Connects the three view fields of a CustomAudioAdapter.CustomAudioHolder to its row: the
 * constructor looks each view up by id under the source view and writes it into the holder, and
 * unbind later nulls those same fields.
 */
package com.hk.garbelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class CustomAudioAdapter$CustomAudioHolder_ViewBinding implements Unbinder {
    private CustomAudioAdapter.CustomAudioHolder target;

    @UiThread
    public CustomAudioAdapter$CustomAudioHolder_ViewBinding(CustomAudioAdapter.CustomAudioHolder target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType fails when the id is absent or the view has
        // another type; the quoted field name goes into that error.
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_recommend_name, "field 'tvName'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        CustomAudioAdapter.CustomAudioHolder target = this.target;
        // A second unbind throws, because the first one sets target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSelect = null;
        target.tvName = null;
        target.ivArrow = null;
    }
}
