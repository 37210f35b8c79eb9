/*
 * Shows a timed progress dialog. The constructor builds it and calls `show()` itself, and a daemon
 * `Timer` then lowers `recLen` once per `DIS_TIME` milliseconds. Each tick posts a progress and
 * percent-title update to the UI thread through the given activity. The timer is cancelled when
 * the count falls below 2, on the button, on any dismiss, or in `suc()`, which jumps the display
 * to full.
 */
package com.hk.garbelix.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hk.garbelix.R;
import com.hk.garbelix.util.DecimalUtil;

import java.util.Timer;
import java.util.TimerTask;

public class CustomLoadDialog extends Dialog {

    private TextView tvTitle;
    private ProgressBar progressBar;
    private String title;
    private String rightStr;
    private String msg;
    private Activity activity;
    private View.OnClickListener rightListener;
    private Timer timer;
    private static final int COUNT = 10;
    /**
     * Ticks remaining. The progress shown is `COUNT - recLen`, so it starts at 0 out of 10.
     */
    private int recLen = COUNT;

    private long DIS_TIME = 1000;

    public CustomLoadDialog(Context context, String msg, String rightStr, View.OnClickListener rightListener, String title, Activity activity) {
        super(context, R.style.func_custom_dialog);
        this.title = title;
        this.rightStr = rightStr;
        this.msg = msg;
        this.rightListener = rightListener;
        // `true` makes the timer thread a daemon, so it does not keep the process alive.
        this.timer = new Timer(true);
        this.activity = activity;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        initView(view);
    }

    private void initView(View view) {
        recLen = COUNT;
        tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        progressBar = view.findViewById(R.id.progress_bar_h);
        TextView textView = view.findViewById(R.id.tv_content);
        Button button = view.findViewById(R.id.confirm);
        textView.setText(msg);
        button.setText(rightStr);
        // The dialog closes and the timer stops before the caller's listener runs.
        button.setOnClickListener(v -> {
            dismiss();
            if (timer != null) {
                timer.cancel();
            }
            if (rightListener != null) {
                rightListener.onClick(v);
            }
        });
        setContentView(view);
        setCancelable(true);
        // `setCancelable(true)` allows back-press dismissal. This listener stops the ticks on that
        // path too.
        setOnDismissListener(dialogInterface -> {
            if (timer != null) {
                timer.cancel();
            }
        });
        // advance the progress once per DIS_TIME until the count runs out
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The decrement runs on the timer thread. Only the view updates are posted to the
                // UI thread.
                --recLen;
                activity.runOnUiThread(() -> {
                    progressBar.setProgress(COUNT - recLen);
                    // The completed fraction times 100 is formatted into the string resource, and
                    // "%)" is appended.
                    tvTitle.setText(String.format(getContext().getString(R.string.FORMAT_DATA_NOW_NEW), DecimalUtil.divideOther(COUNT - recLen, COUNT) * 100) + "%)");
                });
                // After the ninth tick `recLen` is 1, so the timer stops with progress at 9 of 10.
                // Only `suc()` sets it to 10.
                if (recLen < 2) {
                    timer.cancel();
                }
            }
        }, DIS_TIME, DIS_TIME);
        show();
    }

    public void suc() {
        // Returns quietly if the views have not been found yet.
        if (progressBar == null || tvTitle == null) {
            return;
        }
        progressBar.setProgress(COUNT);
        tvTitle.setText(String.format(getContext().getString(R.string.FORMAT_DATA_NOW_NEW), "100.0") + "%)");
        if (timer != null) {
            timer.cancel();
        }
    }
}
