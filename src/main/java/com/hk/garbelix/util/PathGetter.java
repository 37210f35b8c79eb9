package com.hk.garbelix.util;

import android.content.Context;

import java.io.File;

/**
 * Folders of the app's own files, created on first use. Paths have no trailing separator.
 */
public class PathGetter {

    private static String dir(Context context, String name) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        String path = root.getAbsolutePath() + File.separator + name;
        mkdirs(path);
        return path;
    }

    public static void mkdirs(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Device snapshots shown in the device list.
     */
    public static String createLocalPath(Context context) {
        return dir(context, "thumbnails");
    }

    public static String getHiseexGouPhotos(Context context) {
        return dir(context, "photos");
    }

    public static String getHiseexVideo(Context context) {
        return dir(context, "videos");
    }

    /**
     * Alarm sounds the user recorded.
     */
    public static String getOutAudioPath(Context context) {
        return dir(context, "audio");
    }

    /**
     * The raw PCM file a recording for this device is written to before it is kept.
     */
    public static String getAudioRecordPath(Context context, String deviceId) {
        return dir(context, "record") + File.separator + deviceId + ".pcm";
    }

    /**
     * The SDK's log folder ("log" in the data folder SDKhelper gives it), where device logs are
     * written too.
     */
    public static String getLogPath(Context context) {
        String path = context.getFilesDir().getAbsolutePath() + File.separator + "log";
        mkdirs(path);
        return path;
    }
}
