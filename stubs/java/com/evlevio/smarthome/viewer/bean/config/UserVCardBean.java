// Stands in for the camera SDK's UserVCardBean, which can't be had.
package com.evlevio.smarthome.viewer.bean.config;

public class UserVCardBean {
    private String mobile;
    private String email;
    private String nickName;

    public UserVCardBean() {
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
