/*
 * Lists log sources and shares the chosen log as a zip. Entries come from the DEVICE_LIST extra
 * or, when it is absent, a single app-log entry. An entry with net 5 is labelled by its device id
 * field and zipped at once; any other entry is labelled with its device name and is first asked,
 * through sendDeviceLog, to write its log to the log path. When that callback returns, shareLog
 * zips and shares.
 */
package com.hk.garbelix.activity.account;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.DeviceStatuBean;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends a log ("DEVICE_LIST": the app log entry, net 5, then the devices). A device is asked for
 * its log first, as OtherSettingActivity does; the zip is then shared.
 */
public class SendLogActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<DeviceStatuBean> list = getIntent().getParcelableArrayListExtra(Constant.DEVICE_LIST);
        if (list == null) {
            list = new ArrayList<>();
            // Net 5 marks the app's own log; its device id field carries the display text.
            list.add(new DeviceStatuBean(getString(R.string.ACCOUNT_HELP_APP_LOG), 5, 0, "", "", ""));
        }
        setContentView(R.layout.activity_text_list);
        setTitle(getString(R.string.SEND_LOG_TITLE));
        List<String> names = new ArrayList<>();
        for (DeviceStatuBean bean : list) {
            names.add(bean.getNet() == 5 ? bean.getDeviceId() : DeviceInfoUtil.getInstance().getDeviceName(bean.getDeviceId()));
        }
        ListView listView = findViewById(R.id.lv_content);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // list is reassigned above, so the click lambda needs this unchanging copy.
        ArrayList<DeviceStatuBean> entries = list;
        listView.setOnItemClickListener((parent, view, position, id) -> {
            DeviceStatuBean bean = entries.get(position);
            if (bean.getNet() == 5) {
                shareLog(new ArrayList<>(), false);
                return;
            }
            mProgressDialog.showDialog(R.string.LOADING);
            // The callback's code is not examined: once it returns, the zip is built with this one
            // device id and shared.
            DeviceInfoUtil.getInstance().sendDeviceLog(bean.getDeviceId(), PathGetter.getLogPath(this), (code, msg, o) -> runOnUiThread(() -> {
                mProgressDialog.dismissDialog();
                ArrayList<String> ids = new ArrayList<>();
                ids.add(bean.getDeviceId());
                shareLog(ids, true);
            }));
        });
    }

    /**
     * Zip or share errors are caught and shown as a toast, so the activity stays open.
     */
    private void shareLog(ArrayList<String> deviceIds, boolean deviceLog) {
        try {
            Utils.share(this, Utils.zipLog(this, deviceIds, deviceLog), "application/zip");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(this, getString(R.string.ADD_DEVICE_SHARD_FAILED));
        }
    }
}
