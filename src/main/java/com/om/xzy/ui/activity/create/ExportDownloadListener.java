/*
 * Runs after an export download finishes: on success it records one more download in SPUtils,
 * registers the file with MediaStore, asks the media scanner to rescan the works folder, then
 * either shares the file to WX or toasts its path. The export type is the menu position passed in
 * by ExportItemListener, and the saved count is that listener's snapshot plus one.
 */
package com.om.xzy.ui.activity.create;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.om.xzy.requests.bean.RecordData;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.DownloadUtil;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.SPUtils;

import java.io.File;

class ExportDownloadListener implements DownloadUtil.OnDownloadListener {
    final ExportItemListener parent;
    final int exportType;

    ExportDownloadListener(ExportItemListener parent, int exportType) {
        this.parent = parent;
        this.exportType = exportType;
    }

    @Override
    public void onDownloadFailed(String error) {
        parent.activity.showCenterToast("导出失败：" + error);
    }

    @Override
    public void onDownloadSuccess(File file) {
        // Returns without recording the download or notifying anyone when the bound bottom bar
        // view is null.
        if (parent.activity.mBottomLL2 == null) {
            return;
        }
        // Writes the count captured when the download started plus one, so a snapshot of 3 stores
        // 4; the activity compares this against the remote limit.
        SPUtils.put("template_downloads_limit", Integer.valueOf(parent.downloadCount + 1));
        String filePath = file.getAbsolutePath();
        try {
            ContentResolver contentResolver = parent.activity.getContentResolver();
            ContentValues values = new ContentValues();
            // Registers the file in the external Files collection with the pptx MIME type and
            // times in seconds; any failure is only printed so the scan and the user message still
            // follow.
            values.put("_data", filePath);
            values.put("title", file.getName());
            values.put("mime_type", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
            values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
            values.put("date_modified", Long.valueOf(System.currentTimeMillis() / 1000));
            contentResolver.insert(MediaStore.Files.getContentUri("external"), values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // The scan targets the whole works directory, not just the new file.
        Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        scanIntent.setData(Uri.fromFile(new File(CommonConfig.getWorksPath())));
        parent.activity.sendBroadcast(scanIntent);
        
        // Type 2 shares through ShareManager on the UI thread using only the file name and
        // extension; every other type just shows the saved path.
        if (exportType == 2) {
            RecordData recordData = new RecordData();
            recordData.setTxtFileName(FileUtil.getFileNameAndEx(filePath));
            parent.activity.runOnUiThread(new WxExportRunnable(this, recordData));
        } else {
            parent.activity.showTextToast("保存成功，路径：" + filePath);
        }
    }
}
