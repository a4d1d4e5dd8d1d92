/*
 * Draws a landscape wallpaper from a typed prompt against the shared BackendServer. After a VIP
 * guest logs in and the style list loads, the test picks the landscape option and presses create.
 * The result screen must then receive the prompt in TEXT and a /media/ picture URL in TITLE.
 */
package com.om.xzy.ui.activity.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.om.app.R;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.home.AIDrawResultActivity;
import com.om.xzy.ui.activity.mine.TestLogin;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** AI壁纸: a landscape (横屏) wallpaper is drawn from the prompt and shown on the result screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AIWallpaperActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        DrawTests.backend();
    }

    @Test
    public void landscapeWallpaperIsDrawnFromThePrompt() throws Exception {
        // An empty Intent carries no preset prompt, so the text is typed in later.
        AIWallpaperActivity wallpaper = Robolectric.buildActivity(AIWallpaperActivity.class, new Intent()).setup().get();
        DrawTests.login(wallpaper, true);
        // The style list must have items before the orientation is chosen and create is pressed.
        DrawTests.await(() -> ((RecyclerView) wallpaper.findViewById(R.id.m_style_rv)).getAdapter().getItemCount() > 0 ? true : null);
        ((EditText) wallpaper.findViewById(R.id.m_input_et)).setText("雪山下的湖泊");
        // The landscape option is found by its label anywhere in the window.
        TestLogin.tap(WritingJobs.findText(wallpaper.getWindow().getDecorView(), "横屏"));
        TestLogin.tap(wallpaper.findViewById(R.id.m_create_tv));
        Intent result = DrawTests.next(wallpaper);
        assertEquals(AIDrawResultActivity.class.getName(), result.getComponent().getClassName());
        // The prompt reaches the result screen unchanged in the TEXT extra.
        assertEquals("雪山下的湖泊", result.getStringExtra("TEXT"));
        assertTrue(result.getStringExtra("TITLE").startsWith(DrawTests.server.getBaseUrl() + "/media/"));
    }
}
