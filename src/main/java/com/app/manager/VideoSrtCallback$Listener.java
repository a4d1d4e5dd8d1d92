package com.app.manager;

import com.om.xzy.media.listener.MediaProcessListener;

class VideoSrtCallback$Listener implements MediaProcessListener {
   private final VideoSrtCallback this$1;
   
   VideoSrtCallback$Listener(VideoSrtCallback this$1) {
      this.this$1 = this$1;
   }
   
   @Override
   public void onSuccess(int code, String result) {
      com.om.xzy.utils.LogUtils.d("addSrt");
         this.this$1.this$0.applySubtitleAndBackdrop(this.this$1.val$workInfo, this.this$1.val$callback, code);
   }
   
   @Override
   public void onFailure(int code, String result) {
      StatisticsManager.getInstance().stopTimer(
                  "视频合成", "视频合成失败", this.this$1.this$0.currentTask);
         this.this$1.this$0.onTaskFailed(this.this$1.val$workInfo, this.this$1.val$callback, code, result);
   }
}
