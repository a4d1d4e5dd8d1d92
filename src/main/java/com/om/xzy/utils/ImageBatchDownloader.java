/*
 * Downloads each URL into the app's external pictures folder, registers each downloaded file with
 * the media store, and reports to the callback on the UI thread. A counter of outstanding
 * downloads and a one-element failure flag are shared by all listeners of one startDownload call.
 * onAllSuccess fires when the counter reaches zero with no failure recorded, and fail passes on
 * only the first failure.
 */
package com.om.xzy.utils;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.net.URL;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Saves several pictures into the album; reports once all are saved, or the first failure. */
public class ImageBatchDownloader {

    public interface Callback {
        void onAllSuccess();

        void onFailed(String url, Exception e);
    }

    public static void startDownload(final Activity activity, final List<String> urls, final Callback callback) {
        final File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Only successes decrement this counter, so after any failure it stays above zero.
        final AtomicInteger left = new AtomicInteger(urls.size());
        // With no URLs nothing would ever decrement the counter, so success is reported at once.
        if (urls.isEmpty()) {
            activity.runOnUiThread(callback::onAllSuccess);
        }
        final boolean[] failed = {false};
        for (int i = 0; i < urls.size(); i++) {
            final String url = urls.get(i);
            try {
                // Names look like "<millis>_2.png"; the index keeps names in one batch apart, and
                // "jpg" is used when the URL shows no extension.
                String name = System.currentTimeMillis() + "_" + i + "." + (FileUtil.getExtensionNameFromUrl(url).isEmpty() ? "jpg" : FileUtil.getExtensionNameFromUrl(url));
                DownloadUtil.get().download(new URL(url), dir.getAbsolutePath(), name, new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        FileUtil.saveToMediaStore(activity, file.getAbsolutePath(), "image/*");
                        if (left.decrementAndGet() == 0 && !failed[0]) {
                            activity.runOnUiThread(callback::onAllSuccess);
                        }
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        fail(activity, callback, failed, url, e);
                    }
                });
            } catch (Exception e) {
                // Also catches a malformed URL thrown by new URL, reported like a failed download.
                fail(activity, callback, failed, url, e);
            }
        }
    }

    /**
     * Synchronized on the class so two failures racing cannot both pass the check.
     */
    private static synchronized void fail(Activity activity, Callback callback, boolean[] failed, String url, Exception e) {
        if (!failed[0]) {
            failed[0] = true;
            activity.runOnUiThread(() -> callback.onFailed(url, e));
        }
    }
}
