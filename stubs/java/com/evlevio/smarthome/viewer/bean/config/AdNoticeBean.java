// Stands in for the camera SDK's AdNoticeBean, which can't be had.
package com.evlevio.smarthome.viewer.bean.config;

public class AdNoticeBean {

    public AdNoticeBean() {
    }
}
