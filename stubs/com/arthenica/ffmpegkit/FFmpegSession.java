// Stand-in for FFmpegKit's FFmpegSession: runs /usr/bin/ffmpeg with the arguments and keeps its output and exit status.
package com.arthenica.ffmpegkit;

import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegSession {

    static final String FFMPEG = "/usr/bin/ffmpeg";
    private static final AtomicLong IDS = new AtomicLong();
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");

    private final long sessionId = IDS.incrementAndGet();
    private final String[] arguments;
    private final StringBuilder output = new StringBuilder();
    private volatile ReturnCode returnCode;
    private volatile String failStackTrace;
    volatile Process process;

    FFmpegSession(String[] arguments) {
        this.arguments = arguments;
    }

    void run(LogCallback logCallback, StatisticsCallback statisticsCallback) {
        List<String> cmd = new ArrayList<>();
        cmd.add(FFMPEG);
        cmd.addAll(Arrays.asList(arguments));
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true)
                .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")));
        if (FFmpegKitConfig.fontconfigFile != null) {
            pb.environment().put("FONTCONFIG_FILE", FFmpegKitConfig.fontconfigFile);
        }
        try {
            process = pb.start();
            StringBuilder line = new StringBuilder();
            try (Reader in = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)) {
                int c;
                while ((c = in.read()) != -1) {
                    // Splitting on carriage returns as well as newlines makes each in-place
                    // progress update its own line for the log and statistics callbacks.
                    if (c != '\n' && c != '\r') {
                        line.append((char) c);
                        continue;
                    }
                    if (line.length() > 0) {
                        onLine(line.toString(), logCallback, statisticsCallback);
                        line.setLength(0);
                    }
                }
            }
            if (line.length() > 0) {
                onLine(line.toString(), logCallback, statisticsCallback);
            }
            returnCode = new ReturnCode(process.waitFor());
        } catch (Exception e) {
            StringWriter w = new StringWriter();
            e.printStackTrace(new PrintWriter(w));
            failStackTrace = w.toString();
        } finally {
            process = null;
        }
    }

    private void onLine(String text, LogCallback logCallback, StatisticsCallback statisticsCallback) {
        synchronized (output) {
            output.append(text).append('\n');
        }
        if (logCallback != null) {
            logCallback.apply(new Log(sessionId, text));
        }
        // Statistics come only from output lines matching time=H:MM:SS(.frac) and carry just the
        // time, unlike FFmpegKit, which also reports frame, fps, size, bitrate and speed; for
        // example "time=00:01:02.50" gives (0*3600 + 1*60 + 2.5) * 1000 = 62500 ms, while
        // "time=N/A" gives no callback.
        Matcher m = TIME.matcher(text);
        if (statisticsCallback != null && m.find()) {
            double ms = (Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                    + Double.parseDouble(m.group(3))) * 1000;
            statisticsCallback.apply(new Statistics(sessionId, ms));
        }
    }

    public long getSessionId() {
        return sessionId;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getOutput() {
        synchronized (output) {
            return output.toString();
        }
    }

    public String getAllLogsAsString() {
        return getOutput();
    }

    public String getFailStackTrace() {
        return failStackTrace;
    }
}
