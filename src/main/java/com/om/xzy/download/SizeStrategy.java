/*
 * Keeps two DownloadTask lists, all and finished, saved as JSON in the "download_tasks"
 * SharedPreferences under the keys "all" and "finished". init loads both lists and save writes
 * both. remove saves at once, but the add methods only change memory until save is called.
 * allTasks is static, so every instance shares it, while finished belongs to each instance.
 */
package com.om.xzy.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.om.app.OmiApplication;

import java.util.ArrayList;

/**
 * DownloadManager2 的任务表：进行中和已完成两张表，存在 SharedPreferences
 */
public class SizeStrategy {
    /**
     * Static: init on any instance replaces the list that all instances see.
     */
    static ArrayList<DownloadTask> allTasks = new ArrayList<>();
    private ArrayList<DownloadTask> finished = new ArrayList<>();
    private static final Gson GSON = new Gson();

    private SharedPreferences prefs() {
        return OmiApplication.getInstance().getSharedPreferences("download_tasks", Context.MODE_PRIVATE);
    }

    public void init() {
        // Replaces the in-memory lists, so additions made since the last save are lost.
        ArrayList<DownloadTask> all = load("all");
        allTasks = all;
        finished = load("finished");
    }

    private ArrayList<DownloadTask> load(String key) {
        // A missing key reads as "[]"; a null result from Gson becomes an empty list.
        ArrayList<DownloadTask> list = GSON.fromJson(prefs().getString(key, "[]"), new TypeToken<ArrayList<DownloadTask>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void save() {
        // apply writes asynchronously, so a save is not guaranteed to be on disk when this
        // returns.
        prefs().edit().putString("all", GSON.toJson(allTasks)).putString("finished", GSON.toJson(finished)).apply();
    }

    public ArrayList<DownloadTask> getTasks() {
        return allTasks;
    }

    public void add(DownloadTask task) {
        // contains uses DownloadTask.equals, which that class does not override, so duplicates are
        // detected by object identity only.
        if (!allTasks.contains(task)) {
            allTasks.add(task);
        }
    }

    public void addWaiting(DownloadTask task) {
        task.state = DownloadTask.DownloadState.Waiting;
        add(task);
    }

    public void addFinished(DownloadTask task) {
        if (!finished.contains(task)) {
            finished.add(task);
        }
    }

    public int count() {
        return finished.size();
    }

    public ArrayList<DownloadTask> getFinished() {
        return finished;
    }

    /**
     * Returns the same list object as getFinished.
     */
    public ArrayList<DownloadTask> getCompleted() {
        return finished;
    }

    /**
     * A new list on every call of every task not yet Finished, including Waiting, Paused and
     * Failed; changing it does not change allTasks.
     */
    public ArrayList<DownloadTask> getDownloading() {
        ArrayList<DownloadTask> list = new ArrayList<>();
        for (DownloadTask t : allTasks) {
            if (t.state != DownloadTask.DownloadState.Finished) {
                list.add(t);
            }
        }
        return list;
    }

    public int downloadingCount() {
        return getDownloading().size();
    }

    /**
     * Counts only tasks whose state is Downloading.
     */
    public int runningCount() {
        int n = 0;
        for (DownloadTask t : allTasks) {
            if (t.state == DownloadTask.DownloadState.Downloading) {
                n++;
            }
        }
        return n;
    }

    /**
     * Drops the task from both lists and saves immediately.
     */
    public void remove(DownloadTask task) {
        allTasks.remove(task);
        finished.remove(task);
        save();
    }
}
