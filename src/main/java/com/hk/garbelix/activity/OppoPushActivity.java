/*
 * Shows its layout and logs the data URI of the launching intent at error level, taking no other
 * action.
 */
package com.hk.garbelix.activity;

import android.os.Bundle;
import android.util.Log;

import com.hk.garbelix.R;

public class OppoPushActivity extends BaseActivity {

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oppo);
        Log.e("info","=========="+getIntent().getData());
    }


}
