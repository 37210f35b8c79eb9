/*
 * Lists six dwell times, checks the one matching the incoming action's parsed task, and on a tap
 * writes the chosen seconds into that task, serialises it into the action's param and returns the
 * action. A missing action is replaced by a new PTZ cruise garrison output, and an unparsable
 * param by an empty task.
 */
package com.hk.garbelix.activity.cruise;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.google.gson.Gson;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.util.Constant;
import com.torrelia.care.viewer.preset.model.CruiseGarrisonTaskModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks how long the camera stays at each cruise point. The action comes in as "cruise_value" and
 * goes back with its new "DWell" as "task_back_value", with TASK_DEFALUT_INDEX echoed.
 */
public class TaskActivity extends BaseActivity {

    /**
     * Seconds offered, in list order; a tapped position indexes this array directly.
     */
    private static final int[] DWELL_SECONDS = {10, 20, 30, 60, 120, 300};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_list);
        setTitle(getString(R.string.CRUISE_STAY_TIME));
        OutputBean outputBean = getIntent().getParcelableExtra(Constant.CRUISE_VALUE);
        // -1 when absent; returned unchanged with the result.
        int index = getIntent().getIntExtra(Constant.TASK_DEFALUT_INDEX, -1);
        if (outputBean == null) {
            outputBean = new OutputBean();
            outputBean.setIoTType(AIIoTTypeEnum.PTZ_CRUISE_GARRISON.intValue());
        }
        CruiseGarrisonTaskModel model = null;
        // Gson returns null for a null param and throws on malformed JSON; both end in a fresh
        // task below.
        try {
            model = new Gson().fromJson(outputBean.getParam(), CruiseGarrisonTaskModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        CruiseGarrisonTaskModel task = model == null ? new CruiseGarrisonTaskModel() : model;
        List<String> names = new ArrayList<>();
        for (int seconds : DWELL_SECONDS) {
            names.add(getString(R.string.CRUISE_SECONDS, seconds));
        }
        ListView listView = findViewById(R.id.lv_select);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        // A dwell not in the table leaves nothing checked.
        for (int i = 0; i < DWELL_SECONDS.length; i++) {
            if (DWELL_SECONDS[i] == task.getDWell()) {
                listView.setItemChecked(i, true);
            }
        }
        OutputBean action = outputBean;
        listView.setOnItemClickListener((parent, view, position, id) -> {
            task.setDWell(DWELL_SECONDS[position]);
            // The whole task is serialised, so fields other than DWell keep their parsed values.
            action.setParam(new Gson().toJson(task));
            setResult(RESULT_OK, new Intent()
                    .putExtra(Constant.TASK_BACK_VALUE, action)
                    .putExtra(Constant.TASK_DEFALUT_INDEX, index));
            finish();
        });
    }
}
