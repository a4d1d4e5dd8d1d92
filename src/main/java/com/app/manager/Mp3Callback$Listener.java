/*
 * Receives the result of the addBackgroundMusic call that Mp3Callback starts. On either outcome it
 * stops the "视频合成" timer for the current task and reports to the manager with a null listener. It
 * then tells the optional ResultCallback, passing the works cache path on success or a fixed
 * message on failure.
 */
package com.app.manager;

import com.om.xzy.media.listener.MediaProcessListener;

class Mp3Callback$Listener implements MediaProcessListener {
   private final Mp3Callback mp3Callback;
   
   Mp3Callback$Listener(Mp3Callback mp3Callback) {
      this.mp3Callback = mp3Callback;
   }
   
   @Override
   public void onSuccess(int code, String result) {
      StatisticsManager.getInstance().stopTimer(
                  "视频合成", "聊天/滚动推文", this.mp3Callback.manager.currentTask);
         this.mp3Callback.manager.onTaskSucceeded(this.mp3Callback.workInfo, null, code);
         if (this.mp3Callback.callback != null)
            this.mp3Callback.callback.onSuccess(this.mp3Callback.workInfo.getWorksCachePath()); 
   }
   
   @Override
   public void onFailure(int code, String result) {
      StatisticsManager.getInstance().stopTimer(
                  "视频合成", "聊天/滚动推文失败", this.mp3Callback.manager.currentTask);
         this.mp3Callback.manager.onTaskFailed(this.mp3Callback.workInfo, null, code, result);
         if (this.mp3Callback.callback != null)
            this.mp3Callback.callback.onFailed("聊天/滚动推文失败"); 
   }
}
