// Stands in for the camera SDK's LensBean, which can't be had.
package com.evlevio.smarthome.viewer.bean.config;

public class LensBean {
    private int lensType;
    private int minfocalLength;
    private int maxfocalLength;

    public LensBean() {
    }

    public int getLensType() {
        return lensType;
    }

    public void setLensType(int lensType) {
        this.lensType = lensType;
    }

    public int getMinfocalLength() {
        return minfocalLength;
    }

    public void setMinfocalLength(int minfocalLength) {
        this.minfocalLength = minfocalLength;
    }

    public int getMaxfocalLength() {
        return maxfocalLength;
    }

    public void setMaxfocalLength(int maxfocalLength) {
        this.maxfocalLength = maxfocalLength;
    }
}
