/*
 * Handles a pick in the export menu by downloading the activity's link under the PPT name, forcing
 * a ".pptx" suffix, and passing the picked position on as the export type.
 */
package com.om.xzy.ui.activity.create;

import com.om.xzy.callback.ItemsClickListener;
import com.om.xzy.ui.dialog.ConfirmDialog2;

class ExportItemListener implements ItemsClickListener {
    final PPTPreviewActivity activity;
    final Integer downloadCount;

    ExportItemListener(PPTPreviewActivity activity, Integer downloadCount) {
        this.activity = activity;
        this.downloadCount = downloadCount;
    }

    @Override
    public void onItemsClick(int position) {
        String fileName = activity.pptName;
        // "Report" becomes "Report.pptx", while "Report.pptx" is kept as is.
        if (!activity.pptName.endsWith(".pptx")) {
            fileName = activity.pptName + ".pptx";
        }
        ConfirmDialog2.downloadFile(activity, activity.downloadLink, fileName, new ExportDownloadListener(this, position));
    }
}
