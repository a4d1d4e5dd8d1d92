package com.om.xzy.ui.activity.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.om.app.R;
import com.om.xzy.ui.activity.home.AIDrawResultActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Poster design: a template from the server, its detail page, "use" fills the prompt, and the poster comes back. */
@RunWith(RobolectricTestRunner.class)
public class AIPosterDesignActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        DrawTests.backend();
    }

    @Test
    public void templateDetailFillsThePromptAndThePosterIsMade() throws Exception {
        AIPosterDesignActivity poster = Robolectric.buildActivity(AIPosterDesignActivity.class).setup().get();
        DrawTests.login(poster, true);

        DrawTests.tap(poster.findViewById(R.id.template_rv), 0);
        Intent detail = DrawTests.next(poster);
        assertEquals(AIDrawWanDetailActivity.class.getName(), detail.getComponent().getClassName());

        AIDrawWanDetailActivity wan = Robolectric.buildActivity(AIDrawWanDetailActivity.class, detail).setup().get();
        wan.findViewById(R.id.m_export_tv).performClick();
        EditText input = poster.findViewById(R.id.input_et);
        assertEquals("一张节日模板1风格的海报", DrawTests.await(() -> input.getText().length() > 0 ? input.getText().toString() : null));

        DrawTests.await(() -> ((RecyclerView) poster.findViewById(R.id.style_rv)).getAdapter().getItemCount() > 0 ? true : null);
        poster.findViewById(R.id.m_create_tv).performClick();
        Intent result = DrawTests.next(poster);
        assertEquals(AIDrawResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getStringExtra("TITLE").startsWith(DrawTests.server.getBaseUrl() + "/media/"));
    }
}
