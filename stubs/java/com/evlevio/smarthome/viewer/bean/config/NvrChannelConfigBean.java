// Stands in for the camera SDK's NvrChannelConfigBean, which can't be had.
package com.evlevio.smarthome.viewer.bean.config;

public class NvrChannelConfigBean {

    public NvrChannelConfigBean() {
    }
}
