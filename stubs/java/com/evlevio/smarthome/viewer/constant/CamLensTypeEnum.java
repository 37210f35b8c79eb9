// Stands in for the camera SDK's CamLensTypeEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum CamLensTypeEnum {
    NORMAL(0),
    LENS_360(1),
    LENS_720(2),
    NO_CROP360(3);

    private final int value;

    CamLensTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static CamLensTypeEnum valueOfInt(int value) {
        for (CamLensTypeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
