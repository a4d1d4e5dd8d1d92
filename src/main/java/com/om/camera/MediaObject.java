/*
 * Collects the file paths of recording segments in the order they were started, totals their play
 * time and joins them into one MP4 with FFmpegKit. mergeSegments skips paths whose files are gone
 * and writes a list file for ffmpeg's concat demuxer beside the first segment. It then blocks the
 * calling thread until the asynchronous ffmpeg session reports back or 60 seconds pass. clear
 * empties the list and the total for the next recording.
 */
package com.om.camera;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.ReturnCode;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/** The segments of one recording: each start adds a file; merging joins them into the first one's folder. */
public class MediaObject {
    /**
     * Paths in start order, which the merge keeps; the same path can be added twice.
     */
    private final List<String> segments = new ArrayList<>();
    private long duration;

    public void startRecording(String path) {
        segments.add(path);
    }

    /** Sums the play time of the segments that exist. */
    public void readDuration(Context context, MediaObject media) {
        // Reads the segments of media, which need not be this object, and stores the total in this
        // object's duration.
        duration = 0;
        for (String path : media.segments) {
            if (!new File(path).exists()) {
                continue;
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // The duration metadata is in milliseconds; a missing value counts as zero, and a
                // non-numeric one throws NumberFormatException, which the catch turns into
                // skipping that segment.
                duration += ms == null ? 0 : Long.parseLong(ms);
            } catch (RuntimeException ignored) {
            } finally {
                try {
                    retriever.release();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** The one segment, or all joined by ffmpeg's concat demuxer; "" when there is none or the join fails. */
    public String mergeSegments() {
        List<String> existing = new ArrayList<>();
        for (String path : segments) {
            if (new File(path).exists()) {
                existing.add(path);
            }
        }
        if (existing.isEmpty()) {
            return "";
        }
        if (existing.size() == 1) {
            return existing.get(0);
        }
        File first = new File(existing.get(0));
        // segments.txt is overwritten on each merge in that folder.
        File list = new File(first.getParentFile(), "segments.txt");
        // The millisecond time in the name gives each merge its own output file.
        String out = new File(first.getParentFile(), "merged_" + System.currentTimeMillis() + ".mp4").getPath();
        try (FileWriter w = new FileWriter(list)) {
            for (String path : existing) {
                // A single quote inside a path becomes '\'' (close the quoted string, an escaped
                // quote, reopen), as the concat list syntax needs.
                w.write("file '" + path.replace("'", "'\\''") + "'\n");
            }
        } catch (IOException e) {
            return "";
        }
        CountDownLatch done = new CountDownLatch(1);
        AtomicBoolean ok = new AtomicBoolean();
        // -safe 0 lets the list hold absolute paths, -c copy joins the streams without
        // re-encoding, and -y overwrites any file already at out.
        FFmpegKit.executeAsync("-y -f concat -safe 0 -i \"" + list.getPath() + "\" -c copy \"" + out + "\"", session -> {
            ok.set(ReturnCode.isSuccess(session.getReturnCode()));
            done.countDown();
        });
        try {
            // After 60 seconds with no callback ok is still false, so the method returns an empty
            // string even if ffmpeg finishes later.
            done.await(60, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Sets the interrupt flag again so the caller can still see it.
            Thread.currentThread().interrupt();
        }
        return ok.get() ? out : "";
    }

    public void clear() {
        segments.clear();
        duration = 0;
    }
}
