/*
 * Holds an FFmpegSession; cancel calls FFmpegKit.cancel() with no session id, which stops every
 * running FFmpegKit session.
 */
package com.om.xzy.ffmpeg;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;

/**
 * 一次 ffmpeg 执行，可取消
 */
public class FFmpegTask {
    private final FFmpegSession session;

    public FFmpegTask(FFmpegSession session) {
        this.session = session;
    }

    public void cancel() {
        FFmpegKit.cancel();
    }
}
