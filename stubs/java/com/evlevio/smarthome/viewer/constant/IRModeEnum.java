// Stands in for the camera SDK's IRModeEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum IRModeEnum {
    AUTO(0),
    IR(1),
    FULLCOLOR(2),
    AUTO_NOLAMP(3);

    private final int value;

    IRModeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static IRModeEnum valueOfInt(int value) {
        for (IRModeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
