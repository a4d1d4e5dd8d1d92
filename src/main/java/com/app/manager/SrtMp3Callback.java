/*
 * Acts as the VideoCallback for an earlier composition step. When that step succeeds, it calls
 * VideoComposer.addSubtitle on the current task's transfer path with audioPath and outputPath,
 * then continues in SrtMp3Callback$Listener.
 */
package com.app.manager;

import com.om.xzy.media.listener.MediaProcessListener;
import com.om.xzy.requests.bean.DBWorkInfo;

class SrtMp3Callback implements com.om.xzy.media.callback.VideoCallback {
   
   final com.app.manager.VideoGenerationManager manager;
   
   final String audioPath;
   
   final String outputPath;
   
   final DBWorkInfo workInfo;
   
   final MediaProcessListener callback;
   
   SrtMp3Callback(com.app.manager.VideoGenerationManager manager, String audioPath, String outputPath, DBWorkInfo workInfo, MediaProcessListener callback) {
      this.manager = manager;
      this.audioPath = audioPath;
      this.outputPath = outputPath;
      this.workInfo = workInfo;
      this.callback = callback;
   }
   
   @Override
   public void onSuccess(int code, String result) {
      com.om.xzy.utils.LogUtils.d("compositeVideoAddMP3");
      // Reads the input path from manager.currentTask rather than workInfo, so currentTask must be
      // set when this runs.
      com.om.xzy.media.VideoComposer.addSubtitle(this.manager.currentTask.getWorksCacheTransferPath(), this.audioPath, this.outputPath, 2, new SrtMp3Callback$Listener(this));
   }
}
