/*
 * Service tab fragment that opens WebViewActivity for the cloud service, traffic and order pages.
 * setDevicData() must run before goToCloud() or report(), because both pass the list it builds as
 * a parcelable extra; order() sends no list. context is saved in onAttach() and used by every
 * click handler to build intents and read strings.
 */
package com.hk.garbelix.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.WebViewActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.DeviceStatuBean;
import com.hk.garbelix.util.Constant;

import java.util.ArrayList;
import java.util.List;

public class ServiceFragment extends Fragment {
  private Context context;
  /**
   * Device statuses handed to the web pages; null until setDevicData() runs.
   */
  private ArrayList<DeviceStatuBean> list;

  /**
   * Rebuilds list from scratch on each call: one DeviceStatuBean per device, owner mapped to 0 and
   * non-owner to 1, then a help entry inserted at index 0. For two devices the list ends up with
   * three entries, help entry first. A null or empty list yields just the help entry.
   */
  public void setDevicData(List<Device> deviceList) {
    this.list = new ArrayList<>();

    if (deviceList != null && deviceList.size() != 0) {
      for (Device device : deviceList) {
        list.add(new DeviceStatuBean(device.getDeviceId(), device.getNet(), device.isOwner() ? 0 : 1,
                device.getOwnerId(),device.getBitmap(),device.getSimCardInfo()));
      }
    }

    // The leading entry is built from a string resource with 5 in the net position and empty
    // strings for the rest; it is added even when no devices were given.
    list.add(0, new DeviceStatuBean(MyApp.myApp.getResources().getString(R.string.ACCOUNT_HELP_APP_LOG), 5, 0, "","",""));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_service, container, false);
    // Binds the @OnClick handlers below to views in the inflated layout.
    ButterKnife.bind(this, view);
    return view;
  }

  @OnClick(R.id.tv_cloud)
  public void goToCloud() {
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.putExtra("web_url", DeviceInfoUtil.getInstance().getCloudUrl());
    intent.putExtra("page_title", context.getResources().getString(R.string.CLOUD_SERVICE_OLD));
    // Passes whatever setDevicData() last built; before that call, list is still null.
    intent.putParcelableArrayListExtra(Constant.DEVICE_LIST_DATA, list);
    startActivity(intent);
  }

  @OnClick(R.id.tv_traffic)
  public void report() {
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.putExtra("web_url", DeviceInfoUtil.getInstance().get4GWebUrl());
    intent.putExtra("page_title", context.getResources().getString(R.string.CAMERA_TRAFFIC));
    intent.putParcelableArrayListExtra(Constant.DEVICE_LIST_DATA, list);
    startActivity(intent);
  }

  @OnClick(R.id.tv_orders)
  public void order() {
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.putExtra("web_url", DeviceInfoUtil.getInstance().getOrderList());
    intent.putExtra("page_title", context.getResources().getString(R.string.DEVICE_ALL_ORDERS));
    startActivity(intent);
  }
}
