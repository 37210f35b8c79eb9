// Stands in for the camera SDK's SystemNoticeBean, which can't be had.
package com.evlevio.smarthome.viewer.bean.config;

public class SystemNoticeBean {

    public SystemNoticeBean() {
    }
}
