// Stands in for the camera SDK's VideoRateLisener, which can't be had.
package com.evlevio.smarthome.viewer.callback;

public interface VideoRateLisener {
    void onVideoRate(long rate);
}
