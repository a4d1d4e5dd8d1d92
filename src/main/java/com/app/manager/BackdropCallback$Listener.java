/*
 * Receives the result of the background-overlay step that BackdropCallback starts. On either
 * outcome it stops the "视频合成" timer for the manager's current task, then hands the work item and
 * the outer listener to the manager's success or failure handler.
 */
package com.app.manager;

import com.om.xzy.media.listener.MediaProcessListener;

class BackdropCallback$Listener implements MediaProcessListener {
   private final BackdropCallback backdropCallback;
   
   BackdropCallback$Listener(BackdropCallback backdropCallback) {
      this.backdropCallback = backdropCallback;
   }
   
   @Override
   public void onSuccess(int code, String result) {
      // On success the timer gets an empty detail string; on failure it gets "视频合成失败".
      StatisticsManager.getInstance().stopTimer(
                  "视频合成", "", this.backdropCallback.manager.currentTask);
         this.backdropCallback.manager.onTaskSucceeded(this.backdropCallback.workInfo, this.backdropCallback.callback, code);
   }
   
   @Override
   public void onFailure(int code, String result) {
      StatisticsManager.getInstance().stopTimer(
                  "视频合成", "视频合成失败", this.backdropCallback.manager.currentTask);
         this.backdropCallback.manager.onTaskFailed(this.backdropCallback.workInfo, this.backdropCallback.callback, code, result);
   }
}
