/*
 * Fills an instance with the device's current Wi-Fi state (connection flag, SSID and gateway
 * address) when invoke is called, and returns that same instance so the call can be chained. Until
 * invoke has run, the getters give empty strings and isConnected gives false. The SSID is taken
 * from up to three sources in turn, and any double quotes are then stripped from it.
 */
package com.hk.garbelix.bean;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.internal.util.NetUtil;

import java.util.List;

public class CurrentWiFiInfo {
    private boolean isConnected;
    private String ssid;
    private String gateIp;

    private final String TAG = CurrentWiFiInfo.class.getSimpleName();

    /**
     * A null or empty gateway comes back as "", so callers never get null.
     */
    public String getGateIp() {
        return TextUtils.isEmpty(gateIp) ? "" : gateIp;
    }

    public String getSsid() {
        return TextUtils.isEmpty(ssid) ? "" : ssid;
    }

    /**
     * Any exception during the lookup is logged and swallowed; fields set before it keep their new
     * values and the instance is still returned.
     */
    public CurrentWiFiInfo invoke(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // If either system service is missing, the fields are left as they were.
            if (null == wifiManager || null == connectivityManager) {
                return this;
            }
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            isConnected = networkInfo.isConnected();
            // The DHCP gateway is an int and is turned into dotted text by NetUtil.intToIp.
            gateIp = NetUtil.intToIp(wifiManager.getDhcpInfo().gateway);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            ssid = wifiInfo.getSSID();
            ZJLog.i(TAG, "DhcpInfo ipAddress:" + NetUtil.intToIp(wifiManager.getDhcpInfo().ipAddress));
            ZJLog.i(TAG, "WifiInfo ipAddress:" + NetUtil.intToIp(wifiInfo.getIpAddress()));
            ZJLog.i(TAG, "wifiInfo:" + wifiInfo.toString() + ",ssid:" + ssid);
            // When the connection info gives an empty SSID or the "<unknown ssid>" placeholder,
            // the network's extra info is tried instead.
            if (TextUtils.isEmpty(ssid) || ssid.equals("<unknown ssid>")) {
                // get wifi ssid failed, try extra info
                ssid = networkInfo.getExtraInfo();
            }
            // As a last resort, the code looks for the saved configuration whose networkId matches
            // the active connection and takes its SSID.
            if (TextUtils.isEmpty(ssid)) {
                List<WifiConfiguration> wifiConfigurationList = wifiManager.getConfiguredNetworks();
                if (null != wifiConfigurationList && wifiConfigurationList.size() > 0) {
                    int currentNetWorkId = wifiInfo.getNetworkId();
                    for (WifiConfiguration wifiConfiguration : wifiConfigurationList) {
                        if (currentNetWorkId == wifiConfiguration.networkId) {
                            ssid = wifiConfiguration.SSID;
                            break;
                        }
                    }
                }
            }


            // All double quotes are removed, so "\"Home\"" becomes "Home"; a result that is still
            // null is set to "".
            if (!TextUtils.isEmpty(ssid)) {
                ssid = ssid.replace("\"", "");
            } else {
                ssid = "";
            }

        } catch (Exception e) {
            ZJLog.d("currentWifiInfo", "e  = " + e.toString());
        }
        return this;
    }

    public boolean isConnected() {
        return isConnected;
    }

    @Override
    public String toString() {
        // This reads the raw fields, so unlike the getters it can print null.
        return "isConnected:" + isConnected + ",ssid:" + ssid + ",gateIp:" + gateIp;
    }
}
