package com.app.manager;

import com.om.xzy.callback.ResultCallback;

/**
 * Success path for the no-music branch. It carries the code from the step before the copy and
 * reports like Mp3Callback$Listener.
 */
class CopyFileCallback implements ResultCallback {
   
   private final com.app.manager.Mp3Callback this$1;
   
   private final int val$code;
   
   CopyFileCallback(com.app.manager.Mp3Callback this$1, int code) {
      this.this$1 = this$1;
      this.val$code = code;
   }
   
   @Override
   public void onSuccess(String outputPath) {
      StatisticsManager.getInstance().stopTimer(
               "视频合成", "聊天/滚动推文", this.this$1.this$0.currentTask);
      this.this$1.this$0.onTaskSucceeded(this.this$1.val$workInfo, null, this.val$code);
      if (this.this$1.val$callback != null)
         this.this$1.val$callback.onSuccess(this.this$1.val$workInfo.getWorksCachePath()); 
   }
}
