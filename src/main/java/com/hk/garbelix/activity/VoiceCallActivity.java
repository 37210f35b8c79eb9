/*
 * Call screen for a device event. showCall reads the event and the inherited device field, fills
 * in the name and message, and starts a looping ringtone once. A new intent while the screen is
 * open replaces the event and device and refreshes the text without restarting the ring. Answering
 * and declining both end in finish, and onDestroy releases the player.
 */
package com.hk.garbelix.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.util.Constant;

/**
 * Incoming doorbell call ("CIDINFO" device, "EVNET_BEAN" event): rings until answered or declined.
 * Answering marks the event answered and opens the live view, where the user talks.
 */
public class VoiceCallActivity extends BaseActivity {
    /**
     * Read again from the current intent on each showCall; it is null when the extra is absent.
     */
    private EventBean eventBean;
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_answer);
        setTitle(getString(R.string.VOVICE_CALL));
        findViewById(R.id.tv_call_answer).setOnClickListener(v -> answer());
        findViewById(R.id.tv_call_refuse).setOnClickListener(v -> finish());
        showCall();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets getIntent in showCall see the new extras.
        setIntent(intent);
        device = (Device) intent.getSerializableExtra(Constant.CIDINFO);
        showCall();
    }

    private void showCall() {
        eventBean = getIntent().getParcelableExtra(Constant.EVNET_BEAN);
        String name = device == null ? "" : device.getDeviceName();
        ((TextView) findViewById(R.id.tv_call_device)).setText(name);
        ((TextView) findViewById(R.id.tv_call_content)).setText(Html.fromHtml(String.format(getString(R.string.VOVICE_CALL_CONTENT), name)));
        // Only the first showCall creates the player, so a repeated call keeps the same ringtone
        // going.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(this, R.raw.voice);
            // MediaPlayer.create returns null on failure, and the screen then runs without sound.
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
            }
        }
    }

    private void answer() {
        if (eventBean != null) {
            // Marked answered before it is passed on, so setAcceptDevCallStatus receives the
            // updated event.
            eventBean.isAnswered(true);
            DeviceInfoUtil.getInstance().setAcceptDevCallStatus(eventBean.getDeviceId(), eventBean);
        }
        if (device != null) {
            // With no device there is nothing to open, and the screen just closes.
            startActivity(new Intent(this, HiseexPlayerVideoActivity.class).putExtra(Constant.CIDINFO, device));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
