/*
 * Bottom sheet with three buttons in the layout passed to the constructor. Playback and settings
 * close the sheet and then call the CallBack set through setCallBack, while cancel only closes it.
 */
package com.hk.garbelix.widget.dialog;

import android.content.Context;
import android.view.View;

import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.hk.garbelix.R;

import java.util.List;

/**
 * The sheet of the AP-connected device: playback, settings or cancel.
 */
public class ApConnectDialog extends BottomDialog {
    private CallBack callBack;

    public ApConnectDialog(Context context, int layoutResID) {
        super(context, layoutResID);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    void initView(View view) {
        // Dismisses before the callback, so the sheet is closed even if the callback opens another
        // screen. Without a callback, a tap only dismisses.
        view.findViewById(R.id.tv_playback).setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.playBack();
            }
        });
        view.findViewById(R.id.tv_setting).setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.settingCallBack();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Left empty because this sheet shows no presets.
     */
    @Override
    void initView(View view, List<PresetBean> presetBeanArrayList, boolean isShared) {
    }

    public interface CallBack {
        void playBack();

        void settingCallBack();
    }
}
