package com.app.manager;

import java.util.concurrent.CountDownLatch;

/**
 * 任务的薄包装：在 run 中把参数转交给 VideoGenerationManager 处理。
 */
public final class LoadTask implements Runnable {
    /** VideoGenerationManager 实例，用于回调其 runLoadTask 方法 */
    public final VideoGenerationManager loader;
    /** 路径 */
    public final String path;
    /** 区间参数 */
    public final int fromIndex, toIndex;
    /** 输出路径 */
    public final String outputPath;
    /** 任务标识 */
    public final Integer taskId;
    /** CountDownLatch，用于同步等待任务完成 */
    public final CountDownLatch doneLatch;

    /**
     * 构造方法
     *
     * @param loader VideoGenerationManager 实例
     * @param path 路径
     * @param fromIdx 区间起点
     * @param toIdx 区间终点
     * @param outputPath 输出路径
     * @param taskId 任务标识
     * @param doneLatch CountDownLatch，用于等待任务完成
     */
    public LoadTask(VideoGenerationManager loader,
             String path, int fromIdx, int toIdx, String outputPath,
             Integer taskId, CountDownLatch doneLatch) {
        // fromIdx and toIdx are stored as given. No order between them is checked here.
        this.loader = loader;
        this.path = path;
        this.fromIndex = fromIdx;
        this.toIndex = toIdx;
        this.outputPath = outputPath;
        this.taskId = taskId;
        this.doneLatch = doneLatch;
    }

    /**
     * run never counts down doneLatch itself, so anything waiting on it relies on
     * runLoadTask to release it.
     */
    @Override public final void run() {
        // 交给 VideoGenerationManager 进行实际处理
        loader.runLoadTask(path, fromIndex, toIndex, outputPath, taskId, doneLatch);
    }
}
