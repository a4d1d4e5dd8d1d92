/*
 * Clips part of a file with AudioFileClipper.clipFileToFile and compares the exact bytes written.
 */
package com.normebex.audioclip;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AudioFileClipperTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void clipsTheTimeRange() throws Exception {
        byte[] audio = new byte[2000];
        for (int i = 0; i < audio.length; i++) {
            // Each byte holds its index wrapped to a byte, so a wrong offset shows up as different
            // bytes.
            audio[i] = (byte) i;
        }
        File in = tmp.newFile("in.mp3");
        Files.write(in.toPath(), audio);
        File out = new File(tmp.getRoot(), "out.mp3");
        // With 2000 bytes over 120 units, the range 30 to 60 maps to bytes 500 up to 1000.
        AudioFileClipper.clipFileToFile(in, out, 30, 60, 120);
        assertArrayEquals(Arrays.copyOfRange(audio, 500, 1000), Files.readAllBytes(out.toPath()));
    }
}
