/*
 * Provides one process-wide thread pool, created on the first getInstance call through the holder
 * class, which the JVM initializes once.
 */
package com.app.manager;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 共享的后台线程池.
 */
@SuppressWarnings("all")
public final class BackgroundExecutor extends ThreadPoolExecutor {

    private BackgroundExecutor() {
        // With 4 cores this gives 8 core threads and at most 40; extra threads start only after
        // 1000 tasks are queued, and past that AbortPolicy throws RejectedExecutionException.
        super(Runtime.getRuntime().availableProcessors() * 2, Runtime.getRuntime().availableProcessors() * 10, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(1000), new AbortPolicy());
    }

    public static BackgroundExecutor getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final BackgroundExecutor instance = new BackgroundExecutor();
    }
}
