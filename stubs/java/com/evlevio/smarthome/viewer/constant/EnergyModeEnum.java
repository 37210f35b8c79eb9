// Stands in for the camera SDK's EnergyModeEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum EnergyModeEnum {
    LONG_TELEGRAM_MODE(1);

    private final int value;

    EnergyModeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
