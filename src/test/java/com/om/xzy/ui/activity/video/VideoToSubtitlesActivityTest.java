/*
 * Drives the video-to-subtitles screen against the backend server. Each test signs in a guest,
 * with or without VIP, and most build a video with ffmpeg, answer the media picker through
 * VideoToolTests.pick and tap convert. Results are read back from started intents, toasts and the
 * result screen's text field. setUp must run VideoTests.backend() first, because signIn talks to
 * the server that call points the app at.
 */
package com.om.xzy.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.om.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** Video to subtitles: the picked video is uploaded, its spoken lines come back as text on the result screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoToSubtitlesActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so the base URL and SDKs are in place before signIn calls the
        // server.
        VideoTests.backend();
        // Grants all-files storage access on the shadow application, so any check for it in the
        // screen passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Test
    public void theVideosLinesShowAsText() throws Exception {
        VideoTests.signIn(true);
        // Two subtitle cues, 0–1 s and 1–2 s, each holding one line; the conversion is expected to
        // return exactly these lines.
        File video = VideoToolTests.subtitledVideo("talk.mp4", "hello there", "see you");
        VideoToSubtitlesActivity activity = Robolectric.buildActivity(VideoToSubtitlesActivity.class).setup().get();
        // Tapping select starts the picker for a result; pick must follow before anything else,
        // since it takes the next started-for-result intent.
        activity.findViewById(R.id.select_video_view).performClick();
        VideoToolTests.pick(activity, video);
        activity.findViewById(R.id.convert_view).performClick();

        // Polls until the screen starts any activity; if it stays null, the latest toast becomes
        // the assertion's message and shows why.
        Intent result = VideoTests.await(() -> shadowOf(activity).getNextStartedActivity());
        assertNotNull(VideoTests.toast(), result);
        assertEquals(VideoToSubtitlesResultActivity.class.getName(), result.getComponent().getClassName());
        VideoToSubtitlesResultActivity screen = Robolectric.buildActivity(VideoToSubtitlesResultActivity.class, result).setup().get();
        // The two cues come back joined by a newline in cue order: "hello there" then "see you".
        assertEquals("hello there\nsee you", ((EditText) screen.findViewById(R.id.result_et)).getText().toString());
    }

    /** Leaving while the video is converted: nothing opens from the closed screen. */
    @Test
    public void leavingDuringTheConversionOpensNothing() throws Exception {
        VideoTests.signIn(true);
        File video = VideoToolTests.subtitledVideo("leave.mp4", "good night");
        ActivityController<VideoToSubtitlesActivity> controller = Robolectric.buildActivity(VideoToSubtitlesActivity.class).setup();
        VideoToSubtitlesActivity activity = controller.get();
        activity.findViewById(R.id.select_video_view).performClick();
        VideoToolTests.pick(activity, video);
        activity.findViewById(R.id.convert_view).performClick();
        // The screen is torn down right after convert, while the upload or conversion is still
        // pending.
        controller.pause().stop().destroy();
        // 100 rounds, each advancing the main looper clock by 100 ms (10 s in all) plus 20 ms of
        // real sleep, give late callbacks time to post.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // A callback that still started the result screen after destroy would show up here.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aVideoWithoutSpeechFails() throws Exception {
        VideoTests.signIn(true);
        // A test-pattern video with no audio or subtitle track, so there are no lines to return.
        File video = VideoTests.ffmpeg("mute.mp4", "testsrc=duration=1:size=64x64:rate=10", "-pix_fmt", "yuv420p");
        VideoToSubtitlesActivity activity = Robolectric.buildActivity(VideoToSubtitlesActivity.class).setup().get();
        activity.findViewById(R.id.select_video_view).performClick();
        VideoToolTests.pick(activity, video);
        activity.findViewById(R.id.convert_view).performClick();
        // Waits for the failure toast by its exact text.
        assertNotNull(VideoTests.await(() -> "转换失败，请重试".equals(VideoTests.toast()) ? true : null));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutVipThePickerStaysShut() throws Exception {
        VideoTests.signIn(false);
        VideoToSubtitlesActivity activity = Robolectric.buildActivity(VideoToSubtitlesActivity.class).setup().get();
        activity.findViewById(R.id.select_video_view).performClick();
        // For a non-VIP, select starts the charge screen instead of the picker; the next check
        // confirms nothing else was started.
        assertEquals("com.om.xzy.ui.activity.mine.ChargeActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.convert_view).performClick();
        // Convert with no video chosen stops at a prompt toast.
        assertEquals("请选择视频", VideoTests.toast());
    }
}
