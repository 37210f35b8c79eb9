package com.hk.garbelix.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * The flash that tells a snapshot was taken: a white sheet over root that fades out and is
 * removed. It plays as soon as it is made.
 */
public class ShotPhotoAnimation {
    private static final long DURATION = 300;

    public ShotPhotoAnimation(Activity activity, RelativeLayout root) {
        View flash = new View(activity);
        flash.setBackgroundColor(Color.WHITE);
        root.addView(flash, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        flash.animate().alpha(0f).setDuration(DURATION).withEndAction(() -> root.removeView(flash)).start();
    }
}
