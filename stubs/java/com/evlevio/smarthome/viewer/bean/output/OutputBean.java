// Stands in for the camera SDK's OutputBean, which can't be had.
package com.evlevio.smarthome.viewer.bean.output;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

public class OutputBean implements Parcelable {
    private int ioTType;
    private long ioTId;
    private String param;

    public OutputBean() {
    }

    public OutputBean(int ioTType, long ioTId, String param) {
        this.ioTType = ioTType;
        this.ioTId = ioTId;
        this.param = param;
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

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    /**
     * The param's JSON as an object of the given class; null when it is empty or does not parse.
     */
    public <T> T getParamObj(Class<T> clazz) {
        try {
            return new Gson().fromJson(param, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "OutputBean{ioTType=" + ioTType + ", ioTId=" + ioTId + ", param=" + param + "}";
    }

    protected OutputBean(Parcel in) {
        ioTType = in.readInt();
        ioTId = in.readLong();
        param = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ioTType);
        dest.writeLong(ioTId);
        dest.writeString(param);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OutputBean> CREATOR = new Creator<OutputBean>() {
        @Override
        public OutputBean createFromParcel(Parcel in) {
            return new OutputBean(in);
        }

        @Override
        public OutputBean[] newArray(int size) {
            return new OutputBean[size];
        }
    };
}
