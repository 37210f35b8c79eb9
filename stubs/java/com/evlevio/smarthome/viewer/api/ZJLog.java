// Stands in for the camera SDK's ZJLog, which can't be had: android.util.Log behind a switch, each
// line also kept in the SDK's log file (sdk.log in the log folder of the data folder given at init).
package com.evlevio.smarthome.viewer.api;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class ZJLog {
    private static boolean enabled = true;
    private static File file;

    public static void enableLog(boolean enable) {
        enabled = enable;
    }

    /** The SDK keeps its log in the folder "log" of its data folder. */
    static synchronized void setLogFolder(File folder) {
        folder.mkdirs();
        file = new File(folder, "sdk.log");
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
            write("D", tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (enabled) {
            Log.i(tag, String.valueOf(msg));
            write("I", tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
            write("E", tag, msg);
        }
    }

    private static synchronized void write(String level, String tag, String msg) {
        if (file == null) return;
        try (Writer out = new FileWriter(file, true)) {
            out.write(level + "/" + tag + ": " + msg + "\n");
        } catch (IOException ignored) {
        }
    }
}
