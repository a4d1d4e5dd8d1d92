/*
 * Wraps an Android Handler so that a posted Runnable can later be removed using the caller's own
 * Runnable object. Each post wraps the task in a TaskRunnable and records a TaskNode in a doubly
 * linked list headed by taskList. The handler queue holds only the wrapper, which reaches its task
 * and node through weak references, so the list is what keeps pending tasks alive. A wrapper
 * unlinks its node before running its task, and removal searches the list by identity to find the
 * wrapper the handler knows. Message methods pass straight through.
 */
package com.cyranor.camera.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 可以取消
 */
public class CancelableHandler {
    private final CallbackHandler handler;
    /**
     * One ReentrantLock is shared by the head and every node, so all list edits are serialized. It
     * must be reentrant because unlinkTask holds it while calling unlink, which locks again. It is
     * declared before taskList so that it is already set when taskList's initializer runs, since
     * field initializers run in textual order.
     */
    private Lock lock = new ReentrantLock();

    /**
     * Sentinel head with no task. Real nodes hang off its next pointer, newest first, and the head
     * itself is never unlinked.
     */
    @VisibleForTesting
    final TaskNode taskList = new TaskNode(lock, null);

    public CancelableHandler() {
        callback = null;
        handler = new CallbackHandler();
    }

    /**
     * The callback is kept strongly in the field below and only weakly by the inner handler, so it
     * stays reachable as long as this object is.
     */
    public CancelableHandler(@Nullable Handler.Callback callback) {
        this.callback = callback;
        handler = new CallbackHandler(new WeakReference<>(callback));
    }

    public CancelableHandler(@NonNull Looper looper) {
        callback = null;
        handler = new CallbackHandler(looper);
    }

    public CancelableHandler(@NonNull Looper looper, @NonNull Handler.Callback callback) {
        this.callback = callback;
        handler = new CallbackHandler(looper, new WeakReference<>(callback));
    }

    private final Handler.Callback callback;

    /**
     * Static, so it holds no implicit reference to the outer object. Constructors without a Looper
     * use the framework's binding to the calling thread's Looper.
     */
    private static class CallbackHandler extends Handler {
        private final WeakReference<Callback> callbackRef;

        CallbackHandler() {
            callbackRef = null;
        }

        CallbackHandler(WeakReference<Callback> callbackRef) {
            this.callbackRef = callbackRef;
        }

        CallbackHandler(Looper looper) {
            super(looper);
            callbackRef = null;
        }

        CallbackHandler(Looper looper, WeakReference<Callback> callbackRef) {
            super(looper);
            this.callbackRef = callbackRef;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Messages are dropped when no callback was given or it has been collected. The
            // callback's boolean result is ignored.
            if (callbackRef == null) return;
            Callback callback = callbackRef.get();
            if (callback == null) return;
            callback.handleMessage(msg);
        }
    }

    /**
     * One node per post. It holds the strong references to the task and its wrapper, and its link
     * in the list keeps both alive while the wrapper waits in the queue.
     */
    static class TaskNode {
        @NonNull final Runnable task;
        final @NonNull TaskRunnable wrapper;
        @Nullable TaskNode prev;
        @Nullable TaskNode next;
        @NonNull Lock lock;

        public TaskNode(@NonNull Lock lock, @NonNull Runnable task) {
            this.task = task;
            this.lock = lock;
            wrapper = new TaskRunnable(new WeakReference<>(task), new WeakReference<>(this));
        }

        /**
         * Splices this node out and clears its links. On a node that is already unlinked it
         * changes nothing and still returns the wrapper, which callers hand to the handler for
         * removal.
         */
        public TaskRunnable unlink() {
            lock.lock();
            try {
                if (prev != null) {
                    prev.next = next;
                }
                if (next != null) {
                    next.prev = prev;
                }
                prev = null;
                next = null;
            } finally {
                lock.unlock();
            }
            return wrapper;
        }

        @Nullable
        public TaskRunnable unlinkTask(Runnable task) {
            lock.lock();
            try {
                TaskNode iterator = next;
                while (iterator != null) {
                    if (iterator.task == task) {
                        return iterator.unlink();
                    }
                    iterator = iterator.next;
                }
                return null;
            } finally {
                lock.unlock();
            }
        }

        /**
         * Inserts the node directly after this one in constant time. Example: with head→A,
         * append(B) gives head→B→A, and A.prev becomes B.
         */
        public void append(@NonNull TaskNode taskNode) {
            lock.lock();
            try {
                if (next != null) {
                    next.prev = taskNode;
                }
                taskNode.next = next;
                next = taskNode;
                taskNode.prev = this;
            } finally {
                lock.unlock();
            }
        }
    }

    static class TaskRunnable implements Runnable {
        private final WeakReference<Runnable> taskRef;
        private final WeakReference<TaskNode> nodeRef;

        TaskRunnable(WeakReference<Runnable> taskRef,
                     WeakReference<TaskNode> nodeRef) {
            this.taskRef = taskRef;
            this.nodeRef = nodeRef;
        }

        @Override
        public void run() {
            Runnable task = taskRef.get();
            TaskNode node = nodeRef.get();
            if (node != null) {
                // The node is unlinked before the task runs, so the list drops its entry even if
                // the task throws. A collected task or node is skipped.
                node.unlink();
            }
            if (task != null) {
                task.run();
            }
        }
    }

    /**
     * A null task throws here, before any node is added. The returned wrapper is what the handler
     * queues and what removal must later be given.
     */
    private TaskRunnable wrapRunnable(@NonNull Runnable task) {
        Objects.requireNonNull(task, "Runnable can't be null");
        TaskNode taskNode = new TaskNode(lock, task);
        taskList.append(taskNode);
        return taskNode.wrapper;
    }

    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return handler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    public final void removeCallbacks(Runnable r, Object token) {
        // Unlinks only the first matching node, unlike the one-argument overload, which loops over
        // every match.
        TaskRunnable task = taskList.unlinkTask(r);
        if (task != null) {
            handler.removeCallbacks(task, token);
        }
    }

    public final boolean hasMessages(int what) {
        return handler.hasMessages(what);
    }

    public final boolean sendMessage(Message msg) {
        return handler.sendMessage(msg);
    }

    public final boolean postAtTime(Runnable r, Object token, long uptimeMillis) {
        return handler.postAtTime(wrapRunnable(r), token, uptimeMillis);
    }

    public final boolean postAtTimeNoToken(@NonNull Runnable r, long uptimeMillis) {
        return handler.postAtTime(wrapRunnable(r), uptimeMillis);
    }

    public final void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public final boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public final boolean sendMessageAtFrontOfQueue(Message msg) {
        return handler.sendMessageAtFrontOfQueue(msg);
    }

    /**
     * The handler removes what the token selects. Only a null token, which removes everything,
     * also empties the list by detaching the chain from the head.
     */
    public final void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
        if (token == null) {
            lock.lock();
            try {
                if (taskList.next != null) {
                    taskList.next.prev = null;
                }
                taskList.next = null;
            } finally {
                lock.unlock();
            }
        }
    }

    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return handler.sendMessageAtTime(msg, uptimeMillis);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final boolean post(@NonNull Runnable r) {
        return handler.post(wrapRunnable(r));
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        return handler.sendMessageDelayed(msg, delayMillis);
    }

    public final boolean postAtFrontOfQueue(Runnable r) {
        return handler.postAtFrontOfQueue(wrapRunnable(r));
    }

    public final void removeCallbacks(Runnable r) {
        TaskRunnable task;
        // Removes one wrapper per pass until no node holds r, so every pending post of the same
        // Runnable is cancelled.
        while ((task = taskList.unlinkTask(r)) != null) {
            handler.removeCallbacks(task);
        }

    }

    public final boolean hasMessagesWithToken(int what, Object object) {
        return handler.hasMessages(what, object);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(wrapRunnable(r), delayMillis);
    }

    public final Looper getLooper() {
        return handler.getLooper();
    }

    public final void removeMessagesWithToken(int what, Object object) {
        handler.removeMessages(what, object);
    }
}
