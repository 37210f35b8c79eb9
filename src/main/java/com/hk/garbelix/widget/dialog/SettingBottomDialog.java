/*
 * Builds its whole view in code on each showBottomDialog call rather than in the constructor. The
 * view is a vertical layout with a single-choice list above a cancel text. After showing, it
 * widens the window to full width and docks it at the bottom.
 */
package com.hk.garbelix.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hk.garbelix.R;

import java.util.List;

/**
 * A bottom sheet with a single-choice list and a cancel button.
 */
public class SettingBottomDialog extends Dialog {

    public SettingBottomDialog(Context context) {
        super(context, R.style.func_custom_dialog);
    }

    /**
     * Shows items with the one at selectedIndex checked. A tap on an item goes to onPick, which
     * closes the dialog itself; cancel goes to onCancel.
     */
    public void showBottomDialog(Activity activity, List<String> items, int selectedIndex,
                                 AdapterView.OnItemClickListener onPick, View.OnClickListener onCancel) {
        // A fresh layout is built on every call and replaces the old content through
        // setContentView, so one dialog can be shown again with other items.
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        ListView list = new ListView(activity);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, items));
        list.setItemChecked(selectedIndex, true);
        // The list does not dismiss on a tap; onPick must do that itself.
        list.setOnItemClickListener(onPick);
        layout.addView(list);
        TextView cancel = new TextView(activity);
        cancel.setText(R.string.CANCEL);
        cancel.setGravity(Gravity.CENTER);
        // Converts 14 dp to pixels; at density 3 this gives 42 px of padding.
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        cancel.setPadding(pad, pad, pad, pad);
        // Cancel only calls onCancel. If onCancel does not dismiss, only a tap outside or Back
        // closes the sheet.
        cancel.setOnClickListener(onCancel);
        layout.addView(cancel);
        setContentView(layout);
        setOwnerActivity(activity);
        setCanceledOnTouchOutside(true);
        show();
        // Width and gravity go into the window attributes, which override the dialog style's
        // window size and position.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }
}
