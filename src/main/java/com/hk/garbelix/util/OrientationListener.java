package com.hk.garbelix.util;

/**
 * Told the way the phone is held, as an ActivityInfo screen orientation: 1 portrait, 9 reverse
 * portrait, 0 landscape, 8 reverse landscape.
 */
public interface OrientationListener {
    void onOrientationChanged(int orientation);
}
