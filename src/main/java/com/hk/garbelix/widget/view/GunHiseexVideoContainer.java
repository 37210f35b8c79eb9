package com.hk.garbelix.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hk.garbelix.R;

/**
 * The video container of the gun-ball player. Unlike HiseexVideoContainer it can take the render
 * view out and put it back, and it moves the recording time up in landscape.
 */
public class GunHiseexVideoContainer extends HiseexVideoContainer {
    private boolean removed;

    public GunHiseexVideoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Puts the view back after removeView; the first call goes through the posted add of the
     * parent class.
     */
    @Override
    public void addVideoView(View videoView) {
        if (!removed) {
            super.addVideoView(videoView);
            return;
        }
        removed = false;
        if (videoView.getParent() == null) {
            ((FrameLayout) findViewById(R.id.video_layout)).addView(videoView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Takes the render view out of the container.
     */
    public void removeView() {
        ((FrameLayout) findViewById(R.id.video_layout)).removeAllViews();
        removed = true;
    }

    public boolean isShowHorzontalCtrl() {
        return isLandCtrolShow();
    }

    /**
     * In landscape the recording time sits above the landscape controls.
     */
    public void setVideoTimeMarginBototm(boolean isLand) {
        View time = findViewById(R.id.ll_content_time);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) time.getLayoutParams();
        lp.bottomMargin = isLand ? (int) (60 * getResources().getDisplayMetrics().density) : 0;
        time.setLayoutParams(lp);
    }
}
