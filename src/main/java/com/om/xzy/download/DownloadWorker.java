/*
 * Downloads one url to path on its own thread with OkHttp. If a partial file exists, it asks for
 * the rest with a Range header, appends when the server answers 206, and rewrites the file from
 * the start on any other success. It reports size and type through onInfo and percent progress
 * while writing. A run ends by calling onFinished, onPaused or onFailed.
 */
package com.om.xzy.download;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 在自己的线程里把 url 下载到 path；已有的部分文件用 Range 续传
 */
public class DownloadWorker {
    public interface Listener {
        void onProgress(String url, float progress);

        void onPaused(String url);

        void onInfo(String url, int size, String type);

        void onFailed(String url);

        void onFinished(String url);
    }

    /**
     * One client is shared by all workers.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String url;
    private final String path;
    private final Listener listener;
    /**
     * Volatile, so a pause set on another thread is seen by the read loop.
     */
    private volatile boolean paused;
    private Thread thread;

    public DownloadWorker(String url, String path, Context context, Listener listener) {
        this.url = url;
        this.path = path;
        this.listener = listener;
    }

    /**
     * Ignores the call while the previous thread is alive; otherwise it clears the pause flag and
     * starts a new thread.
     */
    public synchronized void start() {
        if (thread != null && thread.isAlive()) {
            return;
        }
        paused = false;
        thread = new Thread(this::run, "download");
        thread.start();
    }

    public void pause() {
        paused = true;
    }

    private void run() {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        // The length of any existing file is the resume point.
        long have = file.isFile() ? file.length() : 0;
        Request.Builder rb = new Request.Builder().url(url);
        if (have > 0) {
            // With 300,000 bytes already on disk, the header asks for "bytes=300000-".
            rb.header("Range", "bytes=" + have + "-");
        }
        try (Response response = CLIENT.newCall(rb.build()).execute()) {
            // 416 means the range starts at or past the end, so the existing file is treated as
            // complete.
            if (response.code() == 416) {
                listener.onFinished(url);
                return;
            }
            if (!response.isSuccessful() || response.body() == null) {
                listener.onFailed(url);
                return;
            }
            // Only 206 confirms that the range was honoured; a plain 200 resends the whole file,
            // so the count restarts at 0 and the file is overwritten.
            boolean append = response.code() == 206;
            if (!append) {
                have = 0;
            }
            long length = response.body().contentLength();
            // Full size is the existing part plus the rest: 300,000 + 700,000 gives 1,000,000, and
            // an unknown length gives -1.
            long total = length < 0 ? -1 : have + length;
            String type = response.body().contentType() == null ? "" : response.body().contentType().subtype();
            // The subtype "mpeg" is reported as "mp3"; a missing content type gives an empty
            // string.
            listener.onInfo(url, (int) total, "mpeg".equals(type) ? "mp3" : type);
            long done = have;
            byte[] buf = new byte[8192];
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file, append)) {
                int n;
                while ((n = in.read(buf)) != -1) {
                    // The chunk just read is dropped rather than written; a resume asks again from
                    // the file's length, so no bytes are lost.
                    if (paused) {
                        listener.onPaused(url);
                        return;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    if (total > 0) {
                        // 500,000 of 1,000,000 bytes reports 50.0; nothing is reported while the
                        // total is unknown.
                        listener.onProgress(url, done * 100f / total);
                    }
                }
            }
            listener.onFinished(url);
        } catch (IOException e) {
            listener.onFailed(url);
        }
    }
}
