package com.hk.garbelix.util;

import android.util.Log;

import com.evlevio.smarthome.viewer.constant.AudioEncTypeEnum;
import com.hk.garbelix.util.callback.PcmToG711CallBack;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns 16-bit little-endian mono PCM into G.711 (A-law or u-law) for a device that plays one of
 * them. getDecodeType picks the law that the following pcmToG711 calls write.
 */
public class RecordingG711Util {
    private static final String TAG = "RecordingG711Util";
    private static final int[] SEG_A_END = {0x1F, 0x3F, 0x7F, 0xFF, 0x1FF, 0x3FF, 0x7FF, 0xFFF};
    private static final int[] SEG_U_END = {0x3F, 0x7F, 0xFF, 0x1FF, 0x3FF, 0x7FF, 0xFFF, 0x1FFF};
    private static RecordingG711Util instance;
    private int decodeType = AudioEncTypeEnum.G711A.intValue();

    public static synchronized RecordingG711Util getInstance() {
        if (instance == null) {
            instance = new RecordingG711Util();
        }
        return instance;
    }

    /**
     * The audio format to send a device, from its decode ability: a bit set with bit n standing
     * for the AudioEncTypeEnum of value n. G.711 A-law comes first, then u-law, then plain PCM;
     * -1 if the device plays none of them.
     */
    public int getDecodeType(int audioDecAbility) {
        for (AudioEncTypeEnum type : new AudioEncTypeEnum[]{AudioEncTypeEnum.G711A, AudioEncTypeEnum.G711U, AudioEncTypeEnum.PCM16}) {
            if ((audioDecAbility & (1 << type.intValue())) != 0) {
                decodeType = type.intValue();
                return decodeType;
            }
        }
        return -1;
    }

    /**
     * Converts the PCM read from in (or from pcmPath when in is null) into outDir/outName and
     * hands that path to the callback. A failure is logged and calls nothing.
     */
    public void pcmToG711(String pcmPath, String outDir, String outName, PcmToG711CallBack callBack, InputStream in) {
        boolean uLaw = decodeType == AudioEncTypeEnum.G711U.intValue();
        PathGetter.mkdirs(outDir);
        File out = new File(outDir, outName);
        try (InputStream pcm = new BufferedInputStream(in != null ? in : new FileInputStream(pcmPath));
             OutputStream g711 = new BufferedOutputStream(new FileOutputStream(out))) {
            int low;
            while ((low = pcm.read()) != -1) {
                int high = pcm.read();
                if (high == -1) {
                    break;
                }
                short sample = (short) ((high << 8) | low);
                g711.write(uLaw ? linearToULaw(sample) : linearToALaw(sample));
            }
        } catch (IOException e) {
            Log.e(TAG, "pcmToG711 failed", e);
            return;
        }
        if (callBack != null) {
            callBack.pcmToG711Success(out.getAbsolutePath());
        }
    }

    private static int segment(int value, int[] ends) {
        for (int i = 0; i < ends.length; i++) {
            if (value <= ends[i]) {
                return i;
            }
        }
        return ends.length;
    }

    private static int linearToALaw(short sample) {
        int pcm = sample >> 3;
        int mask;
        if (pcm >= 0) {
            mask = 0xD5;
        } else {
            mask = 0x55;
            pcm = -pcm - 1;
        }
        int seg = segment(pcm, SEG_A_END);
        if (seg >= 8) {
            return 0x7F ^ mask;
        }
        int aval = seg << 4;
        aval |= seg < 2 ? (pcm >> 1) & 0xF : (pcm >> seg) & 0xF;
        return aval ^ mask;
    }

    private static int linearToULaw(short sample) {
        int pcm = sample >> 2;
        int mask;
        if (pcm < 0) {
            pcm = -pcm;
            mask = 0x7F;
        } else {
            mask = 0xFF;
        }
        pcm = Math.min(pcm, 8159) + (0x84 >> 2);
        int seg = segment(pcm, SEG_U_END);
        if (seg >= 8) {
            return 0x7F ^ mask;
        }
        return ((seg << 4) | ((pcm >> (seg + 1)) & 0xF)) ^ mask;
    }
}
