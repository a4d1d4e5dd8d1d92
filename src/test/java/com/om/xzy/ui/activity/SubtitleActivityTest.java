/*
 * Drives the subtitle screen under Robolectric with the local backend running and a visitor signed
 * in. A tap on create with no input starts nothing. Once text is typed, the same tap starts the
 * next screen, and the typed text travels in a ParamsInfos extra.
 */
package com.om.xzy.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.om.app.R;
import com.om.xzy.requests.bean.ParamsInfos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** 文章标题: the described article goes to the result screen as title prompt 26. */
@RunWith(RobolectricTestRunner.class)
public class SubtitleActivityTest {

    @Test
    public void describedArticleGetsTitles() throws Exception {
        WritingJobs.begin();
        WritingJobs.signedIn();
        SubtitleActivity screen = Robolectric.buildActivity(SubtitleActivity.class).setup().get();
        screen.findViewById(R.id.m_create_tv).performClick();
        ShadowLooper.idleMainLooper();
        // An empty input must start no screen. getNextStartedActivity also removes the intent it
        // returns, so the later call sees only the start from the second tap.
        assertNull(shadowOf(screen).getNextStartedActivity());

        ((EditText) screen.findViewById(R.id.m_input_et)).setText("一篇介绍家庭阳台种菜经验的文章");
        screen.findViewById(R.id.m_create_tv).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals("14038", intent.getStringExtra("key"));
        assertEquals("文章标题", intent.getStringExtra("from"));
        // The request parameters travel as a Serializable under key_index, so this cast holds only
        // if the screen stores a ParamsInfos there.
        ParamsInfos params = (ParamsInfos) intent.getSerializableExtra("key_index");
        assertEquals(26, (int) params.promptId);
        assertEquals("一篇介绍家庭阳台种菜经验的文章", params.content);
    }
}
