// Stands in for the camera SDK's EventCustomMsg, which can't be had.
package com.evlevio.smarthome.viewer.internal.bean;

import com.google.gson.annotations.SerializedName;

public class EventCustomMsg {
    @SerializedName("del")
    private boolean del;
    @SerializedName("ans")
    private boolean ans;

    public EventCustomMsg() {
    }

    public boolean getDel() {
        return del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }

    public boolean getAns() {
        return ans;
    }

    public void setAns(boolean ans) {
        this.ans = ans;
    }
}
