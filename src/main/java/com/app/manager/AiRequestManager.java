/*
 * Lazily created singleton that routes AI uploads and requests through the BaseDownloader upload
 * methods, wrapping each caller's callback in an inner one that relays the outcome. Image and PPT
 * uploads are submitted to TaskExecutor, which then calls post before uploadFile runs. Opinion and
 * config uploads call the base methods straight from the calling method. The Context from the
 * first getInstance call is the one the instance keeps.
 */
package com.app.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.om.baseutils.text.ToastUtil;
import com.om.xzy.callback.ResultCallback;
import com.om.xzy.callback.Callback;
import com.om.xzy.listener.HandlerHelper;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.Utils;

import com.om.xzy.utils.LogUtils;

/**
 * AI请求管理类
 * 用于封装上传与请求方式
 */
public class AiRequestManager extends BaseDownloader implements HandlerHelper {
    // 定义一个静态的 AiRequestManager 实例
    private static volatile AiRequestManager instance;
    private static final int MSG_RESULT = 0;

    // 重写 Handler 的 handleMessage 方法来处理消息
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only MSG_RESULT is handled, and its obj must be a String, or the cast throws; the
            // text is shown as a toast with the stored context.
            if (msg.what == MSG_RESULT) {
                String info = (String) msg.obj; // 获取结果信息
                ToastUtil.show(context, info);
            }
        }
    };

    // 将构造函数设置为私有，这样就不能在外部实例化 AiRequestManager
    private AiRequestManager(Context context) {
        this.context = context;
    }

    // 提供一个静态方法来获取 AiRequestManager 的唯一实例
    public static AiRequestManager getInstance(Context context) {
        // 双重检查锁定防止重复创建实例
        if (instance == null) {
            // volatile on instance lets other threads see the fully constructed object once it is
            // assigned here.
            synchronized (AiRequestManager.class) {
                if (instance == null) {
                    // Later calls ignore their context argument, so the first caller's Context
                    // stays stored for the life of the instance.
                    instance = new AiRequestManager(context);
                }
            }
        }
        return instance;
    }


    public void requestWithCallback(Context context, String tradeType, String requestString, Callback callback) {
        // Only onSuccess is overridden, so this wrapper relays just the success response to
        // callback.
        ResultCallback res = new ResultCallback() {
            @Override
            public void onSuccess(String responseInfo) {callback.onSuccess(responseInfo);}
        };
        sendRequest(context, tradeType, requestString, res);
    }

    // 上传ai识别
    public void uploadImageForAi(Context context, String imagePath, String fileName, Callback callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Resizing runs inside the TaskExecutor job, and only the path it returns is
                // uploaded; fileName appears only in the log line.
                String filePath = Utils.maximumResolutionOfOneSideOfAnImage(imagePath);
                post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.d(fileName + "." + FileUtil.getExtensionName(filePath));
                        // The upload type is fixed to AIDraw, and the extension comes from the
                        // resized path, not from imagePath.
                        uploadFile("AIDraw", filePath, FileUtil.getExtensionName(filePath), new DownloadCallback() {
                            @Override
                            public void onSuccess(String responseInfo) {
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
        });

    }

    public void requestPptOutline(Context context, String path, String name, ResultCallback callback) {

        PptOutlineTask task = new PptOutlineTask(this, name, path, callback, context);

        TaskExecutor.getInstance().execute(task);
    }


    // 请求意见
    public void requestOpinion(Context context, String opinion, String imagePath, DownloadCallback callback) {
        // Both outcomes call callback without a null check, so callback must not be null; success
        // is relayed through the no-argument onSuccess.
        uploadFile("opinion", opinion, imagePath, new DownloadCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFailed(String errorMsg) {
                callback.onFailed(errorMsg);
            }
        }, context);
    }

    // 上传配置信息
    public void requestConfig(Context context, String stringMap, String videoType, ResultCallback callback) {

        // This is the same relay through uploadConfig with type Conf; callback must again be
        // non-null.
        uploadConfig("Conf", stringMap, videoType, new ResultCallback() {

            @Override
            public void onSuccess(String responseInfo) {
                callback.onSuccess(responseInfo);
            }

            @Override
            public void onFailed(String errorMsg) {
                callback.onFailed(errorMsg);
            }
        }, context);

    }


    public void requestPptAsync(String type, Context context, String path, String extension, DownloadCallback callback) {
        // The task only captures its arguments; the upload starts when the pool runs it (see
        // UploadTask).
        UploadTask task = new UploadTask(this, type, path, extension, callback, context);


        // 提交任务到线程池中执行
        TaskExecutor.getInstance().execute(task);


    }

}
