/*
 * Lists the video_direction strings as single-choice rows with the caller's ROTATE index checked.
 * A tap sends the tapped index to the device through DeviceInfoUtil, returns the same index as
 * ROTATE and closes.
 */
package com.hk.garbelix.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.util.Constant;

/**
 * Picks the image direction (an index into video_direction), sends it to the device and returns it
 * as "rotate".
 */
public class SettingRotateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_list);
        setTitle(getString(R.string.SETTING_DIRECTION));
        ListView listView = findViewById(R.id.lv_select);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                getResources().getStringArray(R.array.video_direction)));
        // Marks the current direction; without a ROTATE extra, index 0 is checked.
        listView.setItemChecked(getIntent().getIntExtra(Constant.ROTATE, 0), true);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The same position is both sent to the device and returned to the caller, so the two
            // stay in step with the array order.
            DeviceInfoUtil.getInstance().setCameraRotate(this, device.getDeviceId(), position);
            setResult(RESULT_OK, new Intent().putExtra(Constant.ROTATE, position));
            finish();
        });
    }
}
