// Stands in for the camera SDK's AwakeAbilityEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum AwakeAbilityEnum {
    NONE(0),
    LOCAL_AWAKE(1),
    REMOTE_AWAKE(2);

    private final int value;

    AwakeAbilityEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
