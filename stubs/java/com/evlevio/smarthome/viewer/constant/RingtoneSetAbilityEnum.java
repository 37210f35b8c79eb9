// Stands in for the camera SDK's RingtoneSetAbilityEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum RingtoneSetAbilityEnum {
    NOT_SUPPORT(0),
    SUPPORT(1);

    private final int value;

    RingtoneSetAbilityEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static RingtoneSetAbilityEnum valueOfInt(int value) {
        for (RingtoneSetAbilityEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
