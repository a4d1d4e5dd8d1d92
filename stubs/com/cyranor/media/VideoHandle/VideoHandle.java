// Stand-in for EpMedia's EpEditor (package VideoHandle): runs the ffmpeg command through FFmpegKit (Debian's ffmpeg).
package com.cyranor.media.VideoHandle;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.ReturnCode;

public class VideoHandle {

    public static class OutputOptions {
        final String outPath;

        public OutputOptions(String outPath) {
            this.outPath = outPath;
        }
    }

    /** duration: the output length in µs for progress; 0 reports none. */
    public static void execute(String cmd, long duration, OnEditorListener listener) {
        FFmpegKit.executeAsync(cmd.trim(), session -> {
            if (ReturnCode.isSuccess(session.getReturnCode())) {
                listener.onProgress(1f);
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        }, null, duration <= 0 ? null : statistics ->
                listener.onProgress((float) Math.min(1.0, statistics.getTime() * 1000 / duration)));
    }

    public static void edit(VideoEditor editor, OutputOptions options, OnEditorListener listener) {
        String vf = editor.cropFilter == null ? "" : " -vf " + editor.cropFilter;
        execute("-i \"" + editor.videoPath + "\"" + vf + " -y \"" + options.outPath + "\"", 0, listener);
    }
}
