/*
 * Singleton that keeps one DownloadTask per music id and one DownloadWorker per running task.
 * addTask and resumeTask call start, which registers a worker whose callbacks update the task's
 * progress, size and state and notify every listener. These callbacks run on the worker's thread.
 * On pause, failure or finish, the worker entry is removed, so a later resume can start a fresh
 * worker that continues from the partial file's length.
 */
package com.om.xzy.download;

import com.om.xzy.requests.bean.BgMusicItem;
import com.om.xzy.utils.CommonConfig;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 背景音乐下载：按音乐 id 保存任务，下载到 task.path，暂停后可续传
 */
public class DownloadManager {

    /**
     * Every method has an empty default, so a listener overrides only the events it needs.
     */
    public interface DownloadListener {
        default void onDownloadStarted(DownloadTask task) {
        }

        default void onDownloadProgress(DownloadTask task, float progress) {
        }

        default void onDownloadPaused(DownloadTask task) {
        }

        default void onDownloadWaiting(DownloadTask task) {
        }

        default void onDownloadStateChanged(DownloadTask task) {
        }

        default void onDownloadFinished(DownloadTask task) {
        }

        default void onDownloadError(DownloadTask task, int errorCode, String errorMsg, String detail) {
        }
    }

    private static DownloadManager instance;
    /**
     * Insertion-ordered and touched only inside synchronized methods.
     */
    private final Map<String, DownloadTask> tasks = new LinkedHashMap<>();
    /**
     * Concurrent because worker callbacks remove entries from their own threads, outside the
     * manager's lock.
     */
    private final Map<String, DownloadWorker> workers = new ConcurrentHashMap<>();
    /**
     * Copy-on-write, so callbacks can iterate while listeners are added or removed on another
     * thread; a listener added twice is kept once.
     */
    private final CopyOnWriteArraySet<DownloadListener> listeners = new CopyOnWriteArraySet<>();

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public void addListener(DownloadListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    /** 只保留这一个监听器；传 null 清空 */
    public void setDownloadListener(DownloadListener listener) {
        listeners.clear();
        addListener(listener);
    }

    public synchronized DownloadTask findTask(BgMusicItem item) {
        // Tasks are keyed by item.getId(); a null item gives null.
        return item == null ? null : tasks.get(item.getId());
    }

    public DownloadTask getTask(BgMusicItem item) {
        return findTask(item);
    }

    /** 已有任务则返回它，否则按音乐信息新建（未加入下载） */
    public synchronized DownloadTask createTask(BgMusicItem item) {
        DownloadTask task = findTask(item);
        if (task == null) {
            task = new DownloadTask();
            task.id = item.getId();
            task.url = item.url;
            task.name = item.getName();
            task.size = item.getSize();
            task.path = CommonConfig.getMusicPath() + item.getName();
        }
        return task;
    }

    public synchronized void addTask(DownloadTask task) {
        // Replaces any task already stored under this id.
        tasks.put(task.id, task);
        task.state = DownloadTask.DownloadState.Waiting;
        for (DownloadListener l : listeners) {
            // Listeners see Waiting, then Downloading straight away, because start follows in the
            // same call.
            l.onDownloadWaiting(task);
        }
        start(task);
    }

    /** 已完成的不再下载；其余从已下载的长度继续 */
    public synchronized void resumeTask(DownloadTask task) {
        // A Finished task is never restarted.
        if (task.state == DownloadTask.DownloadState.Finished) {
            return;
        }
        // A live worker entry means the task is still running, so nothing new is started.
        if (workers.containsKey(task.id)) {
            return;
        }
        tasks.put(task.id, task);
        start(task);
    }

    public synchronized void pauseTask(DownloadTask task) {
        DownloadWorker worker = workers.get(task.id);
        if (worker != null) {
            // Only sets the pause flag; the worker stops after its next chunk and reports
            // onPaused, which removes the entry.
            worker.pause();
        }
    }

    private void start(DownloadTask task) {
        DownloadWorker worker = new DownloadWorker(task.url, task.path, null, new DownloadWorker.Listener() {
            @Override
            public void onProgress(String url, float progress) {
                task.progress = progress;
                // Derived from the percentage: total 2,000,000 at progress 25 gives downloaded
                // 500,000.
                task.downloaded = (long) (task.total * progress / 100);
                for (DownloadListener l : listeners) {
                    l.onDownloadProgress(task, progress);
                }
            }

            @Override
            public void onPaused(String url) {
                // Removing the worker first lets resumeTask start a new one right after the pause.
                workers.remove(task.id);
                changed(task, DownloadTask.DownloadState.Paused);
                for (DownloadListener l : listeners) {
                    l.onDownloadPaused(task);
                }
            }

            @Override
            public void onInfo(String url, int size, String type) {
                // total is -1 when the server gives no length; the worker then sends no progress.
                task.total = size;
                task.type = type;
            }

            @Override
            public void onFailed(String url) {
                workers.remove(task.id);
                changed(task, DownloadTask.DownloadState.Failed);
                for (DownloadListener l : listeners) {
                    l.onDownloadError(task, -1, "下载失败", task.url);
                }
            }

            @Override
            public void onFinished(String url) {
                // Forces the final values, since progress only arrives for a known total.
                task.progress = 100;
                task.downloaded = task.total;
                workers.remove(task.id);
                changed(task, DownloadTask.DownloadState.Finished);
                for (DownloadListener l : listeners) {
                    l.onDownloadFinished(task);
                }
            }
        });
        // Registered before the thread starts, so pauseTask and resumeTask see it at once.
        workers.put(task.id, worker);
        changed(task, DownloadTask.DownloadState.Downloading);
        for (DownloadListener l : listeners) {
            l.onDownloadStarted(task);
        }
        worker.start();
    }

    /**
     * Sets the state and then tells every listener; the specific event callback follows at each
     * call site.
     */
    private void changed(DownloadTask task, DownloadTask.DownloadState state) {
        task.state = state;
        for (DownloadListener l : listeners) {
            l.onDownloadStateChanged(task);
        }
    }
}
