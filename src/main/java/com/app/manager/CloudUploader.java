/*
 * Uploads a file to the storage named by a StorageType and can first crop a video region with an
 * ffmpeg command. Upload results and progress are passed on to the caller's UploadCallback.
 */
package com.app.manager;

import androidx.annotation.NonNull;

import com.arthenica.ffmpegkit.ReturnCode;
import com.om.xzy.media.MediaProcessor;
import com.om.xzy.oss.OssUploader;

import java.io.File;

/**
 * 去字幕上传：按线路选存储，可先把字幕区域裁出来再传
 */
public class CloudUploader {

    public enum StorageType {
        TOS, TENCENT
    }

    public interface UploadCallback {
        void onSuccess(@NonNull String publicUrl, @NonNull String appId, @NonNull String arg2);

        void onProgress(int progress);

        void onFailed(@NonNull String errorMsg);
    }

    public static class Uploader {

        /** 裁出 (x1,y1)-(x2,y2) 区域，返回新文件路径；失败时返回原路径 */
        public static String cropVideo(String videoPath, String tag, int x1, int y1, int x2, int y2) {
            File in = new File(videoPath);
            String out = new File(in.getParentFile(), tag + "_crop_" + in.getName()).getAbsolutePath();
            // Width and height are made even by integer division, so x2 − x1 = 1081 becomes 1080.
            // Audio is copied unchanged, and -y overwrites an earlier output.
            boolean ok = ReturnCode.isSuccess(MediaProcessor.execute("-y -i \"" + videoPath + "\" -vf crop=" + (x2 - x1) / 2 * 2 + ":"
                    + (y2 - y1) / 2 * 2 + ":" + x1 + ":" + y1 + " -c:a copy \"" + out + "\"").getReturnCode());
            // When the command fails, the input path is returned, so the caller continues with the
            // uncropped video.
            return ok ? out : videoPath;
        }

        public static void upload(StorageType type, String path, String appId, String objectKey, UploadCallback callback) {
            // The extension is the text after the last dot, e.g. "/a/b.mp4" → "mp4". It is empty
            // when there is no dot or the dot is at index 0.
            String ext = path.lastIndexOf('.') > 0 ? path.substring(path.lastIndexOf('.') + 1) : "";
            // The storage is named by the lowercased enum name, e.g. TENCENT → "tencent".
            OssUploader.getInstance().uploadFile(path, type.name().toLowerCase(), objectKey, ext, null, new com.om.xzy.oss.UploadCallback() {
                @Override
                public void onResult(boolean success, String msg, String url) {
                    if (success) {
                        // A null appId is passed as an empty string, and the uploader's msg goes
                        // in the third argument.
                        callback.onSuccess(url, appId == null ? "" : appId, msg);
                    } else {
                        callback.onFailed(msg);
                    }
                }

                @Override
                public void onProgress(float progress) {
                    // Progress arrives as a fraction and is truncated to a whole percent: 0.456 →
                    // 45.
                    callback.onProgress((int) (progress * 100));
                }
            });
        }
    }
}
