/*
 * Builds the account tab and holds the logout routine that other screens share. setDevicData turns
 * the current devices into a parcelable list, which the help button passes to HelpActivity.
 * onResume refreshes the shown name each time the tab comes back. The logout button asks for
 * confirmation before calling logout. logout is static and takes any Activity, so HomeFragment
 * ends the session the same way.
 */
package com.hk.garbelix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.account.AboutActivity;
import com.hk.garbelix.activity.account.HelpActivity;
import com.hk.garbelix.activity.account.MyAccountCenterActivity;
import com.hk.garbelix.activity.login.LoginActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.DeviceStatuBean;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.SDKhelper;
import com.hk.garbelix.widget.dialog.NotifyDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * "Me" tab: the account name, the account centre, help, about and logout.
 */
public class AccountFragment extends Fragment {
    private Activity activity;
    private TextView tvName;
    /**
     * Built by setDevicData and sent to HelpActivity; null before the first call.
     */
    private ArrayList<DeviceStatuBean> list;

    public AccountFragment() {
    }

    /**
     * The empty constructor lets the system recreate the fragment; in that case activity is filled
     * from getActivity() in onCreateView.
     */
    public AccountFragment(Activity activity) {
        this.activity = activity;
    }

    /**
     * Same list as ServiceFragment builds: the app log entry first, then one entry per device.
     */
    public void setDevicData(List<Device> deviceList) {
        list = new ArrayList<>();
        if (deviceList != null) {
            for (Device device : deviceList) {
                // The third argument, shareFlag, is 0 when this user owns the device and 1
                // otherwise.
                list.add(new DeviceStatuBean(device.getDeviceId(), device.getNet(), device.isOwner() ? 0 : 1,
                        device.getOwnerId(), device.getBitmap(), device.getSimCardInfo()));
            }
        }
        // Inserted at index 0 after the loop, so two devices give [app log, device 1, device 2];
        // the entry is added even when deviceList is null.
        list.add(0, new DeviceStatuBean(MyApp.myApp.getResources().getString(R.string.ACCOUNT_HELP_APP_LOG), 5, 0, "", "", ""));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (activity == null) {
            activity = getActivity();
        }
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        tvName = view.findViewById(R.id.tv_account_name);
        // The name and the account centre row both open MyAccountCenterActivity.
        tvName.setOnClickListener(v -> startActivity(new Intent(activity, MyAccountCenterActivity.class)));
        view.findViewById(R.id.tv_account_center).setOnClickListener(v -> startActivity(new Intent(activity, MyAccountCenterActivity.class)));
        // list is read when the row is tapped, so the latest setDevicData result is sent.
        view.findViewById(R.id.tv_account_help).setOnClickListener(v -> startActivity(new Intent(activity, HelpActivity.class)
                .putParcelableArrayListExtra(Constant.DEVICE_LIST, list)));
        view.findViewById(R.id.tv_account_about).setOnClickListener(v -> startActivity(new Intent(activity, AboutActivity.class)));
        view.findViewById(R.id.tv_logout).setOnClickListener(v -> {
            NotifyDialog dialog = new NotifyDialog(activity);
            dialog.setButtonText(R.string.OK, R.string.CANCEL);
            // The confirm action closes the dialog before logging out.
            dialog.show(getString(R.string.ACCOUNT_LOGOUT_CONFIRM), v1 -> {
                dialog.dismiss();
                logout(activity);
            }, null);
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        String name = DeviceInfoUtil.getInstance().getCurrentUserNickName();
        // Falls back to the stored login account when the nickname is null or empty.
        tvName.setText(TextUtils.isEmpty(name) ? PreferenceUtil.getLoginAccount(activity) : name);
    }

    /**
     * Ends the session: the SDK is shut down and started again without a user, and the login
     * screen replaces every open screen.
     */
    public static void logout(Activity activity) {
        // The second getInstance receives the application context, which outlives the Activity
        // finished below.
        SDKhelper.getInstance(activity).destroy();
        SDKhelper.getInstance(activity.getApplicationContext());
        // The logout is recorded in preferences before the login screen starts.
        PreferenceUtil.setIsLogout(activity, true);
        // NEW_TASK together with CLEAR_TASK removes every Activity of the task, so Back cannot
        // return to the logged-in screens.
        activity.startActivity(new Intent(activity, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }
}
