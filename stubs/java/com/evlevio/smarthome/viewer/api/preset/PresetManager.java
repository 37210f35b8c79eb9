// Stands in for the camera SDK's PresetManager, which can't be had; PresetManagerImpl implements it.
package com.evlevio.smarthome.viewer.api.preset;

import android.content.Context;
import android.graphics.Bitmap;

import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;

import java.util.List;

public interface PresetManager {
    void addOnePreset(String deviceId, int presetId, String presetName, Bitmap bitmap, IAddPresetCallback callback);

    void addOnePreset(String deviceId, int presetId, String presetName, Bitmap bitmap, double pointZ, boolean isWatched, int watchedPollTime, IAddPresetCallback callback);

    void ctrlPtzToPresetPoint(String deviceId, int presetId, IResultCallback callback);

    void deletePreset(String deviceId, int presetId, boolean isWatched, IResultCallback callback);

    void deleteWatchedPtz(Context context, String deviceId, int presetId, IResultCallback callback);

    void downloadPresetImage(String deviceId, String fileId, IImageLocalCallback callback);

    List<PresetBean> getPresetList(String deviceId);

    boolean isSupportIntelligentCruise(String deviceId);

    boolean isSupportPreset(String deviceId);

    boolean isSupportWatchPresetPos(String deviceId);

    void setConnectMode(NetWorkTypeEnum netWorkTypeEnum);

    void setWatchedPtz(Context context, String deviceId, int presetId, int watchPollTime, IResultCallback callback);

    void updataPreset(String deviceId, int presetId, String presetNewName, String picId, IResultCallback callback);

    void setPresetName(String deviceId, int presetId, String presetName, IResultCallback callback);

    interface IAddPresetCallback {
        void onSuccess(PresetBean presetBean);

        void onError(int errorCode);
    }
}
