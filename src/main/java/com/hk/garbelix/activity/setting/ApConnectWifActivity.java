/*
 * Shows a waiting message and closes itself when an ObjectEvent of type 10 arrives on the main
 * thread or when 60 000 ms have passed. The timeout runnable and the EventBus registration are
 * both set up in onCreate and both undone in onDestroy.
 */
package com.hk.garbelix.activity.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.message.ObjectEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Waits while the device switches to the Wi-Fi chosen in ApSetWifiActivity; closes on ObjectEvent
 * type 10 (the change was answered) or after a minute.
 */
public class ApConnectWifActivity extends BaseActivity {

    /**
     * Held as one instance so that onDestroy can remove exactly the callback that was posted.
     */
    private final Runnable timeout = this::finish;
    private TextView tvTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_progress_tip);
        setTitle(getString(R.string.CHANGE_WIFI));
        tvTip = findViewById(R.id.tv_progress_tip);
        tvTip.setText(R.string.AP_WIFI_CHANGING);
        tvTip.postDelayed(timeout, 60 * 1000);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ObjectEvent event) {
        // Events of any other type, and null events, leave the screen open.
        if (event != null && event.getType() == 10) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending timeout so the posted finish does not run after the screen is gone.
        tvTip.removeCallbacks(timeout);
        EventBus.getDefault().unregister(this);
    }
}
