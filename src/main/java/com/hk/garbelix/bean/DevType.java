package com.hk.garbelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One way of adding a camera model: its art and texts (resource ids) on the add screens, how it
 * connects and which add flow it takes.
 * <p>
 * addDeviceType: 1 4G with a QR code on the phone, 2 4G scanning the device's code, 3 Wi-Fi by QR
 * code, 4 the device's AP hotspot, 5 wired LAN search. deviceType: 1 Wi-Fi or wired, 2 4G, 3 SSID.
 */
public class DevType implements Parcelable {
    private int icon;
    private int title;
    private int name;
    private int icon2;
    private int searchDrawable;
    private int searchTips;
    private int searchBtnText;
    private int tips2;
    private int btn2Text;
    private int raw2;
    private int connectType;
    private int addLabel;
    private int addDeviceType;
    private int deviceType;
    private int typeId;
    private boolean supportForceBind;

    public DevType(int icon, int title, int name, int icon2, int searchDrawable, int searchTips, int searchBtnText,
                   int tips2, int btn2Text, int raw2, int connectType, int addLabel, int addDeviceType, int deviceType) {
        this.icon = icon;
        this.title = title;
        this.name = name;
        this.icon2 = icon2;
        this.searchDrawable = searchDrawable;
        this.searchTips = searchTips;
        this.searchBtnText = searchBtnText;
        this.tips2 = tips2;
        this.btn2Text = btn2Text;
        this.raw2 = raw2;
        this.connectType = connectType;
        this.addLabel = addLabel;
        this.addDeviceType = addDeviceType;
        this.deviceType = deviceType;
    }

    protected DevType(Parcel in) {
        int[] values = in.createIntArray();
        icon = values[0];
        title = values[1];
        name = values[2];
        icon2 = values[3];
        searchDrawable = values[4];
        searchTips = values[5];
        searchBtnText = values[6];
        tips2 = values[7];
        btn2Text = values[8];
        raw2 = values[9];
        connectType = values[10];
        addLabel = values[11];
        addDeviceType = values[12];
        deviceType = values[13];
        typeId = values[14];
        supportForceBind = values[15] != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeIntArray(new int[]{icon, title, name, icon2, searchDrawable, searchTips, searchBtnText, tips2, btn2Text,
                raw2, connectType, addLabel, addDeviceType, deviceType, typeId, supportForceBind ? 1 : 0});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DevType> CREATOR = new Creator<DevType>() {
        @Override
        public DevType createFromParcel(Parcel in) {
            return new DevType(in);
        }

        @Override
        public DevType[] newArray(int size) {
            return new DevType[size];
        }
    };

    public int getSearchDrawable() {
        return searchDrawable;
    }

    public int getSearchTips() {
        return searchTips;
    }

    public int getSearchBtnText() {
        return searchBtnText;
    }

    /**
     * 0 for a camera joined through its AP hotspot.
     */
    public int getConnectType() {
        return connectType;
    }

    public int getAddDeviceType() {
        return addDeviceType;
    }

    public void setAddDeviceType(int addDeviceType) {
        this.addDeviceType = addDeviceType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getTypeId() {
        return typeId;
    }

    /**
     * Added by a QR code, on the phone or on the device.
     */
    public boolean isQRBind() {
        return addDeviceType == 1 || addDeviceType == 2 || addDeviceType == 3;
    }

    /**
     * Whether a camera of this kind may be bound again while another account holds it.
     */
    public boolean isSupportForceBind() {
        return supportForceBind;
    }
}
