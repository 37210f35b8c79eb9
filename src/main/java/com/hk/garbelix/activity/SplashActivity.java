/*
 * Entry screen that gates the app on the privacy agreement, then routes to the main or login
 * screen. onCreate keeps any notification extras and makes the timesicon directory. initData then
 * either shows the privacy dialog or, if the agreement was already accepted, loads after a short
 * delay. Accepting records consent and loads at once; declining finishes. loadSplashView sets up
 * the SDK helper, stores the app version name, and opens MainActivity if a user is logged in, else
 * LoginActivity.
 */
package com.hk.garbelix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.hk.garbelix.activity.login.LoginActivity;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.util.OEMConf;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.PreferencesUtils;
import com.hk.garbelix.util.SDKhelper;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.widget.dialog.PrivacyPolicyDialog;

import java.io.File;

public class SplashActivity extends Activity implements PrivacyPolicyDialog.DialogClickListener{
    private PrivacyPolicyDialog privacyPolicyDialog;
    private int clickType;
    private Device device;
    private EventBean eventBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 marks a normal launch; a nonzero code means the launch brought a device, and possibly
        // an event bean, to pass on.
        clickType = getIntent().getIntExtra("NOTICE_CLICK", 0);
        device = (Device) getIntent().getSerializableExtra("CIDINFO");
        eventBean = getIntent().getParcelableExtra("EVNET_BEAN");
        PathGetter.mkdirs(getFilesDir().getAbsolutePath() + File.separator + "timesicon");
        initData();
    }

    private void initData() {
        if (!PreferencesUtils.getBoolean(this, "user_privacy", false)) {//如果未同意隐私协议，则展示隐私弹窗
            // Avoids creating a second dialog while one is already added and visible.
            if (privacyPolicyDialog == null || !privacyPolicyDialog.isAdded() || !privacyPolicyDialog.isVisible()) {
                privacyPolicyDialog = OEMConf.openPrivacy(this, true);
                privacyPolicyDialog.setListener(this);
            }
        } else {//已经接受过隐私协议，加载正常流程
            // The Handler is created on the main thread in onCreate, so routing happens there
            // after 200 ms.
            new Handler().postDelayed(() -> {
                loadSplashView();
            }, 200);
        }
    }
    @Override
    public void onAgree() {//同意隐私协议
        OEMConf.updatePrivacyAccepted(this, true);
        privacyPolicyDialog.dismiss();
        loadSplashView();
    }

    //加载首页或登录页
    private void loadSplashView() {
        SDKhelper.getInstance(this);
        PreferenceUtil.setVersionName(this, Utils.getAppVersionName(this));
        if (ZJViewerSdk.getInstance().getUserInstance().isLogin()){
            Intent intent = new Intent(this, MainActivity.class);
            // Extras are forwarded only for a nonzero click code, under the same keys, including
            // the "EVNET_BEAN" spelling that senders use.
            if (clickType != 0)
                intent.putExtra("CIDINFO", device).putExtra("EVNET_BEAN",eventBean).putExtra("NOTICE_CLICK", clickType);
            startActivity(intent);
        }else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }

    @Override
    public void disAgree() {//不同意隐私协议，退出app
        finish();
    }
}
