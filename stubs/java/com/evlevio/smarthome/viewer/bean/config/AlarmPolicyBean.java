// Stands in for the camera SDK's AlarmPolicyBean, which can't be had.
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

public class AlarmPolicyBean implements Parcelable {
    private boolean openFlag;
    private int ioTType;
    private long ioTId;
    private int policyId;
    private String policyName;
    private String prop;
    private List<PolicyEventBean> policyEventList;

    public AlarmPolicyBean() {
    }

    public boolean isOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public int getIoTType() {
        return ioTType;
    }

    public void setIoTType(int ioTType) {
        this.ioTType = ioTType;
    }

    public long getIoTId() {
        return ioTId;
    }

    public void setIoTId(long ioTId) {
        this.ioTId = ioTId;
    }

    public int getPolicyId() {
        return policyId;
    }

    public void setPolicyId(int policyId) {
        this.policyId = policyId;
    }

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public String getProp() {
        return prop;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    public List<PolicyEventBean> getPolicyEventList() {
        return policyEventList;
    }

    public void setPolicyEventList(List<PolicyEventBean> policyEventList) {
        this.policyEventList = policyEventList;
    }

    @Override
    public String toString() {
        return "AlarmPolicyBean{openFlag=" + openFlag + ", ioTType=" + ioTType + ", ioTId=" + ioTId + ", policyId=" + policyId
                + ", policyName=" + policyName + ", prop=" + prop + ", policyEventList=" + policyEventList + "}";
    }

    protected AlarmPolicyBean(Parcel in) {
        openFlag = in.readInt() == 1;
        ioTType = in.readInt();
        ioTId = in.readLong();
        policyId = in.readInt();
        policyName = in.readString();
        prop = in.readString();
        policyEventList = in.createTypedArrayList(PolicyEventBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(openFlag ? 1 : 0);
        dest.writeInt(ioTType);
        dest.writeLong(ioTId);
        dest.writeInt(policyId);
        dest.writeString(policyName);
        dest.writeString(prop);
        dest.writeTypedList(policyEventList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlarmPolicyBean> CREATOR = new Creator<AlarmPolicyBean>() {
        @Override
        public AlarmPolicyBean createFromParcel(Parcel in) {
            return new AlarmPolicyBean(in);
        }

        @Override
        public AlarmPolicyBean[] newArray(int size) {
            return new AlarmPolicyBean[size];
        }
    };
}
