package com.app.manager;

import com.om.xzy.media.listener.MediaProcessListener;

class Mp3Callback$Listener implements MediaProcessListener {
   private final Mp3Callback this$1;
   
   Mp3Callback$Listener(Mp3Callback this$1) {
      this.this$1 = this$1;
   }
   
   @Override
   public void onSuccess(int code, String result) {
      StatisticsManager.getInstance().stopTimer(
                  "视频合成", "聊天/滚动推文", this.this$1.this$0.currentTask);
         this.this$1.this$0.onTaskSucceeded(this.this$1.val$workInfo, null, code);
         if (this.this$1.val$callback != null)
            this.this$1.val$callback.onSuccess(this.this$1.val$workInfo.getWorksCachePath()); 
   }
   
   @Override
   public void onFailure(int code, String result) {
      StatisticsManager.getInstance().stopTimer(
                  "视频合成", "聊天/滚动推文失败", this.this$1.this$0.currentTask);
         this.this$1.this$0.onTaskFailed(this.this$1.val$workInfo, null, code, result);
         if (this.this$1.val$callback != null)
            this.this$1.val$callback.onFailed("聊天/滚动推文失败"); 
   }
}
