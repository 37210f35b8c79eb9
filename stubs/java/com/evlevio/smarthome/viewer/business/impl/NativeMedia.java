// Stands in for the camera SDK's native media module, which can't be had; ZJMediaRenderView draws
// the simulated streams itself, so there is nothing to start or stop here.
package com.evlevio.smarthome.viewer.business.impl;

public class NativeMedia {
    private static final NativeMedia INSTANCE = new NativeMedia();

    public static NativeMedia a() {
        return INSTANCE;
    }

    public void init() {
    }

    public void destroy() {
    }
}
