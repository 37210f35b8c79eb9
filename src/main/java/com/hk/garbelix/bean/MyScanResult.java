package com.hk.garbelix.bean;

import android.net.wifi.ScanResult;

import java.util.Objects;

/**
 * A Wi-Fi scan result that equals another of the same SSID, so a network seen on several access
 * points is listed once.
 */
public class MyScanResult {
    public ScanResult scanResult;

    @Override
    public boolean equals(Object o) {
        return o instanceof MyScanResult && Objects.equals(scanResult.SSID, ((MyScanResult) o).scanResult.SSID);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(scanResult.SSID);
    }
}
