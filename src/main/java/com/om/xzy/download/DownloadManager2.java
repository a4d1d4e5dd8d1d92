/*
 * Coordinates background-music downloads as a lazily created singleton. Each task gets a
 * DownloadWorker keyed by task id, and worker callbacks find their task again by URL. Task lists
 * and their persistence are delegated to SizeStrategy. Listeners are told about every state
 * change. At most MAX_DOWNLOADS tasks run at once. addTask, pause, failure and finish each post a
 * message to the handler, which starts the first Waiting task while a slot is free, so queued
 * tasks start one at a time as slots open.
 */
package com.om.xzy.download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.om.app.OmiApplication;
import com.om.xzy.download.DownloadTask.DownloadState;
import com.om.xzy.requests.bean.BgMusicItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DownloadManager2 {
    /**
     * Result codes that startDownload and addTask hand back to callers.
     */
    public enum DownloadManager {
        DownloadSuccess,
        TaskAlreadyExist,
        TaskAlreadyDownloaded,
        TaskNotExists,
        Failure
    }

    private static DownloadManager2 instance;
    /**
     * Upper bound on running tasks, checked against getRunningCount both in startDownload and in
     * the handler.
     */
    public static final int MAX_DOWNLOADS = 3;
    /**
     * Keyed by task.id so that restarting a task reuses its worker; an entry is dropped only when
     * the task finishes.
     */
    private Map<String, DownloadWorker> workers = new HashMap<>();
    /**
     * Keyed by URL because worker callbacks report only the URL; onInfo writes back that same URL,
     * so the key stays valid.
     */
    private Map<String, DownloadTask> tasks = new HashMap<>();

    /**
     * Every notify method iterates a copy, so a listener may add or remove listeners inside its
     * callback without breaking the loop.
     */
    private final Set<DownloadListener> listeners = new HashSet<>();

    private Context context;
    private SizeStrategy sizeStrategy;


    /**
     * 监听器
     */
    public interface DownloadListener {
        void onTaskWaiting(DownloadTask task);
        void onTaskFinished(DownloadTask task);
        void onTaskProgress(DownloadTask task, float progress);
        void onLimitReached();

        void onTaskPaused(DownloadTask task);

        void onTaskInfo(DownloadTask task, int size, String url, String type);
    }

    /**
     * The SizeStrategy built here owns the task lists that every count and getter below reads.
     */
    private DownloadManager2(Context context) {
        this.context = context;
        sizeStrategy = new SizeStrategy();
        sizeStrategy.init();
    }

    /**
     * 已达到最大线程数
     */
    private void notifyLimitReached() {
        HashSet<DownloadListener> cp = new HashSet<>(listeners);
        for (DownloadListener listener : cp) {
            listener.onLimitReached();
        }
    }


    /**
     * 下载进度改变
     * @param task task
     * @param progress float
     */
    private void notifyProgress(DownloadTask task, float progress) {
        HashSet<DownloadListener> cp =new HashSet<>(listeners);
        for (DownloadListener listener : cp) {
            listener.onTaskProgress(task, progress);
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one instance, which holds the
     * application context rather than an activity.
     */
    public static synchronized DownloadManager2 getInstance() {
        if (instance == null) {
            instance = new DownloadManager2(OmiApplication.getInstance());
        }
        return instance;
    }

    /**
     * @param task DownloadTask
     * 通知将DownloadTask加入任务列表
     */
    private void notifyTaskWaiting(DownloadTask task) {
        HashSet<DownloadListener> cp = new HashSet<>(listeners);
        for (DownloadListener listener : cp) {
            listener.onTaskWaiting(task);
        }
    }

    /**
     * @param task DownloadTask
     * 通知task已下载完成
     */
    private void notifyTaskFinished(DownloadTask task) {
        HashSet<DownloadListener> cp = new HashSet<>(listeners);
        for (DownloadListener listener : cp) {
            listener.onTaskFinished(task);
        }
    }

    private void notifyTaskPaused(DownloadTask task) {
        HashSet<DownloadListener> cp = new HashSet<>(listeners);
        for (DownloadListener listener : cp) {
            listener.onTaskPaused(task);
        }
    }

    private void notifyTaskInfo(DownloadTask task, int size, String url, String type) {
        HashSet<DownloadListener> cp = new HashSet<>(listeners);
        for (DownloadListener listener : cp) {
            listener.onTaskInfo(task, size, url, type);
        }
    }

    /**
     * Replaces only the list strategy; existing workers and the URL map are kept.
     */
    public void reload() {
        sizeStrategy = new SizeStrategy();
        sizeStrategy.init();
    }

    public ArrayList<DownloadTask> getAllTasks() {
        return sizeStrategy.getTasks();
    }
    public void persistTasks() {
        sizeStrategy.save();
    }
    public void saveTask(DownloadTask task) {
          sizeStrategy.add(task);
    }
    public int getTaskCount() {
        return sizeStrategy.count();
    }

    /**
     * 移除监听器
     * @param listener listener
     */
    public void removeListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    /**
     *
     * 开始下载
     * @param task 下载任务
     * @return 下载结果
     */
    public DownloadManager startDownload(DownloadTask task) {
        // With three tasks already running, no worker starts: listeners get onLimitReached and the
        // call returns Failure.
        if (getRunningCount() < MAX_DOWNLOADS) {
            task.state = DownloadState.Downloading;
            notifyProgress(task, 0f);
            // A task that already has a worker, for example a paused one, is resumed with that
            // worker instead of a new one.
            DownloadWorker worker = workers.get(task.id);
            if (worker != null) {
                worker.start();
            } else {
                // Gives MP3 downloads a matching extension, e.g. URL ".../a.mp3" with path "/x/a"
                // becomes "/x/a.mp3"; findTask later checks for the file the same way.
                if (task.url.endsWith("mp3") && !task.path.endsWith(".mp3")) {
                    task.path += ".mp3";
                }
                worker = new DownloadWorker(
                        task.url,
                        task.path,
                        context,
                        new DownloadWorker.Listener() {
                            @Override
                            public void onProgress(String url, float progress) {
                                // A callback for a URL that has no task is ignored.
                                DownloadTask task = tasks.get(url);
                                if (task == null) {
                                    return;
                                }
                                task.progress = progress;
                                notifyProgress(task, progress);
                            }

                            @Override
                            public void onPaused(String url) {
                                DownloadTask task = tasks.get(url);
                                if (task == null) {
                                    return;
                                }
                                // Marking the task Paused frees its slot, so scheduleUpdate can
                                // start the next Waiting task before listeners see progress 0 and
                                // the pause.
                                task.state = DownloadState.Paused;
                                scheduleUpdate();
                                notifyProgress(task, 0f);
                                notifyTaskPaused(task);

                            }

                            @Override
                            public void onInfo(String url, int size, String type) {
                                DownloadTask task = tasks.get(url);
                                if (task == null) {
                                    return;
                                }
                                task.size = size;
                                task.url = url;
                                task.type = type;

                                notifyProgress(task, 0f);
                                notifyTaskInfo(task, size, url, type);
                            }

                            @Override
                            public void onFailed(String url) {
                                DownloadTask task = tasks.get(url);
                                if (task == null) {
                                    return;
                                }
                                // A failed task goes back to Waiting; because the handler picks
                                // the first Waiting task, the same task may be retried at once.
                                task.state = DownloadState.Waiting;
                                scheduleUpdate();
                                notifyProgress(task, 0f);
                                notifyTaskWaiting(task);
                            }

                            @Override
                            public void onFinished(String url) {
                                DownloadTask task = tasks.get(url);
                                if (task == null) {
                                    return;
                                }
                                // The type is derived from the URL suffix, which findTask uses to
                                // decide whether to check the file on disk.
                                if (url.endsWith("mp3")) {
                                    task.type = "mp3";
                                }
                                task.state = DownloadState.Finished;

                                // The task is recorded as finished and saved before its worker is
                                // dropped and the lists are persisted; only then is the next task
                                // scheduled and listeners notified.
                                addToFinished(task);
                                saveTask(task);
                                removeWorker(task.id);
                                sizeStrategy.save();
                                scheduleUpdate();
                                notifyTaskFinished(task);

                            }
                        });
                // Both maps are filled before start, so the first callback can already resolve the
                // task.
                tasks.put(task.url, task);
                workers.put(task.id, worker);
                worker.start();

            }

            return DownloadManager.DownloadSuccess;
        } else {
            notifyLimitReached();
        }
        return DownloadManager.Failure;
    }


    /**
     * 清除监听器
     */
    public void clearListeners () {
        listeners.clear();
    }
    /**
     * Moves the task into SizeStrategy's finished bookkeeping; persistence happens separately
     * through save.
     */
    public void addToFinished(DownloadTask task) {
        sizeStrategy.addFinished(task);
    }


    public ArrayList<DownloadTask> getFinishedTasks() {
        return sizeStrategy.getFinished();
    }



    public ArrayList<DownloadTask> getDownloadingTasks() {
        return sizeStrategy.getDownloading();
    }
    /**
     * Looks in the downloading list first, then in completed tasks, matching on URL and copying
     * the item's display name onto the task. A completed MP3 task is returned only if its file
     * exists, with or without the ".mp3" suffix, and is then marked Finished; otherwise null is
     * returned. Non-MP3 matches are returned without a file check.
     */
    public DownloadTask findTask(BgMusicItem item) {
        for (int i = 0; i < getDownloadingCount(); i++) {
            DownloadTask task = getDownloadingTasks().get(i);
            if (task.url.equals(item.url)) {
                task.name = item.name;
                return task;
            }
        }
        for (int i = 0; i < getTaskCount(); i++) {
            DownloadTask task = getCompletedTasks().get(i);
            if (task.url.equals(item.url)) {
                task.name = item.name;
                if (task.type.equals("mp3")) {
                    File file;
                    if (task.path.endsWith("mp3")) {
                         file = new File(task.path);
                    } else {
                        file = new File(task.path + ".mp3");
                    }

                    if (file.exists()) {
                        task.state = DownloadState.Finished;
                        return task;
                    } else {
                        return null;
                    }
                }
                return task;
            }
        }
        return null;
    }
    public void addToWaiting(DownloadTask task) {
        sizeStrategy.addWaiting(task);
    }
    public int getDownloadingCount() {
       return sizeStrategy.downloadingCount();
    }

    public ArrayList<DownloadTask> getCompletedTasks() {
        return sizeStrategy.getCompleted();
    }
    public int getRunningCount() {
       return sizeStrategy.runningCount();
    }

    /**
     * 向下载列表添加DownloadTask
     * @param task DownloadTask
     * @return DownloadManager
     */
    public DownloadManager addTask(DownloadTask task) {

        // Duplicates are matched on id plus category, so the same id may be queued once per
        // category.
        ArrayList<DownloadTask> tasks = getDownloadingTasks();

        ArrayList<DownloadTask> tasks2 = getCompletedTasks();


        // An unfinished match takes precedence and yields TaskAlreadyExist even if a finished copy
        // also exists.
        for (DownloadTask item : tasks) {
            if (item.id.equals(task.id) && item.category == task.category) {
               return DownloadManager.TaskAlreadyExist;
            }
        }

        for (DownloadTask item : tasks2) {
            if (item.id.equals(task.id) && item.category == task.category) {
                return DownloadManager.TaskAlreadyDownloaded;
            }
        }
        // The task is added to the shared static list and saved; scheduleUpdate then starts it if
        // a slot is free, otherwise it waits for a later update.
        SizeStrategy.allTasks.add(task);
        sizeStrategy.save();
        scheduleUpdate();
        notifyProgress(task, 0f);

        return DownloadManager.DownloadSuccess;
    }

    /**
     * Only wakes the handler; the start decision is made in handleMessage on the handler's thread.
     */
    public void scheduleUpdate() {
        handler.sendEmptyMessage(0);
    }

    public void removeTask(DownloadTask task) {
        sizeStrategy.remove(task);
    }

    /**
     * 添加下载监听器
     *  @param listener DownloadListener
     */
    public void addListener(DownloadListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }



    /**
     * The no-argument Handler is bound to the looper of the thread that first calls getInstance,
     * so queued starts run there.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message starts at most one Waiting task, the first in list order; the other
            // slots fill as later updates arrive.
            if (getRunningCount() < MAX_DOWNLOADS) {
                ArrayList<DownloadTask> tasks = getDownloadingTasks();
               for (int i = 0; i < tasks.size(); i++) {
                   DownloadTask task = tasks.get(i);
                   if (task.state == DownloadState.Waiting) {
                       startDownload(task);
                       return;
                   }
               }
            }
        }
    };
    /**
     * Called once a task finishes, so a later startDownload for the same id builds a fresh worker.
     */
    public void removeWorker(String id) {
        if (workers == null) {
            return;
        }

        workers.remove(id);

    }
}
