/*
 * Shows the device's battery state and lets the user pick an energy mode, then saves it to the
 * device. onCreate sets the layout, and initData fills the battery views, loads the device's
 * EnergyInfoBean from DeviceInfoUtil and wires the auto switch and three mode buttons, which edit
 * that bean in place. initView redraws the mode views from the bean's workType and curModelId at
 * start and after every switch change. The save button sends the bean's state through
 * DeviceInfoUtil, hands the chosen values back to the caller unless the callback reports failure,
 * and then closes the screen.
 */
package com.hk.garbelix.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.constant.EnergyModeEnum;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.view.ConfigItemLayout;
import com.hk.garbelix.widget.view.ProgressImageView;

import org.greenrobot.eventbus.EventBus;

public class BatterActivity extends BaseActivity {

    /**
     * Energy settings of the current device, loaded in initData. workType 1 matches the auto
     * switch being off, and curModelId 1, 2 or 3 picks one of the mode buttons. The save handler
     * sends whatever this holds at click time.
     */
    private EnergyInfoBean energyInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initData because initData reads and writes the layout's views.
        setContentView(R.layout.activity_batter_model);
        initData();
    }

    @BindView(R.id.piv_batter)
    public ProgressImageView pivProgress;
    @BindView(R.id.tv_batter_level)
    public TextView tvBatterLevel;
    @BindView(R.id.cb_content_long)
    public ImageView cbLong;
    @BindView(R.id.iv_content_long)
    public ImageView ivLong;
    @BindView(R.id.cb_content_lower)
    public ImageView cbLower;
    @BindView(R.id.iv_content_lower)
    public ImageView ivLower;
    @BindView(R.id.cb_content_lower_s)
    public ImageView cbLowerSuper;
    @BindView(R.id.iv_content_lower_s)
    public ImageView ivLowerSuper;
    @BindView(R.id.cil_auto)
    public ConfigItemLayout cilAuto;
    @BindView(R.id.iv_batter_continu)
    public ImageView ivBatterContinu;

    private void initData() {
        setTitle(getString(R.string.SETTING_BATTER_MANAGER));
        setRightBtn(R.string.NEW_SAVE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed inside the callback on both outcomes.
                mProgressDialog.showDialog(getString(R.string.LOADING));

                // With workType 1 the selected curModelId is sent; any other workType sends the
                // LONG_TELEGRAM_MODE value instead. For example, workType 0 with curModelId 3
                // sends LONG_TELEGRAM_MODE, while the result intent below still carries 3.
                DeviceInfoUtil.getInstance().setPeerEnerygyModel(device.getDeviceId(), energyInfoBean.getWorkType(),
                        energyInfoBean.getWorkType() == 1 ? energyInfoBean.getCurModelId() : EnergyModeEnum.LONG_TELEGRAM_MODE.intValue(), new AddDeviceCallBack() {
                            @Override
                            public void callBack(int type, String clouldId, Object o) {
                                // Callback type 2 is the failure case; every other type is handled
                                // as success.
                                if (type == 2) {
                                    ToastUtil.showToast(BatterActivity.this, getString(R.string.set_failed));
                                } else {
                                    // Result code 0 returns the mode id and work type to the
                                    // caller, and an ObjectEvent with code 2 is posted to EventBus
                                    // subscribers.
                                    setResult(0, new Intent().putExtra("battertype", energyInfoBean.getCurModelId()).putExtra("batter_switch_type", energyInfoBean.getWorkType()));
                                    EventBus.getDefault().post(new ObjectEvent<>(2, ""));
                                }
                                mProgressDialog.dismissDialog();
                                // The screen closes whether the save succeeded or failed.
                                finish();
                            }
                        });
            }
        });
        setBatterView();
        // Loaded after the save listener is registered, which is fine because the listener reads
        // it only when clicked.
        energyInfoBean = DeviceInfoUtil.getInstance().getPeerEnergyModel(device.getDeviceId());
        // The switch is checked for every workType except 1, so workType 0 shows as checked.
        cilAuto.setChecked(energyInfoBean.getWorkType() != 1);
        initView();
        // Registered only after the initial setChecked above. Checking stores workType 0 and
        // unchecking stores 1, then initView redraws the buttons for the new type.
        cilAuto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                energyInfoBean.setWorkType(isChecked ? 0 : 1);
                initView();
            }
        });
        // The three mode buttons act as a radio group. Clicking an unselected one selects it,
        // clears the other two and stores its id (long 1, lower 2, lower super 3); clicking the
        // selected one does nothing.
        cbLong.setOnClickListener(v -> {
            if (!cbLong.isSelected()) {
                cbLong.setSelected(true);
                cbLower.setSelected(false);
                cbLowerSuper.setSelected(false);
                energyInfoBean.setCurModelId(1);
            }
        });
        cbLower.setOnClickListener(v -> {
            if (!cbLower.isSelected()) {
                cbLower.setSelected(true);
                cbLong.setSelected(false);
                cbLowerSuper.setSelected(false);
                energyInfoBean.setCurModelId(2);
            }
        });
        cbLowerSuper.setOnClickListener(v -> {
            if (!cbLowerSuper.isSelected()) {
                cbLowerSuper.setSelected(true);
                cbLower.setSelected(false);
                cbLong.setSelected(false);
                energyInfoBean.setCurModelId(3);
            }
        });


    }

    private void setBatterView() {
        // The same power level feeds both the progress view and the text. The text is the
        // formatted level string followed by a percent sign.
        pivProgress.setProgress(DeviceInfoUtil.getInstance().getPowerLevel(device.getDeviceId()));
        pivProgress.setContentColor(getResources().getColor(R.color.color_999999));
        tvBatterLevel.setText(String.format(getString(R.string.SETTING_BATTER_LEVEL), DeviceInfoUtil.getInstance().getPowerLevel(device.getDeviceId())) + "%");
        // This icon is shown only while the device reports a power supply.
        ivBatterContinu.setVisibility(DeviceInfoUtil.getInstance().isPowerSupply(device.getDeviceId()) ? View.VISIBLE : View.GONE);

    }

    private void initView() {
        // The mode buttons are visible only with workType 1; any other value hides them.
        cbLong.setVisibility(energyInfoBean.getWorkType() == 1 ? View.VISIBLE : View.GONE);
        cbLower.setVisibility(energyInfoBean.getWorkType() == 1 ? View.VISIBLE : View.GONE);
        cbLowerSuper.setVisibility(energyInfoBean.getWorkType() == 1 ? View.VISIBLE : View.GONE);
        // With workType 0, only the indicator image matching curModelId stays visible. An id
        // outside 1 to 3 leaves the indicators as they were.
        if (energyInfoBean.getWorkType() == 0) {
            if (energyInfoBean.getCurModelId() == 1) {
                ivLong.setVisibility(View.VISIBLE);
                ivLower.setVisibility(View.GONE);
                ivLowerSuper.setVisibility(View.GONE);
            } else if (energyInfoBean.getCurModelId() == 2) {
                ivLower.setVisibility(View.VISIBLE);
                ivLong.setVisibility(View.GONE);
                ivLowerSuper.setVisibility(View.GONE);
            } else if (energyInfoBean.getCurModelId() == 3) {
                ivLowerSuper.setVisibility(View.VISIBLE);
                ivLower.setVisibility(View.GONE);
                ivLong.setVisibility(View.GONE);
            }
        } else if (energyInfoBean.getWorkType() == 1) {
            ivLowerSuper.setVisibility(View.GONE);
            ivLower.setVisibility(View.GONE);
            ivLong.setVisibility(View.GONE);
            if (energyInfoBean.getCurModelId() == 1) {
                cbLong.setSelected(true);
                cbLower.setSelected(false);
                cbLowerSuper.setSelected(false);
            } else if (energyInfoBean.getCurModelId() == 2) {
                cbLower.setSelected(true);
                cbLong.setSelected(false);
                cbLowerSuper.setSelected(false);
            } else if (energyInfoBean.getCurModelId() == 3) {
                cbLowerSuper.setSelected(true);
                cbLong.setSelected(false);
                cbLower.setSelected(false);
            }
        }
    }
}
