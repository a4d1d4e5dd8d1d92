/*
 * Links one step of the manager's video pipeline to the next. It keeps the manager, the work item,
 * the subtitle and output paths, and the outer listener, so the listener it creates can still
 * reach them when the asynchronous call reports back.
 */
package com.app.manager;

import com.om.xzy.media.listener.MediaProcessListener;
import com.om.xzy.requests.bean.DBWorkInfo;

/**
 * Runs after the prior step and burns subtitles from srtPath into the zoom-and-black-box
 * video. It then continues in VideoSrtCallback$Listener.
 */
class VideoSrtCallback implements MediaProcessListener {
   
   final com.app.manager.VideoGenerationManager manager;
   
   final DBWorkInfo workInfo;
   
   final String srtPath;
   
   final String outputPath;
   
   final MediaProcessListener callback;
   
   VideoSrtCallback(com.app.manager.VideoGenerationManager manager, DBWorkInfo workInfo, String srtPath, String outputPath, MediaProcessListener callback) {
      this.manager = manager;
      this.workInfo = workInfo;
      this.srtPath = srtPath;
      this.outputPath = outputPath;
      this.callback = callback;
   }
   
   @Override
   public void onSuccess(int code, String result) {
      com.om.xzy.media.VideoComposer.addSubtitle(this.workInfo.getZoomAndBlackBoxVideoMp4Path(), this.srtPath, this.outputPath, 2, new VideoSrtCallback$Listener(this));
   }
   
   @Override
   public void onFailure(int code, String result) {
      // A failed prior step ends the task here: no subtitle is attempted, and the outer listener
      // goes to onTaskFailed.
      StatisticsManager.getInstance().stopTimer(
                  "视频合成", "视频合成失败", this.manager.currentTask);
         this.manager.onTaskFailed(this.workInfo, this.callback, code, result);
   }
}
