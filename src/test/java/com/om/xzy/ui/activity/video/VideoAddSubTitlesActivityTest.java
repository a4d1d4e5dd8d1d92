/*
 * Exercises adding subtitles, from picking a video with spoken lines, through the preview screen's
 * style tab, to a finished work on the backend. setUp starts the backend and grants storage before
 * each test. The helpers open() and styleTab() reach the screens the way a member would from the
 * home screen. Chosen colours and fonts are read back from the VideoAddSubtitlesSetting singleton.
 * The main path ends by searching the written video's bytes for the recognised lines.
 */
package com.om.xzy.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.xzy.ui.activity.AllWorkActivity;
import com.om.xzy.ui.activity.HomeActivity;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.mine.TestLogin;
import com.om.xzy.ui.adapter.recyclerview.SubtitleFontAdapter;
import com.om.xzy.utils.VideoAddSubtitlesSetting;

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
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Add subtitles: the video's spoken lines are recognised, previewed and written into a new video among the works. */
@RunWith(RobolectricTestRunner.class)
public class VideoAddSubTitlesActivityTest {

    @Before
    public void setUp() throws Exception {
        VideoTests.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theRecognisedLinesAreWrittenIntoTheVideo() throws Exception {
        // signIn(true) gives a member account; the non-member test shows that picking otherwise
        // goes to the charge screen.
        VideoTests.signIn(true);
        File video = VideoToolTests.subtitledVideo("speech.mp4", "good morning", "nice day");
        VideoAddSubTitlesActivity activity = Robolectric.buildActivity(VideoAddSubTitlesActivity.class).setup().get();
        // A zero height would mean the area was never laid out under the phone-sized qualifier, so
        // the click below would not match what a user can reach.
        assertTrue(activity.findViewById(R.id.upload_video_layout).getHeight() > 0);
        activity.findViewById(R.id.upload_video_layout).performClick();
        VideoToolTests.pick(activity, video);
        activity.findViewById(R.id.subtitles_apply).performClick();
        // Applying starts the preview activity asynchronously, so its intent is polled for and
        // then used to build that screen.
        Intent preview = VideoTests.await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(VideoAddSubTitlesPreviewActivity.class.getName(), preview.getComponent().getClassName());

        VideoAddSubTitlesPreviewActivity screen = Robolectric.buildActivity(VideoAddSubTitlesPreviewActivity.class, preview).setup().get();
        ViewPager tabs = screen.findViewById(R.id.subtitles_view_pager);
        // The pager needs both an adapter and a height before its tabs can be found by their text
        // and tapped.
        assertNotNull(VideoTests.await(() -> tabs.getAdapter() != null && tabs.getHeight() > 0 ? true : null));
        // 字幕样式: the font colours come from the bundled list; the tapped one is kept for the video.
        View styleTab = WritingJobs.findText(screen.getWindow().getDecorView(), "字幕样式");
        while (!styleTab.hasOnClickListeners()) styleTab = (View) styleTab.getParent();
        // The label itself has no click listener, so the loop above climbs to the first ancestor
        // that has one, which is the tab to click.
        styleTab.performClick();
        RecyclerView colours = screen.findViewById(R.id.subtitles_font_colors);
        // Twenty items is the full colour list; waiting for that count keeps the tap from landing
        // before the adapter is filled.
        assertNotNull(VideoTests.await(() -> colours.getAdapter() != null && colours.getAdapter().getItemCount() == 20 ? true : null));
        // The item at position 2 is expected to be red, which the next assertion checks as
        // #FF0000.
        VideoTests.click((BaseQuickAdapter<?, ?>) colours.getAdapter(), 2);
        assertEquals("#FF0000", VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesFontColor());
        // The tap asks for a new preview 100 ms later; the user waits for it before 生成视频.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Gives true only once the latest dialog, the progress of the new preview, has closed, so
        // generation starts after the preview has finished.
        assertNotNull(VideoTests.await(() -> ShadowDialog.getLatestDialog().isShowing() ? null : true));
        screen.findViewById(R.id.generate_video).performClick();
        // Polls for a dialog that holds ok_tv, the completion dialog, since the earlier progress
        // dialogs lack that view.
        Dialog done = VideoTests.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv) != null
                ? ShadowDialog.getLatestDialog() : null);
        assertNotNull(done);
        done.findViewById(R.id.ok_tv).performClick();
        // Confirming the completion dialog opens the works list.
        assertEquals(AllWorkActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The signed-in user's first record on the server is read; its kind and resultUrl identify
        // the subtitle job.
        Map<String, Object> work = VideoTests.server.user(UserInfo.userId).records.get(0);
        assertEquals("addSubtitles", work.get("kind"));
        try (InputStream in = new URL((String) work.get("resultUrl")).openStream()) {
            // ISO-8859-1 maps each byte to exactly one char, so the subtitle text can be searched
            // in binary video data without decoding errors.
            String bytes = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            assertTrue(bytes.contains("good morning") && bytes.contains("nice day"));
        }
    }

    @Test
    public void applyNeedsAVideoAndPickingNeedsVip() throws Exception {
        // As a non-member, applying with no video only shows a toast, and tapping the upload area
        // opens ChargeActivity instead of the picker.
        VideoTests.signIn(false);
        VideoAddSubTitlesActivity activity = Robolectric.buildActivity(VideoAddSubTitlesActivity.class).setup().get();
        activity.findViewById(R.id.subtitles_apply).performClick();
        assertEquals("请选择视频", VideoTests.toast());
        activity.findViewById(R.id.upload_video_layout).performClick();
        assertEquals("com.om.xzy.ui.activity.mine.ChargeActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The 字幕样式 tab of a member's subtitled video, without animation, lays out the font and outline colours (10185 fontStroke) on a phone; the ones tapped are kept. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theColoursAreTapped() throws Exception {
        // open() makes the user a member through the home screen, so this test needs no signIn
        // call.
        VideoAddSubTitlesActivity activity = open();
        activity.findViewById(R.id.upload_video_layout).performClick();
        VideoToolTests.pick(activity, VideoToolTests.subtitledVideo("outline.mp4", "good morning"));
        activity.findViewById(R.id.subtitles_apply).performClick();
        VideoAddSubTitlesPreviewActivity screen = styleTab(activity);
        WritingJobs.tap(screen.getWindow().getDecorView(), "无");
        RecyclerView fontColours = screen.findViewById(R.id.subtitles_font_colors);
        RecyclerView colours = screen.findViewById(R.id.font_outline_colors);
        // Laid-out child counts, not adapter counts, are awaited because the taps below need real
        // rows: 5 outline colours and 20 font colours.
        assertNotNull(VideoTests.await(() -> colours.getChildCount() == 5 && fontColours.getChildCount() == 20 ? true : null));
        assertTrue(fontColours.getChildAt(2).getHeight() > 0);
        TestLogin.tap(fontColours.getChildAt(2));
        assertEquals("#FF0000", VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesFontColor());
        // The outline row is under the font colours: scrolled on screen as a person would.
        View black = colours.getChildAt(1);
        // Passing true scrolls immediately, so the outline swatch is on screen before it is
        // tapped.
        black.requestRectangleOnScreen(new Rect(0, 0, black.getWidth(), black.getHeight()), true);
        TestLogin.tap(black);
        assertEquals("#000000", VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesFontOutline());
    }

    /** A style tapped on 视频加字幕 names a font the stand-in serves (1077), shown chosen on 字幕样式; another font tapped there is kept. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aStylesFontIsServedAndAnotherIsTapped() throws Exception {
        VideoAddSubTitlesActivity activity = open();
        RecyclerView styles = activity.findViewById(R.id.subtitles_style_list);
        // All six style rows must be laid out before one of them can be tapped.
        assertNotNull(VideoTests.await(() -> styles.getChildCount() == 6 ? true : null));
        // The style at position 3 is chosen before any video is picked; the preview's font list is
        // then expected to show code 10009 as selected.
        TestLogin.tap(styles.getChildAt(3));
        VideoToolTests.pick(activity, VideoToolTests.subtitledVideo("style.mp4", "good morning"));
        VideoAddSubTitlesPreviewActivity screen = styleTab(activity);
        RecyclerView fonts = screen.findViewById(R.id.subtitles_font);
        // Seven laid-out font rows show the served list has arrived; the adapter is returned so
        // its selection can be read.
        SubtitleFontAdapter served = VideoTests.await(() -> fonts.getChildCount() == 7 ? (SubtitleFontAdapter) fonts.getAdapter() : null);
        assertEquals("10009", served.getSelectedCode());
        TestLogin.tap(fonts.getChildAt(1));
        // Tapping the row at position 1 stores font code 10002 in the shared setting.
        assertEquals("10002", VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesFontCode());
    }

    /** 社交媒体 > 视频加字幕, from the app's start, as a member. */
    private static VideoAddSubTitlesActivity open() throws Exception {
        // Starts at HomeActivity and marks the user as a member on the server before the menu
        // taps, so the tool opens for a member.
        HomeActivity home = WritingJobs.start();
        WritingJobs.member(VideoTests.server);
        WritingJobs.tap(home.getWindow().getDecorView(), "社交媒体");
        WritingJobs.tap(home.getWindow().getDecorView(), "视频加字幕");
        return WritingJobs.opened(home);
    }

    /** The preview screen the picked video opens, on its 字幕样式 tab. */
    private static VideoAddSubTitlesPreviewActivity styleTab(VideoAddSubTitlesActivity activity) throws Exception {
        // The preview is the activity that picking the video opened; its pager adapter is awaited
        // before the tab is tapped by its text.
        VideoAddSubTitlesPreviewActivity screen = WritingJobs.opened(activity);
        assertNotNull(VideoTests.await(() -> ((ViewPager) screen.findViewById(R.id.subtitles_view_pager)).getAdapter()));
        WritingJobs.tap(screen.getWindow().getDecorView(), "字幕样式");
        return screen;
    }
}
