/*
 * Runs after the previous composition step and produces the final file at the works cache path.
 * When there is a background-music path and a current task, it mixes the music in through
 * VideoComposer.addBackgroundMusic and continues in Mp3Callback$Listener. Otherwise it copies the
 * transfer file unchanged and continues in CopyFileCallback.
 */
package com.app.manager;

import com.om.xzy.media.listener.MediaProcessListener;
import com.om.xzy.requests.bean.DBWorkInfo;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.StringUtil;

class Mp3Callback implements MediaProcessListener {
   
   final com.app.manager.VideoGenerationManager manager;
   
   final DBWorkInfo workInfo;
   
   final com.om.xzy.callback.ResultCallback callback;
   
   Mp3Callback(com.app.manager.VideoGenerationManager manager, DBWorkInfo workInfo, com.om.xzy.callback.ResultCallback callback) {
      this.manager = manager;
      this.workInfo = workInfo;
      this.callback = callback;
   }
   
   @Override
   public void onSuccess(int code, String result) {
       com.om.xzy.utils.LogUtils.d("compositeVideoAddMP3");
         // The music branch reads the transfer path from the manager's currentTask, while the copy
         // branch reads it from workInfo. A null currentTask falls through to the copy.
         if (StringUtil.isNotEmpty(this.workInfo.bgmPath) && this.manager.currentTask != null) {
            com.om.xzy.media.VideoComposer.addBackgroundMusic(this.manager.currentTask.getWorksCacheTransferPath(), this.workInfo.bgmPath, this.workInfo.bgmVolume, this.workInfo.getWorksCachePath(), 1, new Mp3Callback$Listener(this));
         } else {
            FileUtil.copyFile(this.workInfo.getWorksCacheTransferPath(), this.workInfo.getWorksCachePath(), new CopyFileCallback(this, code));
         } 
   }
   
   @Override
   public void onFailure(int code, String result) {
      // On this path callback is told of the failure, as Mp3Callback$Listener tells it.
      StatisticsManager.getInstance().stopTimer("视频合成", "聊天/滚动推文失败", this.manager.currentTask);
         this.manager.onTaskFailed(this.workInfo, null, code, result);
         if (this.callback != null)
            this.callback.onFailed("聊天/滚动推文失败");
   }
}
