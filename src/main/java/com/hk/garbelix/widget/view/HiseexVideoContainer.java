/*
 * A LinearLayout that inflates the player layout and switches which overlay sits on top of an
 * added video view. The overlays are a cover image, a ViewFlipper whose children 0, 1 and 2 are
 * the loading, error and offline panels, flow-rate labels, portrait and landscape control bars,
 * network-signal icons and a guide banner ViewPager with one dot per page. Construct the view,
 * call addVideoView once, and only then call setReslution, which sizes that video view. setIsShare
 * builds the banner pages, and onPageSelected widens the dot of the current page. The fields
 * isCanScale and iscanPtz hold flags that decide whether the scale and rocker panels reappear when
 * hideLandCtrl(false) runs.
 */
package com.hk.garbelix.widget.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewpager.widget.ViewPager;

import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.daimajia.androidanimations.library.YoYo;
import com.hk.garbelix.R;
import com.hk.garbelix.adapter.MyPagerAdapter;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.util.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HiseexVideoContainer extends LinearLayout implements ViewPager.OnPageChangeListener {
    private DecimalFormat df = new DecimalFormat("###.0");
    private static final String TAG = "VideoContainer";
    private RelativeLayout container, videoCtrl;
    private LinearLayout horizontalCtrl, reScale;
    private RelativeLayout horizontalTitle;
    private ImageView cover, ivPlayStart;
    private TextView flow, flowLand, refresh,tvVideoTime;
    private FrameLayout videoLayout;
    private ScrollView sv;
    private ViewFlipper vf;
    private View videoView;
    private LinearLayout llVideoTime;

    /**
     * Layout ids of the banner pages, chosen in setIsShare; it stays null until that method runs.
     */
    private int[] imgs = null;
    private ViewPager viewPager;
    private LinearLayout llCusor;
    private RelativeLayout reTip,rlContentRocket;
    /**
     * Four slots, one per possible banner page. With the three-page set the last slot stays null,
     * which onPageSelected skips.
     */
    private View[] mCursorList;
    private List<View> mList;
    /**
     * One shared params object for every unselected dot (8x8 dp); the selected dot uses
     * llContentSel (20x8 dp). Swapping between the two widens the current dot.
     */
    private LinearLayout.LayoutParams llContent;
    private LinearLayout.LayoutParams llContentSel;

    private Animation animation;

    /**
     * Read by hideLandCtrl and setRocketView whenever they decide whether the scale panel is
     * visible.
     */
    private boolean isCanScale = false;
    private ImageView ivDeviceNetType,ivDeviceNetTypeLand;

    /**
     * Remembers the last setRocketView value so hideLandCtrl(false) can restore the rocker panel
     * to the right visibility.
     */
    private boolean iscanPtz=true;

    /**
     * Horizontal offset for the hint views on the last banner page, computed in setIsShare before
     * the pages are inflated.
     */
    public float marginLeft = 0;

    public HiseexVideoContainer(Context context) {
        super(context);
        initView(context);
    }

    public HiseexVideoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every constructor inflates the layout, so the view fields are set after any of them.
        initView(context);
    }

    public HiseexVideoContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setCanScale(boolean canScale){
        this.isCanScale = canScale;
    }

    /**
     * Runs from every constructor: it inflates the layout into this view, looks up each child it
     * later toggles, and registers this view as the ViewPager's page listener.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.hiseex_player_v, this);
        cover = (ImageView) findViewById(R.id.iv_cover);
        container = (RelativeLayout) findViewById(R.id.root_container);
        videoLayout = (FrameLayout) findViewById(R.id.video_layout);
        videoCtrl = (RelativeLayout) findViewById(R.id.video_ctrl);
        vf = (ViewFlipper) findViewById(R.id.vf_center);
        flow = (TextView) findViewById(R.id.tv_flow);
        flowLand=(TextView)findViewById(R.id.tv_flow_land);
        sv = (ScrollView) findViewById(R.id.scroll);
        horizontalCtrl = (LinearLayout) findViewById(R.id.horizontal_ctrl);
        reScale = (LinearLayout) findViewById(R.id.view_camera_scale);
        horizontalTitle = (RelativeLayout) findViewById(R.id.horizontal_titlebar);
        refresh = (TextView) findViewById(R.id.refresh);
        ivPlayStart = (ImageView) findViewById(R.id.btn_play);
        reTip = findViewById(R.id.re_content_tip);
        rlContentRocket =findViewById(R.id.horizontal_rocker_panel);
        /**1.加载动画*/
        animation = AnimationUtils.loadAnimation(context, R.anim.img_animation);
        /**2.使用LinearInterpolator来设定线性的差值器（即动画均速改变的意思）*/
        LinearInterpolator lirInterpolator = new LinearInterpolator();
        animation.setInterpolator(lirInterpolator);

        viewPager = (ViewPager) findViewById(R.id.vp_content);
        llCusor = (LinearLayout) findViewById(R.id.cusor_layout);

        llVideoTime =findViewById(R.id.ll_content_time);
        tvVideoTime =findViewById(R.id.tv_video_time);

        ivDeviceNetType =findViewById(R.id.iv_4g_status);
        ivDeviceNetTypeLand =findViewById(R.id.iv_4g_status_land);

        // Without this, onPageSelected would never run and the dots would not follow the pages.
        viewPager.setOnPageChangeListener(this);

        mCursorList = new View[4];
        mList = new ArrayList<>();
        llContent = new LinearLayout.LayoutParams((int) ScreenUtils.dp2xp(8), (int) ScreenUtils.dp2xp(8));
        llContentSel = new LinearLayout.LayoutParams((int) ScreenUtils.dp2xp(20), (int) ScreenUtils.dp2xp(8));
        // These margins are in raw pixels, not dp, so the gap between dots changes with screen
        // density.
        llContentSel.setMargins(30, 0, 30, 0);
        llContent.setMargins(30, 0, 30, 0);
    }

    /**
     * isBig selects four pages or three pages (the three-page set leaves out the second banner).
     * isShare is not read.
     */
    public void setIsShare(Context context, boolean isShare, boolean isBig, ViewPagerCallBacll callBack) {
        if (isBig) {
            imgs = new int[]{R.layout.view_banner_1, R.layout.view_bnaner_2, R.layout.view_banner_3, R.layout.view_banner_4};
        } else {
            imgs = new int[]{R.layout.view_banner_1, R.layout.view_banner_3, R.layout.view_banner_4};
        }
        // Uses the longer screen side, so the offset is the same in portrait and landscape. For
        // example, a 1920 px long side gives 1920*6/9 = 1280, minus the pixel size of 162 dp.
        marginLeft = ((ScreenUtils.getScreenWidth(context) > ScreenUtils.getScreenHeight(context) ? ScreenUtils.getScreenWidth(context) :
                ScreenUtils.getScreenHeight(context)) * 6 / 9) - ScreenUtils.dp2xp(162);
        // Must come after marginLeft is set, because the last page positions its hints from it.
        initViewPager(context, callBack);
    }

    /**
     * Inflates each page in imgs into mList and adds a matching dot to llCusor at the same index.
     * It then gives the list to a MyPagerAdapter.
     */
    private void initViewPager(Context context, ViewPagerCallBacll callBack) {
        for (int i = 0; i < imgs.length; i++) {
            View v = LayoutInflater.from(context).inflate(imgs[i], null);
            // Only the last page carries the gesture hints, the tick box and the dismiss button.
            if (i == (imgs.length - 1)) {
                ImageView iv_gesture = v.findViewById(R.id.iv_gesture);
                TextView tv_content_tip = v.findViewById(R.id.tv_content_tip);
                TextView tv_konws = v.findViewById(R.id.tv_konws);
                ImageView iv_select_banner = v.findViewById(R.id.iv_select_banner);
                ImageView iv_gesture_3d=v.findViewById(R.id.iv_gesture_3d);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // Each hint is placed relative to marginLeft: this one 15 dp past it and 40 dp
                // above the bottom, the tip text 15 dp past it and 100 dp down, and the 3D hint
                // 155 dp past it.
                params.setMargins((int) (marginLeft + ScreenUtils.dp2xp(15)), 0, 0, (int) ScreenUtils.dp2xp(40));
                iv_gesture.setLayoutParams(params);
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params2.setMargins((int) (marginLeft + ScreenUtils.dp2xp(15)), (int) ScreenUtils.dp2xp(100), 0, 0);
                tv_content_tip.setLayoutParams(params2);
                RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params3.setMargins((int) (marginLeft + ScreenUtils.dp2xp(155)), 0 , 0, 5);
                iv_gesture_3d.setLayoutParams(params3);
                iv_select_banner.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Works as a checkbox: each tap flips the selected state that the dismiss
                        // handler reads.
                        iv_select_banner.setSelected(!iv_select_banner.isSelected());
                    }
                });
                tv_konws.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The preference is written only when the box is ticked. Either way, the
                        // banner is hidden for now and the callback runs.
                        if (iv_select_banner.isSelected()) {
                            PreferenceUtil.setBannerHide(context, false);
                        }
                        setBannerShow(false);
                        if (callBack != null) {
                            callBack.callBack();
                        }
                    }
                });
            }
            mList.add(v);
            ImageView imageView = new ImageView(context);
            mCursorList[i] = imageView;
            mCursorList[i].setBackground(getResources().getDrawable(R.drawable.round_8));
            // The first dot starts wide to match page 0, which the adapter shows first.
            if (i == 0) {
                imageView.setLayoutParams(llContentSel);
            } else {
                imageView.setLayoutParams(llContent);
            }
            llCusor.addView(mCursorList[i]);
        }
        if (mList != null) {
            MyPagerAdapter adapter = new MyPagerAdapter(mList);
            viewPager.setAdapter(adapter);
            // Reads the guide flag and then clears it, so the jump to page 0 happens only while
            // the stored flag is still set.
            if(PreferenceUtil.needShowGuide(context)){
                viewPager.setCurrentItem(0);
                PreferenceUtil.needShowGuide(context,false);
            }
        }
    }

    public void setHelpListener(OnClickListener l) {
    }

    /**
     * Picks one signal icon and sets it on both the portrait and landscape views. SIM levels:
     * 1–25, 26–50, 51–75, 76 and up, and 0 or below. Wi-Fi levels: 1–32, 33–65, and up to 100. For
     * example, a strength of 40 gives icon 02 for SIM and icon 03 for Wi-Fi. Any other type leaves
     * both icons untouched.
     */
    public void showDeviceNetType(int type,int strength){
        if(type==NetWorkTypeEnum.SIM.intValue()){
            ivDeviceNetType.setVisibility(View.VISIBLE);
            ivDeviceNetTypeLand.setVisibility(View.VISIBLE);
            if(strength>=1&&strength<=25){
                ivDeviceNetType.setImageDrawable(getResources().getDrawable(R.drawable.devicelist_icon_signal4g01_n));
                ivDeviceNetTypeLand.setImageDrawable(getResources().getDrawable(R.drawable.devicelist_icon_signal4g01_n));
            }else if(strength>=26&&strength<=50){
                ivDeviceNetType.setImageDrawable(getResources().getDrawable(R.drawable.devicelist_icon_signal4g02_n));
                ivDeviceNetTypeLand.setImageDrawable(getResources().getDrawable(R.drawable.devicelist_icon_signal4g02_n));
            }else if(strength>=51&&strength<=75){
                ivDeviceNetType.setImageDrawable(getResources().getDrawable(R.drawable.devicelist_icon_signal4g03_n));
                ivDeviceNetTypeLand.setImageDrawable(getResources().getDrawable(R.drawable.devicelist_icon_signal4g03_n));
            }else if(strength>=76){
                ivDeviceNetType.setImageDrawable(getResources().getDrawable(R.drawable.devicelist_icon_signal4g04_n));
                ivDeviceNetTypeLand.setImageDrawable(getResources().getDrawable(R.drawable.devicelist_icon_signal4g04_n));
            }else if(strength<=0){
                ivDeviceNetType.setImageDrawable(getResources().getDrawable(R.drawable.devicelist_icon_signal4g00_n));
                ivDeviceNetTypeLand.setImageDrawable(getResources().getDrawable(R.drawable.devicelist_icon_signal4g00_n));
            }
        }else if(type==NetWorkTypeEnum.WIRED.intValue()){
            ivDeviceNetType.setVisibility(View.VISIBLE);
            ivDeviceNetTypeLand.setVisibility(View.VISIBLE);
            ivDeviceNetType.setImageDrawable(getResources().getDrawable(R.drawable.devicelist_icon_signalnetwork_n));
            ivDeviceNetTypeLand.setImageDrawable(getResources().getDrawable(R.drawable.devicelist_icon_signalnetwork_n));
        }else if(type==NetWorkTypeEnum.WIFI.intValue()){
            ivDeviceNetType.setVisibility(View.VISIBLE);
            ivDeviceNetTypeLand.setVisibility(View.VISIBLE);
            if(strength>=1&&strength<=32){
                ivDeviceNetType.setImageDrawable(getResources().getDrawable(R.drawable.devicelist_icon_signalwifi01_n));
                ivDeviceNetTypeLand.setImageDrawable(getResources().getDrawable(R.drawable.devicelist_icon_signalwifi01_n));
            }else if(strength>=33&&strength<=65){
                ivDeviceNetType.setImageDrawable(getResources().getDrawable(R.drawable.devicelist_icon_signalwifi03_n));
                ivDeviceNetTypeLand.setImageDrawable(getResources().getDrawable(R.drawable.devicelist_icon_signalwifi03_n));
            }else if(strength<=100){
                ivDeviceNetType.setImageDrawable(getResources().getDrawable(R.drawable.devicelist_icon_signalwifi04_n));
                ivDeviceNetTypeLand.setImageDrawable(getResources().getDrawable(R.drawable.devicelist_icon_signalwifi04_n));
            }
        }

    }

    /**
     * Reveals the video frame and removes both the flipper panel and the cover.
     */
    public void showPlayView() {
        videoLayout.setVisibility(VISIBLE);
        vf.setVisibility(View.GONE);
        cover.setVisibility(View.GONE);
    }

    /**
     * Shows the cover over the video but leaves videoLayout's visibility unchanged.
     */
    public void showStopView() {
        vf.setVisibility(View.GONE);
        cover.setVisibility(View.VISIBLE);
    }

    /**
     * Child 0 of the flipper is the loading panel. The cover and video frame are not touched here.
     */
    public void showVideoLoadingView() {
        vf.setVisibility(View.VISIBLE);
        vf.setDisplayedChild(0);

    }

    /**
     * Child 2 is the offline panel. The video frame and the portrait flow label are hidden with
     * it.
     */
    public void showDeviceOfflineView() {
        vf.setVisibility(View.VISIBLE);
        vf.setDisplayedChild(2);
        videoLayout.setVisibility(GONE);
        flow.setVisibility(GONE);
    }

    /**
     * Only the first call takes effect; later calls return early, even with a different view. The
     * actual add is posted, so it runs on the UI thread in a later message, and videoView is set
     * before that add happens.
     */
    public void addVideoView(final View videoView) {
        if (this.videoView != null) {
            return;
        }
        this.videoView = videoView;
        sv.post(new Runnable() {
            @Override
            public void run() {
                videoLayout.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));

                // The cover is stretched to fill its parent once a video view exists.
                cover.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });

    }

    public ImageView getCover() {
        return cover;
    }

    /**
     * Posting through the cover lets callers on other threads hand over a frame; the bitmap is
     * applied on the UI thread.
     */
    public void setCoverImg(final Bitmap img) {
        cover.post(new Runnable() {
            @Override
            public void run() {
                cover.setImageBitmap(img);
            }
        });
    }

    /**
     * Hiding fades the bar out and slides it down by its height minus one; for example, a 120 px
     * bar moves to 119. It keeps VISIBLE while transparent. Showing animates back to alpha 1 at
     * translation 0 (the negative y is ignored when show is true) and forces VISIBLE.
     */
    public void hideCtrl(final boolean isHide) {
        if (isHide) {
            YoYo.with(new MyAnimator(videoCtrl.getHeight() - 1, false)).duration(200).playOn(videoCtrl);
        } else {
            YoYo.with(new MyAnimator(-(videoCtrl.getHeight() - 1), true)).duration(200).playOn(videoCtrl);
            videoCtrl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 控制tip提示的显示与隐藏
     *
     * @param isHide
     */
    public void hideVerticalRateView(boolean isHide) {
        reTip.setVisibility(isHide ? GONE : VISIBLE);
    }

    /**
     * The rocker panel animates only if it is currently VISIBLE. On hide it stays VISIBLE but
     * faded out, while the title bar, control bar and scale panel go GONE. On show, its visibility
     * is then set from iscanPtz and the scale panel's from isCanScale.
     */
    public void hideLandCtrl(boolean isHide) {
        if (isHide) {
            if(rlContentRocket.getVisibility()==View.VISIBLE){
                YoYo.with(new MyAnimator(rlContentRocket.getHeight()-1,false)).duration(200).playOn(rlContentRocket);
            }
            horizontalTitle.setVisibility(GONE);
            horizontalCtrl.setVisibility(GONE);
            reScale.setVisibility(GONE);
        } else {
            if(rlContentRocket.getVisibility()==View.VISIBLE){
                YoYo.with(new MyAnimator(rlContentRocket.getHeight()-1,true)).duration(200).playOn(rlContentRocket);
            }
            rlContentRocket.setVisibility(iscanPtz?VISIBLE:GONE);

            horizontalTitle.setVisibility(VISIBLE);
            horizontalCtrl.setVisibility(VISIBLE);
            reScale.setVisibility(isCanScale?VISIBLE:GONE);
        }
    }

    /**
     * Whether the landscape controls are showing is judged from the control bar alone.
     */
    public boolean isLandCtrolShow() {
        return horizontalCtrl.getVisibility() == VISIBLE;
    }

    /**
     * The whole view, its container and the cover get width x height, while the video view and its
     * frame get width x videoHeight. This needs layout params already set on this view and a prior
     * addVideoView call, since both are dereferenced.
     */
    public void setReslution(int width, int height, int videoHeight, boolean isVertical) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = width;
        lp.height = height;
        setLayoutParams(lp);
        // Unqualified LayoutParams here resolves to LinearLayout.LayoutParams, inherited from the
        // superclass.
        container.setLayoutParams(new LayoutParams(width, height));

        cover.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        videoView.setLayoutParams(new FrameLayout.LayoutParams(width, videoHeight));
        videoLayout.setLayoutParams(new FrameLayout.LayoutParams(width, videoHeight));
    }

    public void setRefreshListener(OnClickListener l) {
        refresh.setOnClickListener(l);
    }

    /**
     * res is a string resource id. OFFLINE_ERR goes to the offline panel; any other id shows the
     * error panel (child 1) with that text. Either way the play button is hidden and a black
     * drawable is posted onto the visible cover.
     */
    public void setExceptionStyle(int res) {
        ivPlayStart.setVisibility(GONE);
        if (res == R.string.OFFLINE_ERR) {
            showDeviceOfflineView();
        } else {
            vf.setVisibility(View.VISIBLE);
            vf.setDisplayedChild(1);
            TextView tv = (TextView) vf.findViewById(R.id.exception_tv);
            tv.setText(res);
        }

        cover.setVisibility(View.VISIBLE);
        cover.post(new Runnable() {
            @Override
            public void run() {
                cover.setImageDrawable(container.getContext().getResources().getDrawable(R.drawable.bg_black));
            }
        });
    }

    /**
     * The value is divided by 1024 with integer division before formatting; for example, 5000
     * becomes 4 and shows "4KB/S". isShown is also false while an ancestor is hidden, so both
     * labels are made visible in that case too.
     */
    public void setFlowValue(long flow) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringUtils.toInt(flow / 1024));
        sb.append("KB/S");

        if (!this.flow.isShown()) {
            this.flow.setVisibility(View.VISIBLE);
            this.flowLand.setVisibility(View.VISIBLE);
        }
        this.flow.setText(sb);
        this.flowLand.setText(sb);
    }

    public void setStartPlayListener(OnClickListener l) {
        ivPlayStart.setOnClickListener(l);
    }

    public void isShowstartPlay(boolean isShow) {
        ivPlayStart.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * True hides the video frame; false shows it.
     */
    public void setShowRtmp(Boolean isShow) {
        videoLayout.setVisibility(isShow?GONE:VISIBLE);
    }

    /**
     * Stores the flag for later hideLandCtrl(false) calls and applies it now, along with the scale
     * flag.
     */
    public void setRocketView(boolean canPtz) {
        iscanPtz=canPtz;
        rlContentRocket.setVisibility(canPtz?VISIBLE:GONE);
        reScale.setVisibility(isCanScale?VISIBLE:GONE);
    }

    @Override
    public void onPageSelected(int position) {
        // Walks all four slots and skips empty ones, so the loop works for both the three-page and
        // four-page sets.
        for (int i = 0; i < mCursorList.length; i++) {
            if (mCursorList[i] != null) {
                if (position == i) {
                    mCursorList[i].setLayoutParams(llContentSel);
                } else {
                    mCursorList[i].setLayoutParams(llContent);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void setBannerShow(boolean isShow) {
        if (!isShow) {
            viewPager.setVisibility(View.GONE);
            llCusor.setVisibility(View.GONE);
        } else {
            viewPager.setVisibility(View.VISIBLE);
            llCusor.setVisibility(View.VISIBLE);
        }
    }

    public boolean isViewPageShow() {
        // Returns false before the pager exists, and also while it or any ancestor is hidden or
        // not attached.
        return viewPager != null ? viewPager.isShown() : false;
    }

    public void setDefaultIndex(int current) {
        viewPager.setCurrentItem(current);
    }

    public void setVideoView(boolean isShow){
        llVideoTime.setVisibility(isShow?VISIBLE:GONE);
    }

    public void setVideTimeText(int time){
        // The integer is formatted by DateUtil.getCountTime before display.
        tvVideoTime.setText(DateUtil.getCountTime(time));
    }

    /**
     * Fade-and-slide animator used by hideCtrl and hideLandCtrl. Both animations start from the
     * view's current alpha and translationY, so reversing partway through continues from where the
     * view is.
     */
    public static class MyAnimator extends BaseViewAnimator {
        int y;
        boolean show;

        public MyAnimator(int y, boolean show) {
            this.y = y;
            this.show = show;
        }

        @Override
        protected void prepare(View target) {
            Log.e(TAG, "prepare,alpha:" + target.getAlpha() + ",translationY:" + target.getTranslationY()
                    + ",show:" + show);
            // show targets alpha 1 and translation 0; hide targets alpha 0 and translation y.
            getAnimatorAgent().playTogether(
                    ObjectAnimator.ofFloat(target, "alpha", target.getAlpha(), show ? 1 : 0),
                    ObjectAnimator.ofFloat(target, "translationY",
                            target.getTranslationY(), show ? 0 : y));
        }

        @Override
        public void reset(View target) {
        }
    }

    /**
     * Called after the user dismisses the banner from its last page.
     */
    public interface ViewPagerCallBacll {
        void callBack();
    }


}
