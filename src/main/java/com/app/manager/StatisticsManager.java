/*
 * Times named task stages with Guava stopwatches kept in a map by name. Each finished stage is
 * reported to Umeng as one label that joins an image-count range and an elapsed-time range.
 * startTimer creates a stopwatch per name. For any stage except the total, it also records
 * currentTaskName and posts a list refresh on RxBus. stopTimer removes the stopwatch, so a name
 * must be started again before it can be stopped again; a name with no stopwatch returns 0 and
 * reports nothing.
 */
package com.app.manager;

import android.annotation.SuppressLint;

import com.google.common.base.Stopwatch;
import com.hwangjr.rxbus.RxBus;
import com.om.xzy.requests.bean.DBWorkInfo;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.UmengUtil;

import com.om.xzy.utils.LogUtils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class StatisticsManager {


    public static final String LABEL_IMAGE_GENERATION = "图片生成中";
    public static final String LABEL_DOWNLOAD_RESOURCES = "下载资源";
    public static final String LABEL_AUDIO_PROCESSING = "音频处理";
    public static final String LABEL_VIDEO_SYNTHESIS = "视频合成";
    public static final String LABEL_PICTURE_CROPPING = "图片裁剪";
    public static final String LABEL_TOTAL_TASK_TIME = "任务总耗时";
    /** Status text of a work whose task status is none of the known ones. */
    public static final String DEFAULT_STATUS = "处理中...";
    /**
     * Filled on first lookup; maps each label to the key used in the reported statistics map.
     */
    private HashMap<String,String> englishKeys = new HashMap<>();

    /**
     * Upper bounds in minutes for the total task time; each range starts at the previous bound,
     * and 60 minutes or more gives an empty time range.
     */
    public int[] MINUTE_BUCKETS = {5, 10, 15, 30, 60};//分钟为单位

    /**
     * Upper bounds on the image count; a count of 999 or more matches none and gives an empty
     * image range.
     */
    public int[] IMAGE_BUCKETS =  {10, 20, 30, 40, 50, 999};

    /**
     * Upper bounds in seconds for single stages; 1800 seconds or more gives an empty time range.
     */
    public int[] SECOND_BUCKETS = {60, 180, 300, 1800};


    private String toEnglishKey(String key) {
        if (englishKeys.isEmpty()){
            englishKeys.put(LABEL_IMAGE_GENERATION,"IMAGE_GENERATION");
            englishKeys.put(LABEL_DOWNLOAD_RESOURCES,"DOWNLOAD_RESOURCES");
            englishKeys.put(LABEL_AUDIO_PROCESSING,"AUDIO_PROCESSING");
            englishKeys.put(LABEL_VIDEO_SYNTHESIS,"VIDEO_SYNTHESIS");
            englishKeys.put(LABEL_PICTURE_CROPPING,"PICTURE_CROPPING");
            englishKeys.put(LABEL_TOTAL_TASK_TIME,"TOTAL_TASK_TIME");
        }
        // Any label other than the six constants returns null, which then becomes the reported map
        // key.
        return englishKeys.get(key);
    }

    public static String currentTaskName = LABEL_IMAGE_GENERATION;

    private final HashMap<String, Stopwatch> stopwatches = new HashMap<>();


    private StatisticsManager() {
    }


    public static StatisticsManager getInstance() {
        return InstanceHolder.INSTANCE;
    }


    public void startTimer(String taskName, String context) {
        LogUtils.d(taskName + ": " + context);
        Stopwatch stopwatch = stopwatches.computeIfAbsent(taskName, k -> Stopwatch.createUnstarted());
        // This block runs before the running check, so a stage change still reaches listeners when
        // its stopwatch is already running.
        if (!LABEL_TOTAL_TASK_TIME.equals(taskName)) {
            currentTaskName = taskName;
            WorkDraft workDraft = new WorkDraft("REFRESH_LIST");
            workDraft.status = 0;
            RxBus.get().post("refresh", workDraft);
        }
        // A running stopwatch is not restarted, so its elapsed time counts from the first start.
        if (stopwatch.isRunning()) {
            LogUtils.d(String.format("%s stopwatch is running", taskName));
            return;
        }


        stopwatch.start();
    }


    @SuppressLint("DefaultLocale")
    public long stopTimer(String taskName, String context, DBWorkInfo dbWorkInfo) {
        LogUtils.d(String.format("stop %s: %s", taskName, context));

        Stopwatch stopwatch = stopwatches.get(taskName);
        if (null != stopwatch) {

            // The stopwatch is removed before it is stopped, so a second stop for the same name
            // finds nothing and returns 0.
            stopwatches.remove(taskName);

            stopwatch.stop();
            long elapsedSeconds = stopwatch.elapsed(TimeUnit.SECONDS);
            LogUtils.d(String.format("%s: %d秒", taskName, elapsedSeconds));


            // dbWorkInfo must be non-null. The count falls in the first bucket it is below, so 25
            // images gives "20-30张->".
            int totalCount = dbWorkInfo.getImageCount();


            int i = 0;
            String imageRange = "";
            String minuteRange = "";
            for (; i < IMAGE_BUCKETS.length; i++) {
                int bucket = IMAGE_BUCKETS[i];
                if (totalCount < bucket) {
                    if (i == 0) {
                        imageRange = String.format("%d-%d张->", 0, IMAGE_BUCKETS[i]);
                    } else {
                        imageRange = String.format("%d-%d张->", IMAGE_BUCKETS[i - 1], IMAGE_BUCKETS[i]);
                    }
                    LogUtils.d(String.format("图片区间：%s ", imageRange));
                    break;
                }
            }


            if (LABEL_TOTAL_TASK_TIME.equals(taskName)) {
                for (i = 0; i < MINUTE_BUCKETS.length; i++) {
                    int bucket = MINUTE_BUCKETS[i];
                    // Total time is compared in minutes: 700 seconds passes 300 and 600 but is
                    // under 900, which gives "10-15分钟".
                    if (elapsedSeconds < bucket * 60L) {
                        if (i == 0) {
                            minuteRange = String.format("%d-%d分钟", 0, MINUTE_BUCKETS[i]);
                        } else {
                            minuteRange = String.format("%d-%d分钟", MINUTE_BUCKETS[i - 1], MINUTE_BUCKETS[i]);
                        }
                        LogUtils.d(String.format("时间区间：%s ", minuteRange));
                        break;
                    }
                }

            } else {
                for (i = 0; i < SECOND_BUCKETS.length; i++) {
                    int bucket = SECOND_BUCKETS[i];
                    // Stage time is compared in seconds: 200 gives "180-300秒", so with 25 images
                    // the label is "20-30张->180-300秒".
                    if (elapsedSeconds < bucket) {

                        if (i == 0) {
                            minuteRange = String.format("%d-%d秒", 0, SECOND_BUCKETS[i]);
                        } else {
                            minuteRange = String.format("%d-%d秒", SECOND_BUCKETS[i - 1], SECOND_BUCKETS[i]);
                        }
                        LogUtils.d(String.format("时间区间：%s ", minuteRange));
                        break;
                    }
                }

            }
            HashMap<String, String> statisticsMap = new HashMap<>();
            statisticsMap.put(toEnglishKey(taskName), imageRange + minuteRange);

            LogUtils.d( "统计数据：" + GsonUtils.beanToJson(statisticsMap));

            UmengUtil.timeEventMap(statisticsMap);

            return elapsedSeconds;


        } else {
            LogUtils.d("没有找到对应的Stopwatch:: " + taskName);
        }

        return 0;
    }




    private static class InstanceHolder {
        /**
         * The holder defers creating the instance until getInstance first loads this class, and
         * class initialization runs that creation once.
         */
        private static final StatisticsManager INSTANCE = new StatisticsManager();
    }


}
