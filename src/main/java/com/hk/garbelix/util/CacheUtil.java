package com.hk.garbelix.util;

import android.content.Context;

import com.hk.garbelix.bean.Device;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the last device list in a file, so it shows at once on the next start.
 */
public class CacheUtil {
    private static final String DEVICE_FILE = "device_list.cache";

    /**
     * The saved list, or an empty one when there is none or it can't be read.
     */
    @SuppressWarnings("unchecked")
    public static List<Device> restoreFromFileAsync(Context context) {
        File file = new File(context.getFilesDir(), DEVICE_FILE);
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return (List<Device>) in.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    public static synchronized void saveDeviceList(Context context, List<Device> list) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), DEVICE_FILE)))) {
            out.writeObject(new ArrayList<>(list));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
