/*
 * Rebuilds its children from scratch on every setData call. It adds one TextView per cruise
 * action, numbered from 1 and labelled with the DWell value read from that action's JSON
 * parameter.
 */
package com.hk.garbelix.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.bean.output.OutputBean;

import org.json.JSONObject;

import java.util.List;

/**
 * Lists the cruise tasks, one line each with its dwell time; the lines are dimmed while cruise is
 * off.
 */
public class CustomTaskView extends LinearLayout {

    public CustomTaskView(Context context) {
        this(context, null);
    }

    public CustomTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<OutputBean> cruiseActions, boolean isOpen) {
        removeAllViews();
        // Old lines are removed first, so a null list leaves the view empty.
        if (cruiseActions == null) {
            return;
        }
        for (int i = 0; i < cruiseActions.size(); i++) {
            String dwell;
            try {
                // A parameter that is null or not a JSON object falls back to an empty value, and
                // the line shows just "s". A missing DWell key also yields an empty string through
                // optString.
                dwell = new JSONObject(cruiseActions.get(i).getParam()).optString("DWell");
            } catch (Exception e) {
                dwell = "";
            }
            TextView line = new TextView(getContext());
            line.setText((i + 1) + ". " + dwell + "s");
            line.setTextColor(isOpen ? 0xFF333333 : 0xFF999999);
            addView(line);
        }
    }
}
