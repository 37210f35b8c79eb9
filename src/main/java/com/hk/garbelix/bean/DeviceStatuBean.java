package com.hk.garbelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device as the help and log screens list it. net is the device state; 5 marks the entry of
 * the app's own log, whose deviceId is its label. shareFlag is 0 for an own device, 1 for a
 * shared one.
 */
public class DeviceStatuBean implements Parcelable {
    private final String deviceId;
    private final int net;
    private final int shareFlag;
    private final String ownerId;
    private final String bitmap;
    private final String simCardInfo;

    public DeviceStatuBean(String deviceId, int net, int shareFlag, String ownerId, String bitmap, String simCardInfo) {
        this.deviceId = deviceId;
        this.net = net;
        this.shareFlag = shareFlag;
        this.ownerId = ownerId;
        this.bitmap = bitmap;
        this.simCardInfo = simCardInfo;
    }

    protected DeviceStatuBean(Parcel in) {
        this(in.readString(), in.readInt(), in.readInt(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeInt(net);
        dest.writeInt(shareFlag);
        dest.writeString(ownerId);
        dest.writeString(bitmap);
        dest.writeString(simCardInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeviceStatuBean> CREATOR = new Creator<DeviceStatuBean>() {
        @Override
        public DeviceStatuBean createFromParcel(Parcel in) {
            return new DeviceStatuBean(in);
        }

        @Override
        public DeviceStatuBean[] newArray(int size) {
            return new DeviceStatuBean[size];
        }
    };

    public String getDeviceId() {
        return deviceId;
    }

    public int getNet() {
        return net;
    }
}
