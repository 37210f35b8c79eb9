package com.hk.garbelix.bean;

/**
 * A camera the LAN search found, known by its license.
 */
public class LanSearchDevice {
    private final String license;

    public LanSearchDevice(String license) {
        this.license = license;
    }

    public String getLicense() {
        return license;
    }
}
