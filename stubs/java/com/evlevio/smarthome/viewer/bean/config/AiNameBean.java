// Stands in for the camera SDK's AiNameBean, which can't be had.
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

public class AiNameBean implements Parcelable {
    private String name;

    public AiNameBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    protected AiNameBean(Parcel in) {
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AiNameBean> CREATOR = new Creator<AiNameBean>() {
        @Override
        public AiNameBean createFromParcel(Parcel in) {
            return new AiNameBean(in);
        }

        @Override
        public AiNameBean[] newArray(int size) {
            return new AiNameBean[size];
        }
    };
}
