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
        MediaProcessor.execute("-y -f lavfi -i sine=frequency=440:duration=8 " + MediaProcessor.q(in.getPath()));
        long inMs = MediaProcessor.getMediaDuration(in.getPath());
        assertTrue(Math.abs(inMs - 8000) < 150);

        String[] result = new String[1];
        MediaProcessor.transcodeRange(in.getPath(), "00:00:02", "3", out.getPath(), (code, path) -> result[0] = path);

        assertEquals(out.getPath(), result[0]);
        assertTrue(Math.abs(MediaProcessor.getMediaDuration(out.getPath()) - 3000) < 150);
    }
}
