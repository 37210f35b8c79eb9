/*
 * Edits picture and lighting settings for the Device passed in the "CIDINFO" extra: rotation,
 * night-vision mode, a camera on/off switch and, on some devices, a work-lamp switch. initData
 * reads current values from DeviceInfoUtil and sets up the save button. Rotation and night mode
 * are chosen in child screens started for a result, which onActivityResult handles: a new night
 * mode is sent to the device at once, while a new rotation only updates the label. Save sends the
 * indicator-light state and the camera flag as two async calls. The shared isCanSave flag lets the
 * screen finish only after both succeed.
 */
package com.hk.garbelix.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.bean.output.CommonOutputParam;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.JsonSerializer;
import com.hk.garbelix.util.NetUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.view.ConfigItemLayout;

/**
 * 视频与灯光
 */
public class ViewLightSightActivity extends BaseActivity {

    @BindView(R.id.view_rotate)
    ConfigItemLayout rotateView;
    @BindView(R.id.night_sight)
    ConfigItemLayout nightSight;
    @BindView(R.id.view_camera_switch)
    ConfigItemLayout cameraSwitch;

    @BindView(R.id.protect_work)
    ConfigItemLayout cilWork;
    /**
     * Work-lamp switch state, sent as "1" or "0" when saving. It stays false when the device has
     * no work lamp.
     */
    private boolean workingStatuOpen;
    /**
     * Index into the video_direction string array.
     */
    private int rotate = 0;
    /**
     * Index into defaluRes. Its meaning depends on white-lamp support: 1 is IR without a white
     * lamp and full colour with one.
     */
    private int nightSightValue = 0;
    /**
     * Label array picked in initData by white-lamp support. onActivityResult uses it to show the
     * chosen mode.
     */
    private String[] defaluRes;
    private Device device;
    /**
     * Counts save callbacks: the first success sets it true, and the second success shows the
     * toast and finishes.
     */
    private boolean isCanSave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        device = (Device) getIntent().getSerializableExtra("CIDINFO");
        setContentView(R.layout.activity_view_light);
        ButterKnife.bind(this);
        setTitle(getString(R.string.SETTIG_PICTURE));
        initData();
    }

    private void initData() {
        rotate = DeviceInfoUtil.getInstance().getInversionType(device.getDeviceId());
        String[] res = getResources().getStringArray(R.array.video_direction);
        // The stored rotation is used directly as an array index, so it must be a valid index into
        // video_direction.
        rotateView.setValueText(res[rotate]);
        cameraSwitch.setSwitchState(DeviceInfoUtil.getInstance().getCameraOpenFlag(device.getDeviceId()),false);
        // The selected flag mirrors the switch and is what save reads. The listener set further
        // down keeps it in step with user toggles.
        cameraSwitch.setSelected(DeviceInfoUtil.getInstance().getCameraOpenFlag(device.getDeviceId()));
        IRModeEnum irMode = DeviceInfoUtil.getInstance().getIrMode(device.getDeviceId());
        Log.d("info", "===========" + irMode.intValue());
        // Without a white lamp, AUTO, IR and FULLCOLOR map to 0, 1 and 2; any other mode keeps 0.
        if (!DeviceInfoUtil.getInstance().supportWhiteLamp(device.getDeviceId())) {
            defaluRes = getResources().getStringArray(R.array.show_night_sight_other);
            if (irMode.intValue() == IRModeEnum.AUTO.intValue()) {
                nightSightValue = 0;
            } else if (irMode.intValue() == IRModeEnum.IR.intValue()) {
                nightSightValue = 1;
            } else if (irMode.intValue() == IRModeEnum.FULLCOLOR.intValue()) {
                nightSightValue = 2;
            }
            nightSight.setValueText(defaluRes[nightSightValue]);
        } else {
            defaluRes = getResources().getStringArray(R.array.show_night_sight);
            // With a white lamp, the order is AUTO 0, FULLCOLOR 1, AUTO_NOLAMP 2, and labels come
            // from single strings. Any other mode leaves the index at 0 and the label unset.
            if (irMode.intValue() == IRModeEnum.AUTO.intValue()) {
                nightSight.setValueText(getString(R.string.NIGHT_0));
                nightSightValue = 0;
            } else if(irMode.intValue() == IRModeEnum.AUTO_NOLAMP.intValue()){
                nightSight.setValueText(getString(R.string.NIGHT_2));
                nightSightValue = 2;
            } else if (irMode.intValue() == IRModeEnum.FULLCOLOR.intValue()) {
                nightSight.setValueText(getString(R.string.NIGHT_1));
                nightSightValue = 1;
            }
        }
        cameraSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> cameraSwitch.setSelected(isChecked));
        setRightBtn(R.string.NEW_SAVE, v -> {
            if (NetUtils.isNetworkAvailable(ViewLightSightActivity.this)){
                // Reset on every save so the two callbacks pair up. For example, if the light
                // callback succeeds first it sets the flag, and the camera callback then finishes
                // the screen. If one call fails, the other's success only sets the flag and the
                // screen stays open.
                isCanSave = false;
                // The work-lamp state is wrapped in CommonOutputParam and serialized to JSON
                // before sending.
                DeviceInfoUtil.getInstance().setIndicatiorLight(device.getDeviceId(), JsonSerializer.serialize(new CommonOutputParam(workingStatuOpen ? "1" : "0")), new AddDeviceCallBack() {
                    @Override
                    public void callBack(int status, String errMsg, Object data) {
                        if (status==1){
                            if(isCanSave){
                                ToastUtil.showToast(ViewLightSightActivity.this,cameraSwitch.isSelected()?ViewLightSightActivity.this.getString(R.string.SETTING_CAMERA_OPEN):ViewLightSightActivity.this.getString(R.string.SETTING_CAMERA_CLOSE));
                                finish();
                            }else{
                                isCanSave = true;
                            }

                        }
                    }
                });
                DeviceInfoUtil.getInstance().setCameraOpenFlag(device.getDeviceId(), cameraSwitch.isSelected(), new AddDeviceCallBack() {
                    @Override
                    public void callBack(int result, String errMsg, Object data) {
                        if (result==1){
                            if(isCanSave){
                                ToastUtil.showToast(ViewLightSightActivity.this,cameraSwitch.isSelected()?ViewLightSightActivity.this.getString(R.string.SETTING_CAMERA_OPEN):ViewLightSightActivity.this.getString(R.string.SETTING_CAMERA_CLOSE));
                                finish();
                            }else{
                                isCanSave = true;
                            }
                        }else {
                            // When the camera call fails, the switch is redrawn in the opposite of
                            // the selected state without firing its listener.
                            cameraSwitch.setSwitchState(!cameraSwitch.isSelected(),false);
                        }
                    }
                });
            }else{
                ToastUtil.showToast(ViewLightSightActivity.this,getString(R.string.GLOBAL_NO_NETWORK));
            }



        });
        // The work-lamp row is shown only for devices that have one. A stored state of 1 means on.
        if (DeviceInfoUtil.getInstance().hasWorkLamp(device.getDeviceId())) {
            cilWork.setVisibility(View.VISIBLE);
            cilWork.setSwitchState((DeviceInfoUtil.getInstance().getWOrkLampState(device.getDeviceId())==1),false);
            workingStatuOpen = (DeviceInfoUtil.getInstance().getWOrkLampState(device.getDeviceId())==1);
            cilWork.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    workingStatuOpen = isChecked;
                }
            });
        } else {
            cilWork.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.view_rotate})
    public void onRotate() {
        // The current index and device go to the rotation screen. Request code 0x109 is matched in
        // onActivityResult.
        Intent intent = new Intent(this, SettingRotateActivity.class);
        intent.putExtra("rotate", rotate);
        intent.putExtra("CIDINFO", device);
        startActivityForResult(intent, 0x109);
    }


    @OnClick({R.id.night_sight})
    public void nightSight() {
        // The child screen receives the current index and the white-lamp flag, so it can show the
        // same option list as defaluRes.
        Intent intent = new Intent(this, BaseSettingActivity.class);
        intent.putExtra(Constant.SELECT_INDEX, nightSightValue);
        intent.putExtra("devicetype", DeviceInfoUtil.getInstance().supportWhiteLamp(device.getDeviceId()));
        intent.putExtra("type", "night_sight");
        startActivityForResult(intent, Constant.SET_NIGHT_SETTING);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0x109:
                // A null Intent, as when the child screen closes without a result, leaves settings
                // untouched.
                if (null == data) {
                    return;
                }
                int newRotate = data.getIntExtra("rotate", 0);
                if (newRotate == rotate) {
                    return;
                }
                // Only the field and label change here; no rotation is sent to the device from
                // this screen.
                rotate = newRotate;
                String[] res = getResources().getStringArray(R.array.video_direction);
                rotateView.setValueText(res[newRotate]);
                break;
            case Constant.SET_NIGHT_SETTING:
                if (null == data) {
                    return;
                }
                // Without a network, the choice is dropped before the label changes, so the
                // display still matches the device.
                if (!NetUtils.isNetworkAvailable(ViewLightSightActivity.this)) {
                    return;
                }
                int selectIndex = data.getIntExtra(Constant.SELECT_INDEX, 0);
                Log.e("info", "===========" + selectIndex);
                if (selectIndex == nightSightValue) {
                    return;
                }
                nightSight.setValueText(defaluRes[selectIndex]);
                nightSightValue = selectIndex;

                // AUTO is the default for an index outside 0–2. The mapping mirrors initData:
                // index 1 gives FULLCOLOR with a white lamp and IR without one.
                IRModeEnum irMode=IRModeEnum.AUTO;

                if(DeviceInfoUtil.getInstance().supportWhiteLamp(device.getDeviceId())){
                    if(selectIndex==0){
                        irMode=IRModeEnum.AUTO;
                    }else if(selectIndex==1){
                        irMode=IRModeEnum.FULLCOLOR;
                    }else if(selectIndex==2){
                        irMode=IRModeEnum.AUTO_NOLAMP;
                    }
                }else{
                    if(selectIndex==0){
                        irMode=IRModeEnum.AUTO;
                    }else if(selectIndex==1){
                        irMode=IRModeEnum.IR;
                    }else if(selectIndex==2){
                        irMode=IRModeEnum.FULLCOLOR;
                    }
                }
                DeviceInfoUtil.getInstance().setIRMode(this, device.getDeviceId(), irMode);
                Log.i("ViewLightSightActivity", "SET_NIGHT_SETTING type is:" + selectIndex);
                break;
        }
    }

}
