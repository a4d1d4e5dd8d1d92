package com.app.manager;

import com.om.xzy.media.listener.MediaProcessListener;
import com.om.xzy.requests.bean.DBWorkInfo;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.StringUtil;

/**
 * Background music is added only when bgmPath is non-empty and currentTask is non-null. Otherwise
 * the transfer file is copied, so the output always ends at getWorksCachePath.
 */
class Mp3Callback implements MediaProcessListener {
   
   final com.app.manager.VideoGenerationManager this$0;
   
   final DBWorkInfo val$workInfo;
   
   final com.om.xzy.callback.ResultCallback val$callback;
   
   Mp3Callback(com.app.manager.VideoGenerationManager this$0, DBWorkInfo workInfo, com.om.xzy.callback.ResultCallback callback) {
      this.this$0 = this$0;
      this.val$workInfo = workInfo;
      this.val$callback = callback;
   }
   
   @Override
   public void onSuccess(int code, String result) {
       com.om.xzy.utils.LogUtils.d("compositeVideoAddMP3");
         if (StringUtil.isNotEmpty(this.val$workInfo.bgmPath) && this.this$0.currentTask != null) {
            com.om.xzy.media.VideoComposer.addBackgroundMusic(this.this$0.currentTask.getWorksCacheTransferPath(), this.val$workInfo.bgmPath, this.val$workInfo.bgmVolume, this.val$workInfo.getWorksCachePath(), 1, new Mp3Callback$Listener(this));
         } else {
            // The copy uses workInfo's transfer path, while the music branch uses currentTask's.
            FileUtil.copyFile(this.val$workInfo.getWorksCacheTransferPath(), this.val$workInfo.getWorksCachePath(), new CopyFileCallback(this, code));
         } 
   }
   
   @Override
   public void onFailure(int code, String result) {
      // On this path val$callback is told of the failure, as Mp3Callback$Listener tells it.
      StatisticsManager.getInstance().stopTimer("视频合成", "聊天/滚动推文失败", this.this$0.currentTask);
         this.this$0.onTaskFailed(this.val$workInfo, null, code, result);
         if (this.val$callback != null)
            this.val$callback.onFailed("聊天/滚动推文失败");
   }
}
