// Stands in for the camera SDK's NvrChannelPairBean, which can't be had.
package com.evlevio.smarthome.viewer.bean.config;

public class NvrChannelPairBean {

    public NvrChannelPairBean() {
    }
}
