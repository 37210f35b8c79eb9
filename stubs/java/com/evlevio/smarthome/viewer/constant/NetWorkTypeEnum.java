// Stands in for the camera SDK's NetWorkTypeEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum NetWorkTypeEnum {
    NONET(0),
    WIFI(1),
    SIM(2),
    WIRED(3),
    AP(4);

    private final int value;

    NetWorkTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static NetWorkTypeEnum valueOfInt(int value) {
        for (NetWorkTypeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
