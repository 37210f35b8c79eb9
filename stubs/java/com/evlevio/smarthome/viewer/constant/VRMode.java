// Stands in for the camera SDK's VRMode, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum VRMode {
    None
}
