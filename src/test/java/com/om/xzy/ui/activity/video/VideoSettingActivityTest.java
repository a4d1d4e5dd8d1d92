package com.om.xzy.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.app.manager.FontConfigManager;
import com.om.app.R;
import com.om.xzy.requests.api.ApiConfig;
import com.om.xzy.ui.activity.HomeActivity;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.draw.DrawTests;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

/** Subtitle settings: the size set on the slider is kept for the next video when saved; fonts come from the backend and are previewed. */
@RunWith(RobolectricTestRunner.class)
public class VideoSettingActivityTest {

    @Test
    public void savedSubtitleSizeIsKept() throws Exception {
        VideoTests.backend();
        VideoSettingActivity activity = Robolectric.buildActivity(VideoSettingActivity.class).setup().get();
        ((SeekBar) activity.findViewById(R.id.caption_size_sb)).setProgress(42);
        activity.findViewById(R.id.tv_save).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(42, CommonSetting.instance().getSrtSize());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Save tapped before the subtitle styles have come (here a server that does not answer) keeps the stored style and the other choices. */
    @Test
    public void savingBeforeTheStylesComeKeepsTheStoredStyle() throws Exception {
        VideoTests.backend();
        Field styles = FontConfigManager.class.getDeclaredField("subtitleStyles");
        styles.setAccessible(true);
        styles.set(FontConfigManager.getInstance(), null);
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        ApiConfig.setBaseUrl("http://127.0.0.1:" + closed);
        VideoSettingActivity activity = Robolectric.buildActivity(VideoSettingActivity.class).setup().get();
        activity.onViewClicked(activity.findViewById(R.id.m_switch_iv));
        activity.findViewById(R.id.tv_save).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(CommonSetting.instance().getIsSrt());
        assertEquals("FFFFFF", CommonSetting.instance().getSrtColor());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The settings screen as a picture-and-text film opens it, once its fonts have come. */
    private static VideoSettingActivity settings() throws Exception {
        HomeActivity home = WritingJobs.start();
        WritingJobs.tap(home.getWindow().getDecorView(), "创作");
        home.findViewById(R.id.novel_tweet_ll).performClick();
        GalleryFilmActivity2 film = WritingJobs.opened(home);
        WritingJobs.tap(film.getWindow().getDecorView(), "字幕设置");
        VideoSettingActivity settings = WritingJobs.opened(film);
        RecyclerView fonts = settings.findViewById(R.id.rv_font);
        assertNotNull(VideoTests.await(() -> fonts.getChildCount() == 7 ? true : null));
        return settings;
    }

    /** The preview (1069) shows its text in the colour given; true if some pixel has it. */
    private static boolean previewShows(int rgb) throws Exception {
        String preview = VideoTests.await(() -> ((String) SPUtils.get("video_preview", "")).isEmpty() ? null : (String) SPUtils.get("video_preview", ""));
        BufferedImage frame = ImageIO.read(new URL(preview));
        for (int x = 0; x < frame.getWidth(); x++) {
            for (int y = 0; y < frame.getHeight(); y++) {
                if (frame.getRGB(x, y) == (0xFF000000 | rgb)) return true;
            }
        }
        return false;
    }

    /** From a picture-and-text film's settings: the font list (1077), the chosen font's file, the preview in a 9:16 frame (1069). */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aChosenFontIsFetchedAndPreviewed() throws Exception {
        VideoSettingActivity settings = settings();
        RecyclerView fonts = settings.findViewById(R.id.rv_font);
        fonts.getChildAt(1).performClick();
        File font = new File(CommonConfig.getTmpPath2() + "等宽.ttf");
        long served = Files.size(Paths.get("stubs/backend/data/fonts/DejaVuSansMono.ttf"));
        assertNotNull(VideoTests.await(() -> font.length() == served ? true : null));

        WritingJobs.tap(settings.getWindow().getDecorView(), "9:16");
        assertTrue(previewShows(Integer.parseInt(CommonSetting.instance().getSrtColor(), 16)));
        BufferedImage frame = ImageIO.read(new URL((String) SPUtils.get("video_preview", "")));
        assertEquals(frame.getWidth() * 16, frame.getHeight() * 9);
    }

    /** A style picked and previewed before saving: the preview draws the text in that style's colour. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void thePreviewShowsThePickedStyle() throws Exception {
        VideoSettingActivity settings = settings();
        DrawTests.tap((RecyclerView) settings.findViewById(R.id.rvTextStyle), 2);
        settings.findViewById(R.id.tv_preview).performClick();
        assertTrue(previewShows(0x00BFFF));
    }
}
