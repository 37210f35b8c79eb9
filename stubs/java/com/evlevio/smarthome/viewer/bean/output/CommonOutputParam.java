// Stands in for the camera SDK's CommonOutputParam, which can't be had.
package com.evlevio.smarthome.viewer.bean.output;

import com.google.gson.annotations.SerializedName;

public class CommonOutputParam {
    @SerializedName("CtrlType")
    private String ctrlType;

    public CommonOutputParam() {
    }

    public CommonOutputParam(String ctrlType) {
        this.ctrlType = ctrlType;
    }

    public String getCtrlType() {
        return ctrlType;
    }

    public void setCtrlType(String ctrlType) {
        this.ctrlType = ctrlType;
    }
}
