// Stands in for the camera SDK's I4GChargePackageCallback, which can't be had.
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.I4GChargePackageBean;

public interface I4GChargePackageCallback {
    void onGet4GChargePackage(I4GChargePackageBean chargePackage);
    void onError(int errorCode);
}
