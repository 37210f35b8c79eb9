/*
 * Shows the cloud service package of the current device and links to web pages for orders and for
 * buying. initData asks DeviceInfoUtil for the device's packages and, on a success callback, takes
 * the first package not marked expired. From it, the screen fills in the package name, a
 * remaining-days ring, the purchase-to-expiry period and the days-left count. The two click
 * handlers open WebViewActivity with a URL and page title, and the buy page also receives the
 * device object.
 */
package com.hk.garbelix.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.activity.WebViewActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.widget.view.MyCircleProgressView;

import java.util.Date;
import java.util.List;

public class CloudServiceActivity extends BaseActivity {

    @BindView(R.id.tv_service_name)
    public TextView tvServiceName;
    @BindView(R.id.pd_connecting)
    public MyCircleProgressView npvCircle;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.rv_content)
    RecyclerView recyclerView;
    @BindView(R.id.tv_expire_next)
    TextView tvRemaingDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_service);
        setTitle(getString(R.string.MY_CLOUD_SERVICE));
        initData();
    }

    private void initData() {
        DeviceInfoUtil.getInstance().getChargePackage(device.getDeviceId(), (type, clouldId, o) -> {
            // Only callback type 1 is handled; for any other type the views are left untouched.
            if (type == 1) {
                List<ChargePackageBean> packageList = (List<ChargePackageBean>) o;
                // An empty or null list, or one in which every package is expired, leaves the
                // screen unchanged.
                if (packageList == null || packageList.size() == 0) {
                    return;
                }
                // first package that has not expired
                ChargePackageBean chargePackage = null;
                for (ChargePackageBean packageBean : packageList) {
                    if (packageBean.getStatus() != ChargeStatusEnum.EXPIRED) {
                        chargePackage = packageBean;
                        break;
                    }
                }
                if (chargePackage == null) {
                    return;
                }
                // Package ids 5, 6, 7 and 1, 2, 3 each map to their own name string; any other id
                // leaves the name text as it was.
                if (chargePackage.getPackageId() == 5) {
                    tvServiceName.setText(getString(R.string.SETTING_CHARGEPACKAGE_THREE));
                } else if (chargePackage.getPackageId() == 6) {
                    tvServiceName.setText(getString(R.string.SETTING_CHARGEPACKAGE_SEVEN));
                } else if (chargePackage.getPackageId() == 7) {
                    tvServiceName.setText(getString(R.string.SETTING_CHARGEPACKAGE_THREE_NEW));
                } else if (chargePackage.getPackageId() == 1) {
                    tvServiceName.setText(getString(R.string.NEW_SETTING_CHARGEPACKAGE_THREE));
                } else if (chargePackage.getPackageId() == 2) {
                    tvServiceName.setText(getString(R.string.NEW_SETTING_CHARGEPACKAGE_SEVEN));
                } else if (chargePackage.getPackageId() == 3) {
                    tvServiceName.setText(getString(R.string.NEW_SETTING_CHARGEPACKAGE_THREE_NEW));
                }
                // Remaining days run from now to expiry and total days from purchase to expiry,
                // both parsed with DATE_FOMAT. For example, a 30-day package with 12 days left
                // gives setProg(12, 30), and the counter shows 12.
                int renaingDay = DateUtil.daysBetween(new Date(), DateUtil.string2Date(chargePackage.getExpireTime(), DateUtil.DATE_FOMAT));
                int totalDay = DateUtil.daysBetween(DateUtil.string2Date(chargePackage.getBuyTime(), DateUtil.DATE_FOMAT), DateUtil.string2Date(chargePackage.getExpireTime(), DateUtil.DATE_FOMAT));
                npvCircle.setProg(renaingDay, totalDay);
                // Both times are converted to stamps and reformatted as yyyy.MM.dd, joined by a
                // dash.
                tvTime.setText(DateUtil.parseTime(DateUtil.dateToStamp(chargePackage.getBuyTime()), "yyyy.MM.dd") + "-" + DateUtil.parseTime(DateUtil.dateToStamp(chargePackage.getExpireTime()), "yyyy.MM.dd"));
                tvRemaingDay.setText(renaingDay + "");
            }
        });
    }

    @OnClick(R.id.cil_order)
    public void orderRecorde() {
        // The order list URL comes from DeviceInfoUtil, and the title is passed under page_title
        // for the web screen.
        startActivity(new Intent(this, WebViewActivity.class).putExtra("web_url", DeviceInfoUtil.getInstance().getOrderList()).putExtra("page_title", getString(R.string.my_order)));

    }

    @OnClick(R.id.tv_goto_order)
    public void gotoOrder() {
        // The template is filled with the current language and with 1 when the device id is empty,
        // otherwise 2.
        String webUrl = String.format(Constant.UrL.COLUD_SERVICE, ZJUtil.getCurLanguage(), TextUtils.isEmpty(device.getDeviceId()) ? 1 : 2);
        // The device object travels along as the CIDINFO extra.
        startActivity(new Intent(this, WebViewActivity.class).putExtra("web_url", webUrl).putExtra("page_title", getString(R.string.CLOUD_SERVICE_OLD)).putExtra("CIDINFO", device));

    }
}
