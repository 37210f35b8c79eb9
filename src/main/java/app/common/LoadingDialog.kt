/*
 * Shows a loading dialog from a layout in a square window centered on screen, and hides it again.
 * show() replaces any dialog still showing, so only the newest one is held in the dialog field.
 * dismiss() and setCancelOnTouchOutside act on that held dialog.
 */
package app.common

import android.app.Activity
import android.app.AlertDialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.evlevio.smarthome.viewer.R

/**
 * 创建转圈的自定义加载对话框
 */
class LoadingDialog {

    private var dialog: AlertDialog? = null
    private var contentView: View? = null

    fun show(activity: Activity): LoadingDialog {
        val dialogBuilder: AlertDialog.Builder
        val inflater = LayoutInflater.from(activity)
        contentView = inflater.inflate(R.layout.loading_dialog_layout, null, false)
        // A dialog still showing from an earlier show() is closed here, before its reference is
        // overwritten below.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        dialogBuilder = AlertDialog.Builder(activity, R.style.dialogNoBg)
        dialog = dialogBuilder.create()
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.show()
        val window = dialog!!.window
        if (window != null) {
            window.setContentView(contentView)
            val p = window.attributes
            // Width and height use the same 96.0f value, so the window is square.
            p.width = DensityUtil2.dp2px(activity, 96.0f)
            p.height = DensityUtil2.dp2px(activity, 96.0f)
            window.attributes = p
            window.setGravity(Gravity.CENTER)
        }
        return this
    }

    fun dismiss() {
        try {
            if (dialog != null && dialog!!.isShowing) {
                dialog!!.dismiss()
                // The reference is cleared only when the dialog was showing, so a dialog that is
                // already hidden stays held.
                dialog = null
            }
        } catch (e: Exception) {

        }
    }

    /**
     * 触摸取消
     */
    fun setCancelOnTouchOutside(isOnTouch: Boolean){
        try{
            if(dialog !== null){
                dialog!!.setCanceledOnTouchOutside(isOnTouch)
            }
        }catch (e : Exception){

        }
    }

}
