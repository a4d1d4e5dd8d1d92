/*
 * Shows a finished video-to-subtitles result that the user can copy, and lets them pick another
 * video to convert again. A new pick runs the login and VIP checks, then the storage permission
 * check, then the picker. The chosen file is uploaded through OssUploader, unless the static cache
 * already holds a URL for its path. That URL starts a server task whose id is polled every five
 * seconds until it finishes, fails or reaches the poll limit. pollCount and media are shared by
 * these steps; media is read again when the result arrives.
 */
package com.om.xzy.ui.activity.video;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.utils.FileUtils;
import com.google.gson.reflect.TypeToken;
import com.om.app.R;
import com.om.xzy.binding.VideoSubtitlesResultBinding;
import com.app.manager.RemoteConfigManager;
import com.app.manager.VipManager;
import com.app.manager.ClipboardHelper;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.BaseNetBean;
import com.om.xzy.requests.bean.VideoToSubtitlesBean;
import com.om.xzy.ui.activity.BaseVBActivity;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.callback.ApiCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.oss.OssUploader;
import com.om.xzy.oss.UploadCallback;

import com.om.xzy.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class VideoToSubtitlesResultActivity extends BaseVBActivity<VideoSubtitlesResultBinding> {
    /**
     * Created on the first upload only and then kept, so its starting 0% text is shown just that
     * once.
     */
    private LoadingDialog loadingDialog14;
    private Media media;

    /**
     * Counts status requests for the current task. With a limit of 20, calls one to twenty send a
     * request, and the twenty-first sees 20 and times out. That is twenty requests with nineteen
     * five-second waits, about 95 seconds in total.
     */
    private int pollCount = 0;
    private int maxPollCount = 20;
    /**
     * Static, so it outlives this activity and is shared by every instance in the process. It maps
     * a local video path to its uploaded URL, so picking the same file again skips the upload.
     */
    private final static Map<String, String> uploadCache = new HashMap<>(); // 缓存

    // 成员变量
    private ActivityResultLauncher<Intent> pickerLauncher;
    /**
     * Copies the edited text rather than the original result. The click is tracked on both
     * branches, so empty submissions are recorded too.
     */
    private void onTextSubmitClick(View v) {
        String text = getBinding().resultEditText.getText().toString();

        if (StringUtil.isEmpty(text)) {
            showToast("请输入文案");
            GravityEngineAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        ClipboardHelper.getInstance().copyWithPermission(this, text);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Uploads only on a cache miss; a cache hit goes straight to extraction.
     */
    private void uploadVideo(String videoPath) {
        String videoUrl = uploadCache.get(videoPath);
        if (StringUtil.isEmpty(videoUrl)) {
            long size = FileUtil.getFileSize(this, videoPath);
            long max = RemoteConfigManager.getInstance().getVideoAddSubTitlesSize();

            // The size limit comes from remote config and is checked before any upload starts, so
            // oversized files never reach OssUploader.
            if (size > max) {
                showToast("文件不能超过" + FileUtils.fileSize(max) + "M");
                return;
            }

            if (loadingDialog14 == null) {
                loadingDialog14 = new LoadingDialog(this);
                loadingDialog14.showDialogWithText("上传中:0%");
            }

            String extName = FileUtil.getExtensionName(videoPath);
            // A fresh random UUID names each uploaded object, so two uploads of the same file name
            // get distinct names.
            UUID uuid = UUID.randomUUID();

            OssUploader.getInstance().uploadFile(
                    videoPath,
                    "video_to_subtitles",
                    uuid.toString(),
                    extName,
                    null,
                    new UploadCallback() {
                        private void updateProgress(float progress) {
                            if (!isFinishing() && loadingDialog14 != null) {
                                // Progress arrives as a fraction. Casting to int truncates, so
                                // 0.437 becomes 43 and shows as "上传中:43%".
                                loadingDialog14.showDialogWithText("上传中:" + (int) (progress * 100f) + "%");
                            }
                        }

                        @Override
                        public void onResult(boolean success, String message, String url) {
                            // The result can arrive after the activity has started finishing; in
                            // that case the dialog and toasts are skipped.
                            if (isFinishing() || loadingDialog14 == null) return;

                            loadingDialog14.hideDialog();

                            if (!success) {
                                showToast("上传失败，请重试");
                                return;
                            }

                            // The URL is cached only after a successful upload, so a failed file
                            // is uploaded again on the next attempt.
                            uploadCache.put(videoPath, url);
                            extractSubtitles(url);
                        }

                        @Override
                        public void onProgress(float progress) {
                            // Progress updates are posted to the UI thread, so the dialog is only
                            // changed there.
                            runOnUiThread(() -> {
                                updateProgress(progress);
                            });
                        }
                    }
            );
        } else {
            extractSubtitles(videoUrl);
        }
    }

    /**
     * Order matters: login first, then VIP. Resetting pollCount before the pick gives the next
     * task the full poll budget.
     */
    private void onSelectVideoClick(View v) {
        if (!UserInfo.getInstance().isSessionValid()) {
            Utils.goLogin(this);
            GravityEngineAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (!VipManager.getInstance(this).isVip()) {
            Utils.goVipCenter(VideoToSubtitlesResultActivity.this, 0);
            GravityEngineAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        pollCount = 0;
        openVideoPicker();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The value sent as videoPath is the uploaded URL, either from the upload or from the cache.
     * The loading shown here stays up during polling and is hidden only on a final outcome.
     */
    private void extractSubtitles(String videoPath) {
        showLoading("转换中...");

        HashMap<String, Object> params = new HashMap<>();
        params.put("videoPath", videoPath);

        ApiRequests.sendTtsRequest(this, "13015", params, new ApiCallback() {
            @Override
            public void onFailed(String message) {
                // 隐藏加载
                hideLoading();

                // 提示错误
                showToast(message);
            }

            @Override
            public void onSuccess(String jsonResult) {
                BaseNetBean<VideoToSubtitlesBean> result =
                        GsonUtils.buildGson().fromJson(jsonResult, new TypeToken<BaseNetBean<VideoToSubtitlesBean>>() {
                        }.getType());

                // Starting needs a string code of "0", non-null data and a non-empty task id;
                // anything else hides the loading and asks for a retry.
                if ("0".equals(result.getCode()) && result.getData() != null && !result.getData().getTaskId().isEmpty()) {
                    pollTaskResult(result.getData().getTaskId());
                } else {
                    hideLoading();
                    showToast("提取失败，请重试");
                }
            }
        });
    }

    private void bindClickListeners() {
        getBinding().changeVideoText.setOnClickListener(this::onSelectVideoClick);
        getBinding().copyTextView.setOnClickListener(this::onTextSubmitClick);
    }

    @Override
    protected void initPage() {
        setupImmersionBarFor(getBinding().titleBar.titleBar);

        getBinding().titleBar.titleText.setText("视频转字幕结果");

        // Both extras are optional: media comes under "key" and the earlier text under
        // "extractResult". Without media the upload area keeps its default look.
        if (getIntent() != null) {
            // 初始化媒体
            media = (Media) getIntent().getParcelableExtra("key");
            extractResult = getIntent().getStringExtra("extractResult");
        }

        if (media != null) {
            getBinding().uploadVideoIcon.setImageResource(R.mipmap.icon_video_txt);
            getBinding().uploadVideoTitle.setText(media.name);
        }

        getBinding().resultEditText.setText(extractResult);

        // Registered during page setup because AndroidX needs activity-result launchers registered
        // before the activity starts. openVideoPicker relies on pickerLauncher already being set.
        registerPickerLauncher();
        bindClickListeners();
    }

    private void registerPickerLauncher() {
        pickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only this exact result code with a data intent is handled; cancellations
                        // and other results are ignored.
                        if (result.getResultCode() == 19901026 && result.getData() != null) {
                            ArrayList<Media> mediaSelect = result.getData().getParcelableArrayListExtra("select_result");
                            if (mediaSelect != null) {
                                LogUtils.d(GsonUtils.beanToJson(mediaSelect));
                                if (mediaSelect.isEmpty()) return;

                                // 设置当前媒体
                                media = mediaSelect.get(0);

                                // Any exception from the UI update or the upload start is logged
                                // instead of crashing the callback.
                                try {
                                    LogUtils.d(GsonUtils.beanToJson(media));

                                    getBinding().uploadVideoIcon.setImageResource(R.mipmap.icon_video_txt);
                                    getBinding().uploadVideoTitle.setText(media.name);

                                    uploadVideo(media.path);
                                } catch (Exception e) {
                                    LogUtils.e(e.getMessage());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * The limit is checked before each request, so each call, including every delayed retry, uses
     * up one poll.
     */
    private void pollTaskResult(String taskId) {
        if (pollCount < maxPollCount) {
            pollCount++;
        } else {
            hideLoading();
            showToast("转换超时，请重试");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);
        ApiRequests.sendBeanRequest(this, "1053", map, new ApiCallback() {
            @Override
            public void onFailed(String message) {
                // 隐藏加载
                hideLoading();

                // 提示错误
                showToast(message);
            }

            @Override
            public void onSuccess(String jsonResult) {
                try {
                    JSONObject rootObject = new JSONObject(jsonResult);
                    // This response uses an integer code of 200, unlike the string "0" checked
                    // when the task starts.
                    if (rootObject.getInt("code") == 200) {
                        JSONObject data = rootObject.getJSONObject("data");
                        int status = data.getInt("status");
                        // Status 2 shows the result text and status 3 reports failure. Any other
                        // status schedules the same task id again after five seconds on the main
                        // looper.
                        if (status == 2) {
                            hideLoading();

                            String result = data.getString("result");
                            if (media != null) {
                                getBinding().uploadVideoIcon.setImageResource(R.mipmap.icon_video_txt);
                                getBinding().uploadVideoTitle.setText(media.name);
                            }

                            // Replaces whatever the user had typed or copied with the new result.
                            getBinding().resultEditText.setText(result);
                        } else if (status == 3) {
                            hideLoading();
                            showToast("转换失败，请重试");
                        } else {
                            new Handler(Looper.getMainLooper()).postDelayed(() -> pollTaskResult(taskId), 5 * 1000L);
                        }
                    } else {
                        hideLoading();
                        showToast("转换失败，请重试");
                    }
                } catch (Exception e) {
                    hideLoading();
                    e.printStackTrace();
                }
            }
        });
    }

    private void openVideoPicker() {
        // Without this permission the user is sent to the permission screen with an explanation
        // and must tap again after granting it. The picker is not opened automatically.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> permissionContentText = new ArrayList<>();
            permissionContentText.add("存储权限用于选择视频素材");

            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);

            Utils.goPermission(this, permissionContentText, permissions);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);

        // The size limit passed to the picker comes from the same remote config as the upload
        // check, and the count is fixed at one.
        intent.putExtra("select_mode", 102);
        intent.putExtra("max_select_size", RemoteConfigManager.getInstance().getVideoAddSubTitlesSize());
        intent.putExtra("max_select_count", 1);
        pickerLauncher.launch(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the counter when the activity is destroyed.
        pollCount = 0;
    }

    /**
     * The text passed in through the intent, shown in the editable field when the page opens.
     */
    private String extractResult;
}
