/*
 * Receives the result of the subtitle step that VideoSrtCallback starts, and mirrors
 * SrtMp3Callback$Listener. Success moves on to the manager's applySubtitleAndBackdrop with the
 * same work item and listener. Failure stops the "视频合成" timer with the failure detail before
 * calling onTaskFailed.
 */
package com.app.manager;

import com.om.xzy.media.listener.MediaProcessListener;

class VideoSrtCallback$Listener implements MediaProcessListener {
   private final VideoSrtCallback videoSrtCallback;
   
   VideoSrtCallback$Listener(VideoSrtCallback videoSrtCallback) {
      this.videoSrtCallback = videoSrtCallback;
   }
   
   @Override
   public void onSuccess(int code, String result) {
      com.om.xzy.utils.LogUtils.d("addSrt");
         this.videoSrtCallback.manager.applySubtitleAndBackdrop(this.videoSrtCallback.workInfo, this.videoSrtCallback.callback, code);
   }
   
   @Override
   public void onFailure(int code, String result) {
      StatisticsManager.getInstance().stopTimer(
                  "视频合成", "视频合成失败", this.videoSrtCallback.manager.currentTask);
         this.videoSrtCallback.manager.onTaskFailed(this.videoSrtCallback.workInfo, this.videoSrtCallback.callback, code, result);
   }
}
