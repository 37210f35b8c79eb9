package com.hk.garbelix.activity.adddevice;

import android.os.Bundle;
import android.widget.TextView;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;

/**
 * Explains what to do when the scanned device is bound to another account.
 */
public class OtherDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_help);
        setTitle(getString(R.string.OTHER_DETAIL_TITLE));
        ((TextView) findViewById(R.id.tv_help_content)).setText(R.string.OTHER_DETAIL_CONTENT);
    }
}
