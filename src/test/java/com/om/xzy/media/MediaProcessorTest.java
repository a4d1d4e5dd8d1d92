/*
 * Generates an 8-second tone and a 3-second test video with ffmpeg through MediaProcessor.execute.
 * It then checks, by measured duration, that transcodeRange cuts the span asked for and that
 * VideoComposer.addBackdrop keeps the video's length. Each duration may be off by less than 150
 * ms.
 */
package com.om.xzy.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

public class MediaProcessorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void cutKeepsOnlyTheChosenRange() throws Exception {
        File in = tmp.newFile("in.mp3");
        File out = new File(tmp.getRoot(), "cut.mp3");
        // q wraps the path so that it can sit in the single command string.
        MediaProcessor.execute("-y -f lavfi -i sine=frequency=440:duration=8 " + MediaProcessor.q(in.getPath()));
        long inMs = MediaProcessor.getMediaDuration(in.getPath());
        // Confirms that the source really lasts 8 s before the cut is measured.
        assertTrue(Math.abs(inMs - 8000) < 150);

        String[] result = new String[1];
        // A start of 00:00:02 and a length of 3 give the span from 2 s to 5 s, 3000 ms; the
        // callback's path is kept for the check below.
        MediaProcessor.transcodeRange(in.getPath(), "00:00:02", "3", out.getPath(), (code, path) -> result[0] = path);

        assertEquals(out.getPath(), result[0]);
        assertTrue(Math.abs(MediaProcessor.getMediaDuration(out.getPath()) - 3000) < 150);
    }

    /** A still background keeps the video's whole length under it. */
    @Test
    public void backdropKeepsTheVideosLength() throws Exception {
        File video = tmp.newFile("in.mp4");
        File backdrop = tmp.newFile("bg.png");
        File out = new File(tmp.getRoot(), "bg.mp4");
        MediaProcessor.execute("-y -f lavfi -i testsrc=size=320x240:duration=3 -pix_fmt yuv420p " + MediaProcessor.q(video.getPath()));
        // -frames:v 1 writes a single blue 360x640 frame as the PNG.
        MediaProcessor.execute("-y -f lavfi -i color=c=blue:size=360x640 -frames:v 1 " + MediaProcessor.q(backdrop.getPath()));

        // The image is one frame, so the 3 s the result must last comes from the video.
        VideoComposer.addBackdrop(video.getPath(), backdrop.getPath(), out.getPath(), 0, null);

        assertTrue(Math.abs(MediaProcessor.getMediaDuration(out.getPath()) - 3000) < 150);
    }
}
