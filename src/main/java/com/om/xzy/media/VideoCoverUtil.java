/*
 * Runs one ffmpeg command that keeps a single video frame and blocks until it ends. It returns
 * run's success flag and reports coverPath to the listener.
 */
package com.om.xzy.media;

import com.om.xzy.media.listener.MediaProcessListener;

/**
 * 取视频第一帧存为封面图（同步）
 */
public class VideoCoverUtil {
    public static boolean saveCover(String videoPath, String coverPath, MediaProcessListener listener) {
        return MediaProcessor.run("-y -i " + MediaProcessor.q(videoPath) + " -frames:v 1 " + MediaProcessor.q(coverPath), coverPath, listener);
    }
}
