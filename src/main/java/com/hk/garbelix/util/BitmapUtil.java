package com.hk.garbelix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.util.Collections;

public class BitmapUtil {
    private static final int QR_SIZE = 400;

    public static boolean saveBitmap(Bitmap bitmap, String path) {
        return FileUilt.saveBitmap2file(bitmap, path);
    }

    /**
     * Makes ready the app's own folder a picture is saved to from Android 11 on, where the
     * shared gallery is out of reach.
     */
    public static void savePicOverAndroid11(Context context, String path) {
        PathGetter.mkdirs(new File(path).getParent());
    }

    /**
     * A black-on-white QR code of the text, or null if it can't be encoded.
     */
    public static Bitmap createZxingqrCode(String content) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE,
                    Collections.singletonMap(EncodeHintType.MARGIN, 1));
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
