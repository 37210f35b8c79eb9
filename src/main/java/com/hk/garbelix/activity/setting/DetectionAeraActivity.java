/*
 * Lets the user view and adjust a camera's detection area, shown as a rectangle over a snapshot of
 * the camera. On creation it sizes a content box from the screen, loads the snapshot, registers a
 * custom-command listener and asks the device for the current area. The reply, given in percent,
 * becomes pixel margins and a size for the EffectLayout. Saving reads the EffectLayout's corner
 * rectangle back into percent and sends it as a set command. The listener stays registered until
 * onDestroy.
 */
package com.hk.garbelix.activity.setting;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IRecvCustomCmdListener;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.util.DecimalUtil;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.widget.view.crop.EffectLayout;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class DetectionAeraActivity extends BaseActivity {
    public static final int serverW = 1280;
    public static final int serverh = 720;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    private double percentW;
    private double precentH;
    @BindView(R.id.effect_view)
    EffectLayout elContent;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    private int viewHeight;
    private int viewwidth;
    /**
     * Width in pixels of the content box. Horizontal percents are taken against it, and vertical
     * ones against viewHeight.
     */
    private double contentviewWidth;

    IRecvCustomCmdListener iRecvCustomCmdListener = new IRecvCustomCmdListener() {
        @Override
        public void onRecvCustomData(String deviceId, byte[] data) {
            // The payload arrives Base64 encoded, and flag 0 is Base64.DEFAULT. The decoded bytes
            // are read with the platform default charset.
            byte[] reslut = Base64.decode(data, 0);
            String material = new String(reslut);

            if (material.startsWith("DETECATION_AREA_GET")) {
                // reply has the form DETECATION_AREA_GET(left,top,width,height), all in percent
                String size = material.substring(material.indexOf("(") + 1, material.length() - 1);
                // The substring starts after the first '(' and drops the final character, the
                // closing parenthesis.
                ZJLog.e("info", "=============onRecvCustomData RESPONSE_GET_DETECTION_AREA " + size);
                String[] split_size = size.split(",");
                // A reply is used only if it has exactly four fields. Any field that is not an
                // integer makes parseInt throw NumberFormatException.
                if (split_size == null || split_size.length == 0 || split_size.length != 4)
                    return;

                int startpercentw = Integer.parseInt(split_size[0]);
                int starpercenth = Integer.parseInt(split_size[1]);
                int endpercentw = Integer.parseInt(split_size[2]);
                int endpercenth = Integer.parseInt(split_size[3]);

                if (starpercenth + endpercenth == 100)
                    endpercenth = 100 - starpercenth;

                if (startpercentw + endpercentw == 100)
                    endpercentw = 100 - startpercentw;

                // Percent is converted to pixels. With contentviewWidth 1000, viewHeight 600 and a
                // reply of (10,20,50,40), the overlay is 500 by 240 pixels with a left margin of
                // 100 and a top margin of 120, using integer arithmetic for the vertical values.
                double picwidth = endpercentw * contentviewWidth / 100.0;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) picwidth, endpercenth * viewHeight / 100);
                layoutParams.setMargins((int) (startpercentw * contentviewWidth / 100.0), starpercenth * viewHeight / 100, 0, 0);

                elContent.setLayoutParams(layoutParams);
            }
        }
    };

    @Override
    protected boolean useCommonTitle() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleSystemBar();
        setContentView(R.layout.activity_detecation_area);
        initData();
    }

    private void initData() {


        // A stored snapshot path is loaded with memory and disk caching off, so a newer file at
        // the same path is shown. Without a path, a live picture is requested from the device
        // instead.
        if (!TextUtils.isEmpty(device.getBitmap())) {
            Glide.with(this).load(device.getBitmap()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(Drawable.createFromPath(device.getBitmap())).error(R.drawable.demo_video_thumbnail).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivContent);
        } else
            DeviceInfoUtil.getInstance().getCameraLivePic(device.getDeviceId(), (msg_id, msg_content, data) -> {
                // Only msg_id 1 is treated as carrying image bytes. Other results leave the view
                // empty.
                if (msg_id == 1) {
                    byte[] value = (byte[]) data;
                    Glide.with(this)
                            .load(value).skipMemoryCache(true)
                            .skipMemoryCache(true)
                            .placeholder(Drawable.createFromPath(device.getBitmap()))
                            .error(R.drawable.demo_video_thumbnail).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivContent);
                }

            });




        viewwidth = ScreenUtils.getScreenWidth(this);
        // This leaves 110dp of height, which matches the 55dp top and bottom margins set on
        // rlContent below.
        viewHeight = ScreenUtils.getScreenHeight(this) - SmartUtil.dp2px(110);

        // The width is getPicPercent scaled by viewHeight, plus a fixed 150 pixels. The box is
        // then centred with equal left and right margins.
        contentviewWidth= DecimalUtil.multiply(getPicPercent(),viewHeight)+150;
        double leftAndRightMargin = ((double) viewwidth - contentviewWidth) / 2.0;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) contentviewWidth, viewHeight);
        layoutParams.setMargins((int) leftAndRightMargin, SmartUtil.dp2px(55), (int) leftAndRightMargin, SmartUtil.dp2px(55));
        rlContent.setLayoutParams(layoutParams);


        // The listener is registered before the GET request is sent, so the reply is handled once
        // it arrives.
        ZJViewerSdk.getInstance().registerRecvCustomCmdListener(iRecvCustomCmdListener);
        DeviceInfoUtil.getInstance().setCustomCommond(device.getDeviceId(), "DETECATION_AREA_GET");
    }

    private double getPicPercent() {
        // Screen height is compared against 222dp in pixels through DecimalUtil.divideOther. The
        // result scales viewHeight in initData.
        int minmarg = SmartUtil.dp2px(110 * 2 + 2);
        return DecimalUtil.divideOther(ScreenUtils.getScreenHeight(this), minmarg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initData, so no reply reaches this activity after it
        // is destroyed.
        ZJViewerSdk.getInstance().unregisterRecvCustomCmdListener(iRecvCustomCmdListener);
    }

    protected void handleSystemBar() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // The fullscreen flag is set in onCreate before setContentView.
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
    }

    @OnClick(R.id.tv_cancel)
    public void cancel() {
        finish();
    }


    @OnClick(R.id.tv_save)
    public void save() {

        String custom_command = getArea();

        // The set command is sent and the screen closes at once, without waiting for any device
        // reply.
        DeviceInfoUtil.getInstance().setCustomCommond(device.getDeviceId(), custom_command);

        finish();
    }

    private String getArea() {
        RectF cornerRects = elContent.getCornerRects();
        // Each corner value becomes a percent of the content box, and the int cast truncates it.
        int startR = (int) (DecimalUtil.divideOther(cornerRects.left, contentviewWidth) * 100);

        int startC = (int) (DecimalUtil.divideOther(cornerRects.top, viewHeight) * 100);

        int height = (int) (DecimalUtil.divideOther(cornerRects.bottom - cornerRects.top, viewHeight) * 100);

        int width = (int) (DecimalUtil.divideOther(cornerRects.right - cornerRects.left, contentviewWidth) * 100);

        // A rectangle reaching the bottom or right edge is forced to sum to 100. With
        // contentviewWidth 1000, left 333 and right 1000, truncation gives 33 and 66, so width
        // becomes 67.
        if (cornerRects.bottom == viewHeight)
            height = 100 - startC;

        if(cornerRects.right == (int) contentviewWidth)
            width = 100 - startR;

        String customCmdStr = "DETECATION_AREA_SET" + "(" + startR + "," + startC + "," + width + "," + height + ")";

        return customCmdStr;
    }
}
