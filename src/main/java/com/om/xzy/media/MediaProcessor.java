/*
 * Builds ffmpeg command strings and runs them through execute, which starts an async FFmpegKit
 * session and blocks on a latch until its completion callback fires. run turns the finished
 * session into a boolean and at most one listener call: the output path on success, the full
 * ffmpeg log on failure. AudioConverter, VideoComposer and VideoCoverUtil reuse run and q, so all
 * of these block their calling thread until ffmpeg ends. q wraps paths in double quotes, and other
 * arguments are inserted as given.
 */
package com.om.xzy.media;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;
import com.om.xzy.media.listener.MediaProcessListener;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用 FFmpegKit 做视频合成的各步；每个方法在调用线程上等 ffmpeg 结束，再回调（listener 可空）
 */
public class MediaProcessor {
    /**
     * Matches the "Duration: HH:MM:SS.ff" line that ffmpeg prints in its input info for -i.
     */
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+)\\.(\\d+)");

    /** 同步执行一条 ffmpeg 命令，返回结束的会话 */
    public static FFmpegSession execute(String command) {
        CountDownLatch latch = new CountDownLatch(1);
        // The latch is counted down in the completion callback, so await returns only after the
        // session ends.
        FFmpegSession session = FFmpegKit.executeAsync(command, s -> latch.countDown());
        try {
            latch.await();
        } catch (InterruptedException e) {
            // On interrupt the flag is restored, and the session is returned even if it may still
            // be running.
            Thread.currentThread().interrupt();
        }
        return session;
    }

    static boolean run(String command, String out, MediaProcessListener listener) {
        FFmpegSession session = execute(command);
        boolean ok = ReturnCode.isSuccess(session.getReturnCode());
        // A null return code is reported as -1.
        int code = session.getReturnCode() == null ? -1 : session.getReturnCode().getValue();
        if (listener != null) {
            if (ok) {
                listener.onSuccess(code, out);
            } else {
                listener.onFailure(code, session.getOutput());
            }
        }
        return ok;
    }

    static String q(String path) {
        return "\"" + path + "\"";
    }

    private static String size(String resolution) {
        // A null or empty resolution adds no -s option, so the source size is kept.
        return resolution == null || resolution.isEmpty() ? "" : " -s " + resolution;
    }

    /** 媒体时长（毫秒），读不出时为 0 */
    public static long getMediaDuration(String path) {
        // The command has an input but no output, and the Duration line is read from the session
        // log. String.valueOf turns a null output into text instead of throwing.
        Matcher m = DURATION.matcher(String.valueOf(execute("-hide_banner -i " + q(path)).getOutput()));
        if (!m.find()) {
            return 0;
        }
        // Fraction digits are padded and cut to three to give milliseconds: ".45" becomes "450",
        // so 00:01:05.45 yields 65000 + 450 = 65450.
        String frac = (m.group(4) + "00").substring(0, 3);
        return ((Long.parseLong(m.group(1)) * 60 + Long.parseLong(m.group(2))) * 60 + Long.parseLong(m.group(3))) * 1000
                + Long.parseLong(frac);
    }

    /** 图片序列 dir/0.jpg, 1.jpg ... 编成视频 */
    public static void encodeImageSequence(int fps, String dir, double duration, String resolution, String out, MediaProcessListener listener) {
        // -start_number 0 makes 0.jpg the first frame. %d.jpg is appended to dir directly, so dir
        // must end with a separator.
        run("-y -framerate " + fps + " -start_number 0 -i " + q(dir + "%d.jpg") + " -t " + duration + size(resolution)
                + " -pix_fmt yuv420p -c:v libx264 " + q(out), out, listener);
    }

    /** 等比缩放到 resolution 以内，其余补黑边 */
    public static void scaleWithBlackBox(String in, String resolution, String out, MediaProcessListener listener) {
        // resolution must be WIDTHxHEIGHT, e.g. "720x1280", where wh[0] is the width.
        String[] wh = resolution.split("x");
        // For example, a 1280x720 source fits 720x1280 as 720x405, and pad centres it with black
        // bars above and below.
        run("-y -i " + q(in) + " -vf scale=" + wh[0] + ":" + wh[1] + ":force_original_aspect_ratio=decrease,pad=" + wh[0] + ":" + wh[1]
                + ":(ow-iw)/2:(oh-ih)/2:black -c:v libx264 -pix_fmt yuv420p -c:a copy " + q(out), out, listener);
    }

    public static void resizeVideo(String in, String out, int width, int height, float ratio, MediaProcessListener listener) {
        // libx264 with yuv420p needs even sizes, so each dimension is rounded down: 721x481
        // becomes 720x480.
        int w = width / 2 * 2, h = height / 2 * 2;
        run("-y -i " + q(in) + " -vf scale=" + w + ":" + h + " -c:v libx264 -pix_fmt yuv420p " + q(out), out, listener);
    }

    /** 把视频变速到 duration 秒；keepAudio 为 false 时去掉音轨 */
    public static void changeSpeed(String in, String out, float duration, boolean keepAudio, MediaProcessListener listener) {
        long ms = getMediaDuration(in);
        // factor scales timestamps: a 10000 ms clip with duration 5 gives 0.5, which plays twice
        // as fast. An unreadable length or a non-positive duration keeps 1.
        double factor = ms <= 0 || duration <= 0 ? 1 : duration * 1000 / ms;
        run("-y -i " + q(in) + " -vf setpts=" + factor + "*PTS" + (keepAudio ? "" : " -an") + " -c:v libx264 -pix_fmt yuv420p " + q(out), out, listener);
    }

    public static void trimVideo(String in, String start, float duration, String out, MediaProcessListener listener) {
        run("-y -ss " + start + " -i " + q(in) + " -t " + duration + " -c:v libx264 -pix_fmt yuv420p " + q(out), out, listener);
    }

    public static void concatVideos(List<String> inputs, String out, MediaProcessListener listener) {
        StringBuilder cmd = new StringBuilder("-y");
        StringBuilder filter = new StringBuilder();
        for (int i = 0; i < inputs.size(); i++) {
            cmd.append(" -i ").append(q(inputs.get(i)));
            filter.append("[").append(i).append(":v]");
        }
        // Only video streams are joined (v=1:a=0), so the output has no audio.
        cmd.append(" -filter_complex ").append(filter).append("concat=n=").append(inputs.size()).append(":v=1:a=0[v] -map [v] -c:v libx264 -pix_fmt yuv420p ").append(q(out));
        run(cmd.toString(), out, listener);
    }

    /** 给视频配上音轨（替换原音轨），时长取较短者 */
    public static void mergeAudio(String video, String audio, String out, int mode, MediaProcessListener listener) {
        // -c:v copy keeps the video stream unencoded, so only the audio is re-encoded to AAC.
        run("-y -i " + q(video) + " -i " + q(audio) + " -map 0:v -map 1:a -c:v copy -c:a aac -shortest " + q(out), out, listener);
    }

    /** 烧入 srt 字幕：字体、颜色（#RRGGBB）、字号、底边距 */
    public static void addSubtitle(String video, String srt, String font, String color, String fontSize, String marginV, String out, MediaProcessListener listener) {
        // The colour is applied only when it is six hex digits, with or without #; otherwise the
        // subtitle's own colour stays.
        String style = "FontSize=" + fontSize + ",MarginV=" + marginV
                + (font == null || font.isEmpty() ? "" : ",FontName=" + font)
                + (color != null && color.matches("#?[0-9a-fA-F]{6}") ? ",PrimaryColour=&H" + bgr(color) : "");
        run("-y -i " + q(video) + " -vf " + q("subtitles=" + srt + ":force_style='" + style + "'") + " -c:a copy " + q(out), out, listener);
    }

    private static String bgr(String color) {
        String c = color.replace("#", "");
        // Reverses the byte pairs into the &HBBGGRR order used by subtitle styles: #FF8000 gives
        // 0080FF.
        return c.substring(4, 6) + c.substring(2, 4) + c.substring(0, 2);
    }

    public static void transcodeToMp3(String in, String out, MediaProcessListener listener) {
        // -vn drops video, so a video input yields audio only.
        run("-y -i " + q(in) + " -vn -c:a libmp3lame " + q(out), out, listener);
    }

    /** 从 start 起截 length 秒转成 mp3；start 可为秒数或 [时:]分:秒 */
    public static void transcodeRange(String in, String start, String length, String out, MediaProcessListener listener) {
        // -ss and -t placed before -i apply to the input, so the range is cut before encoding.
        run("-y -ss " + start + " -t " + length + " -i " + q(in) + " -vn -c:a libmp3lame " + q(out), out, listener);
    }

    /** files 用 "|" 分隔，依次拼接成一条音轨 */
    public static void concatAudio(String files, String out, MediaProcessListener listener) {
        // Each piece becomes one input, so "a.mp3|b.mp3" gives two inputs and concat=n=2.
        String[] list = files.split("\\|");
        StringBuilder cmd = new StringBuilder("-y");
        StringBuilder filter = new StringBuilder();
        for (int i = 0; i < list.length; i++) {
            cmd.append(" -i ").append(q(list[i]));
            filter.append("[").append(i).append(":a]");
        }
        cmd.append(" -filter_complex ").append(filter).append("concat=n=").append(list.length).append(":v=0:a=1[a] -map [a] ").append(q(out));
        run(cmd.toString(), out, listener);
    }

    /**
     * 背景音乐与人声混音：背景音乐按 bgmVolume 表达式调音量，人声按 voiceGain 增益；loop 时背景音乐循环，
     * 输出截到 duration 秒
     */
    public static void mixAudio(String bgm, String voice, String duration, String bgmVolume, String voiceGain, String out, boolean loop, MediaProcessListener listener) {
        // -stream_loop -1 applies only to the first input, so just the background repeats, and -t
        // caps the otherwise endless mix. Single quotes are stripped from bgmVolume, and
        // eval=frame re-evaluates it on every frame.
        run("-y" + (loop ? " -stream_loop -1" : "") + " -i " + q(bgm) + " -i " + q(voice)
                + " -filter_complex " + q("[0:a]volume=" + bgmVolume.replace("'", "") + ":eval=frame[b];[1:a]volume=" + voiceGain + "[v];[b][v]amix=inputs=2:duration=longest[a]")
                + " -map [a] -t " + duration + " " + q(out), out, listener);
    }
}
