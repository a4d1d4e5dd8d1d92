package com.app.manager;

import com.om.xzy.media.listener.MediaProcessListener;
import com.om.xzy.requests.bean.DBWorkInfo;

/**
 * On success of the prior step, adds a subtitle on currentTask's transfer file and continues in
 * SrtMp3Callback$Listener. currentTask is read when the callback fires, so it must still be set
 * then.
 */
class SrtMp3Callback implements com.om.xzy.media.callback.VideoCallback {
   
   final com.app.manager.VideoGenerationManager this$0;
   
   final String val$audioPath;
   
   final String val$outputPath;
   
   final DBWorkInfo val$workInfo;
   
   final MediaProcessListener val$callback;
   
   SrtMp3Callback(com.app.manager.VideoGenerationManager this$0, String audioPath, String outputPath, DBWorkInfo workInfo, MediaProcessListener callback) {
      this.this$0 = this$0;
      this.val$audioPath = audioPath;
      this.val$outputPath = outputPath;
      this.val$workInfo = workInfo;
      this.val$callback = callback;
   }
   
   @Override
   public void onSuccess(int code, String result) {
      com.om.xzy.utils.LogUtils.d("compositeVideoAddMP3");
      com.om.xzy.media.VideoComposer.addSubtitle(this.this$0.currentTask.getWorksCacheTransferPath(), this.val$audioPath, this.val$outputPath, 2, new SrtMp3Callback$Listener(this));
   }
}
