/*
 * A single shared thread pool, created on the first getInstance through the holder class, with
 * five core threads and a queue of up to 1000 tasks.
 */
package com.app.manager;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor extends ThreadPoolExecutor {

    public static TaskExecutor getInstance() {
        return ExecutorHolder.INSTANCE;
    }

    private TaskExecutor() {
        // Threads beyond five start only once the queue is full; beyond the maximum, submissions
        // throw RejectedExecutionException.
        super(
                5,
                Runtime.getRuntime().availableProcessors() * 5,
                60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(1000),
                new ThreadPoolExecutor.AbortPolicy()
        );



    }

    private static class ExecutorHolder {
        private static final TaskExecutor INSTANCE = new TaskExecutor();
    }
}
