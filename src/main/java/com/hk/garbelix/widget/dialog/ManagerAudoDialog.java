/*
 * Bottom menu with rename, delete and cancel entries, plus a content area that closes the dialog
 * when tapped. The constructor wires only that area. `showBottomDialog` attaches cancel and the
 * caller's rename and delete listeners, then shows the dialog at full display width and content
 * height. The rename and delete listeners are passed straight through, so this class does not
 * dismiss the dialog for them.
 */
package com.hk.garbelix.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.hk.garbelix.R;

public class ManagerAudoDialog extends Dialog {
    Context context;
    int position;
    Button cancelBtn;
    View clickoutSide;
    View viewDelete;
    View viewRename;
    public ManagerAudoDialog(Context context) {
        super(context, R.style.func_custom_dialog);
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_manager_audio, null);
        cancelBtn = view.findViewById(R.id.cancel);
        clickoutSide = view.findViewById(R.id.content_click);
        viewDelete=view.findViewById(R.id.tv_delete);
        viewRename=view.findViewById(R.id.tv_rename);
        // Taps on the surrounding content view close the dialog.
        clickoutSide.setOnClickListener(v -> dismiss());
        setContentView(view);
    }


    /**
     * 弹出自定义Dialog
     */
    public void showBottomDialog(Activity activity,View.OnClickListener renameLis,View.OnClickListener deleteLis) {

        cancelBtn.setOnClickListener(v -> dismiss());
        // Each call replaces the previous listeners, so a reused dialog runs only the latest pair.
        viewRename.setOnClickListener(renameLis);
        viewDelete.setOnClickListener(deleteLis);
        setOwnerActivity(activity);
        setCanceledOnTouchOutside(true);
        try {
            // Sizing follows `show()`, and any exception is swallowed.
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = activity.getWindowManager().getDefaultDisplay().getWidth();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes((WindowManager.LayoutParams) params);
        } catch (Exception e) {

        }
    }



}
