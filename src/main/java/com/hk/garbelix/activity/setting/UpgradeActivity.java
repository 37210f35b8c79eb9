/*
 * Shows a device's current and new firmware versions and runs its over-the-air update. The
 * versions come from intent extras, and the release notes come from an HTTP query keyed by the
 * device's app id and the current language. Tapping upgrade opens an UpdateDialog; confirming it
 * wakes a low-battery sleeping device, waits 10 seconds, then calls startUpdate. After the SDK
 * accepts the upgrade, updateProgress feeds SDK status reports into that dialog, so the dialog
 * must exist before progress arrives. Failures at any step go through upgradeFail, which shows a
 * toast and closes the dialog.
 */
package com.hk.garbelix.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.UpdateStatusEnum;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.UpdateFirmwareInfoBean;
import com.hk.garbelix.http.HttpUtil;
import com.hk.garbelix.http.IHttpCallListener;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.GsonUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.dialog.UpdateDialog;

import org.greenrobot.eventbus.EventBus;

public class UpgradeActivity extends BaseActivity {


    @BindView(R.id.tv_old)
    TextView tvOld;
    @BindView(R.id.tv_new)
    TextView tvNew;
    /**
     * Highest progress value already shown. Downloading and upgrading share it, so an upgrading
     * report appears only once it exceeds the top downloading value.
     */
    private int count = 0;
    @BindView(R.id.tv_content_tip)
    TextView tvContent;
    private String firmwareVersion;
    private String newFirmVersion;
    /**
     * Created in upgrade, then updated by the status listener and dismissed by upgradeFail.
     */
    private UpdateDialog updateDialog;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firmwareVersion = getIntent().getStringExtra("FIRMWAREVERSION");
        newFirmVersion  = getIntent().getStringExtra("NEW_FIRMVERSION");
        setContentView(R.layout.activity_upgrade);
        setTitle(getString(R.string.Tap1_FirmwareUpdate));
        initData();
    }

    private void initData() {


        // The query is asynchronous, so the version labels below are filled in before the notes
        // arrive.
        HttpUtil.getDeviceUpgradeInfo(ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).getDeviceInfo().getAppId(), String.valueOf(ZJUtil.getCurLanguage()), new IHttpCallListener(){
            @Override
            public void onSuccess(String response, JSONObject data) {
                UpdateFirmwareInfoBean bean = GsonUtil.GsonToBean(data.toString(), UpdateFirmwareInfoBean.class);
                // Each level that can be absent is checked before reading, and only the first
                // update entry's content is shown.
                if (bean != null && bean.getData().getUpdateinfo() != null && !bean.getData().getUpdateinfo().isEmpty() && bean.getData().getUpdateinfo().get(0) != null) {
                    tvContent.setText(bean.getData().getUpdateinfo().get(0).getContent());
                }
            }

            @Override
            public void onError() {
                Log.e("info","=======onError");
            }
        });
        tvOld.setText(firmwareVersion);
        tvNew.setText(newFirmVersion);

        // The handler is created here, so the delayed start after waking a device depends on
        // onCreate having called initData.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                int what = msg.what;
            }
        };
    }

    @OnClick(R.id.tv_upgrade)
    public void upgrade(){
        // The dialog opens showing progress "0". Confirming runs updateCallBack, and okClick
        // closes the whole screen.
        updateDialog = new UpdateDialog(this, String.format(getString(R.string.UPDATE_IMPORTANT_PROGRESS),"0"), getString(R.string.UPDATE_IMPORTANT_TIP), getResources().getString(R.string.UPDATE_IMPORTANT_AFTER), getString(R.string.OK), false, new UpdateDialog.CallBack() {
            @Override
            public void updateCallBack() {
                // A sleeping low-battery device is woken first, and startUpdate runs 10000 ms
                // after the wake succeeds. An awake device starts at once.
                if(DeviceInfoUtil.getInstance().isLowBatterSleep(UpgradeActivity.this,UpgradeActivity.this.device.getDeviceId())){
                    ZJViewerSdk.getInstance().newDeviceInstance(UpgradeActivity.this.device.getDeviceId()).awakeDevice(new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            UpgradeActivity.this.handler.postDelayed(() -> {
                                startUpdate();
                            }, 10000L);
                        }

                        @Override
                        public void onError(int code) {
                            upgradeFail();
                        }
                    });
                }else{
                    UpgradeActivity.this.startUpdate();
                }
            }

            @Override
            public void okClick() {
                UpgradeActivity.this.finish();
            }

        }, "");
        updateDialog.showBottomDialog(this);
    }
    public void startUpdate(){
        // startUpgrade's success only means the request was accepted. Progress tracking starts
        // only if the device is neither asleep nor offline; otherwise the dialog receives no
        // further updates.
        ZJViewerSdk.getInstance().newOtaInstance(this.device.getDeviceId()).startUpgrade(new IResultCallback() {
            @Override
            public void onSuccess() {
                int state = DeviceInfoUtil.getDeviceState(UpgradeActivity.this,UpgradeActivity.this.device.getDeviceId());
                if(state!=DeviceStatusEnum.SLEEP.intValue()&& state!=DeviceStatusEnum.OFFLINE.intValue()){
                    UpgradeActivity.this.updateProgress();
                }
            }
            @Override
            public void onError(int code) {
                upgradeFail();
            }
        });
    }

    private void upgradeFail(){
        ToastUtil.showToast(UpgradeActivity.this,UpgradeActivity.this.getString(R.string.Tap1_FirmwareUpdateFai));
        // The check allows this to run when the dialog was never created or is already closed.
        if(updateDialog!=null&& updateDialog.isShowing()){
            updateDialog.dismiss();
        }
    }

    /**
     * Each call registers a listener with the SDK. Reports carry a status and a 0–100 progress
     * value that are turned into dialog updates.
     */
    public void updateProgress() {
        // Only statuses reported for this screen's device drive this dialog.
        ZJViewerSdk.getInstance().registerUpgradeStatusListener((deviceId, status, progress)->{
            if (!UpgradeActivity.this.device.getDeviceId().equals(deviceId)) {
                return;
            }
            ZJLog.e("info", "====updateProgress"+status+" "+progress );

            // Both failure statuses set result -1 with progress 0. The message depends on whether
            // the download or the install step failed.
            if(status == UpdateStatusEnum.UPGRADE_FAILED || status == UpdateStatusEnum.DOWNLOAD_FAILED){
                updateDialog.upDateResult(-1,getString(status == UpdateStatusEnum.DOWNLOAD_FAILED?R.string.UpGRADE_DOWNLOAD_FAILD:R.string.UPDATE_FAILD),0);
            }else{
                // Downloading and upgrading are handled the same way: only a rise above count is
                // shown. For example, 10, 40, 30 updates the dialog with 10 and 40 only.
                if(status == UpdateStatusEnum.DOWNLOADING){
                    if(count<progress){
                        count = progress;
                        updateDialog.upDateResult(0,null,progress);
                    }
                }else if(status == UpdateStatusEnum.UPGRADING){
                    if(count<progress){
                        count = progress;
                        updateDialog.upDateResult(0,null,progress);
                    }
                }else{
                    // Any other status counts as completion only at 100 or above. The dialog is
                    // pinned to 100 and an ObjectEvent with code 7 is posted on the default
                    // EventBus.
                    if(progress>=100){
                        updateDialog.upDateResult(0,null,100);
                        EventBus.getDefault().post(new ObjectEvent<String>(7,""));
                    }
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
