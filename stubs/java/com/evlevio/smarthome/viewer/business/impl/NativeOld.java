// Stands in for the camera SDK's native module for old devices, which can't be had; cloud.json marks
// a camera "old" and ViewerUserImpl.isOldDevice reads that.
package com.evlevio.smarthome.viewer.business.impl;

public class NativeOld {
    private static final NativeOld INSTANCE = new NativeOld();

    public static NativeOld a() {
        return INSTANCE;
    }

    public void init() {
    }

    public void destroy() {
    }
}
