// Stands in for the camera SDK's IZJActivatorFactory, which can't be had.
package com.evlevio.smarthome.viewer.api.activator;

import com.evlevio.smarthome.viewer.api.activator.builder.APDirectActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.builder.QRActivatorBuilder;

public interface IZJActivatorFactory {
    IZJQRActivator newQRActivator(QRActivatorBuilder builder);
    IZJAPDirectActivator newAPDirectActivator(APDirectActivatorBuilder builder);
}
