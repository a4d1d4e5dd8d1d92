/*
 * Generates sine-tone mp3 files with ffmpeg, opens the audio-cut screen on one through its start
 * helper and presses cut. open waits in rounds for the clip view to report a length, because the
 * track is measured after setup. clips lists the output folder, or gives an empty array when the
 * folder does not exist. A 30 s track is cut, the screen finishes and one clip no larger than the
 * source is left; a 90 s track leaves the screen open and nothing is written.
 */
package com.om.xzy.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.om.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** Audio clip: a song opens with the whole track selected; a selection of 2 to 60 s is cut into the clips folder. */
@RunWith(RobolectricTestRunner.class)
public class AudioCutActivityTest {

    private static File song(int seconds) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "song" + seconds + ".mp3");
        // The lavfi sine source makes a tone lasting the given seconds; -y overwrites a file left
        // from an earlier run.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=duration=" + seconds, f.getAbsolutePath())
                .redirectErrorStream(true).start();
        // Stderr is merged into stdout and drained, so ffmpeg cannot block on a full pipe before
        // waitFor returns.
        p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        return f;
    }

    private static AudioCutActivity open(File song) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start only fires an intent from host; the screen is built from that intent on the next
        // lines.
        AudioCutActivity.start(host, song.getAbsolutePath());
        Intent intent = shadowOf(host).getNextStartedActivity();
        AudioCutActivity activity = Robolectric.buildActivity(AudioCutActivity.class, intent).setup().get();
        // Up to 100 rounds, each a 20 ms sleep plus 100 ms of main-looper time, stopping as soon
        // as the max progress is non-zero.
        for (int i = 0; i < 100 && activity.clipsFrameLayout.getMaxProgress() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        return activity;
    }

    private static File[] clips() {
        File[] files = new File(RuntimeEnvironment.getApplication().getFilesDir(), "twd_audioclips").listFiles();
        // listFiles gives null when the folder is missing, which is the case when nothing has been
        // cut yet.
        return files == null ? new File[0] : files;
    }

    @Test
    public void cutsTheSelectedClip() throws Exception {
        File song = song(30);
        AudioCutActivity activity = open(song);
        // The whole track is selected on opening, so the end mark is 30, the song's length in
        // seconds.
        assertEquals(30, activity.clipsFrameLayout.getEndClips());
        activity.findViewById(R.id.btn_cut).performClick();
        assertTrue(activity.isFinishing());
        File[] out = clips();
        assertEquals(1, out.length);
        assertTrue(out[0].getName().startsWith("song30") && out[0].getName().endsWith(".mp3"));
        // The clip must be non-empty and no larger than the source file.
        assertTrue(out[0].length() > 0 && out[0].length() <= song.length());
    }

    @Test
    public void aSelectionOverSixtySecondsIsRefused() throws Exception {
        // The whole 90 s track is selected on opening, which is over the 60 s limit.
        AudioCutActivity activity = open(song(90));
        assertNotNull(activity.clipsFrameLayout);
        activity.findViewById(R.id.btn_cut).performClick();
        // The screen staying open and no file being written together show the cut was refused.
        assertFalse(activity.isFinishing());
        assertEquals(0, clips().length);
    }
}
