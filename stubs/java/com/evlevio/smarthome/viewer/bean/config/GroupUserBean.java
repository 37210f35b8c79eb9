// Stands in for the camera SDK's GroupUserBean, which can't be had.
package com.evlevio.smarthome.viewer.bean.config;

public class GroupUserBean {
    private String userId;

    public GroupUserBean() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
