// Stand-in for FFmpegKit: runs Debian's /usr/bin/ffmpeg with the same arguments on a background thread.
package com.arthenica.ffmpegkit;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class FFmpegKit {

    private static final Set<FFmpegSession> RUNNING = ConcurrentHashMap.newKeySet();

    private FFmpegKit() {
    }

    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback) {
        return executeAsync(command, completeCallback, null, null);
    }

    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback,
                                             LogCallback logCallback, StatisticsCallback statisticsCallback) {
        FFmpegSession session = new FFmpegSession(FFmpegKitConfig.parseArguments(command));
        RUNNING.add(session);
        // Each session gets its own new thread, with no cap on how many run at once, unlike
        // FFmpegKit, whose async sessions share an executor limited by a concurrency setting.
        new Thread(() -> {
            session.run(logCallback, statisticsCallback);
            RUNNING.remove(session);
            if (completeCallback != null) {
                completeCallback.apply(session);
            }
        }, "ffmpeg-" + session.getSessionId()).start();
        return session;
    }

    /** Stops every running session. */
    public static void cancel() {
        for (FFmpegSession session : RUNNING) {
            Process p = session.process;
            if (p != null) {
                p.destroy();
            }
        }
    }
}
