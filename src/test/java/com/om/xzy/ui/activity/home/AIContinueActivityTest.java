/*
 * Picks the second marquee sample and checks that the word-count field holds at 2000 when a larger
 * number is typed. It then sets 500 and checks the started intent: key 14038, from 文本续写, prompt
 * 30, a condition list holding only the count, and content equal to the input field.
 */
package com.om.xzy.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.om.app.R;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.ui.activity.WritingJobs;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** 文章续写: a sample with a word count (capped at 2000) goes to the result screen as prompt 30 (29 without a count). */
@RunWith(RobolectricTestRunner.class)
public class AIContinueActivityTest {

    @Test
    public void sampleWithWordCountIsContinued() throws Exception {
        WritingJobs.begin();
        WritingJobs.signedIn();
        AIContinueActivity screen = Robolectric.buildActivity(AIContinueActivity.class).setup().get();
        ((ViewGroup) screen.findViewById(R.id.marquee_view)).getChildAt(1).performClick();
        EditText count = screen.findViewById(R.id.m_size_et);
        assertEquals("2000", count.getText().toString());
        // 3000 is over the cap, so the field falls back to 2000.
        count.setText("3000");
        assertEquals("2000", count.getText().toString());
        count.setText("500");
        screen.findViewById(R.id.m_create_tv).performClick();
        // The click's posted work runs before the started intent is read.
        ShadowLooper.idleMainLooper();

        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals("14038", intent.getStringExtra("key"));
        assertEquals("文本续写", intent.getStringExtra("from"));
        ParamsInfos params = (ParamsInfos) intent.getSerializableExtra("key_index");
        assertEquals(30, (int) params.promptId);
        // The conditions hold the count alone, as the text "500".
        assertEquals(Collections.singletonList("500"), params.conditions);
        // The content is whatever the sample put into the input field.
        assertEquals(((EditText) screen.findViewById(R.id.m_input_et)).getText().toString(), params.content);
    }
}
