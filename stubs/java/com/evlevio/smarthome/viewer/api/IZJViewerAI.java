// Stands in for the camera SDK's IZJViewerAI, which can't be had.
package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.AIInfo;

public interface IZJViewerAI {
    AIInfo getAIInfo();
}
