// Stands in for the camera SDK's InnerGLSurfaceViewChangedListener, which can't be had.
package com.evlevio.smarthome.viewer.callback;

public interface InnerGLSurfaceViewChangedListener {
    void onInnerGLSurfaceViewChanged(int channel);
}
