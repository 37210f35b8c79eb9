/*
 * Shows the outcome of a device transfer. The boolean intent extra "TRANLATE_TYPE" (default true)
 * keeps the layout's success content, while false switches the icon, text colour, message and
 * button label to the failure version. The confirm button behaves the same for both outcomes.
 */
package com.hk.garbelix.activity.adddevice;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.util.AppManager;

/**
 * 传递设备结果
 */
public class TranlateDeviceActivity extends BaseActivity {

    @BindView(R.id.iv_icon)
    public ImageView ivContent;

    @BindView(R.id.tv_content)
    public TextView tvContent;

    @BindView(R.id.tv_sure)
    public TextView tvSure;

    private boolean tranlateType = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translatedevice);
        setTitle(getString(R.string.SETTING_TRANSFER));

        // A missing extra counts as success.
        tranlateType = getIntent().getBooleanExtra("TRANLATE_TYPE", true);

        if (!tranlateType) {
            ivContent.setImageResource(R.drawable.transferdevice_icon_transferfail_n);
            tvContent.setTextColor(getResources().getColor(R.color.color_999999));
            tvContent.setText(getString(R.string.DEVICE_TRANSLATE_FAULT));
            tvSure.setText(getString(R.string.OK));
        }
    }

    @OnClick(R.id.tv_sure)
    public void sure() {
        // Whatever the result, this calls AppManager's finishAllOtherActivity with
        // MainActivity.class.
        AppManager.getAppManager().finishAllOtherActivity(MainActivity.class);
    }
}
