// Stands in for the camera SDK's PresetBean, which can't be had.
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

public class PresetBean implements Parcelable {
    private int presetId;
    private String picId;
    private String name;
    private PresetPointBean presetPoint;

    public PresetBean() {
    }

    public int getPresetId() {
        return presetId;
    }

    public void setPresetId(int presetId) {
        this.presetId = presetId;
    }

    public String getPicId() {
        return picId;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PresetPointBean getPresetPoint() {
        return presetPoint;
    }

    public void setPresetPoint(PresetPointBean presetPoint) {
        this.presetPoint = presetPoint;
    }

    protected PresetBean(Parcel in) {
        presetId = in.readInt();
        picId = in.readString();
        name = in.readString();
        presetPoint = in.readParcelable(PresetPointBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(presetId);
        dest.writeString(picId);
        dest.writeString(name);
        dest.writeParcelable(presetPoint, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PresetBean> CREATOR = new Creator<PresetBean>() {
        @Override
        public PresetBean createFromParcel(Parcel in) {
            return new PresetBean(in);
        }

        @Override
        public PresetBean[] newArray(int size) {
            return new PresetBean[size];
        }
    };
}
