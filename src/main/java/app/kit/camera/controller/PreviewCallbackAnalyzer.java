/*
 * Bridges CameraX image analysis to a PreviewBufferListener: each analysed frame is converted to a
 * byte array by ImageUtils and handed to the listener, and the frame is then closed.
 */
package app.kit.camera.controller;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

public class PreviewCallbackAnalyzer implements ImageAnalysis.Analyzer {
    private static final String TAG = "PreviewCallbackAnalyzer";
    private static final boolean VERBOSE = false;

    private PreviewBufferListener listener;

    public PreviewCallbackAnalyzer(PreviewBufferListener listener) {
        this.listener = listener;
    }

    @SuppressLint("UnsafeExperimentalUsageError")
    @Override
    public void analyze(@NonNull ImageProxy image) {
        long begin = System.currentTimeMillis();
        byte[] data = null;
        if (null != listener) {
            if (null != image.getImage()) {
                data = ImageUtils.imageToBytes(image.getImage(), 2);
                if (null != data) {
                    listener.onPreviewBuffer(data);
                }
            }
        }
        // Closed on every path, even when there is no listener or no data, because CameraX
        // delivers no further analysis frames until each one is closed.
        image.close();
    }
}
