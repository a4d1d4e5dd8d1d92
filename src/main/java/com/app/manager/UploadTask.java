/*
 * Pool task that uploads one file with a caller-chosen type and extension. It posts the upload
 * through AiRequestManager.post and relays the result to the caller's callback.
 */
package com.app.manager;

import android.content.Context;

import com.om.xzy.utils.LogUtils;

class UploadTask implements Runnable {

    final AiRequestManager manager;
    final String type;
    final String path;
    final String extension;
    final BaseDownloader.DownloadCallback callback;
    final Context context;

    UploadTask(AiRequestManager manager, String type, String path, String extension, BaseDownloader.DownloadCallback callback, Context context) {
        this.manager = manager;
        this.type = type;
        this.path = path;
        this.extension = extension;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        // run itself only posts, and uploadFile is called from the posted Runnable with the
        // captured arguments.
        manager.post(new Runnable() {
            @Override
            public void run() {
                manager.uploadFile(type, path, extension, new BaseDownloader.DownloadCallback() {
                    @Override
                    public void onSuccess(String responseInfo) {
                        // The response is logged before it is relayed; a null callback drops both
                        // the success and the failure.
                        LogUtils.d("info", responseInfo);
                        if (callback != null) {
                            callback.onSuccess(responseInfo);
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        if (callback != null) {
                            callback.onFailed(errorMsg);
                        }
                    }
                }, context);
            }
        });
    }
}
