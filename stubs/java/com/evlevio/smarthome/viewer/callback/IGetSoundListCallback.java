// Stands in for the camera SDK's IGetSoundListCallback, which can't be had.
package com.evlevio.smarthome.viewer.callback;

import java.util.List;
import com.evlevio.smarthome.viewer.bean.config.RingFileBn;

public interface IGetSoundListCallback {
    void onGetSoundList(int num, int total, List<RingFileBn> list);
    void onError(int errorCode);
}
