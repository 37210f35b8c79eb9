/*
 * Shows the search step of adding a device: a picture and prompt chosen by the DevType, one or two
 * confirmation checkboxes that gate the next button, and a help link. When next is tapped and fine
 * location is granted (it is requested first if not), goToNext asks the BindView to show the Wi-Fi
 * setup step. mDevType is set by the constructor, saved and restored across recreation, and read
 * by most methods without a null check, so it must be set before the view is created. startScan
 * separately checks location and Wi-Fi permissions and, from Android 10, whether GPS is on.
 */
package com.hk.garbelix.fragment.adddevice;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.activity.adddevice.AddDeviceHelpActivity;
import com.hk.garbelix.adddvice.BindView;
import com.hk.garbelix.bean.DevType;
import com.hk.garbelix.util.AndroidVersionUtils;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.util.NetUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.dialog.NotifyDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchDeviceFragment extends Fragment {
    /**
     * Set true on the first tap of the host's llScan; nothing in this class sets it back, so later
     * taps do nothing.
     */
    private boolean isShow = false;
    protected TextView mHelpTips;
    protected TextView mSearchPromptView;
    protected TextView mNextBtn;
    protected ImageView imageView;
    protected CheckBox mConfirmCheck, mConfirmCheckOne;
    private OnSearchDeviceListener mListener;
    private LinearLayout llOne, llTwo;
    /**
     * Last tab value passed to changeState, expected to be 1, 2 or 3; starts at 1.
     */
    private int type = 1;
    DevType mDevType;
    BindView bindView;
    // 动画
    protected AnimationDrawable mAni;
    /**
     * Builds the fragment through its constructor; newInstance sets no arguments bundle.
     */
    public static SearchDeviceFragment newInstance(DevType oldDevType, BindView bindView) {
        return new SearchDeviceFragment(oldDevType, bindView);
    }

    public SearchDeviceFragment(DevType oldDevType, BindView bindView) {
        mDevType = oldDevType;
        this.bindView = bindView;
    }

    /**
     * Used by the framework when it rebuilds the fragment; the device type comes back from the
     * saved state and the BindView is the activity it is attached to.
     */
    public SearchDeviceFragment() {
    }

    /**
     * Stored in onAttach and used for permission checks, toasts, dp conversion and Glide; it is
     * null until attach.
     */
    private Context context;

    /**
     * After framework recreation bindView is null, so the host context is cast to BindView and the
     * host must implement it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (bindView == null) {
            bindView = (BindView) context;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the DevType written in onSaveInstanceState; on a first creation the constructor
        // has already set it.
        if (savedInstanceState != null) {
            mDevType = savedInstanceState.getParcelable("devType");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("devType", mDevType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hiseex_layout_search, container, false);
        imageView = view.findViewById(R.id.seach_pb);
        mNextBtn = (TextView) view.findViewById(R.id.btn_next);
        llOne = view.findViewById(R.id.ll_content_one);
        llTwo = view.findViewById(R.id.ll_content_two);
        mConfirmCheckOne = view.findViewById(R.id.confirm_check_one);
        mConfirmCheck = (CheckBox) view.findViewById(R.id.confirm_check);
        mConfirmCheckOne.setOnCheckedChangeListener((buttonView, isChecked) -> setBtnEnabled());
        mConfirmCheck.setOnCheckedChangeListener((buttonView, isChecked) -> setBtnEnabled());
        // Tapping the whole row toggles its checkbox. setChecked also fires the change listener,
        // so setBtnEnabled runs twice with the same result.
        view.findViewById(R.id.re_check).setOnClickListener(v -> {
            mConfirmCheck.setChecked(!mConfirmCheck.isChecked());
            setBtnEnabled();
        });
        view.findViewById(R.id.re_check_one).setOnClickListener(view1 -> {
            mConfirmCheckOne.setChecked(!mConfirmCheckOne.isChecked());
            setBtnEnabled();
        });
        mSearchPromptView = (TextView) view.findViewById(R.id.search_prompt);
        mHelpTips = (TextView) view.findViewById(R.id.tv_unheared_voice);
        // initView runs here only when an arguments bundle is present.
        if (getArguments() != null) {
            initView(mDevType);
        }

        ((BaseActivity)getActivity()).llScan.setOnClickListener(v -> {
            // Only the first tap marks the host's top selector as selected.
            if (!isShow) {
                isShow = true;
                ((BaseActivity)getActivity()).ivTopSelect.setSelected(true);
            }

        });

        mNextBtn.setOnClickListener(v -> {
            // Only fine location gates this step. When it is missing, the fragment requests
            // Constant.REQUEST_LOCATION, and onRequestPermissionsResult continues to goToNext once
            // it is granted.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // 申请权限
                requestPermissions(Constant.PERMISSION_LOCATION, Constant.REQUEST_LOCATION);
            } else {
                goToNext();
            }
        });
        mHelpTips.setOnClickListener(v -> startActivity(new Intent(getContext(), AddDeviceHelpActivity.class).putExtra("type", 0)));

        return view;
    }

    private void goToNext() {
        // For add type 4, if the current Wi-Fi name, with double quotes removed, starts with
        // "Hcam-AP", the ADD_DEVICE_DISCONNECT_AP toast is shown and the Wi-Fi step is not opened.
        if (mDevType.getAddDeviceType() == 4 && NetUtils.removeDoubleQuotes(NetUtils.getCurrentWifiName(context)).startsWith("Hcam-AP")) {
            ToastUtil.showOrdinaryToast(context, getString(R.string.ADD_DEVICE_DISCONNECT_AP));
            return;
        }
        bindView.showSetWifiFragment();
    }

    /**
     * Add type 1, the type for which initView shows ll_content_one, needs both boxes ticked; every
     * other type needs only mConfirmCheck. For example, type 1 with only mConfirmCheck ticked
     * leaves next disabled.
     */
    private void setBtnEnabled() {
        if (mDevType.getAddDeviceType() == 1) {
            if (mConfirmCheck.isChecked() && mConfirmCheckOne.isChecked()) {
                mNextBtn.setEnabled(true);
            } else mNextBtn.setEnabled(false);
        } else {
            if (mConfirmCheck.isChecked()) {
                mNextBtn.setEnabled(true);
            } else mNextBtn.setEnabled(false);

        }


    }

    @Override
    public void onStart() {
        super.onStart();
        // Only connect type 0 changes the host's top title, to the AP_ADD text; type 2 passes the
        // outer check but changes nothing.
        if (mDevType.getConnectType() == 2 || mDevType.getConnectType() == 0) {
            if (mDevType.getConnectType() == 0)
                ((BaseActivity)getActivity()).tvTopSelect.setText(getResources().getString(R.string.AP_ADD));
        }
    }

    /**
     * Selects the text/icon pair for the given tab and clears the other two. A type outside 1 to 3
     * is stored but leaves the selection as it was, and initView is reapplied afterwards.
     */
    private void changeState(int type, TextView textView11, ImageView imageView11, TextView textView21, ImageView imageView21, TextView textView31, ImageView imageView31) {
        this.type = type;
        if (1 == type) {
            textView11.setSelected(true);
            imageView11.setSelected(true);
            textView21.setSelected(false);
            imageView21.setSelected(false);
            textView31.setSelected(false);
            imageView31.setSelected(false);
        } else if (2 == type) {
            textView11.setSelected(false);
            imageView11.setSelected(false);
            textView21.setSelected(true);
            imageView21.setSelected(true);
            textView31.setSelected(false);
            imageView31.setSelected(false);
        } else if (3 == type) {
            textView11.setSelected(false);
            imageView11.setSelected(false);
            textView21.setSelected(false);
            imageView21.setSelected(false);
            textView31.setSelected(true);
            imageView31.setSelected(true);
        }
        initView(mDevType);
    }

    /**
     * The GPS check runs only when every needed permission is already held; otherwise
     * checkPermission has just started a request and this call ends.
     */
    public void startScan() {
        if (checkPermission()) {
            checkGPSIsOpen();
        }
    }

    /**
     * Below Android 10 the check is skipped and true is returned. From Android 10, a disabled GPS
     * provider shows a dialog whose confirm button opens the system location settings with request
     * code 1101, and the method returns false.
     */
    private boolean checkGPSIsOpen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            boolean isOpen;
            LocationManager locationManager
                    = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            // 通过GPS卫星定位，定位级别可以精确到街（通过24颗卫星定位，在室外和空旷的地方定位准确、速度快）
            isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!isOpen) {
                NotifyDialog notifyDialog = new NotifyDialog(getActivity());
                notifyDialog.show(getString(R.string.location), v -> {
                    // 转到手机设置界面，用户设置GPS
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 1101); // 设置完成后返回
                    notifyDialog.dismiss();
                }, v -> notifyDialog.dismiss());
                return false;
            }

        }
        return true;

    }

    /**
     * Collects missing permissions: coarse location always, fine location when isOverAndroid10
     * holds, and CHANGE_WIFI_STATE when isOverAndroid9 holds. For example, with coarse granted and
     * fine missing on a device passing isOverAndroid10, the list holds one entry, a request is
     * made and false is returned.
     */
    public boolean checkPermission() {
        List<String> neeRequestPermission = new ArrayList<>();
        String p = Manifest.permission.ACCESS_COARSE_LOCATION;
        if (ActivityCompat.checkSelfPermission(getContext(), p) != PackageManager.PERMISSION_GRANTED) {
            neeRequestPermission.add(p);
        }
        p = Manifest.permission.ACCESS_FINE_LOCATION;
        if (AndroidVersionUtils.isOverAndroid10() &&
                ActivityCompat.checkSelfPermission(getContext(), p) != PackageManager.PERMISSION_GRANTED) {
            neeRequestPermission.add(p);
        }
        p = Manifest.permission.CHANGE_WIFI_STATE;
        if (AndroidVersionUtils.isOverAndroid9() &&
                ActivityCompat.checkSelfPermission(getContext(), p) != PackageManager.PERMISSION_GRANTED) {
            neeRequestPermission.add(p);
        }

        if (neeRequestPermission.size() != 0) {
            // The request goes through the activity with code 1100, so its result reaches the
            // activity's callback rather than this fragment's onRequestPermissionsResult.
            ActivityCompat.requestPermissions(getActivity(),
                    (String[]) neeRequestPermission.toArray(new String[neeRequestPermission.size()]), 1100);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Prompt, button text and picture come from the parameter, while the type checks read the
     * field; callers in this class pass the field, so both agree. The picture is fixed at 200 by
     * 109 dp, and the help link is hidden for add type 5.
     */
    public void initView(DevType mDevType) {
        int tips = mDevType.getSearchTips();
        int btnText = mDevType.getSearchBtnText();
        mSearchPromptView.setText(tips);
        mNextBtn.setText(btnText);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dp2px(context, 200), ScreenUtils.dp2px(context, 109));
        imageView.setLayoutParams(layoutParams);
        Glide.with(context).load(mDevType.getSearchDrawable()).into(imageView);
        mHelpTips.setVisibility(this.mDevType.getAddDeviceType() == 5 ? View.GONE : View.VISIBLE);
        if (this.mDevType.getAddDeviceType() == 1) {
            llOne.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Drops the listener and stops the animation if one was set, so nothing holds onto the
     * detached fragment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        if (mAni != null) {
            mAni.stop();
            mAni = null;
        }
    }

    /**
     * Callback registered through setOnSearchDeviceListener and kept in mListener until onDetach.
     */
    public interface OnSearchDeviceListener {
        public void OnSearchDevice();
    }

    public interface OnApDeviceListener {
        public void onApAddDevice();
    }

    public void setOnSearchDeviceListener(OnSearchDeviceListener listener) {
        mListener = listener;
    }

    /**
     * Handles only the request made by the next button and looks only at the first result: if it
     * is granted, the flow continues to goToNext; otherwise the OPEN_SETTING_LOCATION toast is
     * shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constant.REQUEST_LOCATION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                goToNext();
            } else {
                ToastUtil.showToast(context, getString(R.string.OPEN_SETTING_LOCATION));
            }
        }
    }
}
