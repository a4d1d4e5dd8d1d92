/*
 * Downloads work assets into local folders and reports through DownloadCallback. downloadFile is
 * the shared step: it saves one URL under a numbered name and reports that URL back.
 * downloadTtsFiles and downloadImages keep a list of pending entries, remove each reported URL,
 * and call the outer onSuccess with the folder once the list is empty. download stores a URL under
 * an exact name with no extension added. Every single download first deletes any file already at
 * its target path.
 */
package com.app.manager;

import android.annotation.SuppressLint;

import com.om.xzy.callback.ResultCallback;
import com.om.xzy.requests.bean.DBWorkInfo;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.LogUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;

import app.rxhttp.ext.DownloadRequestFactory;


import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileDownloader extends BaseDownloader {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * object.
     */
    private static volatile FileDownloader instance;

    public static FileDownloader getInstance() {
        if (instance == null) {
            synchronized (FileDownloader.class) {
                if (instance == null) {
                    instance = new FileDownloader();
                }
            }
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    void downloadTtsFiles(DBWorkInfo workInfo, DownloadCallback callback) {
        // The folder is created if missing; a failed mkdirs is only logged and the downloads still
        // start.
        String saveTtsPath = workInfo.getSaveTtsPath();
        File file = new File(saveTtsPath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                LogUtils.d("CommonConfig", "initRootPath fail！");
            }
        }
        List<String> allUrls = new ArrayList<>();
        allUrls.add(workInfo.mp3Url);
        allUrls.add(workInfo.srtUrl);
        // Copy of the URLs that each success shrinks; the outer onSuccess fires only when it is
        // empty, so both the audio and the subtitle must arrive.
        List<String> list = new ArrayList<>(allUrls);
        for (int i = 0; i < allUrls.size(); i++) {
            final int finalI = i;
            // Index 0 names the mp3 and 1 the srt, so saveTtsPath must end with a separator; e.g.
            // "/w/tts/" and an mp3Url whose extension comes back as mp3 give "/w/tts/0.mp3".
            downloadFile(allUrls.get(i), saveTtsPath, finalI + "", new DownloadCallback() {
                @Override
                public void onSuccess(String s) {
                    if (callback != null) {
                        // downloadFile reports the URL, so removal matches by value; with a null
                        // outer callback the list is never shrunk.
                        list.remove(s);
                        LogUtils.d("剩余tts下载数量：： " + list.size());
                        if (list.isEmpty()) {
                            callback.onSuccess(saveTtsPath);
                        }
                    }
                }

                @Override
                public void onFailed(String s) {
                    LogUtils.d(s);
                    // Each failing file reports on its own, so the outer onFailed can run once per
                    // failed file, and the outer onSuccess then never runs.
                    if (callback != null) {
                        callback.onFailed(s);
                    }
                }
            });
        }
    }

    public Disposable downloadFile(final String url, String path, String i, DownloadCallback callback) {
        LogUtils.d("download i = " + i + ";url = " + url);
        // The target is path + i + "." + extension; e.g. path "/w/img/", i "2" and an extension of
        // png give "/w/img/2.png".
        String extensionName = "." + FileUtil.getExtensionNameFromUrl(url);
        LogUtils.d("download save = " + (path + i + extensionName));
        String absolutePath = path + i + extensionName;

        // Removes an older file at the same path before the new download writes there.
        FileUtil.delFile(absolutePath);
        // Returns the subscription so a caller can dispose it to stop the transfer; connecting may
        // take 10 s, reads and writes 600 s, and progress is ignored.
        return DownloadRequestFactory
                .get(url)
                .connectTimeout(10000L)
                .readTimeout(600000L)
                .writeTimeout(600000L)
                .downloadTo(absolutePath)
                .onProgress(progress -> {
                })
                .subscribe(fileString -> {
                    LogUtils.d("success i = " + i + ";url = " + url);
                    if (callback != null) {
                        // onSuccess gets the URL rather than the path, because the batch callers
                        // match it against their pending lists; onSaved then gives the saved path.
                        callback.onSuccess(url);
                        callback.onSaved(url, absolutePath);
                    }
                }, error -> {
                    if (callback != null) {
                        callback.onFailed(error.getMessage());
                    }
                    // Failures are also written to the log file and sent as an analytics event
                    // carrying the URL and error message.
                    LogUtils.saveLogFile2("下载失败：url = " + url + " ;e：：" + error.getMessage());
                    UmengUtil.useEvent("", "下载失败：url = " + url + " ;e：：" + error.getMessage());
                });
    }

    public void startDownload(String url, String savePath, String key, DownloadCallback callback) {
        download(url, savePath, key, callback);
    }

    /** Saves url to savePath + key exactly; onSuccess() and onSaved report the end. */
    @SuppressLint("CheckResult")
    void download(String url, String savePath, String key, DownloadCallback callback) {
        String absolutePath = savePath + key;
        // Same delete-then-download as downloadFile, but the name is used as given and the
        // subscription is dropped, so this transfer cannot be stopped from here.
        FileUtil.delFile(absolutePath);
        DownloadRequestFactory.get(url).connectTimeout(10000L).readTimeout(600000L).writeTimeout(600000L)
                .downloadTo(absolutePath)
                .subscribe(fileString -> {
                    if (callback != null) {
                        // The no-argument onSuccess is used here, whereas downloadFile passes the
                        // URL.
                        callback.onSuccess();
                        callback.onSaved(url, absolutePath);
                    }
                }, error -> {
                    if (callback != null) {
                        callback.onFailed(error.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    void downloadImages(DBWorkInfo workInfo, DownloadCallback callback) {
        try {
            String savePath = workInfo.getSaveImagePath();
            File file = new File(savePath);
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    LogUtils.d("CommonConfig", "initRootPath fail！");
                }
            } else {
                // An existing folder is deleted and recreated, so images from an earlier run do
                // not remain beside the new ones.
                FileUtil.delFile(savePath);
                if (!file.mkdirs()) {
                    LogUtils.d("CommonConfig", "initRootPath fail！");
                }
            }
            List<String> allImages = workInfo.getImages();
            // Pending entries are matched by value. Completion is checked inside callbacks, when an
            // empty entry is dropped, and up front when there are no entries at all.
            List<String> list = new ArrayList(allImages);
            if (list.isEmpty() && callback != null) {
                callback.onSuccess(savePath);
            }
            for (int i = 0; i < allImages.size(); i++) {
                final int finalI = i;
                String image = allImages.get(i);
                // Empty entries still use up an index, so each later image keeps its list position
                // in its file name.
                if (StringUtil.isEmpty(image)) {
                    list.remove(image);
                    if (list.isEmpty() && callback != null) {
                        callback.onSuccess(savePath);
                    }
                } else if (image.startsWith("http")) {
                    downloadFile(image, savePath, finalI + "", new DownloadCallback() {
                        @Override
                        public void onSuccess(String s) {
                            if (callback != null) {
                                list.remove(s);
                                LogUtils.d("剩余图片下载数量：： " + list.size());
                                if (list.isEmpty()) {
                                    callback.onSuccess(savePath);
                                }
                            }
                        }

                        @Override
                        public void onFailed(String s) {
                            if (callback != null) {
                                callback.onFailed(s);
                            }
                        }
                    });
                } else {
                    // Any other entry is taken as a local path and copied under the same
                    // index-based name.
                    String extensionName = "." + FileUtil.getExtensionNameFromUrl(image);
                    if (FileUtil.isExist(image)) {
                        FileUtil.copyFile(image, savePath + finalI + extensionName, new ResultCallback() {
                            @Override
                            public void onFailed(String errorMessage) {
                                if (callback != null) {
                                    callback.onFailed(errorMessage);
                                }
                            }

                            @Override
                            public void onSuccess(String result) {
                                if (callback != null) {
                                    list.remove(image);
                                    LogUtils.d("剩余图片下载数量：： " + list.size());
                                    if (list.isEmpty()) {
                                        callback.onSuccess(savePath);
                                    }
                                }
                            }
                        });
                    } else {
                        // A local path that does not exist is skipped but counted as done, so the
                        // batch can still succeed without it.
                        if (callback != null) {
                            list.remove(image);
                            LogUtils.d("剩余图片下载数量：： " + list.size());
                            if (list.isEmpty()) {
                                callback.onSuccess(savePath);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception during setup, such as from a null image list, is logged and reported as
            // a generic failure; downloads already started keep running.
            LogUtils.d(e.getMessage());
            if (callback != null) {
                callback.onFailed("下载失败");
            }
        }
    }
}
