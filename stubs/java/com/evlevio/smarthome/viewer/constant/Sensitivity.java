// Stands in for the camera SDK's Sensitivity, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum Sensitivity {
    LOW(25),
    MIDDLE(50),
    HIGH(75);

    private final int value;

    Sensitivity(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
