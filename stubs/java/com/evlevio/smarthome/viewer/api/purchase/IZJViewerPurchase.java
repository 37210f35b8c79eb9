// Stands in for the camera SDK's IZJViewerPurchase, which can't be had.
package com.evlevio.smarthome.viewer.api.purchase;

public interface IZJViewerPurchase {
}
