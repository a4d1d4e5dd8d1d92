/*
 * Runs FFmpegCmd's crop, centred-crop and MP3-extract calls on short clips that the ffmpeg command
 * line generates into a temporary folder, so the ffmpeg executable must be on the PATH. Each call
 * reports completion through a Kotlin lambda returning Unit. The test blocks on a CountDownLatch,
 * counted down once per expected completion, before it checks the output files.
 */
package com.cyranor.camera.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaMetadataRetriever;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/** The recording's ffmpeg steps: crop a video (by hand or to a ratio around its centre), and take its sound out as MP3. */
@RunWith(RobolectricTestRunner.class)
public class FFmpegCmdTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void cropsAndConvertsToMp3() throws Exception {
        File mp4 = tmp.newFile("rec.mp4");
        // Makes a one-second 160x120 test pattern with a 440 Hz tone, so the file has both video
        // and audio; output goes to a log file rather than an unread pipe.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10",
                "-f", "lavfi", "-i", "sine=frequency=440", "-t", "1", "-pix_fmt", "yuv420p", mp4.getPath())
                .redirectErrorStream(true).redirectOutput(new File(tmp.getRoot(), "log")).start();
        // waitFor returns false after 60 s, and exitValue is read only once the process has ended.
        assertTrue(p.waitFor(60, TimeUnit.SECONDS) && p.exitValue() == 0);

        // Both jobs are started before the single wait, and each success callback counts down
        // once.
        CountDownLatch done = new CountDownLatch(2);
        FFmpegCmd.INSTANCE.video2Mp3(mp4.getPath(), () -> { done.countDown(); return Unit.INSTANCE; });
        File cropped = new File(tmp.getRoot(), "crop.mp4");
        // An ffmpeg crop filter: a 120x120 window starting 20 px from the left at the top, which
        // fits inside the 160x120 source.
        FFmpegCmd.INSTANCE.cropVideo(mp4.getPath(), cropped.getPath(), "crop=120:120:20:0", true,
                () -> { done.countDown(); return Unit.INSTANCE; }, () -> Unit.INSTANCE, f -> Unit.INSTANCE);
        assertTrue(done.await(60, TimeUnit.SECONDS));
        // video2Mp3 takes only the input path, and its MP3 appears next to it with _v_2_m.mp3
        // appended.
        assertTrue(new File(mp4.getPath() + "_v_2_m.mp3").length() > 0);
        assertTrue(cropped.length() > 0);
    }

    @Test
    public void cropsTheCentreToTheRatioOfTheVideosOwnSize() throws Exception {
        File mp4 = tmp.newFile("wide.mp4");
        Process p = new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=320x180:rate=10:duration=1",
                "-pix_fmt", "yuv420p", mp4.getPath()).redirectErrorStream(true).redirectOutput(new File(tmp.getRoot(), "log")).start();
        assertTrue(p.waitFor(60, TimeUnit.SECONDS) && p.exitValue() == 0);

        CountDownLatch done = new CountDownLatch(1);
        File square = new File(tmp.getRoot(), "square.mp4");
        // A ratio of 1 asks for a square; on a 320x180 frame the largest centred square is
        // 180x180.
        FFmpegCmd.INSTANCE.cropVideoCenter(mp4.getPath(), square.getPath(), 1f, () -> { done.countDown(); return Unit.INSTANCE; }, () -> Unit.INSTANCE);
        assertTrue(done.await(60, TimeUnit.SECONDS));
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        r.setDataSource(square.getPath());
        assertEquals("180", r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        assertEquals("180", r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
    }
}
