/*
 * Posted on the UI thread by ExportDownloadListener, it passes the record naming the downloaded
 * file to ShareManager for export to the WX target.
 */
package com.om.xzy.ui.activity.create;

import com.app.manager.ShareManager;
import com.om.xzy.requests.bean.RecordData;

class WxExportRunnable implements Runnable {
    final ExportDownloadListener parent;
    final RecordData record;

    WxExportRunnable(ExportDownloadListener parent, RecordData record) {
        this.parent = parent;
        this.record = record;
    }

    @Override
    public void run() {
        ShareManager.getInstance(parent.parent.activity).exportRecord(ShareManager.ExportTarget.ExportToWX, record);
    }
}
