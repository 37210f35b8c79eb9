// Stands in for the camera SDK's OwnerAccountInfo, which can't be had.
package com.evlevio.smarthome.viewer.bean.config;

public class OwnerAccountInfo {
    private String mobile;
    private String email;

    public OwnerAccountInfo() {
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
