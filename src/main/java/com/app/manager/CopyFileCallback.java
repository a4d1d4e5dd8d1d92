/*
 * Finishes the no-music path of Mp3Callback once the transfer file has been copied. It stops the
 * timer, reports success to the manager with no listener, and passes the works cache path to the
 * optional ResultCallback.
 */
package com.app.manager;

import com.om.xzy.callback.ResultCallback;

class CopyFileCallback implements ResultCallback {
   
   private final com.app.manager.Mp3Callback mp3Callback;
   
   /**
    * The code from the step before the copy, kept because onSuccess here receives only a path.
    */
   private final int code;
   
   CopyFileCallback(com.app.manager.Mp3Callback mp3Callback, int code) {
      this.mp3Callback = mp3Callback;
      this.code = code;
   }
   
   @Override
   public void onSuccess(String outputPath) {
      StatisticsManager.getInstance().stopTimer(
               "视频合成", "聊天/滚动推文", this.mp3Callback.manager.currentTask);
      this.mp3Callback.manager.onTaskSucceeded(this.mp3Callback.workInfo, null, this.code);
      if (this.mp3Callback.callback != null)
         this.mp3Callback.callback.onSuccess(this.mp3Callback.workInfo.getWorksCachePath()); 
   }
}
