/*
 * Each step runs one ffmpeg command through MediaProcessor.run, so a call blocks its thread and
 * reports once to the listener.
 */
package com.om.xzy.media;

import com.om.xzy.media.listener.MediaProcessListener;

/**
 * 成片合成步骤：背景音乐、字幕、背景图，结果写到 out
 */
public class VideoComposer {

    /** 背景音乐按 volume（0~1，空为 1）混入原音轨，循环到视频结束 */
    public static void addBackgroundMusic(String video, String bgm, String volume, String out, int what, MediaProcessListener listener) {
        String v = volume == null || volume.isEmpty() ? "1" : volume;
        // duration=first ends the mix with the video's own audio, which bounds the looped music.
        // The video stream is copied.
        MediaProcessor.run("-y -i " + MediaProcessor.q(video) + " -stream_loop -1 -i " + MediaProcessor.q(bgm)
                + " -filter_complex [1:a]volume=" + v + "[b];[0:a][b]amix=inputs=2:duration=first[a] -map 0:v -map [a] -c:v copy -c:a aac "
                + MediaProcessor.q(out), out, listener);
    }

    public static void addSubtitle(String video, String srt, String out, int what, MediaProcessListener listener) {
        // Only the video is re-encoded with burned-in subtitles; the audio is copied.
        MediaProcessor.run("-y -i " + MediaProcessor.q(video) + " -vf " + MediaProcessor.q("subtitles=" + srt)
                + " -c:a copy " + MediaProcessor.q(out), out, listener);
    }

    /** 背景图铺满画面，视频等比居中叠在上面 */
    public static void addBackdrop(String video, String backdrop, String out, int what, MediaProcessListener listener) {
        // scale2ref resizes the looped backdrop to the video's size, and shortest=1 stops the
        // output when the video ends.
        MediaProcessor.run("-y -i " + MediaProcessor.q(video) + " -loop 1 -i " + MediaProcessor.q(backdrop)
                + " -filter_complex [1:v][0:v]scale2ref[bg][v];[bg][v]overlay=(W-w)/2:(H-h)/2:shortest=1 -c:a copy "
                + MediaProcessor.q(out), out, listener);
    }
}
