// Stands in for the camera SDK's IZJViewerImage, which can't be had.
package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.constant.PictureTypeEnum;
import com.evlevio.smarthome.viewer.callback.IImageListCallback;
import com.evlevio.smarthome.viewer.callback.ILiveImageCallback;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;

public interface IZJViewerImage {
    void getCloudImageList(String date, IImageListCallback callback);
    void getLiveStreamImage(PictureTypeEnum type, ILiveImageCallback callback);
    void downloadImageByFileId(String fileId, IImageLocalCallback callback);
}
