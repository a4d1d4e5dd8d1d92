/*
 * Lets a signed-in VIP user pick one video, upload it, submit a subtitle-extraction job and poll
 * that job until it finishes, fails or runs out of attempts. A successful result opens the result
 * screen. The picker callback stores the chosen Media in selectedMedia, and the convert click
 * reads it. The upload step caches the object key per local path, so a repeat conversion skips the
 * upload. extractSubtitles then obtains a task id and hands it to pollTaskStatus. The poll counter
 * is reset before each conversion so every attempt gets the full polling budget.
 */
package com.om.xzy.ui.activity.video;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.reflect.TypeToken;
import com.om.app.R;
import com.om.xzy.binding.VideoToSubtitlesBinding;
import com.om.xzy.callback.RequestCallback;
import com.om.xzy.db.UserInfo;
import com.app.manager.RemoteConfigManager;
import com.app.manager.VipManager;
import com.app.manager.VisitorLoginManager;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.BaseNetBean;
import com.om.xzy.requests.bean.VideoToSubtitlesBean;
import com.om.xzy.ui.activity.BaseVBActivity;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.om.xzy.oss.OssUploader;
import com.om.xzy.oss.UploadCallback;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.om.xzy.utils.LogUtils;

import org.json.JSONObject;

/**
 * 视频转字幕 Activity。
 *
 * <p>用户选择视频后上传并提交字幕提取任务，再轮询任务状态直到完成或超时，最终跳转到结果页。
 */
public class VideoToSubtitlesActivity extends BaseVBActivity<VideoToSubtitlesBinding> {

    /**
     * Static, so it is shared by every instance for the life of the process. It maps a local video
     * path to the uploaded object key, and a hit skips both the size check and the upload.
     */
    private static final Map<String, String> uploadedKeyCache = new HashMap<>();
    /**
     * Null until the picker returns a video. Convert refuses to start while it is null.
     */
    private Media selectedMedia;
    /**
     * Created lazily on the first upload and then reused for later progress text.
     */
    private LoadingDialog loadingDialog13;
    private ActivityResultLauncher<Intent> pickerLauncher;

    /**
     * With polls five seconds apart, 20 polls allow roughly 100 seconds of waiting, plus request
     * time, before the timeout message.
     */
    private int maxPollCount = 20;
    private int pollCount = 0;

    @Override
    protected void initPage() {
        setupImmersionBarFor(getBinding().titleBar.titleBar);
        getBinding().titleBar.titleText.setText("视频转字幕");
        // registerForActivityResult must be called before the activity reaches STARTED, so the
        // picker is registered here during page setup rather than on click.
        registerPicker();
        bindClickListeners();
    }

    // 选择逻辑

    private void launchPicker() {
        // Without the permission, the user is sent to the permission flow and the picker does not
        // open. The user has to tap again afterwards.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> desList = new ArrayList<>();
            desList.add("存储权限用于选择视频素材");
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, desList, permissionList);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, PickerActivity.class);
            intent.putExtra("select_mode", 102); //0x66
            // The picker's size limit comes from the same config value that uploadVideo checks, so
            // both limits agree.
            intent.putExtra("max_select_size", RemoteConfigManager.getInstance().getVideoAddSubTitlesSize());
            intent.putExtra("max_select_count", 1);
            pickerLauncher.launch(intent);
        }
    }

    // 轮询任务状态

    private void pollTaskStatus(String taskId) {
        // Trace: pollCount goes 0→1 on the first call, and so on until the 20th call sets it to
        // 20. If the task is still pending, the 21st call lands here and reports the timeout.
        if (pollCount >= maxPollCount) {
            dismissLoading();
            showErrorMessage("转换超时，请重试");
            return;
        }
        pollCount++;
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        ApiRequests.sendBeanRequest(this, "1053", params, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                // A screen that was left stops polling and opens nothing.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                try {
                    JSONObject response = new JSONObject(data);
                    // This status request treats 200 as success, while the extraction request in
                    // extractSubtitles expects code "0".
                    if (response.getInt("code") == 200) {
                        JSONObject dataObj = response.getJSONObject("data");
                        int status = dataObj.getInt("status");
                        // Status 2 means done and 3 means failed. Any other status counts as still
                        // running and triggers another poll.
                        if (status == 2) {
                            dismissLoading();
                            String resultPath = dataObj.getString("result");
                            Intent intent = new Intent(VideoToSubtitlesActivity.this, VideoToSubtitlesResultActivity.class);
                            // The result screen receives both the picked Media and the server's
                            // result path.
                            intent.putExtra("key", selectedMedia);
                            intent.putExtra("extractResult", resultPath);
                            startActivity(intent);
                        } else if (status == 3) {
                            dismissLoading();
                            showErrorMessage("转换失败，请重试");
                        } else {
                            // Waits five seconds, then polls again with a fresh request. The
                            // counter rises on each call, which bounds the recursion.
                            Thread.sleep(5000);
                            pollTaskStatus(taskId);
                        }
                    } else {
                        dismissLoading();
                        showErrorMessage("转换失败，请重试");
                    }
                } catch (Exception e) {
                    // A parse or other error hides the loading dialog but shows the user no
                    // message.
                    dismissLoading();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String error) {
                // A request failure ends polling at once, with no retry.
                dismissLoading();
                showErrorMessage(error);
            }
        });
    }

    private void registerPicker() {
        pickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only this result code with non-null data is accepted. Any other result
                        // leaves the previous selection unchanged.
                        if (result.getResultCode() == 19901026 && result.getData() != null) {
                            ArrayList<Media> list = result.getData().getParcelableArrayListExtra("select_result");
                            if (list != null) {
                                LogUtils.i(GsonUtils.beanToJson(list));
                                if (!list.isEmpty()) {
                                    // The picker is limited to one item, so only the first entry
                                    // is used.
                                    selectedMedia = list.get(0);
                                    try {
                                        LogUtils.i(GsonUtils.beanToJson(selectedMedia));
                                        getBinding().videoIcon.setImageResource(R.mipmap.icon_video_txt);
                                        getBinding().videoNameText.setText(selectedMedia.name);
                                    } catch (Exception e) {
                                        LogUtils.e(e.getMessage());
                                    }
                                }
                            }
                        }
                    }
                });
    }

    // 点击事件

    private void onSelectVideoClicked(android.view.View view) {
        // Checks run in order: session, then VIP, then a visitor-login attempt. The picker opens
        // only when that attempt returns false.
        if (!UserInfo.getInstance().isSessionValid()) {
            Utils.goLogin(this);
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
        } else {
            if (VipManager.getInstance(this).isVip()) {
                if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) {
                    GravityEngineAutoTrackHelper.trackViewOnClick(view);
                } else {
                    launchPicker();
                    GravityEngineAutoTrackHelper.trackViewOnClick(view);
                }
            } else {
                Utils.goVipCenter(this, 0);
                GravityEngineAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }

    private void onConvertClicked(android.view.View view) {
        if (selectedMedia == null) {
            showErrorMessage("请选择视频");
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
        } else {
            // Resetting here gives each conversion the full polling budget, even after an earlier
            // timeout.
            pollCount = 0;
            uploadVideo(selectedMedia.path);
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
        }
    }

    // 绑定监听

    private void bindClickListeners() {
        getBinding().selectVideoView.setOnClickListener(v -> onSelectVideoClicked(v));
        getBinding().convertView.setOnClickListener(v -> onConvertClicked(v));
    }

    // 数据处理

    private void extractSubtitles(String videoPath) {
        // This loading indicator stays up through polling. The poll outcomes dismiss it.
        showLoading("转换中...");
        HashMap<String, Object> params = new HashMap<>();
        params.put("videoPath", videoPath);
        ApiRequests.sendTtsRequest(this, "13015", params, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                BaseNetBean<VideoToSubtitlesBean> bean = GsonUtils.buildGson().fromJson(data, new TypeToken<BaseNetBean<VideoToSubtitlesBean>>() {
                }.getType());
                // A non-"0" code, missing data or an empty task id all end the flow before any
                // polling starts.
                if (!"0".equals(bean.getCode()) || bean.getData() == null || bean.getData().getTaskId().isEmpty()) {
                    dismissLoading();
                    showErrorMessage("提取失败，请重试");
                    return;
                }
                pollTaskStatus(bean.getData().getTaskId());
            }

            @Override
            public void onFailed(String message) {
                dismissLoading();
                showErrorMessage(message);
            }
        });
    }

    private void uploadVideo(String videoPath) {
        // A cached key means this path was already uploaded in this process, so the video goes
        // straight to extraction.
        String cachedKey = uploadedKeyCache.get(videoPath);
        if (StringUtil.isEmpty(cachedKey)) {
            long size = FileUtil.getFileSize(this, videoPath);
            long videoAddSubTitlesSize = RemoteConfigManager.getInstance().getVideoAddSubTitlesSize();
            // The comparison is strict, so a file exactly at the limit is accepted.
            if (size > videoAddSubTitlesSize) {
                showErrorMessage("文件不能超过" + com.dmcbig.mediapicker.utils.FileUtils.fileSize(videoAddSubTitlesSize) + "M");
            } else {
                if (loadingDialog13 == null) {
                    loadingDialog13 = new LoadingDialog(this);
                    loadingDialog13.showDialogWithText("上传中:0%");
                }
                String ext = FileUtil.getExtensionName(videoPath);
                // A random UUID is used as the upload's name, so each upload gets a distinct key.
                UUID uuid = UUID.randomUUID();
                OssUploader.getInstance().uploadFile(videoPath, "video_to_subtitles", uuid.toString(), ext, null, new UploadCallback() {
                    @Override
                    public void onProgress(float progress) {
                        // The progress update is posted to the UI thread before the dialog is
                        // touched.
                        runOnUiThread(() -> updateProgress(progress));
                    }

                    @Override
                    public void onResult(boolean success, String url, String objectKey) {
                        // The result is ignored once the activity is finishing, so neither
                        // extraction nor the cache is updated then.
                        if (!isFinishing() && loadingDialog13 != null) {
                            if (!isFinishing() && loadingDialog13 != null) {
                                loadingDialog13.hideDialog();
                            }

                            if (!success) {
                                showErrorMessage("上传失败，请重试");
                            } else {
                                // Only successful uploads are cached, so a failed upload is
                                // retried in full next time.
                                uploadedKeyCache.put(videoPath, objectKey);
                                extractSubtitles(objectKey);
                            }
                        }
                    }

                    private void updateProgress(float progress) {
                        if (!isFinishing() && loadingDialog13 != null) {
                            // Example: a progress of 0.375 gives (int) 37.5 = 37, shown as
                            // "上传中:37%".
                            loadingDialog13.showDialogWithText("上传中:" + (int) (progress * 100) + "%");
                        }
                    }
                });
            }
        } else {
            extractSubtitles(cachedKey);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the poll counter as the screen is destroyed.
        pollCount = 0;
    }
}
