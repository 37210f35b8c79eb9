package com.hk.garbelix.activity.adddevice;

import android.os.Bundle;
import android.widget.TextView;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;

/**
 * Help while adding a device. Extra "type": 0 from the search page (no voice prompt), 2 from the
 * QR code page (the camera does not react).
 */
public class AddDeviceHelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_help);
        setTitle(getString(R.string.ADD_HELP_TITLE));
        int type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.tv_help_content)).setText(type == 2 ? R.string.ADD_HELP_SCAN : R.string.ADD_HELP_VOICE);
    }
}
