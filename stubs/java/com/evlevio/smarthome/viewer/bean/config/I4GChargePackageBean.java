// Stands in for the camera SDK's I4GChargePackageBean, which can't be had.
package com.evlevio.smarthome.viewer.bean.config;

public class I4GChargePackageBean {
    private int total;
    private int remain;
    private String expireTime;

    public I4GChargePackageBean() {
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }
}
