/*
 * Loads the zone areas through Utils.getAreaDatas and lists their names as single-choice rows. The
 * area whose id equals the incoming DEFALUT_AREA is checked and scrolled to. A tap returns that
 * row's area id and name and closes. The names list is built in the same order as areas, so a row
 * position indexes areas.
 */
package com.hk.garbelix.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.bean.ZoneAreaBean;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Time zone picker. DEFALUT_AREA in is the current area id; the pick returns its area id as
 * DEFALUT_AREA and its display name as DEFALUT_ZONE.
 */
public class TimeZoneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_list);
        setTitle(getString(R.string.TIMEZONE_CHOOSE));
        // May be null when the caller passes no area, and then no row is pre-checked.
        String current = getIntent().getStringExtra(Constant.DEFALUT_AREA);
        List<ZoneAreaBean> areas = Utils.getAreaDatas(this);
        List<String> names = new ArrayList<>();
        for (ZoneAreaBean area : areas) {
            names.add(area.getName());
        }
        ListView listView = findViewById(R.id.lv_select);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        // Every area is compared. If more than one matches, the last match is the one left checked
        // and scrolled into view.
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getArea().equals(current)) {
                listView.setItemChecked(i, true);
                listView.setSelection(i);
            }
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Both extras come from the same area entry, so the returned id and display name
            // always belong together.
            setResult(RESULT_OK, new Intent()
                    .putExtra(Constant.DEFALUT_AREA, areas.get(position).getArea())
                    .putExtra(Constant.DEFALUT_ZONE, areas.get(position).getName()));
            finish();
        });
    }
}
