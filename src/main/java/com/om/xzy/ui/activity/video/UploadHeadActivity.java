/*
 * A screen for choosing, previewing and uploading a profile picture. initPage reads the saved
 * picture URL and registers the picker launcher. Tapping the image checks storage permission, then
 * opens the picker. onPickerResult keeps the first chosen item in selectedMedia and shows it.
 * Saving uploads that file through OssUploader, then stores the returned URL under the same
 * preference key initPage reads. The two fields hold the state shared by these steps.
 */
package com.om.xzy.ui.activity.video;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.om.app.R;
import com.om.xzy.binding.ActivityUserImageBinding;
import com.app.manager.RemoteConfigManager;
import com.om.xzy.ui.activity.BaseVBActivity;
import com.om.xzy.oss.OssUploader;
import com.om.xzy.oss.UploadCallback;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import com.om.xzy.utils.LogUtils;

import java.util.ArrayList;
import java.util.UUID;

public class UploadHeadActivity extends BaseVBActivity<ActivityUserImageBinding> {
    /**
     * Registered in initPage, so it exists before launchPicker can call launch on it.
     */
    private ActivityResultLauncher<Intent> pickerLauncher;
    /**
     * Starts as the saved URL and is replaced by the upload URL on success. When it is non-empty,
     * saving with no new picture just closes the screen.
     */
    private String userImageUrl;

    /**
     * Stays null until the picker returns a non-empty list.
     */
    private Media selectedMedia;
    @Override
    protected void initPage() {

        setupImmersionBarFor(getBinding().includeTitle.titleBar);

        binding.includeTitle.titleText.setText("编辑头像");

        pickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onPickerResult
        );

        // The empty default means that, with nothing picked, save shows the select-picture prompt
        // instead of closing.
        userImageUrl = (String) SPUtils.get("KEY_USER_IMAGE", "");

        Glide.with(this)
                .load(userImageUrl)
                .placeholder(R.mipmap.default_image2)
                .into(binding.image);

        bindListeners();

    }
    private void bindListeners() {
        binding.image.setOnClickListener(this::onImageClick);
        binding.applyTv.setOnClickListener(this::onSaveClick);
    }


    private void onImageClick(View v) {
        launchPicker();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onSaveClick(View v) {
        // A newly picked file wins over the saved URL. If that file no longer exists on disk, the
        // check falls through to the saved-URL branch.
        if(selectedMedia != null && FileUtil.isExist(selectedMedia.path)) {
            uploadVideo(selectedMedia.path);
        }else if(StringUtil.isNotEmpty(userImageUrl)) {
            showToast("设置成功");
            finish();
        } else{
            showToast("请选择图片");

        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void launchPicker() {
        // Without the permission the user is sent to the permission flow and the picker does not
        // open, so they must tap the image again afterwards.
        if (! PermissionUtils.checkPermission(this,Manifest.permission.MANAGE_EXTERNAL_STORAGE)){
            ArrayList<String>desc = new ArrayList<>();
            desc.add("存储权限用于选择图片素材");
            ArrayList<String>permission = new ArrayList<>();
            permission.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, desc, permission);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", 100);
        // Only one item can be picked, which is why onPickerResult reads only index 0.
        intent.putExtra("max_select_count", 1);
        pickerLauncher.launch(intent);
    }

    private void onPickerResult(ActivityResult result) {
        // Any other result code leaves the current selection and preview untouched.
        if (result.getResultCode() == 19901026 && result.getData() != null) {
            ArrayList<Media> files = result.getData().getParcelableArrayListExtra("select_result");
            if (files != null) {
                LogUtils.d(GsonUtils.beanToJson(files));
                if (!files.isEmpty()) {
                    selectedMedia = files.get(0);
                    Glide.with(this)
                            .load(selectedMedia.path)
                            .placeholder(R.mipmap.default_image2)
                            .into(binding.image);
                } else {
                    // Only the preview is reset here; selectedMedia keeps any earlier pick, so
                    // save would still upload that one.
                    Glide.with(this)
                            .load(R.mipmap.default_image2)
                            .into(binding.image);
                }
            }
        }
    }

    public void uploadVideo(String videoPath){
        long videoSize = FileUtil.getFileSize(this,videoPath);
        long maxSize = RemoteConfigManager.getInstance().getMaxUploadSize();
        // Both sizes are compared in the units the two getters return. For example, a 6 MB file
        // against a 5 MB limit shows the size toast and returns before uploading.
        if(videoSize>maxSize){
            showToast("文件不能超过"+com.dmcbig.mediapicker.utils.FileUtils.fileSize(maxSize)+ "M");
            return;
        }
        // A random UUID gives each upload its own object key; the picture keeps its own extension.
        UUID objectKeyUid = UUID.randomUUID();

        OssUploader.getInstance().uploadFile(videoPath, "video_second_creation", objectKeyUid.toString(), FileUtil.getExtensionName(videoPath),null, new UploadCallback() {
            @Override
            public void onResult(boolean success, String objectKey, String url) {
                // The callback can arrive after the screen is gone, so it returns before touching
                // any views.
                if (isActivityDestroyed()) {
                    return;
                }
                dismissLoading();
                if (success) {
                    userImageUrl = url;
                    // Saving under this key makes the next initPage load the new picture.
                    SPUtils.put("KEY_USER_IMAGE", url);
                    showToast("设置成功");
                    finish();
                } else {
                    showToast("上传失败，请重试");
                }
            }

            // Progress updates are ignored; the screen only reacts to the final result.
            @Override
            public void onProgress(float progress) {

            }
        });
    }

}
