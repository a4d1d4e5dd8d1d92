/*
 * Reports a download's path and outcome; progress and selection default to no-ops.
 */
package com.om.xzy.callback;

public interface DownloadListener {
    void onDownloaded(String path, boolean isDownloaded);

    default void onProgress(int percent) {
    }

    default void onItemSelected(int position) {
    }
}
