/*
 * Mirrors one per-device microphone flag kept by DeviceInfoUtil in a switch. The stored value is
 * read when the screen opens, and each toggle writes it back for the current device id.
 */
package com.hk.garbelix.activity.setting;

import android.os.Bundle;
import android.widget.Switch;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;

/**
 * Device sound settings: the camera's microphone on or off.
 */
public class AudioSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_setting);
        setTitle(getString(R.string.AUDIO_SETTING_TITLE));
        Switch swMic = findViewById(R.id.sw_mic);
        // The state is set before the listener is attached, so loading it does not trigger a
        // write.
        swMic.setChecked(DeviceInfoUtil.getInstance().getMicOpenFlag(device.getDeviceId()));
        swMic.setOnCheckedChangeListener((buttonView, isChecked) ->
                DeviceInfoUtil.getInstance().setMicOpenFlag(device.getDeviceId(), isChecked));
    }
}
