/*
 * Shows a QR code built from the cid argument for a device to scan during binding, while keeping
 * the screen on and raising this window's brightness. onCreateView inflates the layout and wires
 * the click handlers. init then saves the system brightness and raises the window's, and
 * createBitmapSettoImg renders the code or falls back to an error state. An integer tag on
 * ivQrcodeImg (0 or 1) decides which error text appears. The confirm button and the enlarge/shrink
 * taps call into the host, which must be a BindDeviceActivity for those casts to succeed, and
 * onDestroy undoes the screen and brightness changes.
 */
package com.hk.garbelix.fragment.adddevice;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.adddevice.AddDeviceHelpActivity;
import com.hk.garbelix.activity.adddevice.BindDeviceActivity;
import com.hk.garbelix.bean.DevType;
import com.hk.garbelix.util.BitmapUtil;

public class ScanQrcodeFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "SCAN_QR_CODE";
    private ImageView ivQrcodeImg, ivScaleImg, ivGuideView;
    private String cid;
    private DevType devType;

    private TextView tvNeedHelp, btnConfirm, tvRefreshTips;
    private ConstraintLayout constraintLayout;
    private Bitmap bitmap;
    private String random;

    private int originBrige;

    /**
     * Puts the inputs in the arguments bundle so they survive recreation; the keys "cid" and
     * "dev_serise" must match the ones read in onCreate.
     */
    public static ScanQrcodeFragment getInstance(String cid, DevType devType) {
        ScanQrcodeFragment scanQrcodeFragment = new ScanQrcodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        bundle.putParcelable("dev_serise", devType);
        scanQrcodeFragment.setArguments(bundle);
        return scanQrcodeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            cid = bundle.getString("cid");
            devType = bundle.getParcelable("dev_serise");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.binddev_show_qrcode_fragment, container, false);
        ivQrcodeImg = (ImageView) view.findViewById(R.id.iv_qrcode);
        tvNeedHelp = (TextView) view.findViewById(R.id.tv_need_help);
        btnConfirm = (TextView) view.findViewById(R.id.btn_confirm);
        ivGuideView = (ImageView) view.findViewById(R.id.iv_guide_pic);
        tvRefreshTips = (TextView) view.findViewById(R.id.tv_refresh_tips);
        constraintLayout = (ConstraintLayout) view.findViewById(R.id.cl_content);
        ivScaleImg = (ImageView) view.findViewById(R.id.iv_qrcode_scale);
        tvNeedHelp.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        tvRefreshTips.setOnClickListener(this);
        constraintLayout.setOnClickListener(this);
        ivQrcodeImg.setOnClickListener(this);


        // Tag 0 means no code has been shown yet. createBitmapSettoImg switches it to 1 on
        // success, and showInvalidateORCreatfails reads it to choose between the
        // generation-failure and expired messages.
        ivQrcodeImg.setTag(0);//qrcode state
        ivGuideView.setKeepScreenOn(true);
        init();
        createBitmapSettoImg();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void init() {

        Glide.with(getContext()).load(R.raw.hiseex_len_scan_code).into(ivGuideView);
        try {
            FragmentActivity activity = getActivity();
            // Saves the current system brightness so onDestroy can restore it; if there is no
            // activity or the setting is absent, originBrige stays 0.
            if (activity != null)
                originBrige = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        // 204 becomes 204 / 255 = 0.8 in changeAppBrightness, overriding the brightness for this
        // window only.
        changeAppBrightness(204);

    }


    /**
     * Renders cid into one bitmap and shows that same bitmap in both the inline and the enlarged
     * image views; a null result is treated as failure.
     */
    private void createBitmapSettoImg() {
        Log.e("info", "=======createBitmapSettoImg");
        this.bitmap = BitmapUtil.createZxingqrCode(cid);
        if (bitmap != null) {
            ivQrcodeImg.setImageBitmap(bitmap);
            ivScaleImg.setImageBitmap(bitmap);
            ivQrcodeImg.setTag(1);//qrcode state
            btnConfirm.setAlpha(1f);
            btnConfirm.setEnabled(true);

            tvRefreshTips.setVisibility(View.GONE);
        } else {
            showInvalidateORCreatfails();

        }
    }

    /**
     * Blanks the code with white, shows the refresh tip, and dims and disables confirm so binding
     * cannot start without a code. With tag 0 the tip says generation failed; with tag 1 it says
     * the code expired.
     */
    public void showInvalidateORCreatfails() {
        ivQrcodeImg.setImageDrawable(new ColorDrawable(Color.WHITE));
        tvRefreshTips.setVisibility(View.VISIBLE);
        tvRefreshTips.setText((int) ivQrcodeImg.getTag() == 0 ? R.string.QR_GENERATE_FAIL : R.string.QR_EXPIRED);
        btnConfirm.setAlpha(0.3f);
        btnConfirm.setEnabled(false);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refresh_tips:
                // Resetting the tag to 0 makes a later failure report generation failure rather
                // than expiry.
                ivQrcodeImg.setTag(0);
                reportRandom();
                break;

            case R.id.tv_need_help:
                startActivity(new Intent(getContext(), AddDeviceHelpActivity.class).putExtra("type", 2));

                break;
            case R.id.btn_confirm:
                next();
                break;
            // Tapping the small code shows the cl_content overlay and hides the host's title bar;
            // tapping the overlay reverses both.
            case R.id.iv_qrcode:
                ((BindDeviceActivity) getActivity()).setBaseTitlebarVisbitly(false);
                constraintLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.cl_content:
                ((BindDeviceActivity) getActivity()).setBaseTitlebarVisbitly(true);
                constraintLayout.setVisibility(View.GONE);
                break;

        }
    }

    private void reportRandom() {

    }

    public void updateQRcode(String randomData) {

    }


    private void next() {
        ((BindDeviceActivity) getActivity()).startBinding();
    }


    /**
     * Clears keep-screen-on on the window and recycles the shared bitmap, with isRecycled
     * preventing a second recycle. It then restores the brightness saved in init.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        changeAppBrightness(originBrige);

    }

    /**
     * Sets this window's brightness as the value divided by 255: -1 hands control back to the
     * system, any other negative becomes 1/255, and 204 becomes 0.8. The system setting itself is
     * not written.
     */
    private void changeAppBrightness(int brightness) {
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (brightness == -1) {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            lp.screenBrightness = (brightness < 0 ? 1 : brightness) / 255f;
        }
        window.setAttributes(lp);
    }

}
