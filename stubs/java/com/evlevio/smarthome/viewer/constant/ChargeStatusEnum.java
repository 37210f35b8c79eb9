// Stands in for the camera SDK's ChargeStatusEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum ChargeStatusEnum {
    IN_USE(1),
    EXPIRED(2);

    private final int value;

    ChargeStatusEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static ChargeStatusEnum valueOfInt(int value) {
        for (ChargeStatusEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
