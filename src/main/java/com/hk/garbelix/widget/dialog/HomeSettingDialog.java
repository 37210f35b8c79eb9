/*
 * Settings dialog for one `Device`. A share row opens `NearSharedActivity` with the device as the
 * "CIDINFO" extra, but only for plat-card devices. A switch mirrors the per-device camera-open
 * flag kept by the `DeviceInfoUtil` singleton and writes changes back to it. Both actions end by
 * dismissing the dialog. `showBottomDialog` shows it at full display width and content height.
 */
package com.hk.garbelix.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.setting.NearSharedActivity;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.view.SwitchButton;

public class HomeSettingDialog extends Dialog {
    private Device data;
    private SwitchButton switchButton;

    public HomeSettingDialog(Context context, Device data) {
        super(context, R.style.Dialog);
        this.data = data;
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_home_setting, null);
        switchButton = view.findViewById(R.id.cil_track);
        setContentView(view);
        view.findViewById(R.id.re_shared).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Devices that fail this check get a toast, and the dialog stays open.
                if(!data.isPlatCard()){
                    ToastUtil.showToast(context,context.getResources().getString(R.string.IMEI_INVALID));
                    return;
                }
                // `putExtra` with a `Device` requires that type to be `Serializable` or
                // `Parcelable`.
                context.startActivity(new Intent(context, NearSharedActivity.class).putExtra("CIDINFO",data));
                // The dialog is dismissed only after the activity start has been requested, and
                // only while it is still showing.
                if (isShowing()) {
                    dismiss();
                }

            }
        });
        // The stored flag, keyed by device ID, is applied before the listener is attached, so
        // loading it does not trigger a write.
        switchButton.setChecked(DeviceInfoUtil.getInstance().getCameraOpenFlag(data.getDeviceId()), false);
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton switchButton, boolean isChecked) {
                // The callback's `data` parameter shadows the `Device` field inside this anonymous
                // class.
                DeviceInfoUtil.getInstance().setCameraOpenFlag(data.getDeviceId(), isChecked, new AddDeviceCallBack() {
                    @Override
                    public void callBack(int code, String msg, Object data) {
                        // The toast text follows the switch position, not code or msg. The
                        // dialog then closes whatever the result.
                        ToastUtil.showToast(context, isChecked ? context.getResources().getString(R.string.CAMERA_OPEN) : context.getResources().getString(R.string.CAMERA_CLOSE));
                        if (isShowing()) {
                            dismiss();
                        }
                    }
                });
            }
        });
    }
    /**
     * 弹出自定义Dialog
     */
    public void showBottomDialog(Activity activity) {
        setOwnerActivity(activity);
        setCanceledOnTouchOutside(true);
        try {
            // The window is sized after showing. Exceptions from either step are swallowed.
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = activity.getWindowManager().getDefaultDisplay().getWidth();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes((WindowManager.LayoutParams) params);
        } catch (Exception e) {

        }
    }
}
