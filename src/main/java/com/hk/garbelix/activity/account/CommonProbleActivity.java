/*
 * Lists five help topics in a plain ListView. A tap starts HelpDetailActivity with HELP_TYPE set
 * from the tapped row.
 */
package com.hk.garbelix.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.util.Constant;

/**
 * Common problems: one row per help topic, opened in HelpDetailActivity (help types 1 to 5).
 */
public class CommonProbleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_list);
        setTitle(getString(R.string.COMMON_PROBLEM_TITLE));
        // The order sets the help type: adding a device is 1, offline 2, push 3, voice 4 and SD
        // card 5. Reordering the array changes which detail page each row opens.
        String[] topics = {getString(R.string.HELP_ADD), getString(R.string.OFFLINE_ERR), getString(R.string.HELP_PUSH),
                getString(R.string.HELP_VOICE), getString(R.string.HELP_SDCARD)};
        ListView listView = findViewById(R.id.lv_content);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, topics));
        // position is zero-based, so position + 1 gives types 1 through 5; the third row, push,
        // sends 3.
        listView.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, HelpDetailActivity.class).putExtra(Constant.HELP_TYPE, position + 1)));
    }
}
