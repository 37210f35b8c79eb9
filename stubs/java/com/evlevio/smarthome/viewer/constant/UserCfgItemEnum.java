// Stands in for the camera SDK's UserCfgItemEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum UserCfgItemEnum {
    VCARD(1);

    private final int value;

    UserCfgItemEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static UserCfgItemEnum valueOfInt(int value) {
        for (UserCfgItemEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
