/*
 * Collects feedback text and sends it out through a share chooser. The subject joins the screen
 * title and the app name, and the activity closes as soon as the chooser is launched.
 */
package com.hk.garbelix.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.util.ToastUtil;

/**
 * Feedback: the text is handed to an app the user picks (mail, chat) through the share chooser.
 */
public class FeekBackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setTitle(getString(R.string.FEEDBACK_TITLE));
        EditText etContent = findViewById(R.id.et_feedback);
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // Trimmed so that text made only of spaces counts as empty and is refused with a
            // toast.
            String content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast(this, getString(R.string.FEEDBACK_EMPTY));
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.FEEDBACK_TITLE) + " - " + getString(R.string.app_name))
                    .putExtra(Intent.EXTRA_TEXT, content);
            // The chooser asks the user to pick the sending app each time, instead of using a
            // saved default.
            startActivity(Intent.createChooser(intent, getString(R.string.FEEDBACK_TITLE)));
            // Closes right after the chooser is launched, whether or not the message is then sent.
            finish();
        });
    }
}
