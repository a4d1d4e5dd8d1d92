/*
 * Follows subtitle removal from picking a video, through the cut screen, to choosing a subtitle
 * band on VideoRemoveSubtitlesSelectActivityV2. The backend must then record a removeSubtitles
 * work with a result it serves. A 1920x1088 video brings up the compression question; cancelling
 * it must leave no loading dialog showing and start no activity. Opened directly with no video,
 * the select screen must refuse to remove.
 */
package com.om.xzy.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.xzy.ui.activity.AllWorkActivity;
import com.om.xzy.ui.activity.mine.TestLogin;
import com.om.xzy.ui.dialog.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

/** Remove subtitles: a picked video is cut, its subtitle band is chosen and the backend returns it cleaned among the works. */
@RunWith(RobolectricTestRunner.class)
public class VideoRemoveSubtitlesActivityTest {

    @Before
    public void setUp() throws Exception {
        VideoTests.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theChosenBandIsRemovedFromTheCutVideo() throws Exception {
        VideoTests.signIn(true);
        // A 4-second 320x240 clip is below 1080P, so picking it goes straight to the cut screen
        // with no compression question.
        File video = VideoTests.ffmpeg("clip.mp4", "testsrc=duration=4:size=320x240:rate=10", "-pix_fmt", "yuv420p");
        VideoRemoveSubtitlesActivity activity = Robolectric.buildActivity(VideoRemoveSubtitlesActivity.class).setup().get();
        activity.findViewById(R.id.upload_video_tv).performClick();
        VideoToolTests.pick(activity, video);
        Intent cutIntent = VideoTests.await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(VideoRemoveCutActivity.class.getName(), cutIntent.getComponent().getClassName());

        VideoRemoveCutActivity cut = Robolectric.buildActivity(VideoRemoveCutActivity.class, cutIntent).setup().get();
        // rightTv accepts the cut and starts the band selection screen, whose intent is awaited
        // next.
        cut.getBinding().rightTv.performClick();
        Intent select = VideoTests.await(() -> shadowOf(cut).getNextStartedActivity());
        assertEquals(VideoRemoveSubtitlesSelectActivityV2.class.getName(), select.getComponent().getClassName());

        VideoRemoveSubtitlesSelectActivityV2 screen = Robolectric.buildActivity(VideoRemoveSubtitlesSelectActivityV2.class, select).setup().get();
        // The routeAdapter field must be set before the list has rows; the row at position 0 is
        // the band that gets tapped.
        assertNotNull(VideoTests.await(() -> screen.routeAdapter));
        TestLogin.tap(VideoTests.await(() -> screen.getBinding().recyclerView.getChildAt(0)));
        screen.getBinding().videoText.performClick();
        Dialog done = VideoTests.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv) != null
                ? ShadowDialog.getLatestDialog() : null);
        // The latest toast is the assertion message, so a failure shows what the screen reported
        // instead of the completion dialog.
        assertNotNull(VideoTests.toast(), done);
        done.findViewById(R.id.ok_tv).performClick();
        assertEquals(AllWorkActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The user's first server record is the work just made; its kind names the job, and
        // resultUrl must serve a non-empty file.
        Map<String, Object> work = VideoTests.server.user(UserInfo.userId).records.get(0);
        assertEquals("removeSubtitles", work.get("kind"));
        try (InputStream in = new URL((String) work.get("resultUrl")).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    /** A video above 1080P asks whether to compress it; 取消 closes the progress dialog and opens nothing. */
    @Test
    public void cancellingTheCompressionClosesItsDialog() throws Exception {
        VideoTests.signIn(true);
        // A height of 1088 puts the picture above 1080P, so picking it brings up the compression
        // question.
        File video = VideoTests.ffmpeg("large.mp4", "color=c=red:size=1920x1088:duration=1:rate=5", "-pix_fmt", "yuv420p");
        VideoRemoveSubtitlesActivity activity = Robolectric.buildActivity(VideoRemoveSubtitlesActivity.class).setup().get();
        activity.findViewById(R.id.upload_video_tv).performClick();
        VideoToolTests.pick(activity, video);
        AlertDialog ask = (AlertDialog) VideoTests.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog ? ShadowDialog.getLatestDialog() : null);
        // The negative button is 取消, the cancel choice.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling runs any posted dismissals before the dialogs are checked.
        ShadowLooper.idleMainLooper();
        // Every dialog shown so far is scanned, because the latest one is the question and not the
        // progress dialog.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof LoadingDialog && shown.isShowing());
        }
        // No started activity means cancelling did not go on to the cut screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void removingNeedsAVideo() throws Exception {
        VideoTests.signIn(true);
        // Built with no intent, the screen holds no video, so removing must only show a toast.
        VideoRemoveSubtitlesSelectActivityV2 screen = Robolectric.buildActivity(VideoRemoveSubtitlesSelectActivityV2.class).setup().get();
        screen.getBinding().videoText.performClick();
        assertEquals("请选择视频", VideoTests.toast());
    }
}
