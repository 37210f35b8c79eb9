/*
 * Firmware update sheet run as a sequence of states on shared views. The confirm listener moves
 * the sheet from the question to the progress state. upDateResult then updates title and bar from
 * any thread. showOk brings back the confirm button with a new role. updateCallBack starts the
 * work, and okClick runs once the user acknowledges success or failure.
 */
package com.hk.garbelix.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hk.garbelix.R;

/**
 * Firmware update sheet. It first asks for confirmation with the tip; confirming calls
 * updateCallBack and shows the progress. At 100 it shows afterTip and, like a failure, an OK button
 * that calls okClick.
 */
public class UpdateDialog extends Dialog {
    private final TextView title;
    private final ProgressBar progressBar;
    private final TextView tip;
    private final TextView cancel;
    private final TextView confirm;
    private final String afterTip;
    private final CallBack callBack;

    public UpdateDialog(Context context, String progressTitle, String tipText, String afterTip, String okText,
                        boolean flag, CallBack callBack, String extra) {
        super(context, R.style.func_custom_dialog);
        this.afterTip = afterTip;
        this.callBack = callBack;
        View view = View.inflate(context, R.layout.dialog_update, null);
        title = view.findViewById(R.id.tv_update_title);
        progressBar = view.findViewById(R.id.pb_update);
        tip = view.findViewById(R.id.tv_update_tip);
        cancel = view.findViewById(R.id.cancel);
        confirm = view.findViewById(R.id.confirm);
        title.setText(progressTitle);
        tip.setText(tipText);
        confirm.setText(okText);
        cancel.setOnClickListener(v -> dismiss());
        // Hides both buttons and shows the title and bar before calling updateCallBack, so
        // progress can show from the first update.
        confirm.setOnClickListener(v -> {
            cancel.setVisibility(View.GONE);
            confirm.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            // Non-cancelable from here on, so Back can't close the sheet during the update. After
            // this point only the OK button from showOk closes it.
            setCancelable(false);
            callBack.updateCallBack();
        });
        setContentView(view);
    }

    /**
     * Widens the window to full width and docks it at the bottom after show.
     */
    public void showBottomDialog(Activity activity) {
        setOwnerActivity(activity);
        show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    /**
     * code -1 shows failMsg; code 0 shows progress (0 to 100).
     */
    public void upDateResult(int code, String failMsg, int progress) {
        // Posting to the title view moves the work to that view's UI thread, so a worker thread
        // may call this.
        title.post(() -> {
            // Only -1 means failure, and any other code takes the progress path.
            if (code == -1) {
                title.setText(failMsg);
                progressBar.setVisibility(View.GONE);
                showOk();
                return;
            }
            progressBar.setProgress(progress);
            // The progress is passed as a string into the resource's placeholder, so 42 fills it
            // with "42".
            title.setText(getContext().getString(R.string.UPDATE_IMPORTANT_PROGRESS, String.valueOf(progress)));
            // At 100 or more, afterTip replaces the tip and OK appears. Below 100, only the bar
            // and title change.
            if (progress >= 100) {
                tip.setText(afterTip);
                showOk();
            }
        });
    }

    /**
     * Reuses the confirm button. Its listener is replaced, so a press now dismisses and calls
     * okClick instead of starting the update again.
     */
    private void showOk() {
        confirm.setVisibility(View.VISIBLE);
        confirm.setOnClickListener(v -> {
            dismiss();
            callBack.okClick();
        });
    }

    public interface CallBack {
        void updateCallBack();

        void okClick();
    }
}
