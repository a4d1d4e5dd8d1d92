/*
 * Streams a local file as an OkHttp PUT to ApiConfig.BASE_URL plus "/upload/" plus the object
 * name, on a new thread. Each entry point builds an object name and calls put. Progress is
 * reported from the thread writing the body, while results are posted to the main looper. Only the
 * latest Call is kept, so cancel stops the most recent upload and not earlier ones still running.
 */
package com.om.xzy.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.om.xzy.requests.api.ApiConfig;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 文件上传：把本地文件 PUT 到服务的 /upload/&lt;目录&gt;/&lt;名称&gt;，回调返回可下载的地址
 */
public class OssUploader {
    public static final String videoTaskType = "video_task";
    /**
     * Alias with the same value as videoTaskType.
     */
    public static final String type_video_task = videoTaskType;
    public static final String secondCreationDir = "video_second_creation";
    private static final String TIME_LIMITED = "time_limited";

    private static OssUploader instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * volatile because put sets it and cancel may read it from another thread.
     */
    private volatile Call call;

    public static synchronized OssUploader getInstance() {
        if (instance == null) {
            instance = new OssUploader();
        }
        return instance;
    }

    /**
     * The context is ignored.
     */
    public static OssUploader getInstance(Context context) {
        return getInstance();
    }

    /**
     * @param localPath 本地文件
     * @param dir       云端目录（任务类型）
     * @param name      对象名
     * @param ext       扩展名，可空
     */
    public void uploadFile(String localPath, String dir, String name, String ext, String extra, UploadCallback callback) {
        // For example, dir "video_task", name "a" and ext "mp4" give "video_task/a.mp4"; an empty
        // dir or ext drops that part and its separator.
        String objectName = (dir == null || dir.isEmpty() ? "" : dir + "/") + name
                + (ext == null || ext.isEmpty() ? "" : "." + ext);
        put(localPath, objectName, callback);
    }

    public void upload(String localPath, String fileName, String extra, UploadCallback callback) {
        put(localPath, fileName, callback);
    }

    /** 时限文件：放在时限目录下，沿用源文件名 */
    public void uploadTimeLimited(String localPath, String sourcePath, String extra, UploadCallback callback) {
        // Only the file name is kept: sourcePath /x/y/clip.mp3 gives time_limited/clip.mp3. A null
        // or empty sourcePath uses localPath's name.
        put(localPath, TIME_LIMITED + "/" + new File(sourcePath == null || sourcePath.isEmpty() ? localPath : sourcePath).getName(), callback);
    }

    public void cancel() {
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    private void put(String localPath, String objectName, UploadCallback callback) {
        // A null path becomes an empty File, which fails isFile, so an error is reported instead
        // of an exception being thrown.
        File file = new File(localPath == null ? "" : localPath);
        if (!file.isFile()) {
            result(callback, false, "文件不存在", null);
            return;
        }
        String url = ApiConfig.BASE_URL + "/upload/" + objectName;
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                // A known length lets OkHttp send Content-Length instead of using chunked
                // encoding.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = file.length(), done = 0, n;
                try (Source source = Okio.source(file)) {
                    // Copies up to 8192 bytes at a time and flushes each chunk, so progress
                    // follows bytes actually written: 16384 of 65536 gives 0.25. The total == 0
                    // guard avoids dividing by zero.
                    while ((n = source.read(sink.getBuffer(), 8192)) != -1) {
                        sink.flush();
                        done += n;
                        if (callback != null) {
                            callback.onProgress(total == 0 ? 1f : (float) done / total);
                        }
                    }
                }
            }
        };
        Call c = client.newCall(new Request.Builder().url(url).put(body).build());
        // Stored before the thread starts, so cancel can reach the call at once.
        call = c;
        new Thread(() -> {
            // execute blocks this new thread, and try-with-resources closes the response.
            try (Response response = c.execute()) {
                if (response.isSuccessful()) {
                    // Any 2xx status counts as success; any other status is reported with its
                    // code.
                    result(callback, true, objectName, url);
                } else {
                    result(callback, false, "上传失败:" + response.code(), null);
                }
            } catch (IOException e) {
                // A cancelled call surfaces as an IOException, which isCanceled tells apart from a
                // network error.
                result(callback, false, c.isCanceled() ? "已取消" : "上传失败:" + e.getMessage(), null);
            }
        }).start();
    }

    private void result(UploadCallback callback, boolean success, String msg, String url) {
        if (callback != null) {
            // Posting runs onResult on the main thread even when called from the upload thread; a
            // null callback gets nothing.
            mainHandler.post(() -> callback.onResult(success, msg, url));
        }
    }
}
