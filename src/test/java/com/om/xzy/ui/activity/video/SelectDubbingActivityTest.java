/*
 * Opens the dubbing voice picker from CartoonTweetActivity's 主播选择 row, previews a voice and takes
 * it. The helper page() waits for a two-page pager, moves to page 1 and returns the page whose
 * list holds two voices. A create listener records every MediaPlayer made under ShadowMediaPlayer,
 * so the preview player can be examined. After that, the speed bar and the use button are checked
 * against AnchorManager's current voice and speed.
 */
package com.om.xzy.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.om.app.R;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.tts.AnchorManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** Dubbing voice, opened from a comic tweet's 主播选择 row: a voice's preview plays at the chosen speed; the voice picked in its type tab becomes the current voice of the creation screens. */
@RunWith(RobolectricTestRunner.class)
public class SelectDubbingActivityTest {

    @Before
    public void setUp() throws Exception {
        VideoTests.backend();
        // a1 is current beforehand, so taking 云健 shows up as a change.
        VideoTests.chooseVoice("a1");
    }

    private static View page(SelectDubbingActivity activity) throws InterruptedException {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The pager is awaited until its adapter has both type pages.
        VideoTests.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2 ? true : null);
        pager.setCurrentItem(1);
        // setCurrentItem does not show the new page at once, so the pages are scanned repeatedly
        // until one list has exactly two voices.
        return VideoTests.await(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                RecyclerView list = pager.getChildAt(i).findViewById(R.id.recycler_view);
                if (list.getAdapter() != null && list.getAdapter().getItemCount() == 2) return pager.getChildAt(i);
            }
            return null;
        });
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void previewedVoicePlaysAtTheChosenSpeedAndBecomesTheCurrentOne() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // The listener is registered before any screen exists, so the preview's player is
        // captured. The await below requires exactly one player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        CartoonTweetActivity cartoon = Robolectric.buildActivity(CartoonTweetActivity.class).setup().get();
        WritingJobs.tap(cartoon.getWindow().getDecorView(), "主播选择");
        SelectDubbingActivity activity = WritingJobs.opened(cartoon);
        View page = page(activity);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Measuring and laying out the list by hand makes the RecyclerView bind its rows; without
        // it, findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.m_play_iv).performClick();
        MediaPlayer preview = VideoTests.await(() -> players.size() == 1 && players.get(0).isPlaying() ? players.get(0) : null);
        // The previewed voice is expected to last 2000 ms.
        assertEquals(2000, preview.getDuration());
        ((SeekBar) activity.findViewById(R.id.sb_speed)).setProgress(100);
        assertEquals(2.0f, preview.getPlaybackParams().getSpeed(), 0.001f);
        assertTrue(preview.isPlaying());

        // tv_use on the same row takes the voice and finishes the picker.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_use).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("云健", AnchorManager.instance().getCurrentAnchor().getDetail().getAnchor().getName());
        // The stored speed is the bar's progress value, 100, not the 2.0 factor.
        assertEquals(100, AnchorManager.instance().getAnchorSpeed());
    }
}
