/*
 * Runs one video-generation task at a time, from polling the server through downloads, audio
 * mixing, frame rendering and encoding, to a final status saved in the history database.
 * setLoopWorkInfo routes a task by its status string into pollWorkTask, downloadImages,
 * downloadTts or processByType, and each stage starts the next from a callback. Chains finish in
 * onTaskSucceeded or onTaskFailed, which clear currentTask and generating; the polling failure
 * branches clear currentTask themselves. The task, the static progress, statusText and generating
 * fields, and the polling counters are shared by the main-looper Handler, the Timer thread and
 * executor threads.
 */
package com.app.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.common.base.Stopwatch;
import com.google.gson.reflect.TypeToken;
import com.om.app.OmiApplication;
import com.om.app.R;
import com.om.xzy.callback.ResultCallback;
import com.om.xzy.db.DBManager;
import com.om.xzy.listener.ToastHelper;
import com.om.xzy.media.MediaProcessor;
import com.om.xzy.media.callback.VideoCallback;
import com.om.xzy.media.listener.MediaProcessListener;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.BaseNetBean;
import com.om.xzy.requests.bean.DBWorkInfo;
import com.om.xzy.requests.bean.VideoBackdropBean;
import com.om.xzy.requests.bean.WorkTaskBean;
import com.om.xzy.requests.bean.WorkTaskBean2;
import com.om.xzy.service.MyForegroundService;
import com.om.xzy.service.ServiceBinder;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.LogUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;


/**
 * Implements ToastHelper, which supplies the showCenterToast calls used on media and backdrop
 * problems. The static progress, statusText and generating fields are shared by every instance,
 * while currentTask and the counters belong to one instance, so callers reach the shared task
 * through getInstance.
 */
public class VideoGenerationManager implements ToastHelper {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile VideoGenerationManager instance;

    /**
     * Each construction schedules its own repeating Timer through startProgressTimer, so every
     * extra instance adds another progress ticker.
     */
    public VideoGenerationManager() {
        startProgressTimer();
    }

    private int delayMs = 0;
    private float bgmDelaySeconds = 0;
    /**
     * Base and offset pairs summed at the start of every mixBgmAndVoice call into bgmDelaySeconds,
     * delayMs and anchorDelaySeconds; with all six at their zero defaults every delay comes out 0.
     */
    float bgmDelayBase = 0f, anchorDelayBase = 0f, delayStep = 0f;
    int bgmDelayOffset = 0, anchorDelayOffset = 0, delayStepOffset = 0;
    /**
     * Starts at 2 but is overwritten with anchorDelayBase + anchorDelayOffset before
     * mixBgmAndVoice reads it.
     */
    private float anchorDelaySeconds = 2.f;
    /**
     * When true, mixBgmAndVoice asks Utils.getLoopTimes how many voice repetitions to place;
     * otherwise loopCount keeps its current value, clamped to at least 1.
     */
    private boolean loopBgm = false;
    private int loopCount = 1;
    /**
     * Chooses in mixBgmAndVoice between a volume expression that drops the music to 28% of its
     * level outside the silence windows and one that keeps a constant level.
     */
    private boolean useVolumeMix = true;

    /**
     * Milliseconds of polling wait counted by pollWorkTask: the first delay plus 3,000 for each
     * re-post, compared against timeoutMs, which is 600,000 (ten minutes).
     */
    private long totalDuration = 0;
    private long timeoutMs = 10 * 60 * 1000L;
    private int pollIntervalMs = 3000;
    /**
     * Counts re-downloads triggered by submitImageList and createImageSequence when the first
     * image file is missing; after three, rendering goes ahead anyway. Reset only in pollWorkTask,
     * and only when an earlier poll runnable exists.
     */
    private int imageRetries = 0;

    /**
     * Set when the foreground service binds in setLoopWorkInfo and nulled on disconnect; until
     * then showProgress updates no notification.
     */
    private ServiceBinder serviceBinder;
    private ServiceConnection serviceConnection;

    /**
     * The unsynchronized null test skips the lock once the instance exists; the second test inside
     * the lock stops two racing threads from both constructing one.
     */
    public static VideoGenerationManager getInstance() {
        if (instance == null) {
            synchronized (VideoGenerationManager.class) {
                if (instance == null) {
                    instance = new VideoGenerationManager();
                }
            }
        }
        return instance;
    }

    /**
     * Percentage shown in the notification; written by the Timer thread, the success handler and
     * setLoopWorkInfo, and shared by all instances.
     */
    public static int progress = 0;
    /**
     * Last status text given to showProgress; the Timer reuses it on every tick so the
     * notification keeps the latest wording.
     */
    public static String statusText = "生成中";
    /**
     * Set when a stage starts and cleared by the terminal handlers; setLoopWorkInfo reads it to
     * decide whether a new task may replace the running one.
     */
    public static boolean generating = false;
    /**
     * The task that stages and callbacks read; volatile so the Timer thread sees replacements.
     * Many methods dereference it directly, so they need a task to be set.
     */
    volatile DBWorkInfo currentTask;

    /**
     * Stores statusMsg even when no service is bound so the Timer can show it later; the progress
     * argument only feeds the notification and is not written to the static progress field.
     */
    private void showProgress(String statusMsg, int progress) {
        statusText = statusMsg;
        if (serviceBinder != null) {
            serviceBinder.updateNotification(statusMsg, progress);
        }
    }

    /**
     * Status "8", cache path and error text are set on the snapshot before the DAO update so the
     * saved row carries them; then the listener is told, logs are written, and the shared task
     * state is cleared so setLoopWorkInfo will accept a new task.
     */
    final void onTaskFailed(DBWorkInfo taskSnapshot, MediaProcessListener listener, int code, String message) {
        taskSnapshot.status = "8";
        taskSnapshot.mp4CachePath = taskSnapshot.getWorksCachePath();
        taskSnapshot.error = message;

        StatisticsManager.getInstance().stopTimer("任务总耗时", "失败", taskSnapshot);
        DBManager.getHistoryDao().update(taskSnapshot);

        if (listener != null) {
            listener.onFailure(code, message);
        }
        showProgress("生成失败", 100);
        LogUtils.saveLogFile2("生成失败 errorMessage::" + message);
        LogUtils.saveLogFile2("生成失败 workTaskBean::" + GsonUtils.beanToJson(taskSnapshot));
        currentTask = null;
        generating = false;
    }

    /**
     * Writes status "9". The statistics timer is stopped with currentTask, read here before the
     * method clears it; progress is forced to 100, and because the Timer skips ticks once
     * currentTask is null the value stays there.
     */
    final void onTaskSucceeded(DBWorkInfo taskSnapshot, MediaProcessListener listener, int code) {
        StatisticsManager.getInstance().stopTimer("任务总耗时", "成功", currentTask);
        taskSnapshot.status = "9";
        taskSnapshot.mp4CachePath = taskSnapshot.getWorksCachePath();
        taskSnapshot.getCoverUrlAndSave();
        DBManager.getHistoryDao().update(taskSnapshot);
        if (listener != null) {
            listener.onSuccess(code, taskSnapshot.mp4CachePath);
        }
        progress = 100;
        showProgress("生成成功", 100);
        currentTask = null;
        generating = false;
    }

    /**
     * Fires at once and then every 60 seconds on its own Timer thread. Ticks are skipped without a
     * task or once its status is "8" or "9". Each tick adds 5, first wrapping 100 or more back to
     * 0; while isNotGenerating() is false the value is held at 95, e.g. 95 + 5 = 100 is cut back
     * to 95 on every later tick.
     */
    public void startProgressTimer() {
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // Copied once into a local so a concurrent clear of currentTask cannot null it
                // between the checks below.
                DBWorkInfo task = currentTask;
                if (task == null || "8".equals(task.status) || "9".equals(task.status)) {
                    return;
                }
                // A finished 100 restarts the cycle, so the next tick shows 5 rather than 105.
                if (progress >= 100) {
                    progress = 0;
                }
                progress += 5;
                if (!task.isNotGenerating() && progress >= 100) {
                    progress = 95;
                }
                showProgress(statusText, progress);
            }
        }, 0, 60 * 1000L);
    }

    /**
     * Writes frameCount JPEGs named targetPath + (startIndex + i) + ".jpg", so parallel callers
     * with disjoint index ranges never write the same file. Portrait sources are copied unchanged.
     * Any exception, including a failed decode that leaves originalBitmap null, falls back to
     * copying every frame, and the latch is counted down in finally on every path so the renderers
     * waiting on it are released.
     */
    public void cropSquareFrames(String sourcePath, int frameCount, int startIndex, String targetPath, int videoRatio, CountDownLatch latch) {
        try {
            LogUtils.i("开始裁剪图片：" + sourcePath);
            LogUtils.i("开始裁剪图片：isExist = " + FileUtil.isExist(sourcePath));
            Bitmap originalBitmap = BitmapFactory.decodeFile(sourcePath);
            int width = originalBitmap.getWidth();
            int height = originalBitmap.getHeight();

            if (width < height) {
                LogUtils.i("图片宽度小于高度，无法移动");
                copyImageFrames(sourcePath, frameCount, startIndex, targetPath);
                return;
            }

            // Pan a window back and forth across the image, one pixel per frame
            if (videoRatio == 4) {
                // Ratio 4 pans vertically with a full-width window 720 rows tall. The offset is
                // bumped before the first crop, so frame 0 starts at row 1. With height 724 the
                // rows run 1, 2, 3, 4, then 4 + 720 ≥ 724 turns back through 3, 2, 1, 0, and
                // reaching 0 turns forward again. A height of 720 or less makes the first crop
                // overrun and throw, which takes the copy fallback.
                int yOffset = 0;
                boolean ascending = true;
                int frameHeight = 720;
                for (int i = 0; i < frameCount; ++i) {
                    if (yOffset == 0) {
                        ascending = true;
                    } else if (yOffset + frameHeight >= height) {
                        ascending = false;
                    }
                    if (ascending) {
                        yOffset = yOffset + 1;
                        Bitmap croppedBitmap = Bitmap.createBitmap(originalBitmap, 0, yOffset, width, frameHeight);
                        FileUtil.saveBitmapToFile(croppedBitmap, targetPath + (startIndex + i) + ".jpg");
                    } else {
                        yOffset = yOffset - 1;
                        if (yOffset < 0) {
                            continue;
                        }
                        Bitmap croppedBitmap = Bitmap.createBitmap(originalBitmap, 0, yOffset, width, frameHeight);
                        FileUtil.saveBitmapToFile(croppedBitmap, targetPath + (startIndex + i) + ".jpg");
                    }
                }
            } else {
                int xOffset = 0;
                boolean ascending = true;
                // Other ratios pan horizontally with a square window whose side is the image
                // height. With width 1003 and height 1000 the x offsets run 1, 2, 3, 2, 1, 0, 1
                // and so on. A square image makes the first crop at x = 1 pass the right edge, so
                // it throws and every frame is copied unchanged instead.
                int squareSize = height;
                for (int i = 0; i < frameCount; ++i) {
                    if (xOffset == 0) {
                        ascending = true;
                    } else if (xOffset + squareSize >= width) {
                        ascending = false;
                    }
                    if (ascending) {
                        xOffset = xOffset + 1;
                        Bitmap croppedBitmap = Bitmap.createBitmap(originalBitmap, xOffset, 0, squareSize, squareSize);
                        FileUtil.saveBitmapToFile(croppedBitmap, targetPath + (startIndex + i) + ".jpg");
                    } else {
                        xOffset = xOffset - 1;
                        if (xOffset < 0) {
                            continue;
                        }
                        Bitmap croppedBitmap = Bitmap.createBitmap(originalBitmap, xOffset, 0, squareSize, squareSize);
                        FileUtil.saveBitmapToFile(croppedBitmap, targetPath + (startIndex + i) + ".jpg");
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.i("图片切割失败，不平移图片，错误信息为:" + e);
            copyImageFrames(sourcePath, frameCount, startIndex, targetPath);
        } finally {
            if (latch != null) {
                latch.countDown();
            }
        }
    }

    /**
     * Fallback that writes the unpanned source as every frame of the range, decoding it again per
     * frame and deleting any existing file first. The first exception stops the loop, leaving the
     * remaining indices unwritten.
     */
    private void copyImageFrames(String sourcePath, int frameCount, int startIndex, String targetPath) {
        for (int i = 0; i < frameCount; i++) {
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(sourcePath);
                String outPath = targetPath + (startIndex + i) + ".jpg";
                File vf = new File(outPath);

                if (vf.exists()) {
                    vf.delete();
                }
                FileUtil.saveBitmapToFile(bitmap, outPath);
            } catch (Exception e) {
                LogUtils.e(String.format("复制图片失败，图片地址：%s，错误信息：%s", sourcePath, e.getMessage()));
                break;
            }
        }
    }

    /**
     * Starts composition with a null callback; processByType and downloadTts begin composing
     * through here.
     */
    public void startComposition(DBWorkInfo info) {
        composeVideo(info, null);
    }

    /**
     * With a background-music path, music and voice are first mixed into getMixPath() and the
     * video is built on that mix; without one, the voice MP3 is used directly. The task timestamp
     * is refreshed and saved before composing. A failed mix goes through onTaskFailed and then the
     * caller's callback, if any.
     */
    public void composeVideo(final DBWorkInfo info, final VideoCallback callback) {
        generating = true;
        if (StringUtil.isNotBlank(info.bgmPath)) {
            StatisticsManager.getInstance().startTimer("音频处理", "");
            mixBgmAndVoice(info, new VideoCallback() {
                @Override
                public void onSuccess(int resultCode, String data) {
                    StatisticsManager.getInstance().stopTimer("音频处理", "", currentTask);
                    info.timeStamp = System.currentTimeMillis();
                    DBManager.getHistoryDao().update(info);
                    LogUtils.i("compositeVideo");
                    composeVideoFromImages(info, info.getSaveImagePathAsList(), info.getMixPath(), info.videoRatio,
                            info.resolution, info.getWorksCachePath(), callback);
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    StatisticsManager.getInstance().stopTimer("音频处理", "添加背景音乐失败", currentTask);
                    onTaskFailed(info, null, errorCode, errorMsg);
                    if (callback != null) {
                        callback.onFailure(errorCode, errorMsg);
                    }
                }
            });
        } else {
            LogUtils.i("compositeVideo");
            composeVideoFromImages(info, info.getSaveImagePathAsList(), info.getSaveTtsMp3Path(), info.videoRatio,
                    info.resolution, info.getWorksCachePath(), callback);
        }
    }

    /**
     * An image list becomes a timed slideshow through submitImageList; with no images the local
     * video is scaled to the target resolution with black bars. The slideshow length is whole
     * audio seconds plus one: 12,400 ms gives 12 + 1.5 = 13.5, truncated to 13, and 12,999 ms also
     * gives 13. SrtMp3Callback and VideoSrtCallback receive the audio and output paths to carry
     * the chain on.
     */
    private void composeVideoFromImages(DBWorkInfo info, List<String> images, String audioPath, float videoRatio,
            String resolution, String outPath, VideoCallback callback) {
        if (images != null && !images.isEmpty()) {
            StatisticsManager.getInstance().startTimer("视频合成", "");
            submitImageList(images, Long.valueOf((long) (MediaProcessor.getMediaDuration(audioPath) / 1000 + 1.5)).doubleValue(),
                    info.getSaveImageTempPath(), DataManager.getInstance().findRatioByResolution(resolution).id,
                    new SrtMp3Callback(this, audioPath, outPath, info, callback));
            return;
        }
        LogUtils.i("compositeVideoAddMP3");
        StatisticsManager.getInstance().startTimer("视频合成", "");
        MediaProcessor.scaleWithBlackBox(info.videoLocal, resolution, info.getZoomAndBlackBoxVideoMp4Path(),
                new VideoSrtCallback(this, info, audioPath, outPath, callback));
    }

    /**
     * Runs on TaskExecutor: turns every file in imageSavePath into an MP4 clip of equal length,
     * then concatenates them. Clip length is voice seconds over the number of directory entries,
     * GIF or not, rounded: 30,000 ms over 4 files is 7.5, rounded to 8. GIFs are resized into
     * clips and then slowed or trimmed to that length; other files become panned frame sequences
     * encoded at 25 fps.
     */
    private void convertGifsToVideos(final DBWorkInfo info, final VideoCallback callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                File f = new File(info.imageSavePath);
                String[] list = f.list();
                // Defaulting to 1 keeps the division defined when the directory is empty or cannot
                // be listed.
                int len = 1;
                if (list != null && list.length > 0) {
                    len = list.length;
                }
                long duration = MediaProcessor.getMediaDuration(info.getSaveTtsMp3Path());
                duration = Math.round(duration / 1000L / (len * 1.0f));

                File[] gifs = f.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        String extensionName = FileUtil.getExtensionNameFromUrl(pathname.getAbsolutePath());
                        return "gif".equals(extensionName);
                    }
                });
                if (gifs != null && gifs.length > 0) {
                    for (final File file : gifs) {
                        String gifPath = file.getAbsolutePath();
                        String name = FileUtil.getFileNameNoEx(file.getName()) + ".mp4";
                        String targetPath = info.getSaveVideoPath();
                        final File mp4File = new File(targetPath, name);
                        // Size comes from bounds-only decoding; a file that cannot be decoded
                        // reports -1 for both values.
                        int[] imgSize = readImageSize(gifPath);
                        MediaProcessor.resizeVideo(gifPath, mp4File.getAbsolutePath(), imgSize[0], imgSize[1], info.videoRatio, null);
                        long durationTemp = MediaProcessor.getMediaDuration(mp4File.getAbsolutePath()) / 1000;
                        if (durationTemp <= 0) durationTemp = 1;
                        // Stretch or trim each clip to its share of the voice track
                        if (durationTemp < duration) {
                            // The clip is first renamed to old_<name> so the converted output can
                            // take the original name, and the old copy is deleted only on success.
                            // If the rename fails, the clip keeps its native length.
                            final File oldFile = new File(targetPath, "old_" + name);
                            if (mp4File.renameTo(oldFile)) {
                                MediaProcessor.changeSpeed(oldFile.getAbsolutePath(), mp4File.getAbsolutePath(), duration * 1.f, false, new VideoCallback() {
                                    @Override
                                    public void onSuccess(int resultCode, String data) {
                                        oldFile.delete();
                                    }
                                });
                            }
                        } else if (durationTemp > duration) {
                            final File oldFile = new File(targetPath, "old_" + name);
                            if (mp4File.renameTo(oldFile)) {
                                MediaProcessor.trimVideo(oldFile.getAbsolutePath(), "0", duration * 1.f, mp4File.getAbsolutePath(), new VideoCallback() {
                                    @Override
                                    public void onSuccess(int resultCode, String data) {
                                        oldFile.delete();
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String errorMsg) {
                                        showCenterToast("裁剪失败");
                                    }
                                });
                            }
                        }
                    }
                }
                // Every file whose extension is not gif, whatever it is, goes through
                // extractImageFrames into an MP4 named after it, all with the same target length.
                File[] images = f.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        String extensionName = FileUtil.getExtensionNameFromUrl(pathname.getAbsolutePath());
                        return !"gif".equals(extensionName);
                    }
                });
                if (images != null && images.length > 0) {
                    for (File file : images) {
                        String imagePath = file.getAbsolutePath();
                        File mp4File = new File(info.getSaveVideoPath(), FileUtil.getFileNameNoEx(file.getName()) + ".mp4");
                        extractImageFrames(imagePath, info.getSaveImageTempPath(), mp4File.getAbsolutePath(), duration, DataManager.getInstance().findRatioByResolution(info.resolution).id);
                    }
                }
                // Concatenation lists the video folder afresh, so every file in it is included,
                // not only the clips written in this pass.
                concatVideoSegments(info, callback);
            }
        });
    }

    /**
     * Clears and recreates the img/ folder first so frames left by the previous image cannot be
     * encoded into this clip. The count is 25 frames per second, e.g. 8 s gives frames 0 to 199,
     * encoded at 25 fps. The resolution comes from currentTask, so a task must be set.
     */
    private void extractImageFrames(String imagePath, String targetSavePath, String outPath, long duration, int videoRatio) {
        String saveTempPath = targetSavePath + "img/";
        FileUtil.deleteDir(saveTempPath);
        FileUtil.createDir(saveTempPath);
        cropSquareFrames(imagePath, Math.round(25 * duration), 0, saveTempPath, videoRatio, null);
        MediaProcessor.encodeImageSequence(25, saveTempPath, duration, currentTask.resolution, outPath, null);
    }

    /**
     * inJustDecodeBounds fills only outWidth and outHeight without allocating pixel memory.
     */
    private int[] readImageSize(String gifPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(gifPath, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * Orders clips by the integer in their file name, so 9.mp4 comes before 10.mp4 where a text
     * sort would swap them; names that do not parse, such as old_3, count as 0 and sort ahead of
     * numbered clips. Empty files are left out. The voice, or the music-and-voice mix when a music
     * path exists, is then merged on. Missing inputs or an empty concat result fail the callback
     * with -1.
     */
    private void concatVideoSegments(final DBWorkInfo info, final VideoCallback callback) {
        File f = new File(info.getSaveVideoPath());
        File cachePathFile = new File(info.getWorksCacheConcat());
        File[] videos = f.listFiles();
        if (videos != null && videos.length > 0) {
            List<String> inputFiles = new ArrayList<>();
            Arrays.sort(videos, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    String name1 = FileUtil.getFileNameNoEx(o1.getName());
                    String name2 = FileUtil.getFileNameNoEx(o2.getName());
                    int n1 = 0, n2 = 0;
                    try {
                        n1 = Integer.parseInt(name1);
                    } catch (NumberFormatException ignore) {
                    }
                    try {
                        n2 = Integer.parseInt(name2);
                    } catch (NumberFormatException ignore) {
                    }
                    return n1 - n2;
                }
            });
            for (File file : videos) {
                if (file.exists() && file.length() > 0) {
                    inputFiles.add(file.getAbsolutePath());
                }
            }
            MediaProcessor.concatVideos(inputFiles, info.getWorksCacheConcat(), null);
            if (cachePathFile.exists() && cachePathFile.length() > 0) {
                if (StringUtil.isNotBlank(info.bgmPath)) {
                    mixBgmAndVoice(info, new VideoCallback() {
                        @Override
                        public void onSuccess(int resultCode, String data) {
                            mixAudioWithSubtitles(info, info.getWorksCacheConcat(), info.getMixPath(), info.getWorksCacheTTS(), callback);
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            callback.onFailure(errorCode, errorMsg);
                        }
                    });
                } else {
                    mixAudioWithSubtitles(info, info.getWorksCacheConcat(), info.getSaveTtsMp3Path(), info.getWorksCacheTTS(), callback);
                }
            } else {
                callback.onFailure(-1, "拼接视频不存在, 或者被损坏!");
            }
        } else {
            callback.onFailure(-1, "拼接需要的资源不存在, 或者被损坏!");
        }
    }

    /**
     * Merges audioPath onto videoPath into outPath and, only if that file came out non-empty,
     * hands over to addSubtitleIfNeeded, which reads from getWorksCacheTTS(); the one caller
     * passes that same path as outPath, so both refer to the merged file.
     */
    private void mixAudioWithSubtitles(final DBWorkInfo info, String videoPath, String audioPath, String outPath, final VideoCallback callback) {
        final File outFile = new File(outPath);
        LogUtils.i("compositeVideoAddMP3");
        MediaProcessor.mergeAudio(videoPath, audioPath, outPath, 2, new VideoCallback() {
            @Override
            public void onSuccess(int resultCode, String data) {
                if (outFile.exists() && outFile.length() > 0) {
                    addSubtitleIfNeeded(info, info.getWorksCacheTTS(), info.getWorksCacheSrtMp4Path(), callback, resultCode);
                } else {
                    callback.onFailure(-1, "srt文件不存在或者损坏!");
                }
            }
        });
    }

    /**
     * Burns subtitles in only when a subtitle URL exists and the global setting allows it;
     * otherwise success is reported at once with mp4CachePath. Ratio id 1 scales the font by 9/16
     * in integer math (40 gives 22), 3 uses margin 50 and scales by 3/4 (40 gives 30), 2 only
     * changes the margin to 45, and others keep margin 70. A non-numeric size makes parseInt throw
     * out of this method.
     */
    private void addSubtitleIfNeeded(DBWorkInfo info, String videoPath, String outPath, VideoCallback callback, int code) {
        if (StringUtil.isNotBlank(info.srtUrl) && CommonSetting.instance().getIsSrt()) {
            FileUtil.delFile(outPath);
            int ratio = DataManager.getInstance().findRatioByResolution(info.resolution).id;
            int fontSize = Integer.parseInt(info.videoSubtitleSize);
            int bottom = 70;
            if (ratio == 1) {
                fontSize = fontSize * 9 / 16;
            } else if (ratio == 2) {
                bottom = 45;
            } else if (ratio == 3) {
                bottom = 50;
                fontSize = fontSize * 3 / 4;
            }
            LogUtils.i("compositeVideoAddSrt");
            MediaProcessor.addSubtitle(videoPath, info.getSaveTtsSrtPath(), info.videoSubtitle, info.videoSubtitleColor,
                    fontSize + "", bottom + "", outPath, callback);
        } else if (callback != null) {
            callback.onSuccess(code, info.mp4CachePath);
        }
    }

    /**
     * Sets status "5" in memory only, makes the task current and dispatches on type: 3 goes to
     * composeEmojiVideo, 4 and 5 to generateTweetVideo at ratios 16/9 and 9/16, and every other
     * type, including 1, 2, 6 and 7, to startComposition.
     */
    private void processByType(DBWorkInfo workTask) {
        workTask.status = "5";
        generating = true;
        currentTask = workTask;
        showProgress("生成视频", progress);
        switch (currentTask.type) {
            case 1:
            case 2:
            case 6:
            case 7:
                LogUtils.i("合并语音和字幕");
                startComposition(currentTask);
                break;
            case 3:
                LogUtils.i("Emoji图片资源转成视频");
                composeEmojiVideo(workTask);
                break;
            case 4:
                LogUtils.i("聊天推文");
                generateTweetVideo(currentTask, 1.7777778F);
                break;
            case 5:
                LogUtils.i("滚动推文");
                generateTweetVideo(currentTask, 0.5625F);
                break;
            default:
                LogUtils.i("合并语音和字幕");
                startComposition(currentTask);
                break;
        }
    }

    /**
     * Times the GIF-to-clip pipeline and maps its callback straight onto the terminal success or
     * failure handler.
     */
    private void composeEmojiVideo(final DBWorkInfo info) {
        generating = true;

        StatisticsManager.getInstance().startTimer("视频合成", "");
        convertGifsToVideos(info, new VideoCallback() {
            @Override
            public void onSuccess(int resultCode, String data) {
                StatisticsManager.getInstance().stopTimer("视频合成", "表情包推文成功", currentTask);
                onTaskSucceeded(info, null, resultCode);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                StatisticsManager.getInstance().stopTimer("视频合成", "表情包推文失败", currentTask);
                onTaskFailed(info, null, errorCode, errorMsg);
            }
        });
    }

    /**
     * Builds a voice track with optional leading, between-repetition and trailing silences,
     * concatenates it into getSaveTtsMp3CombineStrPath(), and mixes the music under it into
     * getMixPath(). The volume filter is built alongside the concat list so each silence has a
     * matching time window.
     */
    private void mixBgmAndVoice(final DBWorkInfo info, final VideoCallback listener) {
        String bgmVolume = info.bgmVolume;
        String anchorVolume = info.anchorVolume;
        if (StringUtil.isEmpty(anchorVolume)) {
            anchorVolume = "50";
        }
        // Music level is bgmVolume × 0.63 / 10, so 50 gives 3.15. Voice 50, the default when
        // empty, becomes 5, which is above 1, so 9 + 1.3 × 5 = 15.5 dB; voice 5 becomes 0.5 and 9
        // × 0.5 + 1 = 5.5 dB. A voice value of 0 stays 0 and is passed as "0" without a dB suffix.
        float bgmLevel = (float) (Float.parseFloat(bgmVolume) * 0.63) / 10f;
        float anchorLevel = Float.parseFloat(anchorVolume) / 10f;
        if (anchorLevel > 1) {
            anchorLevel = 9f + 1.3f * anchorLevel;
        } else if (anchorLevel > 0) {
            anchorLevel = 9f * anchorLevel + 1f;
        }
        bgmDelaySeconds = bgmDelayBase + bgmDelayOffset;
        delayMs = (int) delayStep + delayStepOffset;
        anchorDelaySeconds = anchorDelayBase + anchorDelayOffset;

        String bgmPath = info.bgmPath;
        // An empty path, or one naming the bundled diamond track, is pointed at the copy in the
        // music folder, which is extracted from raw resources only if it is not already there.
        if (StringUtil.isEmpty(bgmPath) || bgmPath.contains("diamond.mp3") || bgmPath.contains("diamond.wav")) {
            bgmPath = CommonConfig.getMusicPath() + "diamond.mp3";
            File tempFile = new File(bgmPath);
            if (!tempFile.exists()) {
                FileUtil.copyFilesFromRaw(OmiApplication.getInstance(), R.raw.diamond, "diamond.mp3", CommonConfig.getMusicPath());
            }
        }
        // Other formats are converted once to <path>.mp3 and that file is reused on later calls,
        // so the mix always reads an MP3.
        if (!bgmPath.endsWith("mp3")) {
            File mp3BgmFile = new File(bgmPath + ".mp3");
            if (!mp3BgmFile.exists()) {
                MediaProcessor.transcodeToMp3(bgmPath, bgmPath + ".mp3", null);
            }
            bgmPath = bgmPath + ".mp3";
        }
        // Music length in whole seconds; 0 means it could not be read, and the method returns
        // after the toast without calling listener.
        long duration = MediaProcessor.getMediaDuration(bgmPath) / 1000;
        Long ttsDurationMs = MediaProcessor.getMediaDuration(info.getSaveTtsMp3Path());

        if (duration == 0) {
            showCenterToast("音乐损坏或该格式不支持，请重新导入或换首歌");
            return;
        }
        if (loopBgm) {
            // An IOException leaves loopCount at the value from the previous call; the clamp below
            // keeps it at least 1.
            try {
                loopCount = Utils.getLoopTimes(ttsDurationMs, MediaProcessor.getMediaDuration(bgmPath), bgmDelaySeconds, delayMs, anchorDelaySeconds);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (loopCount < 1) loopCount = 1;
        long totalDurationValue = 0;

        // Build the concat list of voice/silence segments and a volume filter that ducks the music while the voice plays
        String bgmFilterVolume = "'if(";
        // startFile collects "|"-separated audio paths for concatAudio; silence files under
        // .delay/ are named by tenths of a second, so 1.5 s becomes 15.mp3. Each silence adds a
        // between(t,start,end) window to the filter, and totalDurationValue tracks in whole
        // seconds where the next segment begins.
        long startSec = 0, durationSec = 0;
        String startFile = "";
        long audioDuration = ttsDurationMs / 1000;
        // A leading delay puts its silence file first and opens a window from 0; e.g. 2 s gives
        // 20.mp3, between(t,0,2) and a running total of 2.
        if (bgmDelaySeconds > 0) {
            durationSec = (long) bgmDelaySeconds;
            startFile = CommonConfig.getSignPath() + ".delay/" + (int) (bgmDelaySeconds * 10) + ".mp3";
            bgmFilterVolume = bgmFilterVolume + "between(t\\,0\\," + durationSec + "\\)";
            totalDurationValue = durationSec;
        }
        for (int i = 0; i < loopCount; i++) {
            // The last repetition ends with the voice file alone and sets the total to the last
            // window end plus the voice length; with a 2 s lead and a 10 s voice that is 12.
            if (i == loopCount - 1) {
                if (StringUtil.isEmpty(startFile)) {
                    startFile = info.getSaveTtsMp3Path();
                    totalDurationValue = durationSec + audioDuration;
                } else {
                    startFile = startFile + "|" + info.getSaveTtsMp3Path();
                    totalDurationValue = durationSec + audioDuration;
                }
            } else if (delayMs > 0) {
                startFile = (StringUtil.isEmpty(startFile) ? "" : startFile + "|") + info.getSaveTtsMp3Path() + "|" + CommonConfig.getSignPath() + ".delay/" + (delayMs * 10) + ".mp3";
                startSec = i % 2 == 0 ? totalDurationValue + audioDuration + 1 : totalDurationValue + audioDuration;
                durationSec = startSec + delayMs;
                // A "+" joins windows only after the first one; 4 is the length of the bare prefix
                // 'if(.
                bgmFilterVolume += bgmFilterVolume.length() > 4 ? "+" : "";
                bgmFilterVolume = bgmFilterVolume + "between(t\\," + startSec + "\\," + durationSec + "\\)";
                totalDurationValue = durationSec;
            } else {
                totalDurationValue += audioDuration;
                if (StringUtil.isEmpty(startFile)) {
                    startFile = CommonConfig.getSignPath() + ".delay/1.mp3" + "|" + info.getSaveTtsMp3Path();
                } else {
                    startFile = startFile + "|" + info.getSaveTtsMp3Path();
                }
            }
        }
        // A trailing delay appends one more silence file and a window from the current total to
        // the total plus the delay, truncated to whole seconds.
        if (anchorDelaySeconds > 0) {
            startFile += "|" + CommonConfig.getSignPath() + ".delay/" + (int) (anchorDelaySeconds * 10) + ".mp3";
            startSec = totalDurationValue;
            durationSec = (long) (totalDurationValue + anchorDelaySeconds);
            bgmFilterVolume += bgmFilterVolume.length() > 4 ? "+" : "";
            bgmFilterVolume = bgmFilterVolume + "between(t\\," + startSec + "\\," + durationSec + "\\)";
        }
        MediaProcessor.concatAudio(startFile, info.getSaveTtsMp3CombineStrPath(), null);
        long combineDuration = MediaProcessor.getMediaDuration(info.getSaveTtsMp3CombineStrPath());
        // Rounded to the nearest second: 22,499 ms gives 22 and 22,500 ms gives 23.
        combineDuration = (combineDuration + 500) / 1000;
        // If no window was added, one window covers the whole combined track, so the condition
        // holds throughout and the music stays at its full level.
        bgmFilterVolume = bgmFilterVolume.length() > 4 ? bgmFilterVolume : "'if(between(t\\,0\\," + combineDuration + "\\)";
        String anchorDisableVolumeFilter = "";
        // The expression is if(windows, vMax, vMin): full music level inside the silence windows
        // and 28% of it elsewhere, formatted with "#.##", e.g. 3.15 × 0.28 = 0.882 becomes 0.88.
        // With mixing off both values are equal, giving a constant level.
        if (useVolumeMix) {
            String vMax = bgmLevel + "";
            String vMin = Utils.setFormat("#.##", bgmLevel * 0.28 + "");
            anchorDisableVolumeFilter = "\\," + vMax + "\\," + vMin + ")'";
        } else {
            String vMax = bgmLevel + "";
            anchorDisableVolumeFilter = "\\," + vMax + "\\," + vMax + ")'";
        }
        bgmFilterVolume += anchorDisableVolumeFilter;
        // When the voice track outlasts the music, the mix runs for the combined length with false
        // as the seventh argument; otherwise true is passed with the music length when looping is
        // on, or the combined length when it is off.
        if (combineDuration > duration) {
            MediaProcessor.mixAudio(bgmPath, info.getSaveTtsMp3CombineStrPath(), combineDuration + "", bgmFilterVolume, anchorLevel == 0 ? "0" : anchorLevel + "dB", info.getMixPath(), false, listener);
        } else {
            String bgmDuration;
            bgmDuration = loopBgm ? duration + "" : combineDuration + "";
            MediaProcessor.mixAudio(bgmPath, info.getSaveTtsMp3CombineStrPath(), bgmDuration, bgmFilterVolume, anchorLevel == 0 ? "0" : anchorLevel + "dB", info.getMixPath(), true, listener);
        }
    }

    /**
     * Starts tweet frames with a null listener; failures inside generateScrollingFrames still
     * reach onTaskFailed.
     */
    private void generateTweetVideo(DBWorkInfo info, float videoRatio) {
        generateChatTweetImage(info, videoRatio, null);
    }

    /**
     * Returns silently, leaving the task status untouched, when the chat tweet image file is
     * absent; otherwise frame generation runs on TaskExecutor.
     */
    public void generateChatTweetImage(final DBWorkInfo info, final float videoRatio, final ResultCallback listener) {
        final String tweetImagePath = CommonConfig.getChatTweetImagePath();
        if (!FileUtil.isExist(tweetImagePath)) {
            LogUtils.i("图片不可为空");
            return;
        }
        LogUtils.i("聊天推文图片：" + tweetImagePath);
        final String scrollingTweetsSaveImageTempPath = info.getScrollingTweetsSaveImageTempPath();
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                generateScrollingFrames(info, scrollingTweetsSaveImageTempPath, listener, tweetImagePath, videoRatio);
            }
        });
    }

    /**
     * Clears the img/ folder, deleting a plain file of that name too, renders frames two rows of
     * scroll apart, and encodes them into the transfer path with Mp3Callback carrying on. Each
     * early failure stops the timer, calls onTaskFailed and then the listener. Duration is frames
     * over frame rate: 300 frames at 25 fps gives 12.0 s.
     */
    private void generateScrollingFrames(final DBWorkInfo info, String targetPath, ResultCallback listener, String tweetImagePath, float videoRatio) {
        try {
            StatisticsManager.getInstance().startTimer("视频合成", "聊天/滚动推文");
            int fps = info.frameRate;
            String saveTempPath = targetPath + "img/";
            File targetDir = new File(saveTempPath);
            if (targetDir.exists()) {
                if (targetDir.isFile()) {
                    LogUtils.w("路径是文件，删除: " + saveTempPath);
                    targetDir.delete();
                } else {
                    FileUtil.deleteDir(saveTempPath);
                }
            }

            int createDirCode = FileUtil.createDir(saveTempPath);
            if (createDirCode == -1) {
                LogUtils.e("创建目录失败: " + saveTempPath);
                StatisticsManager.getInstance().stopTimer("视频合成", "聊天/滚动推文失败", currentTask);
                onTaskFailed(info, null, -1, "创建目录失败");
                if (listener != null) listener.onFailed("创建目录失败");
                return;
            }
            LogUtils.i("目录创建成功: " + saveTempPath);
            int imageCount = 0;
            try {
                imageCount = generateChatScrollFrames(tweetImagePath, 0, saveTempPath, 2, videoRatio, null);
            } catch (Exception e) {
                LogUtils.e("生成图片序列失败: " + e.getMessage());
                StatisticsManager.getInstance().stopTimer("视频合成", "聊天/滚动推文失败", currentTask);
                onTaskFailed(info, null, -1, "生成图片序列失败: " + e.getMessage());
                if (listener != null) listener.onFailed("生成图片序列失败");
                return;
            }
            if (imageCount <= 0) {
                LogUtils.e("生成的图片数量为0，无法进行视频合成");
                StatisticsManager.getInstance().stopTimer("视频合成", "聊天/滚动推文失败", currentTask);
                onTaskFailed(info, null, -1, "生成的图片数量为0");
                if (listener != null) listener.onFailed("生成的图片数量为0");
                return;
            }
            LogUtils.i("图片生成成功，数量: " + imageCount + ", 路径: " + saveTempPath);
            String path = currentTask.getWorksCacheTransferPath();
            double duration = (double) imageCount / (double) fps;
            MediaProcessor.encodeImageSequence(fps, targetPath + "img/", duration, currentTask.resolution, path, new Mp3Callback(this, info, listener));
        } catch (Exception e) {
            // Any other exception is rethrown unchecked on the executor thread without passing
            // through onTaskFailed.
            throw new RuntimeException(e);
        }
    }

    /**
     * A null task clears the shared state. A new task is refused while a current one reports
     * isNotGenerating() true and generating is set, unless the new one has status "1". The
     * foreground service is bound on first use; then the status picks the stage: "1" polls the
     * server when field is set or processes directly, "2" downloads images, "3" or "4" downloads
     * voice and subtitles, "5" composes, and "8" or "9" only reset state at 100%.
     */
    public void setLoopWorkInfo(DBWorkInfo loopWorkInfo) {
        LogUtils.i("setLoopWorkInfo");
        if (loopWorkInfo == null) {
            currentTask = null;
            generating = false;
            LogUtils.i("暂无任务");
            return;
        }
        if (generating && currentTask != null && currentTask.isNotGenerating() && !"1".equals(loopWorkInfo.status)) {
            LogUtils.i("有正在执行的任务 ::" + GsonUtils.beanToJson(currentTask));
            return;
        }
        if (serviceConnection == null) {
            Intent serviceIntent = new Intent(OmiApplication.getInstance(), MyForegroundService.class);
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // The cast requires the service to return a ServiceBinder from binding; the
                    // current progress is pushed as soon as it connects.
                    serviceBinder = (ServiceBinder) service;
                    serviceBinder.updateNotification("作品正在生成中，当前进度 ", progress);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    LogUtils.i("mBinder = null");
                    serviceBinder = null;
                }
            };
            OmiApplication.getInstance().bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
        if (hasActiveTask()) {
            LogUtils.i("已有任务：：" + loopWorkInfo.status);
        }

        if ("1".equals(loopWorkInfo.status)) {
            currentTask = loopWorkInfo;
            if (!"1".equals(currentTask.status)) {
                LogUtils.i("任务不在生产中：：" + currentTask.status);
                return;
            }
            if (StringUtil.isNotEmpty(loopWorkInfo.field)) {
                pollWorkTask();
            } else {
                processByType(loopWorkInfo);
            }
            showProgress("生成中", progress);
        } else if ("2".equals(loopWorkInfo.status)) {
            currentTask = loopWorkInfo;
            LogUtils.i("下载图片");
            downloadImages(loopWorkInfo);
            showProgress("下载图片", progress);
        } else if ("3".equals(loopWorkInfo.status) || "4".equals(loopWorkInfo.status)) {
            currentTask = loopWorkInfo;
            LogUtils.i("下载语音和字幕");
            downloadTts(loopWorkInfo);
            showProgress("配音", progress);
        } else if ("5".equals(loopWorkInfo.status)) {
            // Status "5" leaves currentTask to processByType, which assigns it.
            processByType(loopWorkInfo);
        } else if ("8".equals(loopWorkInfo.status)) {
            LogUtils.i("生成失败");
            currentTask = null;
            generating = false;
            progress = 100;
            showProgress("生成失败", 100);
        } else if ("9".equals(loopWorkInfo.status)) {
            LogUtils.i("生成成功");
            currentTask = null;
            progress = 100;
            showProgress("生成成功", 100);
            generating = false;
        }
    }

    /**
     * Looks only at currentTask; generating is not consulted.
     */
    public boolean hasActiveTask() {
        return currentTask != null;
    }

    /**
     * Replaces the task without touching generating or progress.
     */
    public void setCurrentTask(DBWorkInfo info) {
        currentTask = info;
    }

    /**
     * Both private helpers forward unchanged to cropSquareFrames, whose finally block counts the
     * latch down.
     */
    private void splitFramesFromTask(String path, int count, int index, String imagesDir, Integer ratio, CountDownLatch latch) {
        cropSquareFrames(path, count, index, imagesDir, ratio, latch);
    }

    private void splitFramesFromLoad(String path, int count, int index, String imagesDir, Integer ratio, CountDownLatch latch) {
        cropSquareFrames(path, count, index, imagesDir, ratio, latch);
    }

    /**
     * Public forwarders; each ends in cropSquareFrames with the same arguments.
     */
    public void runCropTask(String path, int count, int index, String imagesDir, Integer ratio, CountDownLatch latch) {
        splitFramesFromTask(path, count, index, imagesDir, ratio, latch);
    }

    public void runLoadTask(String path, int count, int index, String imagesDir, Integer ratio, CountDownLatch latch) {
        splitFramesFromLoad(path, count, index, imagesDir, ratio, latch);
    }

    Stopwatch stopwatch = Stopwatch.createStarted();

    /**
     * Requires currentTask with status "1". If a poll runnable already exists it is removed from
     * the handler and the counters reset. The first request waits 3 s per full 100 characters of
     * txt, at least 10 s: 450 characters give 12,000 ms, 250 give 6,000 raised to 10,000. Later
     * polls come every 3 s until totalDuration passes 600,000 ms; from a 10 s start that allows
     * 197 re-polls.
     */
    public void pollWorkTask() {
        LogUtils.i("requestTask");
        if (currentTask == null) {
            LogUtils.i("暂无任务");
            return;
        }
        if (!"1".equals(currentTask.status)) {
            LogUtils.i("任务不在生产中：：" + currentTask.status);
            return;
        }

        if (pollRunnable != null) {
            totalDuration = 0;
            imageRetries = 0;
            mainHandler.removeCallbacks(pollRunnable);
        }
        StatisticsManager.getInstance().startTimer("任务总耗时", "");
        StatisticsManager.getInstance().startTimer("图片生成中", "");

        int firstRequestInterval = currentTask.txt.length() / 100 * 3 * 1000;
        if (firstRequestInterval < 10 * 1000) firstRequestInterval = 10 * 1000;
        LogUtils.i("开始请求：：" + firstRequestInterval);

        totalDuration += firstRequestInterval;

        // Runs on the main looper and reads currentTask on each run, so a task replaced while
        // polling is the one queried. The response is parsed as WorkTaskBean and, if that throws,
        // as WorkTaskBean2 converted to the same type.
        pollRunnable = new Runnable() {
            @Override
            public void run() {
                Map params = new HashMap<>();
                params.put("filed", currentTask.field);
                params.put("key", currentTask.key);
                params.put("type", "2");

                ApiRequests.sendBeanRequest(OmiApplication.getInstance(), "1028", params, new ResultCallback() {
                    @Override
                    public void onFailed(String msg) {
                        onTaskFailed(currentTask, null, 200, "生成失败");
                    }

                    @Override
                    public void onSuccess(String result) {
                        LogUtils.saveLogFile2("1028::" + result);
                        try {
                            WorkTaskBean workTaskBean = null;
                            try {
                                BaseNetBean<WorkTaskBean> workTaskBeans = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<WorkTaskBean>>() {
                                }.getType());
                                workTaskBean = workTaskBeans.getData();
                            } catch (Exception e) {
                                BaseNetBean<WorkTaskBean2> workTaskBeans = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<WorkTaskBean2>>() {
                                }.getType());
                                workTaskBean = workTaskBeans.getData().toWorkTaskBean();
                            }
                            // Code 200 with a finished message moves the task to status "4", keeps
                            // the existing image URL unless the server sent one, saves it and
                            // starts downloading; a failure message fails it; any other message
                            // keeps polling until the timeout.
                            if (workTaskBean.getCode() == 200) {
                                if ("已完成".equals(workTaskBean.getMessage()) || "生成成功".equals(workTaskBean.getMessage())) {
                                    currentTask.status = "4";
                                    if (StringUtil.isNotEmpty(workTaskBean.getData().getPicUrl())) {
                                        currentTask.imagesUrl = workTaskBean.getData().getPicUrl();
                                    }
                                    currentTask.mp3Url = workTaskBean.getData().getMp3Url();
                                    currentTask.srtUrl = workTaskBean.getData().getSrtUrl();
                                    DBManager.getHistoryDao().update(currentTask);
                                    LogUtils.i("任务完成");
                                    StatisticsManager.getInstance().stopTimer("图片生成中", "图片生成完成", currentTask);
                                    downloadImages(currentTask);
                                } else if ("生成失败".equals(workTaskBean.getMessage())) {
                                    LogUtils.i("任务失败：：" + workTaskBean.getMessage());
                                    StatisticsManager.getInstance().stopTimer("图片生成中", "图片生成失败", currentTask);
                                    // These failure branches set status "8" and clear currentTask
                                    // directly instead of calling onTaskFailed, so generating and
                                    // the error field keep their values.
                                    currentTask.status = "8";
                                    DBManager.getHistoryDao().update(currentTask);
                                    currentTask = null;
                                    showProgress("生成失败", 100);
                                } else {
                                    LogUtils.i("任务进行中 mTotalDuration = " + totalDuration);
                                    if (timeoutMs < totalDuration) {
                                        LogUtils.i("任务失败：：" + workTaskBean.getMessage());
                                        currentTask.status = "8";
                                        DBManager.getHistoryDao().update(currentTask);
                                        currentTask = null;
                                        showProgress("生成失败:超时", 100);
                                    } else {
                                        // The wait is added before re-posting, so the count
                                        // reflects scheduled delays only, not request time.
                                        totalDuration += pollIntervalMs;
                                        mainHandler.postDelayed(pollRunnable, pollIntervalMs);
                                    }
                                }
                            } else if (workTaskBean.getCode() == 400) {
                                LogUtils.i("任务不在生产中：：" + workTaskBean.getCode());
                                StatisticsManager.getInstance().stopTimer("图片生成中", "图片生成失败", currentTask);
                                currentTask.status = "8";
                                DBManager.getHistoryDao().update(currentTask);
                                currentTask = null;
                                showProgress("生成失败", 100);
                            } else {
                                LogUtils.i("任务失败：：" + workTaskBean.getMessage());
                                StatisticsManager.getInstance().stopTimer("图片生成中", "图片生成失败", currentTask);
                                currentTask.status = "8";
                                DBManager.getHistoryDao().update(currentTask);
                                currentTask = null;
                                showProgress("生成失败", 100);
                            }
                        } catch (Exception e) {
                            // Any exception, including a response whose data is null, ends in
                            // onTaskFailed with the raw response logged.
                            e.printStackTrace();
                            onTaskFailed(currentTask, null, 200, "生成失败");
                            LogUtils.saveLogFile2("1028异常e::" + e.getMessage());
                            LogUtils.saveLogFile2("1028异常result::" + result);
                        }
                    }
                });
            }
        };
        mainHandler.postDelayed(pollRunnable, firstRequestInterval);
    }

    /**
     * Bound to the main Looper, so polls run on the main thread; static, so all instances share
     * it.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the last scheduled poll so pollWorkTask can remove it before starting over.
     */
    private Runnable pollRunnable;

    /**
     * With no image URLs the task goes straight to status "3" and the voice download. Otherwise
     * the downloader's saved folder becomes imageSavePath, status "3" is saved and downloadTts
     * follows. The resource timer started here is stopped in downloadTts on success, so it spans
     * both downloads; a failure fails the task with code 400.
     */
    private void downloadImages(final DBWorkInfo workTask) {
        LogUtils.i("开始下载image");
        generating = true;
        LogUtils.i(GsonUtils.beanToJson(workTask.getImages()));
        if (workTask.getImages() == null || workTask.getImages().isEmpty()) {
            workTask.status = "3";
            DBManager.getHistoryDao().update(workTask);
            currentTask = workTask;
            downloadTts(workTask);
            return;
        }
        StatisticsManager.getInstance().startTimer("下载资源", "");
        FileDownloader.getInstance().downloadImages(workTask, new BaseDownloader.DownloadCallback() {
            @Override
            public void onSuccess(String path) {
                workTask.status = "3";
                workTask.imageSavePath = path;
                DBManager.getHistoryDao().update(workTask);
                currentTask = workTask;
                downloadTts(workTask);
            }

            @Override
            public void onFailed(String error) {
                StatisticsManager.getInstance().stopTimer("下载资源", "图片下载失败", currentTask);
                onTaskFailed(workTask, null, 400, "图片下载失败");
            }
        });
    }

    /**
     * Once voice and subtitle files arrive, the image folder decides the route: any .gif sends the
     * task to composeEmojiVideo, otherwise ttsSavePath is recorded and startComposition runs.
     * Status "5" is set before the route starts and saved after it.
     */
    private void downloadTts(final DBWorkInfo workTask) {
        LogUtils.i("开始下载TTS");
        generating = true;
        FileDownloader.getInstance().downloadTtsFiles(workTask, new BaseDownloader.DownloadCallback() {
            @Override
            public void onSuccess(String path) {
                StatisticsManager.getInstance().stopTimer("下载资源", "", currentTask);
                File imageSavaPath = new File(workTask.imageSavePath);
                String[] gifs = imageSavaPath.list(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        String extensionName = FileUtil.getExtensionNameFromUrl(name);
                        return "gif".equals(extensionName);
                    }
                });
                workTask.status = "5";
                if (gifs != null && gifs.length > 0) {
                    composeEmojiVideo(workTask);
                } else {
                    workTask.ttsSavePath = path;
                    startComposition(workTask);
                }
                DBManager.getHistoryDao().update(workTask);
            }

            @Override
            public void onFailed(String error) {
                StatisticsManager.getInstance().stopTimer("下载资源", "音频和字幕下载失败", currentTask);
                onTaskFailed(workTask, null, 400, "音频和字幕下载失败" + error);
            }
        });
    }

    /**
     * If the first image file is absent and fewer than three re-downloads have happened,
     * currentTask is downloaded again and this call returns; the download chain later comes back
     * through composition to here. After three, rendering proceeds with whatever is on disk, on
     * TaskExecutor.
     */
    public void submitImageList(final List<String> images, final Double recordDuration, final String imagesDir, final Integer ratio, final VideoCallback listener) {
        if (images == null || images.isEmpty()) {
            LogUtils.i("图片不可为空");
            return;
        }
        if (imageRetries < 3 && !FileUtil.isExist(images.get(0))) {
            downloadImages(currentTask);
            imageRetries++;
            return;
        }
        LogUtils.i("图片列表：" + GsonUtils.beanToJson(images));
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                renderCroppedFrames(images, imagesDir, recordDuration, ratio, listener);
            }
        });
    }

    /**
     * Hands each image to BackgroundExecutor, waits on a latch sized to the image count, then
     * encodes all frames at the task frame rate into the transfer path. Frames per image are
     * rounded separately: 13 s over 4 images at 25 fps is 81.25, so 81 each and 324 frames in all.
     * The latch opens only when every task counts down; an interrupt is rethrown unchecked.
     */
    private void renderCroppedFrames(List<String> images, String imagesDir, Double recordDuration, Integer ratio, VideoCallback listener) {
        try {
            int framesPerSecond = currentTask.frameRate;
            CountDownLatch latch = new CountDownLatch(images.size());
            String saveTempPath = imagesDir + "img/";
            FileUtil.deleteDir(saveTempPath);
            FileUtil.createDir(saveTempPath);
            StatisticsManager.getInstance().startTimer("图片裁剪", "");
            int index = 0;
            for (int i = 0; i < images.size(); i++) {
                String imagePath = images.get(i);
                int totalCropCount = (int) Math.round(recordDuration / images.size() * framesPerSecond);
                // Each image runs on BackgroundExecutor at its own start index, so the parallel tasks
                // fill disjoint frame ranges.
                Runnable loadTask = new LoadTask(this, imagePath, totalCropCount, index, saveTempPath, ratio, latch);
                BackgroundExecutor.getInstance().execute(loadTask);
                index += totalCropCount;
            }
            latch.await();
            StatisticsManager.getInstance().stopTimer("图片裁剪", "", currentTask);
            StatisticsManager.getInstance().startTimer("视频合成", "");
            MediaProcessor.encodeImageSequence(framesPerSecond, imagesDir + "img/", recordDuration, currentTask.resolution, currentTask.getWorksCacheTransferPath(), listener);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same retry and executor flow as submitImageList, but for an explicit info: it re-downloads
     * info rather than currentTask and shares the same retry counter.
     */
    public void createImageSequence(final DBWorkInfo info, final List<String> images, final Double recordDuration, final String imagesDir, final Integer ratio, final VideoCallback listener) {
        if (images == null || images.isEmpty()) {
            LogUtils.i("图片不可为空");
            return;
        }
        if (imageRetries < 3 && !FileUtil.isExist(images.get(0))) {
            downloadImages(info);
            imageRetries++;
            return;
        }
        LogUtils.i("图片列表：" + GsonUtils.beanToJson(images));
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                renderImageFrames(info, images, imagesDir, recordDuration, ratio, listener);
            }
        });
    }

    /**
     * Like renderCroppedFrames, but per-image work goes through CameraStartListener, frames are
     * encoded into getWorksCachePath(), and the encode's onSuccess continues to
     * applySubtitleAndBackdrop; only onSuccess is overridden on that callback.
     */
    private void renderImageFrames(final DBWorkInfo info, List<String> images, String imagesDir, Double recordDuration, Integer ratio, final VideoCallback listener) {
        try {
            int framesPerSecond = info.frameRate;
            CountDownLatch latch = new CountDownLatch(images.size());
            String saveTempPath = imagesDir + "img/";
            FileUtil.deleteDir(saveTempPath);
            FileUtil.createDir(saveTempPath);
            int index = 0;
            for (int i = 0; i < images.size(); i++) {
                String imgUrl = images.get(i);
                int frameCount = (int) Math.round(recordDuration / images.size() * framesPerSecond);
                Runnable loadTask = new CameraStartListener(this, imgUrl, frameCount, index, saveTempPath, ratio, latch);
                BackgroundExecutor.getInstance().execute(loadTask);
                index += frameCount;
            }
            latch.await();
            MediaProcessor.encodeImageSequence(framesPerSecond, imagesDir + "img/", recordDuration, info.resolution, info.getWorksCachePath(), new VideoCallback() {
                @Override
                public void onSuccess(int resultCode, String data) {
                    applySubtitleAndBackdrop(info, listener, resultCode);
                }
            });
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Subtitles are burned in when a subtitle URL exists and the setting allows it, with
     * BackdropCallback carrying on; otherwise an optional backdrop is applied before success. The
     * font size defaults to 30 if unparsable and is scaled by width over height except for
     * landscape or square ratio 4 video: 1080×1920 with size 40 gives 40 × 1080 / 1920 = 22.
     * Margins by ratio id: 1 is 70, 2 is 45, 3 is 50, 4 is 40, others 80.
     */
    final void applySubtitleAndBackdrop(final DBWorkInfo info, final MediaProcessListener callback, final int code) {
        if (StringUtil.isNotBlank(info.srtUrl) && CommonSetting.instance().getIsSrt()) {
            FileUtil.delFile(info.getWorksCacheSrtMp4Path());
            int ratio = DataManager.getInstance().findRatioByResolution(info.resolution).id;
            int bottom = 80;
            int fontSize = 30;
            try {
                fontSize = Integer.parseInt(info.videoSubtitleSize);
            } catch (Exception ignore) {
                LogUtils.i("font size is err");
            }
            if (ratio == 1) {
                bottom = 70;
            } else if (ratio == 2) {
                bottom = 45;
            } else if (ratio == 3) {
                bottom = 50;
            } else if (ratio == 4) {
                bottom = 40;
            }

            String path = info.getWorksCachePath();
            int[] wh = Utils.getVideoWidthHeight(path);
            int w = wh[0];
            int h = wh[1];
            int tempFS;
            if (ratio != 4 || w < h) {
                tempFS = fontSize * w / h;
            } else {
                tempFS = fontSize;
            }
            LogUtils.i("compositeVideoAddSrt fontSize = " + tempFS);
            MediaProcessor.addSubtitle(path, info.getSaveTtsSrtPath(), info.videoSubtitle, info.videoSubtitleColor, tempFS + "", bottom + "", info.getWorksCacheSrtMp4Path(), new BackdropCallback(this, info, callback));
        } else {
            // bgmTemplate holds JSON for a VideoBackdropBean; when its local file is absent a
            // toast is shown and success is still reported for the video without a backdrop.
            if (StringUtil.isNotBlank(info.bgmTemplate)) {
                VideoBackdropBean videoBackdropBean = GsonUtils.jsonToBean(info.bgmTemplate, VideoBackdropBean.class);
                if (StringUtil.isNotBlank(videoBackdropBean.getLocalPath()) && FileUtil.isExist(videoBackdropBean.getLocalPath())) {
                    com.om.xzy.media.VideoComposer.addBackdrop(info.getWorksCacheMp4Path(), videoBackdropBean.getLocalPath(), info.getWorksCacheVideoBackdropMp4Path(), 0, new VideoCallback() {
                        @Override
                        public void onSuccess(int resultCode, String data) {
                            StatisticsManager.getInstance().stopTimer("视频合成", "", currentTask);
                            onTaskSucceeded(info, callback, resultCode);
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            StatisticsManager.getInstance().stopTimer("视频合成", "视频合成失败", currentTask);
                            onTaskFailed(info, callback, errorCode, errorMsg);
                        }
                    });
                } else {
                    showCenterToast("视频背景丢失");
                    StatisticsManager.getInstance().stopTimer("视频合成", "", currentTask);
                    onTaskSucceeded(info, callback, code);
                }
            } else {
                StatisticsManager.getInstance().stopTimer("视频合成", "", currentTask);
                onTaskSucceeded(info, callback, code);
            }
        }
    }

    /**
     * Each frame is the background image with a slice of the message image drawn on it, saved as
     * targetPath + index + ".jpg". The message is inset by half the width difference on the left
     * and top, and the slice height shrinks by the full difference so the bottom margin matches: a
     * 1000-wide message on a 1080 background gives inset 40 and slice 1840 of 1920. Returns the
     * number of frames written.
     */
    public int generateChatScrollFrames(String imagePath, int startIndex, String targetPath, int outTime, float ratioValue, CountDownLatch latch) {
        int frameCount = 0;
        Bitmap maskBitmap = BitmapFactory.decodeFile(CommonConfig.getChatTweetImageBgPath());
        // The latch is counted down here because this return comes before the try, so the finally
        // below does not run.
        if (maskBitmap == null) {
            LogUtils.e("背景图加载失败: " + CommonConfig.getChatTweetImageBgPath());
            if (latch != null) {
                latch.countDown();
            }
            return 0;
        }

        int bgWidth = maskBitmap.getWidth();
        int bgHeight = maskBitmap.getHeight();
        // Truncated to an int: 1080 / 0.5625 gives 1920, and 1080 / 1.7777778 gives about 607.5,
        // kept as 607.
        int bgHeight2 = (int) (bgWidth / ratioValue);
        Bitmap bitmapMsg = null;
        try {
            LogUtils.i("开始裁剪图片：" + imagePath);
            LogUtils.i("文件是否存在 = " + FileUtil.isExist(imagePath));
            bitmapMsg = BitmapFactory.decodeFile(imagePath);
            if (bitmapMsg == null) {
                LogUtils.e("原图加载失败: " + imagePath);
                return 0;
            }
            int msgW = bitmapMsg.getWidth();
            int msgH = bitmapMsg.getHeight();
            int interval = 0;
            int widthDiff = bgWidth - msgW;
            interval = widthDiff / 2;
            int height2 = bgHeight2;
            if (msgW != bgWidth) {
                height2 = bgHeight2 - widthDiff;
            }
            LogUtils.i("图片裁剪宽高：width=" + msgW + " height=" + msgH + " height2=" + height2);
            LogUtils.i("背景图片裁剪宽高：widthBg=" + bgWidth + " heightBg=" + bgHeight + " heightBg2=" + bgHeight2);
            LogUtils.i("背景图与子图宽度差 widthDiff=" + widthDiff + " interval=" + interval);

            // A short image fits in one frame and is held still; a tall one scrolls upwards
            if (bgHeight2 + 0 >= msgH && startIndex == 0) {
                // The still frame repeats for the remotely configured hold time times the frame
                // rate, e.g. 3 s at 25 fps gives 75 identical frames. This branch applies only at
                // startIndex 0; otherwise even a short image takes the scrolling branch.
                int secFrame = RemoteConfigManager.getInstance().getNonRollingDurationTime() * currentTask.frameRate;
                frameCount = 0;
                while (frameCount < secFrame) {
                    Bitmap resultBitmap = Bitmap.createBitmap(bgWidth, bgHeight2, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(resultBitmap);
                    canvas.drawBitmap(maskBitmap, 0, 0, null);
                    canvas.drawBitmap(bitmapMsg, interval, interval, null);
                    String outPathTemp = targetPath + (startIndex + frameCount++) + ".jpg";
                    FileUtil.saveBitmapToFile(resultBitmap, outPathTemp);
                }
            } else {
                // Each frame starts outTime rows lower and shows at most height2 rows, so the
                // slice shrinks near the end; the count is msgH / outTime rounded up, e.g. 3000
                // rows at 2 per frame give 1500 frames, 60 s at 25 fps.
                frameCount = 0;
                int y = 0;
                while (y < msgH) {
                    int remainingMsgH = msgH - y;
                    int msgH2 = Math.min(height2, remainingMsgH);
                    if (msgH2 <= 0) break;
                    Bitmap segment = Bitmap.createBitmap(bitmapMsg, 0, y, msgW, msgH2);
                    Bitmap resultBitmap;
                    Canvas canvas;
                    String outPath;
                    resultBitmap = Bitmap.createBitmap(bgWidth, bgHeight2, Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(resultBitmap);

                    canvas.drawBitmap(maskBitmap, 0, 0, null);

                    canvas.drawBitmap(segment, interval, interval, null);

                    outPath = targetPath + (startIndex + frameCount++) + ".jpg";
                    FileUtil.saveBitmapToFile(resultBitmap, outPath);
                    segment.recycle();
                    y += outTime;
                }
            }
        } catch (Exception e) {
            // Exceptions are logged, and frames already written are still counted in the return
            // value.
            LogUtils.e("图片切割失败，错误信息: " + e);
        } finally {
            // The latch is counted down and both source bitmaps recycled on every path through the
            // try.
            if (latch != null) {
                latch.countDown();
            }
            if (maskBitmap != null && !maskBitmap.isRecycled()) {
                maskBitmap.recycle();
            }
            if (bitmapMsg != null && !bitmapMsg.isRecycled()) {
                bitmapMsg.recycle();
            }
        }
        LogUtils.e("图片数量: " + frameCount);
        return frameCount;
    }

    /**
     * Variant that always shows a full-height slice: y advances before cropping, so the first
     * slice starts at outTime, and the loop stops once the window would pass the bottom. With msgH
     * 2000, slice 1840 and outTime 2, y runs 0 to 158, giving 80 frames cropped at rows 2 to 160.
     */
    public int generateChatStripFrames(String imagePath, int startIndex, String targetPath, int outTime, float ratioValue, CountDownLatch latch) {
        int frameCount = 0;
        Bitmap maskBitmap = BitmapFactory.decodeFile(CommonConfig.getChatTweetImageBgPath());
        int bgWidth = maskBitmap.getWidth();
        int bgHeight = maskBitmap.getHeight();
        int bgHeight2 = (int) ((float) bgWidth / ratioValue);

        try {
            LogUtils.i("开始裁剪图片：" + imagePath);
            LogUtils.i("开始裁剪图片：isExist = " + FileUtil.isExist(imagePath));
            Bitmap bitmapMsg = BitmapFactory.decodeFile(imagePath);
            int msgW = bitmapMsg.getWidth();
            int msgH = bitmapMsg.getHeight();
            int interval = 0;
            int widthDiff = bgWidth - msgW;
            interval = widthDiff / 2;
            int height2 = bgHeight2;
            if (msgW != bgWidth) {
                height2 = bgHeight2 - widthDiff;
            }
            LogUtils.i("图片裁剪宽高：width = " + msgW + ":height = " + msgH + ":height2 = " + height2);
            LogUtils.i("背景图片裁剪宽高：" + bgWidth + ":" + bgHeight + ":heightBg2 = " + bgHeight2);
            LogUtils.i("背景图与字图宽度差 widthDiff：" + widthDiff);
            LogUtils.i("背景图与字图宽度差 interval ：" + interval);
            if (bgHeight2 + 0 >= msgH && startIndex == 0) {
                int secFrame = RemoteConfigManager.getInstance().getNonRollingDurationTime() * currentTask.frameRate;
                frameCount = 0;
                while (frameCount < secFrame) {
                    Bitmap resultBitmap = Bitmap.createBitmap(bgWidth, bgHeight2, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(resultBitmap);
                    canvas.drawBitmap(maskBitmap, 0, 0, null);

                    canvas.drawBitmap(bitmapMsg, interval, interval, null);

                    String outPathTemp = targetPath + (startIndex + frameCount++) + ".jpg";
                    FileUtil.saveBitmapToFile(resultBitmap, outPathTemp);
                }
                bitmapMsg.recycle();
            } else {
                frameCount = 0;
                int y = 0;
                while (y + height2 < msgH) {
                    Bitmap resultBitmap;
                    y += outTime;
                    Bitmap segment = Bitmap.createBitmap(bitmapMsg, 0, y, msgW, height2);
                    resultBitmap = Bitmap.createBitmap(bgWidth, bgHeight2, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(resultBitmap);

                    canvas.drawBitmap(maskBitmap, 0, 0, null);

                    canvas.drawBitmap(segment, interval, interval, null);

                    String outPath = targetPath + (startIndex + frameCount++) + ".jpg";
                    FileUtil.saveBitmapToFile(resultBitmap, outPath);
                    segment.recycle();
                }
                bitmapMsg.recycle();
            }
        } catch (Exception e) {
            LogUtils.i("图片切割失败，不平移图片，错误信息为:" + e);
        } finally {
            if (latch != null) {
                latch.countDown();
            }
            // Only the background is recycled here; the message bitmap is recycled at the end of
            // each branch.
            maskBitmap.recycle();
        }
        return frameCount;
    }

    /**
     * Reads the whole file in 1,024-byte chunks, turning each chunk into a String with the
     * platform default charset before appending it.
     */
    public void readFileContent(String filePath) {
        try {
            File file = new File(filePath);
            FileInputStream fis = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int bytesRead;
            StringBuilder content = new StringBuilder();

            while ((bytesRead = fis.read(buffer)) != -1) {
                content.append(new String(buffer, 0, bytesRead));
            }
            fis.close();
            content.toString().replaceAll("\\d+", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
