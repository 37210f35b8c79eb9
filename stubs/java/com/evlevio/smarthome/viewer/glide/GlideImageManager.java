// Stands in for the camera SDK's GlideImageManager, which can't be had.
package com.evlevio.smarthome.viewer.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;

import java.io.File;

public class GlideImageManager {
    private static final GlideImageManager INSTANCE = new GlideImageManager();

    public static GlideImageManager getInstance() {
        return INSTANCE;
    }

    /**
     * Shows defaultResId, then the event's cloud image once the SDK has it as a local file. A view
     * that was meanwhile given another image (a recycled list row) keeps that one.
     */
    public void requestCloudEventImage(Context context, String deviceId, String imageName, String createTime, ImageView imageView, int defaultResId) {
        imageView.setTag(imageName);
        Glide.with(context).load(defaultResId).into(imageView);
        ZJViewerSdk.getInstance().newImageInstance(deviceId).downloadImageByFileId(imageName, new IImageLocalCallback() {
            @Override
            public void onSuccess(String path) {
                imageView.post(() -> {
                    if (imageName.equals(imageView.getTag())) {
                        Glide.with(imageView).load(new File(path)).placeholder(defaultResId).error(defaultResId).into(imageView);
                    }
                });
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }
}
