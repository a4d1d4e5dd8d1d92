/*
 * Drives the poster design screen against the shared BackendServer. The first test opens template
 * 0's detail page, whose use button writes a prompt built from the template name into the poster
 * screen's input, and then creates the poster. The second test opens template 3's list and its
 * search screen. There, a pull down loads the first page of 20 results and pull ups load the rest,
 * up to 36. Activities are built one after another from the intents each screen starts, so earlier
 * screens stay alive and are read after later ones act.
 */
package com.om.xzy.ui.activity.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.om.app.R;
import com.om.xzy.requests.bean.WanCyBean;
import com.om.xzy.ui.activity.home.AIDrawResultActivity;
import com.om.xzy.ui.activity.mine.TestLogin;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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

        // Row 0 is tapped once it is laid out and has a click listener, and it opens the
        // template's detail page.
        DrawTests.tap(poster.findViewById(R.id.template_rv), 0);
        Intent detail = DrawTests.next(poster);
        assertEquals(AIDrawWanDetailActivity.class.getName(), detail.getComponent().getClassName());

        AIDrawWanDetailActivity wan = Robolectric.buildActivity(AIDrawWanDetailActivity.class, detail).setup().get();
        // The detail page's button fills the input on the poster screen that is still open, so the
        // text is awaited rather than read at once.
        wan.findViewById(R.id.m_export_tv).performClick();
        EditText input = poster.findViewById(R.id.input_et);
        // The prompt wraps the template name, here the first template's, in a fixed sentence.
        assertEquals("一张节日模板1风格的海报", DrawTests.await(() -> input.getText().length() > 0 ? input.getText().toString() : null));

        // Create is pressed only after the style list has items.
        DrawTests.await(() -> ((RecyclerView) poster.findViewById(R.id.style_rv)).getAdapter().getItemCount() > 0 ? true : null);
        poster.findViewById(R.id.m_create_tv).performClick();
        Intent result = DrawTests.next(poster);
        assertEquals(AIDrawResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getStringExtra("TITLE").startsWith(DrawTests.server.getBaseUrl() + "/media/"));
    }

    /** 模板 (the fourth template) → its list → 搜索: a pull down on the results loads page 1 of the 36 templates, a pull up adds page 2. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void searchResultsRefreshAndPageByPull() throws Exception {
        AIPosterDesignActivity poster = Robolectric.buildActivity(AIPosterDesignActivity.class).setup().get();
        // No VIP is needed to browse and search templates.
        DrawTests.login(poster, false);
        DrawTests.tap(poster.findViewById(R.id.template_rv), 3);
        AIDrawHbListActivity list = Robolectric.buildActivity(AIDrawHbListActivity.class, DrawTests.next(poster)).setup().get();
        TestLogin.tap(list.findViewById(R.id.etSearchInput));
        AIDrawHbSearchListActivity search = Robolectric.buildActivity(AIDrawHbSearchListActivity.class, DrawTests.next(list)).setup().get();
        RecyclerView results = search.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) results.getAdapter();
        // A positive drag pulls the list down, which refreshes it and loads page 1.
        TestLogin.drag(results, 200);
        // Page 1 holds 20 of the 36 templates.
        assertEquals(Integer.valueOf(20), DrawTests.await(() -> adapter.getData().size() == 20 ? 20 : null));
        // A negative drag pulls up to load more. It is repeated, up to 20 times, while the list
        // still holds 20 items, because one pull may not start a load.
        for (int i = 0; i < 20 && adapter.getData().size() == 20; i++) {
            TestLogin.drag(results, -200);
            Thread.sleep(200);
        }
        // Page 2 adds the last 16 templates, giving 36.
        assertEquals(Integer.valueOf(36), DrawTests.await(() -> adapter.getData().size() == 36 ? 36 : null));
        // Index 35 is the last template, and its name checks that page 2 was appended in order.
        assertEquals("美食模板12", ((WanCyBean.ItemChuangyiList) adapter.getData().get(35)).getName());
    }
}
