/*
 * Modal prompt that asks the user to accept the privacy policy and the terms of use. Agree and
 * disagree are only passed on to the DialogClickListener, and nothing in this class dismisses the
 * dialog. The body text gets two clickable spans at fixed character ranges that open bundled HTML
 * pages chosen by language. The two bracketed titles open OEMConf URLs in WebViewActivity. onStart
 * sizes the window to 80% of the screen width and dims what lies behind it.
 */
package com.hk.garbelix.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.WebViewActivity;
import com.hk.garbelix.util.ActivityUtils;
import com.hk.garbelix.util.OEMConf;

import java.util.Locale;

/**
 * 询问用户是否同意隐私政策
 */
public class PrivacyPolicyDialog extends DialogFragment {

    private Button DisAgree;
    private TextView tvContent;
    private Button btnConfirm;
    private TextView tvPrivacyPolicy;
    private TextView tvUserPrivacy;
    DialogClickListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.loading_Dialog);
        // The language is captured once here, and the span clicks use it to pick the asset page;
        // the span ranges below check the locale again when the view is built.
        langue = Locale.getDefault().getLanguage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.home_privacy_policy_dialog, null);
        // Back presses and outside taps cannot close it, so the user must answer with a button.
        setCancelable(false);
        DisAgree = (Button) view.findViewById(R.id.btn_disgree);
        tvContent = (TextView) view.findViewById(R.id.notify);
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        tvPrivacyPolicy = (TextView) view.findViewById(R.id.tv_privacy_policy);
        tvPrivacyPolicy.setText("《" + getString(R.string.Privacy_Policy) + "》");
        tvUserPrivacy = (TextView) view.findViewById(R.id.tv_user_policy);
        tvUserPrivacy.setText("《" + getString(R.string.TERM_OF_USE) + "》");
        SpannableStringBuilder spanableInfo = new SpannableStringBuilder(getString(R.string.PRIVACY_CONTENT));
        // The four leading spaces are inserted before the spans are set, so the offsets below
        // count them.
        spanableInfo.insert(0, "    ");
        // The fixed offsets must match the PRIVACY_CONTENT text for each language. A range past
        // the end of the text makes setSpan throw, and changed wording moves the links onto other
        // words.
        if (Locale.getDefault().getLanguage().equals("zh")) {
            spanableInfo.setSpan(new TextAgreementClick(1), 46, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(new TextAgreementClick(2), 53, 59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spanableInfo.setSpan(new TextAgreementClick(1), 139, 154, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(new TextAgreementClick(2), 159, 174, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod the ClickableSpans would not respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spanableInfo);
        btnConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAgree();
            }
        });
        DisAgree.setOnClickListener(v -> {
            if (listener != null) {
                listener.disAgree();
            }
        });
        tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPrivacyPolicyBySYS();
            }
        });
        //打开使用条款
        tvUserPrivacy.setOnClickListener(v -> openUserPolicy());
        return view;
    }

    private String langue;

    /**
     * Unlike the privacy page, this one also passes a page title.
     */
    private void openUserPolicy() {
        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("load_from_cache", true)
                .putExtra("web_url", OEMConf.showTreayUrl()).putExtra("page_title", getString(R.string.TERM_OF_USE)));
    }

    private void openPrivacyPolicyBySYS() {
        String url = OEMConf.showPrivacyUrl();
        Intent localIntent = new Intent(getActivity(), WebViewActivity.class);
        localIntent.putExtra("web_url", url);
        localIntent.putExtra("load_from_cache", true);
        getActivity().startActivity(localIntent);
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            // Example: a screen 1080 pixels wide gives a dialog 864 pixels wide, and the height
            // wraps the content.
            int dw = this.getResources().getDisplayMetrics().widthPixels;
            Window window = dialog.getWindow();
            window.setLayout((int) (dw * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.dimAmount = 0.4f;
            windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(windowParams);
        }
    }

    public void setListener(DialogClickListener listener) {
        this.listener = listener;
    }

    public interface DialogClickListener {
        void disAgree();

        void onAgree();
    }

    /**
     * title 1 opens the privacy page and 2 the terms page; any other value does nothing. For zh
     * the page without the _en suffix is used.
     */
    private class TextAgreementClick extends ClickableSpan {
        private int title;

        public TextAgreementClick(int title) {
            this.title = title;
        }

        /**
         * Draws the link in the app's main color, without an underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.mian_color));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            if (title == 1) {
                ActivityUtils.startIntent(getActivity(), getString(R.string.PRIVACY_POLICY_OTHER), langue.equals("zh") ? "file:///android_asset/privace.html" : "file:///android_asset/privace_en.html");
            } else if (title == 2) {
                ActivityUtils.startIntent(getActivity(), getString(R.string.TERM_OF_USE_OTHER), langue.equals("zh") ? "file:///android_asset/user.html" : "file:///android_asset/user_en.html");
            }
        }
    }
}
