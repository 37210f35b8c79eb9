/*
 * Shows the Wi-Fi networks seen by the current device and sends it a chosen network name and
 * password. getData fills the list through DeviceInfoUtil and refreshes the adapter; the refresh
 * icon runs it again. Tapping a network opens a password dialog, whose connect button opens
 * ApConnectWifActivity and then sends the credentials. A pending list request is cancelled in
 * onDestroy.
 */
package com.hk.garbelix.activity.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adapter.ConncetWifiAdapter;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.message.ObjectEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * describe:ap 连接 wifi界面
 */
public class ApSetWifiActivity extends BaseActivity {

    @BindView(R.id.video_list)
    public RecyclerView rvContent;

    /**
     * Shared with the adapter, which holds this same list, so it is refilled in place and never
     * replaced.
     */
    private List<WiFiBean> list = new ArrayList<>();
    private ConncetWifiAdapter conncetWifiAdapter;
    private ITask iTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_ap_set_wifi);
        setTitle(getString(R.string.ADD_DEVICE_WIFI));
        initData();
    }

    private void initData() {
        setRightImageView(R.drawable.store_refresh, view -> {
            getData();
        });
        conncetWifiAdapter = new ConncetWifiAdapter(this, list);
        rvContent.setAdapter(conncetWifiAdapter);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        conncetWifiAdapter.setCallBack(wifiName -> {
            setWifiPwd(wifiName);
        });
        getData();
    }

    /**
     * A dialog stays up while the list loads; it is dismissed for every result, but the list
     * changes only on code 1.
     */
    private void getData() {
        mProgressDialog.showDialog(getString(R.string.LOADING));
        // The returned task is kept so that onDestroy can cancel a request still in flight.
        iTask = DeviceInfoUtil.getInstance().getWifiList(device.getDeviceId(), new AddDeviceCallBack() {
            @Override
            public void callBack(int code, String msg, Object data) {
                mProgressDialog.dismissDialog();
                if (code == 1) {
                    // On success data is taken to be a List of WiFiBean; the old entries are
                    // cleared first so a refresh does not duplicate them.
                    List<WiFiBean> wiFiBeans = (List<WiFiBean>) data;
                    if (list != null) {
                        list.clear();
                    }
                    list.addAll(wiFiBeans);
                    conncetWifiAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Cancelling here stops the callback from touching views and the dialog after the screen is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (iTask != null) {
            iTask.cancelRequest();
            iTask = null;
        }
    }

    /**
     * The dialog is built from a custom layout showing the chosen name and a password field.
     */
    private void setWifiPwd(String wifiName) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.Dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.view_set_wifi_pwd, null);
        TextView tvWifiName = view.findViewById(R.id.tv_wiif_name);
        EditText etPwd = view.findViewById(R.id.et_pwd_content);
        View viewContent = view.findViewById(R.id.view_content);
        // The underline changes colour on any focus change, gaining or losing.
        etPwd.setOnFocusChangeListener((v, hasFocus) -> {
            viewContent.setBackground(getResources().getDrawable(R.color.mian_color));
        });
        tvWifiName.setText(wifiName);
        dialog.setView(view);
        AlertDialog builder = dialog.create();
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (builder != null) {
                builder.dismiss();
            }
        });
        // The dialog closes and ApConnectWifActivity opens before the credentials are sent; the
        // reply posts an ObjectEvent with code 10 whatever its result code.
        view.findViewById(R.id.tv_connect).setOnClickListener(v -> {
            if (builder != null) {
                builder.dismiss();
            }
            startActivity(new Intent(this, ApConnectWifActivity.class));
            DeviceInfoUtil.getInstance().changeApWifi(device.getDeviceId(), wifiName, etPwd.getText().toString(), (code, msg, data) -> {
                EventBus.getDefault().post(new ObjectEvent(10, ""));
            });
        });
        builder.show();
    }
}
