// Stands in for the camera SDK's IChargePackageCallback, which can't be had.
package com.evlevio.smarthome.viewer.callback;

import java.util.List;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;

public interface IChargePackageCallback {
    void onSuccess(List<ChargePackageBean> list, int count);
    void onError(int errorCode);
}
