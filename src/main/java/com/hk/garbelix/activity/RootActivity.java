/*
 * Base activity that holds a LoadDialog, built in onCreate and dismissed in onDestroy, plus
 * helpers for the status bar. LoadDialog builds its layout in code: a spinner in a dark
 * translucent box with an optional message. The user cannot cancel it, so it stays until
 * dismissDialog is called.
 */
package com.hk.garbelix.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of both activity families. It owns the shared progress dialog and the status-bar helpers.
 */
public class RootActivity extends AppCompatActivity {

    /**
     * Created in onCreate, so subclasses may use it once super.onCreate has run.
     */
    public LoadDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProgressDialog = new LoadDialog(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so a showing dialog does not outlive its activity's
        // window.
        mProgressDialog.dismissDialog();
        super.onDestroy();
    }

    /**
     * Lets the content draw behind a transparent status bar with dark icons.
     */
    public void setTranslucentStatus() {
        Window window = getWindow();
        // Cleared because a translucent status bar would ignore the colour set below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Required for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The LAYOUT flags extend the content under the bar, and LIGHT_STATUS_BAR makes the icons
        // dark.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    public int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Reads the platform's own status_bar_height dimension and gives 0 when that resource is
        // not found.
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * A small modal spinner with an optional message.
     */
    public static class LoadDialog extends Dialog {
        private final TextView message;

        public LoadDialog(Context context) {
            super(context);
            // Must come before setContentView, which fixes the window's features.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            // 16dp in pixels, truncated: a density of 2.75 gives 44.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            layout.setPadding(pad, pad, pad, pad);
            // ARGB with alpha 0xCC over black, about 80 percent opaque.
            layout.setBackgroundColor(0xCC000000);
            layout.addView(new ProgressBar(context));
            message = new TextView(context);
            message.setTextColor(Color.WHITE);
            layout.addView(message);
            setContentView(layout);
            // A transparent window background leaves only the dark box visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back presses and outside taps do not close it; only dismissDialog or dismiss does.
            setCancelable(false);
        }

        public void showDialog(String text) {
            message.setText(text);
            // A null or empty text hides the message line and leaves the spinner alone.
            message.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            // Calling again while showing only updates the message.
            if (!isShowing()) {
                show();
            }
        }

        public void showDialog(int resId) {
            showDialog(getContext().getString(resId));
        }

        public void dismissDialog() {
            if (isShowing()) {
                dismiss();
            }
        }

        public boolean isShow() {
            return isShowing();
        }
    }
}
