/*
 * Wraps the OssUploader singleton and DownloadUtil behind small callback helpers for moving files
 * to and from cloud storage. Each upload method passes its arguments to an OssUploader call and
 * turns the UploadCallback result into a call on the caller's ApiCallback, SizeStrategy,
 * DownloadCallback or ResultCallback. Some of these methods also show an AlertDialog with the
 * failure message if the Activity is not finishing. uploadWithDialog and uploadFile also record
 * the returned URL in CommonSetting, chosen by file type. uploadConfig writes text to a cache file
 * and then reuses uploadFile, and downloadFile reports a DownloadUtil result through SizeStrategy.
 */
package com.app.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.om.app.R;
import com.om.xzy.callback.ApiCallback;
import com.om.xzy.callback.ResultCallback;
import com.om.xzy.oss.OssUploader;
import com.om.xzy.oss.UploadCallback;
import com.om.xzy.ui.dialog.ConfirmDialog;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.DownloadUtil;

import com.om.xzy.utils.LogUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

public class BaseDownloader {

    /**
     * Package-level mode values 0, 1 and 2; nothing in this class reads them.
     */
    static final int MODE_FIRST = 0;
    static final int MODE_SECOND = 1;

    static final int MODE_THIRD = 2;

    /**
     * Read only by uploadLimitedFile's failure dialog for the OK label; the other methods use
     * their own context parameter instead.
     */
    Context context;

    void uploadToCloud(String path, String userId, String name,
                       ApiCallback apiCallback, Context context) {
        // Empty strings fill the last two string arguments. On success the URL goes to
        // apiCallback.onSuccess; on failure apiCallback is not called at all, and the message only
        // appears in a dialog.
        OssUploader.getInstance(context).uploadFile(userId, path, name, "",
                "", new UploadCallback() {
                    @Override
                    public void onResult(boolean success, String msg, String url) {
                        if (success) {
                            apiCallback.onSuccess(url);
                        } else {
                            // context must be an Activity or the cast throws ClassCastException;
                            // the dialog is skipped once the Activity is finishing, since its
                            // window is going away.
                            if (!((Activity) context).isFinishing()) {
                                new AlertDialog.Builder(context).setTitle(null)
                                        .setMessage(msg)
                                        .setPositiveButton(context.getString(R.string.OK),null)
                                        .show();
                            }
                        }
                    }

                    @Override
                    public void onProgress(float p) {

                    }
                });
    }

    /**
     * 上传时限云端文件
     */
    void uploadLimitedFile(Context context,String path, String sourcePath,
                           ApiCallback apiCallback) {
        // Same result handling as uploadToCloud but through uploadTimeLimited; the OK label comes
        // from the field context while the finishing check uses the parameter.
        OssUploader.getInstance(context).uploadTimeLimited(path, sourcePath, "", new UploadCallback() {
            @Override
            public void onResult(boolean success, String msg, String url) {
                if (success) {
                    apiCallback.onSuccess(url);
                } else {
                    if (!((Activity) context).isFinishing()) {
                        new AlertDialog.Builder(context).setTitle(null)
                                .setMessage(msg)
                                .setPositiveButton(BaseDownloader.this.context.getString(R.string.OK), null)
                                .show();
                    }
                }
            }

            @Override
            public void onProgress(float p) {

            }
        });
    }

    void uploadWithDialog(String path, String cloudPath, String type,
                                 SizeStrategy apiCallback, Context context) {
        // Confirming the dialog cancels the running OssUploader upload; cancelling the dialog does
        // nothing.
        ConfirmDialog dialog = new ConfirmDialog(context, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                OssUploader.getInstance(context).cancel();
            }
            @Override
            public void onCancel() {

            }
        });
        dialog.setMessage(context.getString(R.string.UploadFileToCloud));
        dialog.setProgress(0);
        dialog.show();
        // A fresh random UUID becomes the uploaded file's name on every call.
        UUID uuid = UUID.randomUUID();
        OssUploader.getInstance(context).uploadFile(cloudPath, path,
                uuid.toString(), type, null, new UploadCallback() {
                    @Override
                    public void onResult(boolean success, String msg, String url) {
                        // Dismissal is skipped once the Activity is finishing or destroyed, so the
                        // dialog is not touched after its window is gone.
                        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                            dialog.dismiss();
                        }
                        if (success) {
                            // type picks which CommonSetting entry stores the URL: mp3 goes to
                            // background music, png to feedback, and anything else, for example
                            // mp4, to the video URL; a null type makes equals throw.
                            if (type.equals("mp3")) {
                                CommonSetting.instance().setBackgroundMusicUrl(url);
                            } else if (type.equals("png")) {
                                CommonSetting.instance().setFeedBackUrl(url);
                            } else {
                                CommonSetting.instance().setVideoUrl(url);
                            }
                            // Both SizeStrategy success forms are called, no-arg first, so a
                            // listener overriding either default receives the result.
                            apiCallback.onSuccess();
                            apiCallback.onSuccess(url);
                        } else {
                            if (!((Activity) context).isFinishing()) {
                                new AlertDialog.Builder(context).setTitle(null)
                                        .setMessage(msg)
                                        .setPositiveButton(context.getString(R.string.OK),null)
                                        .show();
                            }
                            // Unlike uploadToCloud, failures here also reach the callback, after
                            // the dialog is shown.
                            apiCallback.onFailed(msg);
                        }
                    }

                    @Override
                    public void onProgress(float progress) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // progress is a 0 to 1 fraction scaled to percent, for example
                                // 0.42 becomes 42 out of 100; the update goes through
                                // runOnUiThread because the dialog is a view.
                                dialog.updateProgress(100, (int) (progress * 100));
                            }
                        });
                    }
                });
    }

    /** Uploads path under the type's folder; the file's URL goes to onSuccess(url). */
    void uploadFile(String type, String path, String ext, DownloadCallback callback, Context context) {
        // Unlike uploadWithDialog, no dialog is shown and failures go only to callback.onFailed;
        // ext, not type, decides the CommonSetting side effect.
        OssUploader.getInstance(context).uploadFile(path, type, UUID.randomUUID().toString(), ext, null, new UploadCallback() {
            @Override
            public void onResult(boolean success, String msg, String url) {
                if (success) {
                    // Like uploadWithDialog: a picture's URL is where the feedback screens read it.
                    if ("png".equals(ext)) {
                        CommonSetting.instance().setFeedBackUrl(url);
                    }
                    // Both success forms fire, no-arg first; DownloadCallback defaults every
                    // method to a no-op, so callers override only what they need.
                    callback.onSuccess();
                    callback.onSuccess(url);
                } else {
                    callback.onFailed(msg);
                }
            }

            @Override
            public void onProgress(float p) {
            }
        });
    }

    /** Uploads the file at path under name; the URL goes to onSuccess. */
    void sendRequest(Context context, String path, String name, ResultCallback callback) {
        // Passes straight through: the URL goes to onSuccess and the message to onFailed, with no
        // dialog or stored setting.
        OssUploader.getInstance(context).upload(path, name, "", new UploadCallback() {
            @Override
            public void onResult(boolean success, String msg, String url) {
                if (success) {
                    callback.onSuccess(url);
                } else {
                    callback.onFailed(msg);
                }
            }

            @Override
            public void onProgress(float p) {
            }
        });
    }

    /** Saves the text as a file with extension ext and uploads it like uploadFile. */
    void uploadConfig(String type, String text, String ext, ResultCallback callback, Context context) {
        // A random UUID name in the app cache directory, for example a .json file for ext json,
        // keeps concurrent saves in separate files.
        File file = new File(context.getCacheDir(), UUID.randomUUID() + "." + ext);
        try {
            java.nio.file.Files.write(file.toPath(), text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            // A write failure reports the IOException message and skips the upload entirely.
            callback.onFailed(e.getMessage());
            return;
        }
        // Only onSuccess(String) and onFailed are forwarded; uploadFile's no-arg onSuccess falls
        // to the default no-op. The cache file stays on disk after the upload.
        uploadFile(type, file.getPath(), ext, new DownloadCallback() {
            @Override
            public void onSuccess(String url) {
                callback.onSuccess(url);
            }

            @Override
            public void onFailed(String error) {
                callback.onFailed(error);
            }
        }, context);
    }

    /**
     * A bad URL string is reported from the catch below before any download starts; every other
     * failure arrives later through onDownloadFailed.
     */
    void downloadFile(String url, String name, String path, SizeStrategy listener) {
        try {
            DownloadUtil.get().download(new URL(url), name, path, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    LogUtils.d("onSuccess url = " + url);
                    // Only the no-arg onSuccess fires; the saved File is not passed on.
                    listener.onSuccess();
                }

                @Override
                public void onDownloading(int progress) {
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    listener.onFailed(e.getMessage());
                }
            });
        } catch (MalformedURLException e) {
            listener.onFailed(e.getMessage());
            e.printStackTrace();
        }
    }

    public interface DoneCallback {
        void onSuccess();
    }

    /**
     * Only onFailed must be implemented; the rest are no-op defaults, so callers choose which
     * success form to receive.
     */
    public interface SizeStrategy {
        default void onInfo(String key, String str) {
        }

        void onFailed(String error);

        default void onSuccess() {
        }

        default void onSuccess(String url) {
        }
    }

    public interface DownloadCallback {
        default void onSuccess() {
        }

        default void onSuccess(String path) {
        }

        /**
         * onSaved is never called in this class.
         */
        default void onSaved(String url, String path) {
        }

        default void onFailed(String error) {
        }
    }

    /**
     * Export targets; nothing in this class refers to them.
     */
    public enum ExportType {
        ExportVideoAlbumType, ExportVideoType, ExportFileType, ExportLinkType, ExportCardType, ExportToQQ,
        ExportToWX, ExportToUStorage, ExportToOther, RealCardType, RealToQQ, RealToWX,
        RealToUStorage, RealToOther, RealAlbumType, RealVideoType
    }

}
