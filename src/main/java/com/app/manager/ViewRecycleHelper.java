/*
 * Uploads local files to a TOS object storage bucket and reports results on the main thread.
 * getInstance returns a lazily created singleton whose fixed connection values come from
 * initConfig, and ensureClient builds the TOSClient on the first upload. uploadFile hands work to
 * TaskExecutor, uploadInternal performs a single PUT with progress, and every listener callback is
 * posted through mainHandler. release clears the client, and a later upload rebuilds it through
 * ensureClient.
 */
package com.app.manager;

import android.os.Handler;
import android.os.Looper;

import thirdparty.tos.client.ClientBuilder;
import thirdparty.tos.client.ClientException;
import thirdparty.tos.client.TOSClient;
import thirdparty.tos.client.transfer.progress.EventType;
import thirdparty.tos.client.transfer.progress.ProgressEvent;
import thirdparty.tos.client.transfer.progress.ProgressListener;
import thirdparty.tos.client.model.object.ObjectMetadata;
import thirdparty.tos.client.model.object.PutObjectRequest;
import com.om.xzy.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ViewRecycleHelper {
    /**
     * Object key prefix; nothing in this class reads it.
     */
    public static final String INPUT_DIR = "input/";
    private String accessKey;
    private String secretKey;
    private String endpoint;
    private String region;
    private String securityToken;
    private String bucket;
    private static ViewRecycleHelper instance;
    private TOSClient client;
    /**
     * Bound to the main looper so listener callbacks run on the UI thread whichever thread did the
     * upload.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ViewRecycleHelper() {
        initConfig();
    }

    public static synchronized ViewRecycleHelper getInstance() {
        if (instance == null) instance = new ViewRecycleHelper();
        return instance;
    }

    private void initConfig() {
        /**
         * accessKey: 这里填写您的ACCESS_KEY
         * secretKey: 这里填写您的SECRET_KEY
         * endpoint: 这里填写您上传TOS Bucket的Endpoint
         * bucket: 这里填写您的Bucket名称
         * region: 这里填写您的TOS Bucket Region
         */
        endpoint = "tos-cn-beijing.volces.com";
        region = "cn-beijing";
        accessKey = "YOUR_ACCESS_KEY";
        secretKey = "YOUR_SECRET_KEY";
        securityToken = "";
        // bucket also forms the host part of the URL returned on success.
        bucket = "vsr";
    }

    private void createClient() {
        client = new ClientBuilder().build(region, endpoint, accessKey, secretKey);
    }

    public void uploadFile(String objectKey, File file, UploadListener listener) {
        LogUtils.d("uploadFile Thread: " + Thread.currentThread().getName());
        LogUtils.d("uploadFile objectKey: " + objectKey);
        // Returns at once; the upload and every callback happen later.
        TaskExecutor.getInstance().execute(() -> uploadInternal(file, listener, objectKey));
    }

    private void uploadInternal(File file, UploadListener listener, String objectKey) {
        ensureClient();
        // A null or missing file fails before any network work.
        if (file == null || !file.exists()) {
            postFailure(listener, "文件不存在");
            return;
        }
        // Copied into a local so a concurrent release cannot null the client between this check
        // and putObject.
        TOSClient tosClient = client;
        if (tosClient == null) {
            postFailure(listener, "tosClient 已销毁");
            return;
        }
        // try-with-resources closes the stream whether putObject succeeds or throws.
        try (FileInputStream in = new FileInputStream(file)) {
            ObjectMetadata meta = new ObjectMetadata().setContentLength(file.length());
            // PUT方式上传文件
            PutObjectRequest request = new PutObjectRequest().setBucket(bucket).setObjectKey(objectKey).setMetadata(meta).setProgressListener(new ProgressListener() {
                @Override
                public void onProgress(ProgressEvent event) {
                    if (event.getEventType() == EventType.DATA_TRANSFER_RW) {
                        // Only DATA_TRANSFER_RW events count; multiplying by 100L before dividing
                        // keeps long arithmetic, for example 512 of 2048 bytes gives 25.
                        int progress = (int) (event.getConsumedBytes() * 100L / event.getTotalBytes());
                        postProgress(listener, progress);
                    }
                }
            }).setInputStream(in);
            tosClient.putObject(request);
            // The URL is built from https, the bucket, a dot, the endpoint, a slash and the object
            // key, not read from the response.
            postSuccess(listener, "https://" + bucket + "." + endpoint + "/" + objectKey);
        } catch (ClientException | IOException e) {
            e.printStackTrace();
            // Client and stream errors both map to one generic message; the exception itself is
            // not passed to the listener.
            postFailure(listener, "文件上传失败");
        }
    }

    /**
     * Double-checked creation under this object's lock so concurrent first uploads build one
     * client.
     */
    private void ensureClient() {
        if (client == null) {
            synchronized (this) {
                if (client == null) {
                    createClient();
                }
            }
        }
    }

    public interface UploadListener {
        void onSuccess(String url);

        void onFailed(String msg);

        void onProgress(int progress);
    }

    /**
     * 释放tos资源
     */
    public void release() {
        // Only drops the reference; an upload already holding tosClient finishes with it.
        client = null;
    }

    // 回调到主线程
    private void postSuccess(UploadListener l, String url) {
        // A null listener is allowed; all three post helpers then skip the callback.
        if (l != null) mainHandler.post(() -> l.onSuccess(url));
    }

    private void postFailure(UploadListener l, String msg) {
        if (l != null) mainHandler.post(() -> l.onFailed(msg));
    }

    private void postProgress(UploadListener l, int p) {
        if (l != null) mainHandler.post(() -> l.onProgress(p));
    }
}
