/*
 * Shows the result of a format conversion and lets the user export it. initPage sets up the title
 * bar and reads the file URL, type label and name from the launching intent into fields. It then
 * picks an icon and caption from them and attaches the export handler. Export checks the URL and
 * storage permission, then lets FileUtil.exportFile offer its choices; the chosen index drives a
 * download through ConfirmDialog2. After the download the file is registered with MediaStore and
 * either shared through ShareManager or reported with its path.
 */
package com.om.xzy.ui.activity.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.om.xzy.utils.LogUtils;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.xzy.binding.ActivityFormatConversionResultBinding;
import com.om.xzy.callback.OnItemsClickListener;
import com.om.app.R;
import com.app.manager.ShareManager;
import com.om.xzy.requests.bean.RecordData;
import com.om.xzy.ui.activity.BaseVBActivity;
import com.om.xzy.ui.dialog.ConfirmDialog2;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.DownloadUtil;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class FormatConversionResultActivity extends BaseVBActivity<ActivityFormatConversionResultBinding> {


    /**
     * Download URL from the "key" extra; its suffix supplies the extension in both the caption and
     * the saved file name.
     */
    private String fileUrl;
    /**
     * Type label from "key2", used only to choose the icon.
     */
    private String fileType;
    /**
     * Display name from "key3"; joined with the URL's suffix to name the downloaded file.
     */
    private String fileName;

    @SuppressLint("SetTextI18n")
    private void loadFileInfo() {
        if (getIntent() != null) {
            fileUrl = getIntent().getStringExtra("key");
            fileType = getIntent().getStringExtra("key2");
            fileName = getIntent().getStringExtra("key3");
        }

        // Labels are matched exactly and case-sensitively; any label outside the five listed, such
        // as "word", falls back to the Word icon.
        switch (fileType) {
            case "Word":
                getBinding().resultUpdateIcon.setImageResource(R.mipmap.ic_upload_word);
                break;
            case "Excel":
                getBinding().resultUpdateIcon.setImageResource(R.mipmap.ic_upload_excel);
                break;
            case "PDF":
                getBinding().resultUpdateIcon.setImageResource(R.mipmap.ic_upload_pdf);
                break;
            case "PPT":
                getBinding().resultUpdateIcon.setImageResource(R.mipmap.ic_upload_ppt);
                break;
            case "JPG":
                getBinding().resultUpdateIcon.setImageResource(R.mipmap.ic_upload_img);
                break;
            default:
                getBinding().resultUpdateIcon.setImageResource(R.mipmap.ic_upload_word);
                break;
        }

        LogUtils.d("文件类型：" + fileName);
        LogUtils.d("mFileUrl：" + FileUtil.getFileSuffixWithDone(fileUrl));
        // Caption is the name passed through FileUtil.getFileName followed by the suffix
        // FileUtil.getFileSuffixWithDone takes from the URL, so the shown extension follows the
        // converted file rather than the given name.
        getBinding().resultUpdateText.setText(FileUtil.getFileName(fileName) + FileUtil.getFileSuffixWithDone(fileUrl));
    }

    private void bindListeners() {
        getBinding().saveText.setOnClickListener((view) -> onExportClick(view));
    }

    private void exportFile(String fileUrl) {
        // An empty URL stops the export with a toast before any permission prompt.
        if (StringUtil.isEmpty(fileUrl)) {
            showCenterToast("文件链接无效");
            return;
        }

        // Without the permission the user is sent to Utils.goPermission with an explanation and
        // this tap ends; export must be tapped again after permission is granted.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> warnInfo = new ArrayList<>();
            warnInfo.add("存储权限用于导出文件，保存到SD卡!");

            ArrayList<String> permission = new ArrayList<>();
            permission.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, warnInfo, permission);
            return;
        }

        // Everything below runs from the option callback, where index tells which export choice
        // was picked.
        FileUtil.exportFile(this, new OnItemsClickListener() {
            @Override
            public void onItemsClick(int index) {
                // Reads the activity's field rather than the parameter; both hold the same value
                // when reached from onExportClick. Unlike the caption, fileName is used here
                // without getFileName.
                String fullFileName = fileName + FileUtil.getFileSuffixWithDone(FormatConversionResultActivity.this.fileUrl);
                ConfirmDialog2.downloadFile(FormatConversionResultActivity.this, FormatConversionResultActivity.this.fileUrl, fullFileName, new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadFailed(String error) {
                        showCenterToast("导出失败：" + error);
                    }

                    @Override
                    public void onDownloadSuccess(File file) {
                        String filePath = file.getAbsolutePath();
                        // 扫描重新导出的文件
                        try {
                            ContentResolver localContentResolver = FormatConversionResultActivity.this.getContentResolver();
                            ContentValues localContentValues = new ContentValues();
                            localContentValues.put(MediaStore.Files.FileColumns.DATA, filePath);
                            localContentValues.put(MediaStore.MediaColumns.TITLE, file.getName());
                            localContentValues.put(MediaStore.Files.FileColumns.MIME_TYPE, FileUtil.getReturnsTheTypeBasedOnTheSuffixName(filePath));
                            // MediaStore stores these times in seconds, hence the division; 5,000
                            // ms becomes 5.
                            localContentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                            localContentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
                            // A failed insert is only printed, so the broadcast and the share or
                            // toast below still run.
                            localContentResolver.insert(MediaStore.Files.getContentUri("external"), localContentValues);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //  发送广播进行全媒体更新
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        // The scan request names the works directory from CommonConfig, not the
                        // downloaded file itself.
                        Uri uri = Uri.fromFile(new File(CommonConfig.getWorksPath()));
                        intent.setData(uri);
                        FormatConversionResultActivity.this.sendBroadcast(intent);

                        // Index 2 sends to WeChat by passing ShareManager only the file name with
                        // extension; every other index just shows the saved path.
                        if (index == 2) {// 微信选项
                            RecordData recordData = new RecordData();
                            recordData.setTxtFileName(FileUtil.getFileNameAndEx(filePath));
                            ShareManager.getInstance(FormatConversionResultActivity.this).exportRecord(ShareManager.ExportTarget.ExportToWX, recordData);
                        } else {
                            showTextToast("保存成功，路径：" + filePath);
                        }
                    }
                });
            }
        });
    }

    private void onExportClick(View view) {
        exportFile(fileUrl);
        // Click tracking runs after exportFile returns, so it is recorded even when the export
        // stops early.
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initPage() {
        // loadFileInfo fills the fields that the export handler attached by bindListeners later
        // reads.
        setupImmersionBarFor(getBinding().titleBar.titleBar);
        setMarqueeTitle("格式转换结果");
        loadFileInfo();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
