// Stands in for the camera SDK's ImageBean, which can't be had.
package com.evlevio.smarthome.viewer.bean.config;

public class ImageBean {
    private String imageTime;
    private String imageName;

    public ImageBean() {
    }

    public String getImageTime() {
        return imageTime;
    }

    public void setImageTime(String imageTime) {
        this.imageTime = imageTime;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
