package com.app.manager;

import com.om.xzy.media.listener.MediaProcessListener;
import com.om.xzy.requests.bean.DBWorkInfo;

/**
 * Runs after the prior step and burns subtitles from val$srtPath into the zoom-and-black-box
 * video. It then continues in VideoSrtCallback$Listener.
 */
class VideoSrtCallback implements MediaProcessListener {
   
   final com.app.manager.VideoGenerationManager this$0;
   
   final DBWorkInfo val$workInfo;
   
   final String val$srtPath;
   
   final String val$outputPath;
   
   final MediaProcessListener val$callback;
   
   VideoSrtCallback(com.app.manager.VideoGenerationManager this$0, DBWorkInfo workInfo, String srtPath, String outputPath, MediaProcessListener callback) {
      this.this$0 = this$0;
      this.val$workInfo = workInfo;
      this.val$srtPath = srtPath;
      this.val$outputPath = outputPath;
      this.val$callback = callback;
   }
   
   @Override
   public void onSuccess(int code, String result) {
      com.om.xzy.media.VideoComposer.addSubtitle(this.val$workInfo.getZoomAndBlackBoxVideoMp4Path(), this.val$srtPath, this.val$outputPath, 2, new VideoSrtCallback$Listener(this));
   }
   
   @Override
   public void onFailure(int code, String result) {
      StatisticsManager.getInstance().stopTimer(
                  "视频合成", "视频合成失败", this.this$0.currentTask);
         this.this$0.onTaskFailed(this.val$workInfo, this.val$callback, code, result);
   }
}
