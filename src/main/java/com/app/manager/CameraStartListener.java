/*
 * Packs the arguments for one VideoGenerationManager.cropSquareFrames call into a Runnable so it
 * can run on another thread. run forwards every field unchanged, including the shared
 * CountDownLatch the caller coordinates on.
 */
package com.app.manager;

import java.util.concurrent.CountDownLatch;

/**
 * 封装一次 {@link VideoGenerationManager#cropSquareFrames} 调用的 Runnable
 */
public final class CameraStartListener implements Runnable {
    public final VideoGenerationManager manager;
    public final String inputPath;
    public final int width;
    public final int height;
    public final String outputPath;
    /**
     * quality is a boxed Integer, so it may be null and is passed on as given.
     */
    public final Integer quality;
    public final CountDownLatch latch;

    public CameraStartListener(VideoGenerationManager manager,
                        String inputPath,
                        int width,
                        int height,
                        String outputPath,
                        Integer quality,
                        CountDownLatch latch) {
        this.manager = manager;
        this.inputPath = inputPath;
        this.width = width;
        this.height = height;
        this.outputPath = outputPath;
        this.quality = quality;
        this.latch = latch;
    }

    @Override
    public final void run() {
        manager.cropSquareFrames(inputPath, width, height, outputPath, quality, latch);
    }


}
