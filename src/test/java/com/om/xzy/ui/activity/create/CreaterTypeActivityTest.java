/*
 * Opens category pages chosen by their type extra and follows each one into its writing screen.
 * Each next activity is built from the intent the previous one started. Type 1 shows a three-item
 * grid whose second item leads to the polish screen, where the seek bar setting and the typed text
 * reach ParamsInfos. Type 5 is driven by visible text through WritingJobs.tap: the header's 生成,
 * then a sample, then generation.
 */
package com.om.xzy.ui.activity.create;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.om.app.R;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.ui.activity.WritingJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Category pages: 论文类 lists its templates, 论文润色 sends the chosen intensity; 公文类's header opens 公文写作. */
@RunWith(RobolectricTestRunner.class)
public class CreaterTypeActivityTest {

    /**
     * Runs pending main-looper work first so that a start posted by a click is recorded, then pops
     * the next started intent.
     */
    private static Intent next(android.app.Activity activity) {
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void paperPolishSendsItsIntensity() throws Exception {
        WritingJobs.begin();
        WritingJobs.signedIn();
        CreaterTypeActivity papers = Robolectric.buildActivity(CreaterTypeActivity.class, new Intent().putExtra("type", 1)).setup().get();
        assertEquals("论文类", ((TextView) papers.findViewById(R.id.m_title_tv)).getText().toString());
        GridView grid = papers.findViewById(R.id.m_write_gv);
        assertEquals(3, grid.getCount());
        // Position 1 is the grid's second item, and its intent must carry promptId as the string
        // "2", not an int.
        grid.performItemClick(null, 1, 1);
        Intent polish = next(papers);
        assertEquals("2", polish.getStringExtra("promptId"));

        // The writing screen is built from the very intent the grid started, so its title and
        // prompt come from those extras.
        ArticleOriginalActivity writer = Robolectric.buildActivity(ArticleOriginalActivity.class, polish).setup().get();
        assertEquals("论文润色", ((TextView) writer.findViewById(R.id.m_title_tv)).getText().toString());
        ((SeekBar) writer.findViewById(R.id.m_value_bar)).setProgress(1);
        ((EditText) writer.findViewById(R.id.m_input_et)).setText("本文研究了城市绿地对居民健康的影响。");
        writer.findViewById(R.id.m_create_tv).performClick();
        Intent result = next(writer);
        assertEquals("14019", result.getStringExtra("key"));
        ParamsInfos params = (ParamsInfos) result.getSerializableExtra("key_index");
        // Progress 1 on the seek bar is expected to arrive as intensity 2, together with change
        // type "1".
        assertEquals(2, (int) params.intensity);
        assertEquals("1", params.changeType);
    }

    /**
     * Tapping by visible text needs a laid-out window, hence the fixed screen size.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void documentHeaderOpensDocumentWriting() throws Exception {
        WritingJobs.begin();
        WritingJobs.signedIn();
        CreaterTypeActivity docs = Robolectric.buildActivity(CreaterTypeActivity.class, new Intent().putExtra("type", 5)).setup().get();
        WritingJobs.tap(docs.getWindow().getDecorView(), "生成");
        Intent open = next(docs);
        assertEquals(ArticleCreateActivity.class.getName(), open.getComponent().getClassName());

        ArticleCreateActivity writer = Robolectric.buildActivity(ArticleCreateActivity.class, open).setup().get();
        // Tapping 示例3 fills the input with that sample, and that sample's text is what the last
        // assertion expects as content.
        WritingJobs.tap(writer.getWindow().getDecorView(), "示例3");
        WritingJobs.tap(writer.getWindow().getDecorView(), "生成");
        Intent result = next(writer);
        assertEquals("14012", result.getStringExtra("key"));
        assertEquals("公文写作", result.getStringExtra("from"));
        assertEquals("关于我市优化营商环境的工作汇报，1000字左右", ((ParamsInfos) result.getSerializableExtra("key_index")).content);
    }
}
