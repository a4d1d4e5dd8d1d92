package com.om.xzy.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Downloads a URL into dir/fileName on a background thread; the listener is called on that thread. */
public class DownloadUtil {
    private static DownloadUtil instance;
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final java.util.Set<HttpURLConnection> running = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        /** Percent done, when the size is known. */
        default void onDownloading(int progress) {
        }

        default void onDownloadFailed(Exception e) {
            onDownloadFailed(e.getMessage());
        }

        default void onDownloadFailed(String msg) {
        }
    }

    public static synchronized DownloadUtil get() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    public void download(final URL url, final String dir, final String fileName, final OnDownloadListener listener) {
        executor.execute(() -> {
            File file = new File(dir, fileName);
            HttpURLConnection conn = null;
            try {
                new File(dir).mkdirs();
                conn = (HttpURLConnection) url.openConnection();
                running.add(conn);
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                if (conn.getResponseCode() / 100 != 2) {
                    throw new java.io.IOException("HTTP " + conn.getResponseCode());
                }
                long total = conn.getContentLengthLong();
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        done += n;
                        if (total > 0) {
                            listener.onDownloading((int) (done * 100 / total));
                        }
                    }
                }
                listener.onDownloadSuccess(file);
            } catch (Exception e) {
                file.delete();
                listener.onDownloadFailed(e);
            } finally {
                running.remove(conn);
            }
        });
    }

    /** Stops the downloads in progress; each reports a failure. */
    public void cancelDownload() {
        synchronized (running) {
            for (HttpURLConnection c : running) {
                c.disconnect();
            }
        }
    }
}
