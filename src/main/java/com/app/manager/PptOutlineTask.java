package com.app.manager;

import android.content.Context;

import com.om.xzy.callback.ResultCallback;
import com.om.xzy.utils.FileUtil;

import com.om.xzy.utils.LogUtils;

/**
 * Pool task that only hands the outline upload to manager.post. name appears only in the debug
 * log.
 */
class PptOutlineTask implements Runnable {

    final AiRequestManager manager;
    final String name;
    final String path;
    final ResultCallback callback;
    final Context context;

    PptOutlineTask(AiRequestManager manager, String name, String path, ResultCallback callback, Context context) {
        this.manager = manager;
        this.name = name;
        this.path = path;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        manager.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(name + "." + FileUtil.getExtensionName(path));
                // The extension is taken from path. callback may be null, and when set it receives
                // both outcomes.
                manager.uploadFile("PPTOutline", path, FileUtil.getExtensionName(path), new BaseDownloader.DownloadCallback() {
                    @Override
                    public void onSuccess(String responseInfo) {
                        if (null != callback) {
                            callback.onSuccess(responseInfo);
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        if (null != callback) {
                            callback.onFailed(errorMsg);
                        }
                    }
                }, context);
            }
        });

    }
}
