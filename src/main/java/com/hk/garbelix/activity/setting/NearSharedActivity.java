/*
 * Shares the device in two ways: a QR code built from the share URL with the device id and
 * flag=20, and an invitation to an account typed into the box. It also lists the accounts the
 * device is already shared with. showUsers refills users and the adapter rows together, so a row
 * position indexes users. A successful invitation and every removal call showUsers again to
 * refresh the list.
 */
package com.hk.garbelix.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.evlevio.smarthome.viewer.bean.config.GroupUserBean;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.util.BitmapUtil;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.dialog.NotifyDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares the device: a QR code for a phone nearby (BindDeviceActivity accepts links ending in
 * "flag=20"), an invitation by phone number or e-mail, and the list of accounts it is shared with,
 * where a tap stops sharing.
 */
public class NearSharedActivity extends BaseActivity {

    private String groupId;
    private List<GroupUserBean> users = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_shared);
        setTitle(getString(R.string.SHARE_TO_ACCOUNT));
        String did = device.getDeviceId();
        // Looked up once here and used by both the invitation and the removal calls.
        groupId = DeviceInfoUtil.getInstance().getGroupId(did);
        ((ImageView) findViewById(R.id.iv_share_qrcode)).setImageBitmap(
                BitmapUtil.createZxingqrCode(Constant.UrL.SHARED_QRCODE + "&did=" + did + "&flag=20"));
        EditText etAccount = findViewById(R.id.et_share_account);
        findViewById(R.id.tv_share).setOnClickListener(v -> share(etAccount.getText().toString().trim()));
        ListView lvUser = findViewById(R.id.lv_share_user);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        lvUser.setAdapter(adapter);
        lvUser.setOnItemClickListener((parent, view, position, id) -> cancelShare(position));
        showUsers();
    }

    private void showUsers() {
        // users is replaced by a fresh list, and the rows are rebuilt in the same order, which
        // keeps positions aligned for cancelShare.
        users = DeviceInfoUtil.getInstance().getShareUserList(device.getDeviceId());
        adapter.clear();
        for (GroupUserBean user : users) {
            String name = DeviceInfoUtil.getInstance().getShareName(user.getUserId());
            // Shows the stored share name when there is one, otherwise the raw user id.
            adapter.add(TextUtils.isEmpty(name) ? user.getUserId() : name);
        }
    }

    private void share(String account) {
        // An empty entry does nothing; since the caller trims, so does an entry of only spaces.
        if (TextUtils.isEmpty(account)) {
            return;
        }
        mProgressDialog.showDialog(getString(R.string.LOADING));
        // Any account containing "@" is sent as an e-mail and anything else as a phone number.
        // Code 1 refreshes the list, code 3 shows SHARE_SELF and every other code shows
        // SHARE_FAILED.
        DeviceInfoUtil.getInstance().accountShareDevice(account.contains("@"), groupId, account, (code, msg, obj) -> {
            mProgressDialog.dismissDialog();
            if (code == 1) {
                ToastUtil.showToast(this, getString(R.string.SHARED_SUC));
                showUsers();
            } else {
                ToastUtil.showToast(this, getString(code == 3 ? R.string.SHARE_SELF : R.string.SHARE_FAILED));
            }
        });
    }

    private void cancelShare(int position) {
        // The user is taken before the dialog opens, so the removal acts on the account whose
        // label is shown in the prompt.
        GroupUserBean user = users.get(position);
        NotifyDialog dialog = new NotifyDialog(this);
        dialog.setButtonText(R.string.CANCEL, R.string.OK);
        dialog.show(getString(R.string.SHARE_CANCEL_TIP, adapter.getItem(position)), (View v) -> dialog.dismiss(), (View v) -> {
            dialog.dismiss();
            // The list is reloaded whatever code the removal returns.
            DeviceInfoUtil.getInstance().cancelSharedUser(groupId, user.getUserId(), (code, msg, obj) -> showUsers());
        });
    }
}
