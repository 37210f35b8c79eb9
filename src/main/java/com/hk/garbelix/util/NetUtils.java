/*
 * Reads Wi-Fi details (MAC address, SSID and band) from WifiManager and checks connectivity
 * through ConnectivityManager. Small string helpers clean and validate SSIDs. The public
 * getMacAddress falls back to the private interface scan, and isWifi5G passes the frequency it
 * finds to is5G.
 */
package com.hk.garbelix.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Iterator;

public class NetUtils {
    /**
     * Falls back to scanning interfaces when the platform returns an empty string or, from Android
     * 6 on, its fixed placeholder 02:00:00:00:00:00. Any exception yields "".
     */
    public static String getMacAddress(Context context) {
        // getSystemService may return null; the NullPointerException that follows is caught below
        // and gives an empty string.
        WifiManager wifiManager = getWifiManager(context);
        String macAddress;
        try {
            macAddress = wifiManager.getConnectionInfo().getMacAddress();
            if (TextUtils.isEmpty(macAddress) || "02:00:00:00:00:00".equals(macAddress)) {
                macAddress = getMacAddress();
            }
            Log.e("DEBUG", "getMacAddress: " + macAddress);
        } catch (Exception e) {
            e.printStackTrace();
            macAddress = "";
        }
        return macAddress;
    }

    public static WifiManager getWifiManager(Context context) {
        // The string "wifi" is the value of Context.WIFI_SERVICE.
        return (WifiManager) context.getSystemService("wifi");
    }

    public static String getCurrentWifiName(Context context) {
        WifiManager wifiManager = getWifiManager(context);
        try {
            // The SSID is usually wrapped in double quotes, which removeDoubleQuotes strips. When
            // no SSID is available it reads "<unknown ssid>", which validWifi rejects.
            return wifiManager.getConnectionInfo().getSSID();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Logs every interface that has a hardware address but returns only wlan0's; with no wlan0 the
     * result is an empty string.
     */
    private static String getMacAddress() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                byte[] hardwareAddress = networkInterface.getHardwareAddress();
                if (hardwareAddress != null && hardwareAddress.length != 0) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : hardwareAddress) {
                        // %02X prints a Byte as two uppercase hex digits and shows negative bytes
                        // as their unsigned value, so bytes 0x0A and 0xAB become "0A:AB:" before
                        // the trailing colon is removed.
                        sb.append(String.format("%02X:", Byte.valueOf(b)));
                    }
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    String mac = sb.toString();
                    Log.d("mac", "interfaceName=" + networkInterface.getName() + ", mac=" + mac);
                    if (TextUtils.equals(networkInterface.getName(), "wlan0")) {
                        return mac;
                    }
                }
            }
            return "";
        } catch (SocketException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isWifi5G(Context context) {
        int frequency;
        WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        // On newer APIs the connection reports its frequency in MHz directly.
        if (Build.VERSION.SDK_INT > 21) {
            frequency = connectionInfo.getFrequency();
        } else {
            // older APIs: look up the frequency of the connected SSID in the scan results
            frequency = 0;
            String ssid = connectionInfo.getSSID();
            if (ssid != null && ssid.length() > 2) {
                // Drops the first and last characters, the quotes around the SSID, before
                // comparing with scan results. The first matching result decides, and no match
                // leaves 0, which is not 5 GHz.
                String substring = ssid.substring(1, ssid.length() - 1);
                Iterator<ScanResult> it = wifiManager.getScanResults().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ScanResult next = it.next();
                    if (next.SSID.equals(substring)) {
                        frequency = next.frequency;
                        break;
                    }
                }
            }
        }
        return is5G(frequency);
    }

    public static boolean validWifi(String str) {
        // Empty strings, "0x", the unknown-SSID marker and a fixed driver error string are all
        // treated as no valid network.
        return (TextUtils.isEmpty(str) || str.compareTo("0x") == 0 || str.compareTo("<unknown ssid>") == 0 || "NVRAM WARNING: Err = 0x10".equals(str)) ? false : true;
    }

    public static String removeDoubleQuotes(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        int length = str.length();
        // Strips the quotes only when the string is longer than one character and has a quote at
        // both ends. A quoted Home becomes Home, while a lone quote character stays as it is.
        return (length > 1 && str.charAt(0) == '\"' && str.charAt(length - 1) == '\"') ? str.substring(1, length - 1) : str;
    }

    public static boolean isHiseexPrefix(String str) {
        // True for any non-empty string; null and empty strings give false.
        return !TextUtils.isEmpty(str);
    }

    public static boolean is5G(int i) {
        // Both bounds are exclusive and in MHz: 5180 gives true, while 2437 and 5900 give false.
        return i > 4900 && i < 5900;
    }

    /**
     * Connected only means an active network is up, not that it reaches the internet.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Online means the system has checked that the active network reaches the internet.
     */
    public static void isNetWorkOnline(Context context, OnlineCallBack callBack) {
        // Before API 23 the active network and its validation cannot be queried, so this falls
        // back to the plain connection check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callBack.onResult(isNetworkAvailable(context));
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager or missing capabilities yield false. In every branch the callback runs
        // once, synchronously, on the calling thread.
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        callBack.onResult(capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED));
    }

    public interface OnlineCallBack {
        void onResult(boolean isOnline);
    }
}
