// Stands in for the camera SDK's doorbell service, which can't be had; ViewerSdk hands it out as
// "doorbell_service".
package com.evlevio.smarthome.viewer.api.doorbell;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }
}
