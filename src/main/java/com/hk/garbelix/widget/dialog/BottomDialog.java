/*
 * Abstract base for dialogs whose layout is inflated from a resource ID and passed to a subclass
 * `initView` hook before it becomes the dialog's content. The short constructor passes only the
 * view. The long one first copies the listener, sharing flag, device ID and open flag into fields,
 * then calls the hook that also takes a preset list. Each show method sets the owner activity,
 * shows the dialog, then resizes its window to the display width with its own height rule.
 */
package com.hk.garbelix.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomItemClickListener;

import java.util.List;

public abstract class BottomDialog extends Dialog {
    protected boolean isShared;
    public String deviceId;
    public String cid;
    public Context context;
    public CustomItemClickListener listener;
    public boolean isOpen;
    public FragmentManager fragmentManager;


    public BottomDialog(Context context, int layoutResID) {
        super(context, R.style.func_custom_dialog);
        this.context = context;
        View view = View.inflate(context, layoutResID, null);
        // The hook gets the inflated view before `setContentView`, so subclasses look children up
        // on this view rather than through the dialog.
        initView(view);
        setContentView(view);
    }

    /**
     * Fields are assigned before `initView` runs, so the subclass hook can already read
     * `listener`, `deviceId` and `isOpen`.
     */
    public BottomDialog(Context context, int layoutResID, List<PresetBean> presetBeanArrayList, CustomItemClickListener listener, boolean isShared, String deviceId, boolean isOpen) {
        super(context, R.style.func_custom_dialog);
        this.context = context;
        this.listener = listener;
        this.isShared = isShared;
        this.deviceId = deviceId;
        this.isOpen = isOpen;
        View view = View.inflate(context, layoutResID, null);
        initView(view, presetBeanArrayList, isShared);
        setContentView(view);
    }

    abstract void initView(View view);

    abstract void initView(View view, List<PresetBean> presetBeanArrayList,boolean isShared);



    /**
     * 弹出自定义Dialog
     */
    public void showBottomDialog(Activity activity) {
        setOwnerActivity(activity);
        setCanceledOnTouchOutside(true);
        try {
            // Sizing is applied after `show()`. Any exception from showing or resizing is
            // swallowed, so the caller gets no error.
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = activity.getWindowManager().getDefaultDisplay().getWidth();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes((WindowManager.LayoutParams) params);
        } catch (Exception e) {

        }
    }

    public void showBottomDialogHorizontal(Activity activity) {
        setOwnerActivity(activity);
        setCanceledOnTouchOutside(true);
        try {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // The multiply comes before the divide. For example, a 1080-pixel-wide display gives
            // 3*1080/4 = 810, and the height is the full display height.
            params.width = 3 * activity.getWindowManager().getDefaultDisplay().getWidth() / 4;
            params.height = activity.getWindowManager().getDefaultDisplay().getHeight();
            getWindow().setAttributes((WindowManager.LayoutParams) params);
        } catch (Exception e) {

        }
    }

    public void showBottomDialogFullScreen(Activity activity) {
        setOwnerActivity(activity);
        setCanceledOnTouchOutside(true);
        try {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = activity.getWindowManager().getDefaultDisplay().getWidth();
            // Full display width and `MATCH_PARENT` height together fill the screen.
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes((WindowManager.LayoutParams) params);
        } catch (Exception e) {

        }
    }


    /**
     * Gives the height of the activity's visible display frame, which is the part of the window
     * not covered by system decorations.
     */
    private int getContextRect(Activity activity) {
        final Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        return r.height();
    }

}
