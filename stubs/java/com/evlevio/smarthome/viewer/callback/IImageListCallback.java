// Stands in for the camera SDK's IImageListCallback, which can't be had.
package com.evlevio.smarthome.viewer.callback;

import java.util.List;
import com.evlevio.smarthome.viewer.bean.config.ImageBean;

public interface IImageListCallback {
    void onSuccess(List<ImageBean> list);
    void onError(int errorCode);
}
