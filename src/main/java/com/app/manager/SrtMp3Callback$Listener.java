/*
 * Receives the result of the addSubtitle call that SrtMp3Callback starts. On success it passes the
 * work item and listener to the manager's applySubtitleAndBackdrop. On failure it stops the "视频合成"
 * timer with the failure detail and calls onTaskFailed.
 */
package com.app.manager;

import com.om.xzy.media.listener.MediaProcessListener;

class SrtMp3Callback$Listener implements MediaProcessListener {
   private final SrtMp3Callback srtMp3Callback;
   
   SrtMp3Callback$Listener(SrtMp3Callback srtMp3Callback) {
      this.srtMp3Callback = srtMp3Callback;
   }
   
   @Override
   public void onSuccess(int code, String result) {
      com.om.xzy.utils.LogUtils.d("addSrt");
         this.srtMp3Callback.manager.applySubtitleAndBackdrop(this.srtMp3Callback.workInfo, this.srtMp3Callback.callback, code);
   }
   
   @Override
   public void onFailure(int code, String result) {
      StatisticsManager.getInstance().stopTimer(
                  "视频合成", "视频合成失败", this.srtMp3Callback.manager.currentTask);
         this.srtMp3Callback.manager.onTaskFailed(this.srtMp3Callback.workInfo, this.srtMp3Callback.callback, code, result);
   }
}
