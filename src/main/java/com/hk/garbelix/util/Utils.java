/*
 * Static helpers for app info, version parsing, a time-zone list, file copying and log zipping,
 * video metadata, and opening or sharing files. copyFile and zipLog both use the copy loop. The
 * open and share methods build their content URIs through uri, which needs a FileProvider declared
 * with the authority package name + ".fileprovider".
 */
package com.hk.garbelix.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.hk.garbelix.bean.ZoneAreaBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Utils {

    public static String getAppVersionName(Context context) {
        try {
            // Reads versionName for this app's own package. If the package can't be found, the
            // method returns "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Turns a version such as "V1.2.3" into a number that orders like the version: the first
     * three numeric parts, two digits each (10203). Anything without digits gives 0.
     */
    public static int getVersionCode(String version) {
        int code = 0;
        // Trace for "V1.2.3-beta": stripping the leading non-digits gives "1.2.3-beta". Cutting at
        // the first character that is neither a digit nor a dot gives "1.2.3", which splits into
        // ["1","2","3"]. A null version gives no parts.
        String[] parts = version == null ? new String[0] : version.replaceFirst("^[^0-9]*", "").replaceFirst("[^0-9.].*", "").split("\\.");
        for (int i = 0; i < 3; i++) {
            // Missing or empty parts count as 0, so "2.5" is read as 2, 5, 0.
            int part = i < parts.length && !parts[i].isEmpty() ? Integer.parseInt(parts[i]) : 0;
            // Each step shifts the code by 100 before adding the part. "1.2.3" goes 1 → 102 →
            // 10203, and "2.5" gives 20500.
            code = code * 100 + part;
        }
        return code;
    }

    public static String getApplicationName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * One entry per region time zone, e.g. area "Asia/Shanghai", name "Shanghai (GMT+08:00)".
     */
    public static List<ZoneAreaBean> getAreaDatas(Context context) {
        List<ZoneAreaBean> list = new ArrayList<>();
        for (String id : TimeZone.getAvailableIDs()) {
            // Keeps only IDs under these region prefixes, so IDs such as "UTC" or "Etc/GMT+1" are
            // skipped.
            if (!id.matches("(Africa|America|Asia|Atlantic|Australia|Europe|Indian|Pacific)/.+")) {
                continue;
            }
            // The raw offset is in milliseconds and ignores daylight saving, so dividing by 60000
            // gives minutes. For example, Asia/Kolkata gives 330.
            int offset = TimeZone.getTimeZone(id).getRawOffset() / 60000;
            // The name is the last path segment with underscores turned into spaces.
            // America/New_York has an offset of -300 and becomes "New York (GMT-05:00)".
            // Asia/Kolkata (330) becomes "Kolkata (GMT+05:30)".
            String name = id.substring(id.lastIndexOf('/') + 1).replace('_', ' ')
                    + String.format(" (GMT%s%02d:%02d)", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60);
            list.add(new ZoneAreaBean(id, name));
        }
        return list;
    }

    public static void copyFile(String src, String dst) {
        // Try-with-resources closes both streams. An IOException is only printed, so the method
        // returns normally whether or not the copy finished.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        // read returns -1 at end of stream, and the loop ends on any result of 0 or less.
        while ((len = in.read(buffer)) > 0) {
            out.write(buffer, 0, len);
        }
    }

    /**
     * Zips the files of the log folder into one file there and returns its path. With onlyNamed,
     * only files whose name contains one of names go in.
     */
    public static String zipLog(Context context, ArrayList<String> names, boolean onlyNamed) throws IOException {
        File dir = new File(PathGetter.getLogPath(context));
        // The archive is written inside the log folder itself, named after the current time from
        // DateUtil.getTime.
        File zip = new File(dir, "log_" + DateUtil.getTime() + ".zip");
        // listFiles returns null if the folder can't be listed, and the loop then adds no entries.
        File[] files = dir.listFiles();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (File file : files == null ? new File[0] : files) {
                // Skipping the new archive and every other .zip keeps archives from nesting. With
                // onlyNamed set, names must not be null.
                if (file.equals(zip) || file.getName().endsWith(".zip") || (onlyNamed && !containsAny(file.getName(), names))) {
                    continue;
                }
                // Entries use only the file name, so the archive is flat.
                out.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    copy(in, out);
                }
                out.closeEntry();
            }
        }
        return zip.getAbsolutePath();
    }

    /**
     * Matching is by substring, so an empty list matches nothing and an empty part matches every
     * name.
     */
    private static boolean containsAny(String name, List<String> parts) {
        for (String part : parts) {
            if (name.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Length of a video file in milliseconds, 0 if it can't be read.
     */
    public static long getDuration(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A bad path makes setDataSource throw IllegalArgumentException, which is a
            // RuntimeException and so gives 0.
            retriever.setDataSource(videoPath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is a string of milliseconds. A value that is not a number
            // throws NumberFormatException, which also lands in the catch and gives 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            release(retriever);
        }
    }

    public static Bitmap getVideoThumb(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // With no argument, getFrameAtTime picks a representative frame and may return null.
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    /**
     * Any exception from release is printed and swallowed, so it cannot replace the value the try
     * already returned.
     */
    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Uri uri(Context context, String path) {
        // FileProvider throws IllegalArgumentException for a file outside the provider's
        // configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }

    public static void openSystemType(Activity activity, String mime, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri(activity, path), mime);
        // Lets the receiving app read the content URI, which it could not open otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // startActivity throws ActivityNotFoundException if no installed app handles this type.
        activity.startActivity(intent);
    }

    public static void share(Activity activity, String path, String mime) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mime);
        intent.putExtra(Intent.EXTRA_STREAM, uri(activity, path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Wraps the send in a chooser with no title, so the user picks the target app.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void share(Activity activity, List<String> paths, String mime) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            uris.add(uri(activity, path));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType(mime);
        // All URIs travel as one list under EXTRA_STREAM and share a single mime type.
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Has the media scanner add the file, so it shows in the gallery.
     */
    public static void sendBroad2System(Context context, String path) {
        // With a null mime type the scanner infers the type from the file extension. With a null
        // callback there is no signal when scanning ends.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
