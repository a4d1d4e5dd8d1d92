/*
 * Lets the user pick a 2 to 60 second section of one audio file and saves it as a new file.
 * initPage reads the path from the launching intent, loads it into the player, then schedules
 * setupClipListeners. That method sizes the clip bar to the track length in seconds and wires the
 * start and end handles to the player selection and the duration labels. The clip bar positions
 * are the shared state read by the touch handlers, playback and cutAudio. cutAudio copies the
 * selected range to a new file under the app files directory, announces it on the event bus and
 * closes the screen.
 */
package com.om.xzy.ui.activity.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.normebex.audioclip.ClipsFrameLayout;
import com.normebex.audioclip.AudioFileClipper;
import com.om.xzy.binding.ActivityAudioCutBinding;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.player.AudioClipPlayer;
import com.om.xzy.requests.bean.Mp3Info;
import com.om.xzy.ui.activity.BaseVBActivity;
import com.om.xzy.utils.LogUtils;


import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 片段剪辑界面
 */
public class AudioCutActivity extends BaseVBActivity<ActivityAudioCutBinding> {
    /**
     * Source file path from the launching intent; it stays null when the extra is absent, which
     * stops initPage before the clip bar is set up.
     */
    private String audioPath;
    AudioFileClipper clipHelper;
    private Handler handler = new Handler(Looper.getMainLooper());

    TextView totalDurationView;
    AudioClipPlayer audioCutter;

    private int callbackCount = 0;
    private boolean isProgressRunning = false;
    private Runnable progressRunnable;
    private TextView progressView;

    /**
     * Intent extra key for the source path; start writes it and initPage reads it.
     */
    public static final String EXTRA_AUDIO_PATH = "AUDIO_PATH";
    private void setupListeners() {
        getBinding().btnCut.setOnClickListener(v -> cutAudio(v));
        progressView.setOnClickListener(v -> {
            audioCutter.toggle();
        });
    }

    /**
     * The path must be non-empty, otherwise the page only shows an error toast and never sets up
     * the clip bar.
     */
    public static void start(Context context, String audioPath) {
        Intent intent = new Intent(context, AudioCutActivity.class);
        intent.putExtra(EXTRA_AUDIO_PATH, audioPath);
        context.startActivity(intent);
    }

    private void initClips() {
        try {
            java.util.function.IntPredicate listener = value -> true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posting through the clip view's queue makes setupClipListeners run on the main thread
        // 200 ms later, even though initClips is called from the executor thread in initPage.
        clipsFrameLayout.postDelayed(() -> {
            setupClipListeners();
        }, 200);
    }

    private void cutAudio(View v) {
        // Selection length in seconds as the clip bar reports it, e.g. start 10 and end 45 gives
        // 35, which passes the inclusive 2..60 check below.
        int seconds = (clipsFrameLayout.getEndClips() - clipsFrameLayout.getStartClips());
        LogUtils.d("剪辑时长:" + seconds);
        if (seconds <= 60 && seconds >= 2) {
            try {
                File originalFile = new File(audioPath);
                String fileName = originalFile.getName();
                // The output name keeps the source base name and extension with the current time
                // in milliseconds between them, e.g. song.mp3 becomes song + millis + .mp3, so
                // repeated cuts do not overwrite each other. A name without a dot makes substring
                // throw, which lands in the catch and shows the failure toast.
                File outputFile = new File(getFilesDir() + "/twd_audioclips", fileName.substring(0, fileName.lastIndexOf(".")) + System.currentTimeMillis() + fileName.substring(fileName.lastIndexOf(".")));
                if (outputFile.getParentFile() != null && !outputFile.getParentFile().exists()) {
                    boolean mkdirs = outputFile.getParentFile().mkdirs();
                    LogUtils.d("TAG", "initListener: " + mkdirs + "----" + outputFile.getAbsolutePath());
                }
                // Any exception here or below skips the event and finish and only shows the
                // failure toast.
                AudioFileClipper.clipFileToFile(originalFile, outputFile, clipsFrameLayout.getStartClips(), clipsFrameLayout.getEndClips(), clipsFrameLayout.getMaxProgress());
                Mp3Info audioINfo = new Mp3Info();
                audioINfo.setFileName(outputFile.getName());
                audioINfo.setUrl(outputFile.getAbsolutePath());
                WorkDraft event = new WorkDraft("update_audio");
                event.setMp3Info(audioINfo);
                event.setDescription("audio_cut");
                // Posted under the refresh tag with type update_audio and description audio_cut,
                // carrying the new file's name and absolute path for subscribers.
                RxBus.get().post("refresh", event);
                showCenterToast("片段剪辑完成");
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                showCenterToast("剪辑失败");
            }
        } else {
            showCenterToast("音频时长限制为2~60秒。");
        }
    }

    private void setupClipListeners() {
        try {
            // Player length divided by 1000 becomes whole seconds with any remainder dropped, so
            // the bar, the labels and the 2..60 limits all count seconds; a length of 95400 gives
            // a maximum of 95.
            int duration = audioCutter.getDuration();
            duration = duration / 1000;
            clipsFrameLayout.setMaxProgress(duration);
            // Progress starts at the start handle and the player selection is synced before any
            // touch, so playback and labels match the initial handles.
            clipsFrameLayout.setProgress(clipsFrameLayout.getStartClips());
            // 设置总时长
            totalDurationView.setText("总时长：" + formatDuration(duration));
            audioCutter.updateSelection(clipsFrameLayout.getStartClips(), clipsFrameLayout.getEndClips());
            // 获取当前时长
            int endClips = clipsFrameLayout.getEndClips() - clipsFrameLayout.getStartClips();
            LogUtils.d("TAG", "onTouch: " + endClips);
            getBinding().tvSelectedDuration.setText("选中时长：" + formatDuration(endClips));

            // Progress label starts at zero against the selected length, e.g. 00:00/0:35.
            progressView.setText("00:00/" + formatDuration(endClips));
            clipsFrameLayout.setStartClipsTouchListener(new View.OnTouchListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // On release the progress jumps back to the start handle and the selected
                    // range is played; an out-of-range selection only warns here, and the cut
                    // itself is blocked in cutAudio.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        clipsFrameLayout.setProgress(clipsFrameLayout.getStartClips());
                        audioCutter.playRange(clipsFrameLayout.getStartClips(), clipsFrameLayout.getEndClips());
                        int clips = clipsFrameLayout.getEndClips() - clipsFrameLayout.getStartClips();
                        if (clips > 60 || clips < 2) {
                            showCenterToast("音频时长限制为2~60秒，请重新选择");
                        }
                    }
                    // While dragging, the player selection and the selected-duration label follow
                    // the handles.
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        audioCutter.updateSelection(clipsFrameLayout.getStartClips(), clipsFrameLayout.getEndClips());
                        // 获取当前时长
                        int endClips = clipsFrameLayout.getEndClips() - clipsFrameLayout.getStartClips();
                        LogUtils.d("TAG", "onTouch: " + endClips);
                        getBinding().tvSelectedDuration.setText("选中时长：" + formatDuration(endClips));
                        audioCutter.updateSelection(clipsFrameLayout.getStartClips(), clipsFrameLayout.getEndClips());
                    }
                    // Returning false leaves the event unconsumed so other touch handling on the
                    // handle still runs.
                    return false;
                }
            });
            // Mirrors the start handle: on release it replays the range from the start and warns
            // about length, and while dragging it updates the selection and label.
            clipsFrameLayout.setEndClipsTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        clipsFrameLayout.setProgress(clipsFrameLayout.getStartClips());
                        audioCutter.playRange(clipsFrameLayout.getStartClips(), clipsFrameLayout.getEndClips());
                        int clips = clipsFrameLayout.getEndClips() - clipsFrameLayout.getStartClips();
                        if (clips > 60 || clips < 2) {
                            showCenterToast("音频时长限制为2~60秒，请重新选择");
                        }
                    }
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        audioCutter.updateSelection(clipsFrameLayout.getStartClips(), clipsFrameLayout.getEndClips());
                        // 获取当前时长
                        int endClips = clipsFrameLayout.getEndClips() - clipsFrameLayout.getStartClips();
                        LogUtils.d("TAG", "onTouch: " + endClips);
                        getBinding().tvSelectedDuration.setText("选中时长：" + formatDuration(endClips));
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            // A failure while wiring is only logged, leaving the handles without listeners.
            e.printStackTrace();
        }
    }

    ClipsFrameLayout clipsFrameLayout;

    @SuppressLint("SetTextI18n")
    @Override
    protected void initPage() {
        setMarqueeTitle("选择音频片段");
        setupImmersionBarFor(getBinding().titleBar.getRoot());
        clipsFrameLayout = getBinding().clipsFrameLayout;
        totalDurationView = getBinding().tvTotalDuration;
        progressView = getBinding().tvProgress;
        // The player is given the progress view, which setupListeners also uses as a play/pause
        // toggle, so it must exist before setupListeners runs.
        audioCutter = new AudioClipPlayer(progressView);
        setupListeners();
        if (getIntent() != null) {
            audioPath = getIntent().getStringExtra(EXTRA_AUDIO_PATH);
            audioCutter.load(audioPath);
        }
        if (TextUtils.isEmpty(audioPath)) {
            showCenterToast("音乐异常，请退出重试!");
            return;
        }
        // A one-shot single-thread executor runs initClips, and shutdown lets its thread end once
        // that task finishes.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            initClips();
        });
        executor.shutdown();
    }

    /**
     * Formats seconds as minutes and seconds by treating them as milliseconds from the epoch in
     * UTC, e.g. 75 gives 1:15; minutes past 59 wrap because the pattern has no hour field, so 3675
     * also gives 1:15.
     */
    public String formatDuration(int seconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("m:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date(seconds * 1000));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releasing the player and clearing the field stops playback when the screen is destroyed.
        if (audioCutter != null) {
            audioCutter.release();
            audioCutter = null;
        }
        // 停止进度条回调
        if (handler != null) {
            isProgressRunning = false;
            callbackCount = 0;
            handler.removeCallbacks(progressRunnable);
            handler = null;
        }
    }

}
