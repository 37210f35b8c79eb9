// Stands in for the camera SDK's AIInfo, which can't be had.
package com.evlevio.smarthome.viewer.bean.config;

public class AIInfo {
    private boolean supportAIFace;

    public AIInfo() {
    }

    public boolean isSupportAIFace() {
        return supportAIFace;
    }

    public void setSupportAIFace(boolean supportAIFace) {
        this.supportAIFace = supportAIFace;
    }
}
