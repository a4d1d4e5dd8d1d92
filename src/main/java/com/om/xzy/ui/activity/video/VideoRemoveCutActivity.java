/*
 * Lets the user cut a piece of a video before choosing the subtitle area. The path and the maximum
 * length come from the intent, and a missing file closes the page. The trimmer gets the duration
 * in seconds. "下一步" trims the chosen range on a background thread into a cache file, then opens
 * VideoRemoveSubtitlesSelectActivityV2 with that file and closes.
 */
package com.om.xzy.ui.activity.video;

import android.text.TextUtils;

import com.om.xzy.binding.VideoRemoveCutBinding;
import com.om.xzy.media.MediaProcessor;
import com.om.xzy.media.listener.MediaProcessListener;
import com.om.xzy.ui.activity.BaseVBActivity;

import java.io.File;

/**
 * 视频去字幕：截取一段（不超过 time 秒）后进入选区页
 */
public class VideoRemoveCutActivity extends BaseVBActivity<VideoRemoveCutBinding> {
    private String videoPath;

    @Override
    protected void initPage() {
        getBinding().titleTv.setText("视频裁剪");
        getBinding().rightTv.setText("下一步");
        getBinding().backIv.setOnClickListener(v -> finish());
        videoPath = getIntent().getStringExtra("videoPath");
        // Longest selectable length in seconds, 60 when the extra is absent.
        int time = getIntent().getIntExtra("time", 60);
        if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists()) {
            showCenterToast("视频不存在");
            finish();
            return;
        }
        // Milliseconds to whole seconds, truncated: 95_400 ms gives 95.
        int duration = (int) (MediaProcessor.getMediaDuration(videoPath) / 1000);
        getBinding().videoTrimmer.setVideo(videoPath, duration, time);
        getBinding().rightTv.setOnClickListener(v -> cut());
    }

    private void cut() {
        int start = getBinding().videoTrimmer.getStartSecond();
        // Seconds selected: start 10 and end 40 give 30, trimmed starting at "10".
        int length = getBinding().videoTrimmer.getEndSecond() - start;
        if (length <= 0) {
            showCenterToast("请选择视频片段");
            return;
        }
        showLoading("处理中...");
        // The timestamp in the name keeps repeated cuts from overwriting each other.
        String out = getCacheDir() + "/remove_cut_" + System.currentTimeMillis() + ".mp4";
        // Trimming runs off the main thread, and both results return through runOnUiThread before
        // touching views.
        new Thread(() -> MediaProcessor.trimVideo(videoPath, String.valueOf(start), length, out, new MediaProcessListener() {
            @Override
            public void onSuccess(int code, String result) {
                runOnUiThread(() -> {
                    dismissLoading();
                    VideoRemoveSubtitlesSelectActivityV2.start(VideoRemoveCutActivity.this, out);
                    finish();
                });
            }

            @Override
            public void onFailure(int code, String result) {
                runOnUiThread(() -> {
                    dismissLoading();
                    // On failure the page stays open so the user can pick again.
                    showCenterToast("视频裁剪失败");
                });
            }
        })).start();
    }
}
