package com.om.xzy.ui.activity.create;

import static com.om.xzy.ui.activity.WritingJobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.om.app.R;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.widget.StreamEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** 图文创作: the requirement is written by SSE 14079 as Markdown, rendered once the text is in; the tip shows to a non-VIP. */
@RunWith(RobolectricTestRunner.class)
public class WritingIllustrationsActivityTest {

    @Test
    public void requirementBecomesARenderedArticle() throws Exception {
        WritingJobs.begin();
        WritingJobs.signedIn();
        WritingIllustrationsActivity screen = Robolectric.buildActivity(WritingIllustrationsActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.m_tips_tv).getVisibility());
        ((EditText) screen.findViewById(R.id.m_input_et)).setText("秋天的童话，乡村丰收节。");
        screen.findViewById(R.id.m_create_tv).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals("14079", intent.getStringExtra("key"));

        Thread.sleep(900);
        ResultShowActivity result = Robolectric.buildActivity(ResultShowActivity.class, intent).setup().get();
        StreamEditText text = result.findViewById(R.id.creative_results_tv);
        String shown = await(() -> {
            String t = text.getText().toString();
            return !text.isPrinting() && t.contains("乡村丰收节") && !t.contains("##") ? t : null;
        });
        assertNotNull(shown);
        assertFalse(shown, shown.startsWith("#"));
        assertEquals("## 秋天的童话，乡村丰收节。", text.getMarkDownText().split("\n")[0]);
        ShadowLooper.idleMainLooper();
    }
}
