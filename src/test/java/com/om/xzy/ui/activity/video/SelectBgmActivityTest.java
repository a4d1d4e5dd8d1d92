/*
 * Tests picking background music and the music cut sheet. The first test goes from home through
 * the creation tab to GalleryFilmActivity2 and then SelectBgmActivity. It finds the online list
 * with songs() and checks that the first row's button finishes the screen and stores the song's
 * name and URL in CommonSetting. The other two tests show a MusicCutDialog for a generated
 * three-second tone through cutSheet(). They follow playback through AudioPlayerManager's static
 * isReleased and isPlaying.
 */
package com.om.xzy.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.manager.AudioPlayerManager;
import com.om.app.R;
import com.om.xzy.download.DownloadTask;
import com.om.xzy.ui.activity.HomeActivity;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.mine.TestLogin;
import com.om.xzy.ui.dialog.MusicCutDialog;
import com.om.xzy.ui.fragment.OnlineTabFragment;
import com.om.xzy.utils.CommonSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** Background music of a picture-and-text film: the online list's first song (its size in MB), taken with its button, becomes the video's music. */
@RunWith(RobolectricTestRunner.class)
public class SelectBgmActivityTest {

    /**
     * Searches depth-first through fragments and added fragments' child managers for an
     * OnlineTabFragment whose anchors_list has at least one row. It returns null while none
     * exists, so await keeps polling.
     */
    private static ListView songs(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof OnlineTabFragment && f.getView() != null) {
                ListView list = f.getView().findViewById(R.id.anchors_list);
                if (list.getAdapter() != null && list.getAdapter().getCount() > 0) return list;
            }
            // Child managers are read only for added fragments, because getChildFragmentManager
            // throws on a fragment that is not attached.
            ListView inner = f.isAdded() ? songs(f.getChildFragmentManager()) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void onlineSongBecomesTheBackgroundMusic() throws Exception {
        HomeActivity home = WritingJobs.start();
        WritingJobs.tap(home.getWindow().getDecorView(), "创作");
        home.findViewById(R.id.novel_tweet_ll).performClick();
        GalleryFilmActivity2 film = WritingJobs.opened(home);
        WritingJobs.tap(film.getWindow().getDecorView(), "背景音乐");
        SelectBgmActivity activity = WritingJobs.opened(film);
        ListView list = VideoTests.await(() -> songs(activity.getSupportFragmentManager()));
        // getView(0, null, list) builds row 0 straight from the adapter, without any layout, so
        // its texts and button can be checked.
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(TestLogin.texts(row).contains("来源：用户分享   1MB"));
        row.findViewById(R.id.download_btn).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("清晨", CommonSetting.instance().getBackgroundMusicName());
        // The expected URL is built from the mock server's own base URL, so the check does not
        // depend on the port it runs on.
        assertEquals(TestLogin.server().getBaseUrl() + "/media/m101.wav", CommonSetting.instance().getBackgroundMusicUrl());
    }

    /** The cut sheet of a 3-second song, shown. */
    private static MusicCutDialog cutSheet() throws Exception {
        // A 3-second 440 Hz sine tone is the song to be cut.
        File song = VideoTests.ffmpeg("song.mp3", "sine=f=440:duration=3");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Only path and name are set on the DownloadTask before it is given to setMusicInfo.
        DownloadTask task = new DownloadTask();
        task.path = song.getAbsolutePath();
        task.name = "song";
        MusicCutDialog dialog = new MusicCutDialog(host);
        dialog.setMusicInfo(task);
        dialog.show();
        return dialog;
    }

    /** A song's cut sheet closed by a tap outside while the song plays: the song stops. */
    @Test
    public void closingTheCutSheetStopsTheSong() throws Exception {
        MusicCutDialog dialog = cutSheet();
        dialog.findViewById(R.id.m_play_iv).performClick();
        // Idling lets playback start before the player state is read.
        ShadowLooper.idleMainLooper();
        assertFalse(AudioPlayerManager.isReleased());
        // cancel() is the same path a tap outside the sheet takes.
        dialog.cancel();
        ShadowLooper.idleMainLooper();
        assertTrue(AudioPlayerManager.isReleased());
    }

    /** Dragging the cut sheet's bar while the song is paused, or to the bar's end, leaves the song silent. */
    @Test
    public void draggingTheBarWhileStoppedPlaysNothing() throws Exception {
        MusicCutDialog dialog = cutSheet();
        dialog.findViewById(R.id.m_play_iv).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AudioPlayerManager.isPlaying());
        // The second tap on the play button pauses the song before the bar is dragged.
        dialog.findViewById(R.id.m_play_iv).performClick();
        SeekBar bar = dialog.findViewById(R.id.dur_bar);
        bar.setProgress(1);
        // onStopTrackingTouch is called by hand because setProgress alone does not fire the
        // seek-bar tracking callbacks.
        dialog.onStopTrackingTouch(bar);
        assertFalse(AudioPlayerManager.isPlaying());

        dialog.findViewById(R.id.m_play_iv).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AudioPlayerManager.isPlaying());
        // Dragging to getMax() checks the end-of-bar case while the song is playing.
        bar.setProgress(bar.getMax());
        dialog.onStopTrackingTouch(bar);
        assertFalse(AudioPlayerManager.isPlaying());
        dialog.cancel();
    }
}
