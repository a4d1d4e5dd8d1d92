/*
 * Covers the video de-duplication screen along four paths. A picked local video is remade through
 * the picture-changes tab. A local video's speech is retold through the audio tab. Applying checks
 * membership and then the link. A pasted share link is remade after reaching the screen from home.
 * The class-level qualifier gives every test the phone layout, and results are checked in the
 * backend's records or, for the retelling, on the work that AllWorkActivity loads.
 */
package com.om.xzy.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.xzy.requests.bean.WorkTaskBean3;
import com.om.xzy.ui.activity.AllWorkActivity;
import com.om.xzy.ui.activity.HomeActivity;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.mine.TestLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

/** Video de-duplication: a local video is uploaded and remade by the chosen picture changes, or what it says told anew (1057, 13016), into a new work. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class VideoSecondCreationActivityTest {

    @Before
    public void setUp() throws Exception {
        VideoTests.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Test
    public void theLocalVideoIsRemade() throws Exception {
        VideoTests.signIn(true);
        File video = VideoTests.ffmpeg("own.mp4", "testsrc=duration=1:size=64x64:rate=10", "-pix_fmt", "yuv420p");
        VideoSecondCreationActivity activity = Robolectric.buildActivity(VideoSecondCreationActivity.class).setup().get();
        // The local source is chosen with videoLocalTv, then videoLocalLl is tapped before the
        // file is handed to the picker helper.
        activity.getBinding().videoLocalTv.performClick();
        TestLogin.tap(activity.getBinding().videoLocalLl);
        VideoToolTests.pick(activity, video);
        // The regulation list's adapter shows the picture-changes tab has loaded its options after
        // the pick.
        assertNotNull(VideoTests.await(() -> activity.graphicsFragment.getBinding().videoRegulateRv.getAdapter()));
        activity.getBinding().tvApply.performClick();
        Dialog done = VideoTests.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv) != null
                ? ShadowDialog.getLatestDialog() : null);
        // The latest toast is the failure message, so a missing dialog shows what the screen
        // reported instead.
        assertNotNull(VideoTests.toast(), done);
        done.findViewById(R.id.ok_tv).performClick();
        assertEquals(AllWorkActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The first record for this user is the remade work; it must be a secondCreation and its
        // result must be non-empty.
        Map<String, Object> work = VideoTests.server.user(UserInfo.userId).records.get(0);
        assertEquals("secondCreation", work.get("kind"));
        try (InputStream in = new URL((String) work.get("resultUrl")).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void whatTheLocalVideoSaysIsToldInANewVideo() throws Exception {
        VideoTests.signIn(true);
        // The sine input gives the video a sound track, and the title metadata holds the exact
        // sentences that are later expected as the task name.
        File video = VideoTests.ffmpeg("told.mp4", "testsrc=duration=2:size=64x64:rate=10", "-f", "lavfi", "-i", "sine=d=2",
                "-pix_fmt", "yuv420p", "-metadata", "title=小狗在草地上跑。它很开心。");
        VideoSecondCreationActivity activity = Robolectric.buildActivity(VideoSecondCreationActivity.class).setup().get();
        ((View) WritingJobs.findText(activity.getWindow().getDecorView(), "提取音频二创").getParent()).performClick();
        activity.getBinding().videoLocalTv.performClick();
        TestLogin.tap(activity.getBinding().videoLocalLl);
        VideoToolTests.pick(activity, video);
        // The audio tab's material list must have an adapter before applying, just as the picture
        // tab's list must in the first test.
        assertNotNull(VideoTests.await(() -> activity.audioFragment.getBinding().materialRv.getAdapter()));
        activity.getBinding().tvApply.performClick();
        // The sound is cut out of the upload (1057); its sentences become the scenes over it (13016).
        WorkTaskBean3 work = VideoTests.firstWork(Robolectric.buildActivity(AllWorkActivity.class, VideoTests.started(activity, AllWorkActivity.class)).setup().get());
        // The finished work is expected to have status 1, the title's sentences as its name, and a
        // probe result of 4 followed by the same text.
        assertEquals(1, work.getStatus());
        assertEquals("小狗在草地上跑。它很开心。", work.getTaskName());
        assertEquals("4 小狗在草地上跑。它很开心。", VideoTests.probe(work.getResult()));
    }

    @Test
    public void remakingNeedsVipAndALink() throws Exception {
        // As a non-member, applying shows the membership toast first; after signing in on the same
        // screen, applying with an empty link asks for one, so the checks run in that order.
        VideoTests.signIn(false);
        VideoSecondCreationActivity activity = Robolectric.buildActivity(VideoSecondCreationActivity.class).setup().get();
        activity.getBinding().tvApply.performClick();
        assertEquals("请开通会员再使用！", VideoTests.toast());
        VideoTests.signIn(true);
        activity.getBinding().tvApply.performClick();
        assertEquals("请输入视频链接", VideoTests.toast());
    }

    /** A member's shared short-video link (17124 gives its video as linkurl) is remade into a new work. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theLinkedVideoIsRemade() throws Exception {
        // The screen is reached through the home screen's 创作 tab and the de-duplication entry,
        // with the user made a member on the server.
        HomeActivity home = WritingJobs.start();
        WritingJobs.member(VideoTests.server);
        WritingJobs.tap(home.getWindow().getDecorView(), "创作");
        home.findViewById(R.id.video_deduplication_ll).performClick();
        VideoSecondCreationActivity activity = WritingJobs.opened(home);
        // The link sits inside share text with words before and after it, as it would look when
        // pasted.
        activity.getBinding().et.setText("春天的花 https://v.example.com/s/flower 复制打开看看");
        assertNotNull(VideoTests.await(() -> activity.graphicsFragment.getBinding().videoRegulateRv.getAdapter()));
        activity.getBinding().tvApply.performClick();
        Dialog done = VideoTests.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv) != null
                ? ShadowDialog.getLatestDialog() : null);
        assertNotNull(VideoTests.toast(), done);
        // Only the record's kind is checked on this path; its result file is not read.
        Map<String, Object> work = VideoTests.server.user(UserInfo.userId).records.get(0);
        assertEquals("secondCreation", work.get("kind"));
    }
}
