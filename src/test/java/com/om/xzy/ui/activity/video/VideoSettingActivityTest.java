package com.om.xzy.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.om.app.R;
import com.om.xzy.ui.activity.HomeActivity;
import com.om.xzy.ui.activity.WritingJobs;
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

    /** From a picture-and-text film's settings: the font list (1077), the chosen font's file, the preview in a 9:16 frame (1069). */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aChosenFontIsFetchedAndPreviewed() throws Exception {
        HomeActivity home = WritingJobs.start();
        WritingJobs.tap(home.getWindow().getDecorView(), "创作");
        home.findViewById(R.id.novel_tweet_ll).performClick();
        GalleryFilmActivity2 film = WritingJobs.opened(home);
        WritingJobs.tap(film.getWindow().getDecorView(), "字幕设置");
        VideoSettingActivity settings = WritingJobs.opened(film);
        RecyclerView fonts = settings.findViewById(R.id.rv_font);
        assertNotNull(VideoTests.await(() -> fonts.getChildCount() == 7 ? true : null));

        fonts.getChildAt(1).performClick();
        File font = new File(CommonConfig.getTmpPath2() + "等宽.ttf");
        long served = Files.size(Paths.get("stubs/backend/data/fonts/DejaVuSansMono.ttf"));
        assertNotNull(VideoTests.await(() -> font.length() == served ? true : null));

        WritingJobs.tap(settings.getWindow().getDecorView(), "9:16");
        String preview = VideoTests.await(() -> ((String) SPUtils.get("video_preview", "")).isEmpty() ? null : (String) SPUtils.get("video_preview", ""));
        BufferedImage frame = ImageIO.read(new URL(preview));
        assertEquals(frame.getWidth() * 16, frame.getHeight() * 9);
        int colour = 0xFF000000 | Integer.parseInt(CommonSetting.instance().getSrtColor(), 16);
        boolean text = false;
        for (int x = 0; x < frame.getWidth() && !text; x++) {
            for (int y = 0; y < frame.getHeight() && !text; y++) text = frame.getRGB(x, y) == colour;
        }
        assertTrue(text);
    }
}
