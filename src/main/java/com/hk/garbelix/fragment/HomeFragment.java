/*
 * Keeps deviceList in step with DeviceListManager and turns row taps into navigation. onCreateView
 * registers with EventBus and as a manager observer, then loads the cached list and asks for a
 * fresh one. Each observer call replaces deviceList on the UI thread and redraws the adapter, the
 * empty hint and the MainActivity background. Events either log out, add unread message counts or
 * ask the manager for the list again. Both registrations are undone in onDestroyView, so they last
 * exactly as long as the view.
 */
package com.hk.garbelix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.GunHiseexPlayerVideoActivity;
import com.hk.garbelix.activity.HiseexPlayBackActivity;
import com.hk.garbelix.activity.HiseexPlayerVideoActivity;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.activity.WebViewActivity;
import com.hk.garbelix.activity.account.HelpDetailActivity;
import com.hk.garbelix.activity.adddevice.ChooesConnectTypeActivity;
import com.hk.garbelix.activity.setting.CloudServiceActivity;
import com.hk.garbelix.activity.setting.HiseexDeviceSettingActivity;
import com.hk.garbelix.activity.setting.NearSharedActivity;
import com.hk.garbelix.adapter.NewSingleHomeAdapter;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.HiseexCameraSeries;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.dialog.HomeSettingDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Device list tab: rows from DeviceListManager (the cache first, then the SDK groups), refreshed on
 * the SDK's list, status and alarm events, and by pulling the list down.
 */
public class HomeFragment extends Fragment implements DeviceListManager.DeviceObserver {
    /**
     * The adapter holds this same list object, which this class only clears and refills in place,
     * so the adapter always sees the current rows.
     */
    public List<Device> deviceList = new ArrayList<>();
    private NewSingleHomeAdapter adapter;
    private TextView tvEmpty;
    private SmartRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_device_list);
        tvEmpty = view.findViewById(R.id.tv_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NewSingleHomeAdapter(getActivity(), deviceList);
        // The adapter reports the tapped device and a Constant.SingleHome action, which
        // onDeviceClick dispatches.
        adapter.setcallback((item, type) -> onDeviceClick(item, type));
        recyclerView.setAdapter(adapter);
        refreshLayout = view.findViewById(R.id.srl_home);
        refreshLayout.setOnRefreshListener(layout -> {
            // Pull-to-refresh asks for fresh status and the list; the spinner stops in observer
            // when a list arrives.
            DeviceInfoUtil.getInstance().refreshDeviceStatu();
            DeviceListManager.getInstance().getDeviceList();
        });
        view.findViewById(R.id.tv_home_add).setOnClickListener(v -> addDevice());
        tvEmpty.setOnClickListener(v -> addDevice());
        EventBus.getDefault().register(this);
        // The observer is added before the cache read and the request, so no list they deliver is
        // missed.
        DeviceListManager.getInstance().addObserver(this);
        DeviceListManager.getInstance().readFromFile();
        DeviceListManager.getInstance().getDeviceList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Unregistering here stops events and list updates from reaching a view that no longer
        // exists.
        DeviceListManager.getInstance().removeObeserver(this);
    }

    @Override
    public void observer(List<Device> list) {
        // The callback can arrive while the fragment is detached; with no Activity to post to,
        // that list is dropped.
        if (getActivity() == null) {
            return;
        }
        // Copied on the calling thread, so later changes to the manager's list cannot alter what
        // the UI thread applies.
        List<Device> copy = new ArrayList<>(list);
        getActivity().runOnUiThread(() -> {
            refreshLayout.finishRefresh();
            deviceList.clear();
            deviceList.addAll(copy);
            adapter.notifyDataSetChanged();
            tvEmpty.setVisibility(deviceList.isEmpty() ? View.VISIBLE : View.GONE);
            // The background changes only while this tab is visible, so another tab's look is
            // kept.
            if (getActivity() instanceof MainActivity && isVisible()) {
                ((MainActivity) getActivity()).HomeView.setBackgroundResource(deviceList.isEmpty() ? R.color.bg_f0 : R.drawable.hiseex_bg_light);
            }
        });
    }

    /**
     * Sets every row's unread count to zero. adapter is null before onCreateView, so at that point
     * only the data is reset.
     */
    public void clearMsgCount() {
        for (Device device : deviceList) {
            device.setMsgCont(0);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Delivered on the main thread, so views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ObjectEvent event) {
        switch (event.getType()) {
            case 3:
                ToastUtil.showToast(getActivity(), getString(R.string.ACCOUNT_TOKEN_INVALID));
                AccountFragment.logout(getActivity());
                break;
            case 5:
                // Each device's count is added to total after the matching device has been raised.
                // With counts 2 and 0 and an event of 3 for the first device, the first becomes 5
                // and total is 5.
                int total = 0;
                for (Device device : deviceList) {
                    if (device.getDeviceId().equals(event.getDeviceId())) {
                        device.setMsgCont(device.getMsgCount() + event.getNum());
                    }
                    total += device.getMsgCount();
                }
                adapter.notifyDataSetChanged();
                if (getActivity() instanceof MainActivity && total > 0) {
                    TextView tvMsgCount = ((MainActivity) getActivity()).tvMsgCount;
                    // Above 99 the badge reads "99+", so 150 shows "99+"; the badge is written
                    // only when total is positive.
                    tvMsgCount.setText(total > 99 ? "99+" : String.valueOf(total));
                    tvMsgCount.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
            case 2:
            case 4:
            case 9:
            case 11:
                // These event types all lead to a fresh list request, whose result comes back
                // through observer.
                DeviceListManager.getInstance().getDeviceList();
                break;
        }
    }

    private void addDevice() {
        startActivity(new Intent(getActivity(), ChooesConnectTypeActivity.class)
                .putParcelableArrayListExtra(Constant.DEV_SERISE_LIST, new HiseexCameraSeries().getDevTypeList()));
    }

    private void onDeviceClick(Device device, int type) {
        switch (type) {
            case Constant.SingleHome.HOME_CONTENT:
                // Gun-ball devices open their own player activity; all other devices open the
                // standard one.
                Class<?> player = DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId())
                        ? GunHiseexPlayerVideoActivity.class : HiseexPlayerVideoActivity.class;
                startActivity(new Intent(getActivity(), player).putExtra(Constant.CIDINFO, device));
                break;
            case Constant.SingleHome.HOME_ALARM:
                ((MainActivity) getActivity()).goToMsg(device);
                break;
            case Constant.SingleHome.HOME_SETTING:
                startActivity(new Intent(getActivity(), HiseexDeviceSettingActivity.class).putExtra(Constant.CIDINFO, device));
                break;
            case Constant.SingleHome.HOME_PLAYBACK:
                // Playback receives only the device id, while the other screens receive the whole
                // Device.
                startActivity(new Intent(getActivity(), HiseexPlayBackActivity.class).putExtra(Constant.DEVICEID, device.getDeviceId()));
                break;
            case Constant.SingleHome.HOME_SHARE:
                startActivity(new Intent(getActivity(), NearSharedActivity.class).putExtra(Constant.CIDINFO, device));
                break;
            case Constant.SingleHome.HOME_HELP:
                startActivity(new Intent(getActivity(), HelpDetailActivity.class).putExtra(Constant.HELP_TYPE, Constant.HelpType.DEVICEOFFLINEDATA));
                break;
            case Constant.SingleHome.HOME_BUY:
                // The URL template is filled with the current language, the SIM card info and the
                // device name, in that order.
                String url = String.format(Constant.UrL.FOUR_CHARGE, ZJUtil.getCurLanguage(), device.getSimCardInfo(), device.getDeviceName());
                startActivity(new Intent(getActivity(), WebViewActivity.class)
                        .putExtra("web_url", url)
                        .putExtra("page_title", getString(R.string.SETTING_FLOWCARD_INFO)));
                break;
            case Constant.SingleHome.HOME_CLOUD:
                startActivity(new Intent(getActivity(), CloudServiceActivity.class).putExtra(Constant.CIDINFO, device));
                break;
            case Constant.SingleHome.HOME_SHARED:
                // The shared-device action opens a bottom dialog for that device instead of a new
                // screen.
                new HomeSettingDialog(getActivity(), device).showBottomDialog(getActivity());
                break;
        }
    }
}
