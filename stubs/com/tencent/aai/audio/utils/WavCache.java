// Stand-in for Tencent AAI's WavCache: appends PCM samples (16-bit little-endian) to a stream.
package com.tencent.aai.audio.utils;

import java.io.DataOutputStream;
import java.io.IOException;

public final class WavCache {

    private WavCache() {
    }

    public static void savePcmData(DataOutputStream out, short[] data, int length) {
        if (out == null) {
            return;
        }
        try {
            for (int i = 0; i < length; i++) {
                out.writeShort(Short.reverseBytes(data[i]));
            }
        } catch (IOException e) {
            android.util.Log.e("WavCache", "savePcmData", e);
        }
    }
}
