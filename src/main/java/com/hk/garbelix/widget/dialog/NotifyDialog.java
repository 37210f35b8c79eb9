package com.hk.garbelix.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hk.garbelix.R;

/**
 * A message or name-input dialog with two buttons. The first button (id confirm) gets the first
 * text and listener, the second (id cancel) the second ones. A null listener just closes the
 * dialog; a given listener closes it itself.
 */
public class NotifyDialog extends Dialog {
    private final TextView title;
    private final TextView content;
    private final ImageView preview;
    private final EditText edit;
    private final TextView tips;
    private final TextView pos;
    private final TextView neg;
    private String hintText;
    private String tipsText;

    public NotifyDialog(Context context) {
        super(context, R.style.func_custom_dialog);
        View view = View.inflate(context, R.layout.dialog_notify, null);
        title = view.findViewById(R.id.tv_notify_title);
        content = view.findViewById(R.id.tv_notify_content);
        preview = view.findViewById(R.id.iv_notify_preview);
        edit = view.findViewById(R.id.et_notify_text);
        tips = view.findViewById(R.id.tv_notify_tips);
        pos = view.findViewById(R.id.confirm);
        neg = view.findViewById(R.id.cancel);
        pos.setText(R.string.OK);
        neg.setText(R.string.CANCEL);
        setContentView(view);
    }

    @Override
    public void setTitle(CharSequence text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
    }

    public void setTitleOther(String text) {
        setTitle(text);
    }

    public void setButtonText(int posRes, int negRes) {
        pos.setText(posRes);
        neg.setText(negRes);
    }

    public void setButtonText(String posText, String negText) {
        pos.setText(posText);
        neg.setText(negText);
    }

    /**
     * Colours the first button's text; the resource argument is not used.
     */
    public void setPosRedTheme(int res, int color) {
        pos.setTextColor(color);
    }

    /**
     * Colours the second button's text; the resource argument is not used.
     */
    public void setNegRedTheme(int res, int color) {
        neg.setTextColor(color);
    }

    public void hideNegButton() {
        neg.setVisibility(View.GONE);
    }

    /**
     * Greys the second button.
     */
    public void changeNetColor() {
        neg.setTextColor(0xFF999999);
    }

    public void show(int contentRes, View.OnClickListener posListener, View.OnClickListener negListener) {
        show(getContext().getString(contentRes), posListener, negListener);
    }

    public void show(String text, View.OnClickListener posListener, View.OnClickListener negListener) {
        content.setText(text);
        content.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        pos.setOnClickListener(posListener != null ? posListener : v -> dismiss());
        neg.setOnClickListener(negListener != null ? negListener : v -> dismiss());
        show();
    }

    /**
     * Turns the dialog into a name input. hint is shown in the empty field and again when
     * setContentEmpty is called; tips is shown when setErrorFormat is called.
     */
    public void setEditText(String text, String hint, String tips) {
        hintText = hint;
        tipsText = tips;
        edit.setVisibility(View.VISIBLE);
        edit.setText(text);
        edit.setHint(hint);
        edit.setSelection(edit.getText().length());
    }

    public void setEditText(String text, String hint, String tips, Bitmap bitmap) {
        setEditText(text, hint, tips);
        preview.setImageBitmap(bitmap);
        preview.setVisibility(View.VISIBLE);
    }

    public String getEditText() {
        return edit.getText().toString();
    }

    public void setErrorFormat() {
        showTips(tipsText);
    }

    public void setContentEmpty() {
        showTips(hintText);
    }

    private void showTips(String text) {
        tips.setText(text);
        tips.setVisibility(View.VISIBLE);
    }
}
