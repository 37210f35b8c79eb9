package com.hk.garbelix.activity.setting;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.util.BitmapUtil;
import com.hk.garbelix.util.Constant;

/**
 * The owner shows a QR code that hands the device over; the new owner scans it in
 * BindDeviceActivity, which accepts links ending in "flag=30". A tap zooms the code, the button
 * makes a new one.
 */
public class TranslateDeviceActivity extends BaseActivity {

    @BindView(R.id.iv_qrcode)
    ImageView ivQrcodeImg;
    @BindView(R.id.iv_qrcode_scale)
    ImageView ivScaleImg;
    @BindView(R.id.cl_content)
    View scaleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate_device);
        setTitle(getString(R.string.SETTING_TRANSFER));
        freshImage();
    }

    @OnClick(R.id.iv_qrcode)
    public void zoomImage() {
        setBaseTitlebarVisbitly(false);
        scaleView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.cl_content)
    public void hideScalView() {
        setBaseTitlebarVisbitly(true);
        scaleView.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_confirm)
    public void freshImage() {
        Bitmap bitmap = BitmapUtil.createZxingqrCode(Constant.UrL.DEVICE_TRANSLATE + "&did=" + device.getDeviceId()
                + "&time=" + System.currentTimeMillis() + "&flag=30");
        ivQrcodeImg.setImageBitmap(bitmap);
        ivScaleImg.setImageBitmap(bitmap);
    }
}
