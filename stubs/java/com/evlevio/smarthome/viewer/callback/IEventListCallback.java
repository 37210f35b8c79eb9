// Stands in for the camera SDK's IEventListCallback, which can't be had.
package com.evlevio.smarthome.viewer.callback;

import java.util.List;
import com.evlevio.smarthome.viewer.bean.config.EventBean;

public interface IEventListCallback {
    void onSuccess(boolean hasMore, List<EventBean> list);
    void onError(int errorCode);
}
