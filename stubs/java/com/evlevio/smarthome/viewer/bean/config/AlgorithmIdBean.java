// Stands in for the camera SDK's AlgorithmIdBean, which can't be had.
package com.evlevio.smarthome.viewer.bean.config;

public class AlgorithmIdBean {

    public AlgorithmIdBean() {
    }
}
