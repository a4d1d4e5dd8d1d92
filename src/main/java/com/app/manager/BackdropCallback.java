/*
 * Handles the end of the subtitle step and can lay a background video under the result. When the
 * work item has a bgmTemplate whose parsed local file exists, it calls VideoComposer.addBackdrop
 * and lets BackdropCallback$Listener finish the task. Otherwise it finishes at once. Each path
 * that ends here stops the "视频合成" timer before calling the manager's onTaskSucceeded or
 * onTaskFailed.
 */
package com.app.manager;

import com.om.xzy.media.listener.MediaProcessListener;
import com.om.xzy.requests.bean.DBWorkInfo;
import com.om.xzy.requests.bean.VideoBackdropBean;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.StringUtil;

class BackdropCallback implements MediaProcessListener {
   
   final com.app.manager.VideoGenerationManager manager;
   
   final DBWorkInfo workInfo;
   
   final MediaProcessListener callback;
   
   BackdropCallback(com.app.manager.VideoGenerationManager manager, DBWorkInfo workInfo, MediaProcessListener callback) {
      this.manager = manager;
      this.workInfo = workInfo;
      this.callback = callback;
   }
   
   @Override
   public void onSuccess(int code, String result) {
      // A blank template means no backdrop was chosen, so the task succeeds with the subtitled
      // output as it is.
      if (StringUtil.isNotBlank(this.workInfo.bgmTemplate)) {
            VideoBackdropBean videoBackdropBean = GsonUtils.jsonToBean(this.workInfo.bgmTemplate, VideoBackdropBean.class);
            if (StringUtil.isNotBlank(videoBackdropBean.getLocalPath()) &&
               FileUtil.isExist(videoBackdropBean.getLocalPath())) {
               com.om.xzy.media.VideoComposer.addBackdrop(this.workInfo.getWorksCacheSrtMp4Path(), videoBackdropBean.getLocalPath(), this.workInfo.getWorksCacheVideoBackdropMp4Path(), 0, new BackdropCallback$Listener(this));
            } else {
               // A missing backdrop file does not fail the task: the user is warned, and the task
               // still succeeds without the overlay.
               this.manager.showCenterToast("视频背景丢失");
               StatisticsManager.getInstance().stopTimer(
                        "视频合成", "", this.manager.currentTask);
               this.manager.onTaskSucceeded(this.workInfo, this.callback, code);
            } 
         } else {
            StatisticsManager.getInstance().stopTimer(
                        "视频合成", "", this.manager.currentTask);
            this.manager.onTaskSucceeded(this.workInfo, this.callback, code);
         } 
   }
   
   @Override
   public void onFailure(int code, String result) {
      StatisticsManager.getInstance().stopTimer(
                  "视频合成", "视频合成失败", this.manager.currentTask);
         this.manager.onTaskFailed(this.workInfo, this.callback, code, result);
   }
}
