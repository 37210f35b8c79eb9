// Stands in for the camera SDK's PolicyEventBean, which can't be had.
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import java.util.ArrayList;
import java.util.List;

public class PolicyEventBean implements Parcelable {
    private int eventId;
    private boolean openFlag;
    private int startTime;
    private int endTime;
    private int weekFlag;
    private int spanFlag;
    private List<OutputBean> outputList;

    public PolicyEventBean() {
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public boolean isOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getWeekFlag() {
        return weekFlag;
    }

    public void setWeekFlag(int weekFlag) {
        this.weekFlag = weekFlag;
    }

    public int getSpanFlag() {
        return spanFlag;
    }

    public void setSpanFlag(int spanFlag) {
        this.spanFlag = spanFlag;
    }

    public List<OutputBean> getOutputList() {
        return outputList;
    }

    public void setOutputList(List<OutputBean> outputList) {
        this.outputList = outputList;
    }

    @Override
    public String toString() {
        return "PolicyEventBean{eventId=" + eventId + ", openFlag=" + openFlag + ", startTime=" + startTime + ", endTime=" + endTime
                + ", weekFlag=" + weekFlag + ", spanFlag=" + spanFlag + ", outputList=" + outputList + "}";
    }

    protected PolicyEventBean(Parcel in) {
        eventId = in.readInt();
        openFlag = in.readInt() == 1;
        startTime = in.readInt();
        endTime = in.readInt();
        weekFlag = in.readInt();
        spanFlag = in.readInt();
        outputList = in.createTypedArrayList(OutputBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(eventId);
        dest.writeInt(openFlag ? 1 : 0);
        dest.writeInt(startTime);
        dest.writeInt(endTime);
        dest.writeInt(weekFlag);
        dest.writeInt(spanFlag);
        dest.writeTypedList(outputList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PolicyEventBean> CREATOR = new Creator<PolicyEventBean>() {
        @Override
        public PolicyEventBean createFromParcel(Parcel in) {
            return new PolicyEventBean(in);
        }

        @Override
        public PolicyEventBean[] newArray(int size) {
            return new PolicyEventBean[size];
        }
    };
}
