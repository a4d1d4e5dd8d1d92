/*
 * One Robolectric test follows the year-end topic flow across four screens, building each screen
 * from the intent the one before would start, as captured by
 * shadowOf(...).getNextStartedActivity(). The summary shortcut starts the template form, and the
 * form's first example fills the job field. Submitting builds the result intent with prompt id and
 * conditions. The result screen streams the summary, and its PPT button starts the outline screen,
 * passing along the finished text.
 */
package com.om.xzy.ui.activity.create;

import static com.om.xzy.ui.activity.WritingJobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.om.app.R;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.widget.StreamEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** 年终专题: the 年终总结 shortcut opens its template form; its example fills the form, the text is written with the PPT buttons; 生成PPT outlines it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class YearEndTopicActivityTest {

    @Test
    public void summaryIsWrittenFromItsExample() throws Exception {
        WritingJobs.begin();
        WritingJobs.signedIn();
        YearEndTopicActivity topic = Robolectric.buildActivity(YearEndTopicActivity.class).setup().get();
        // m_list_2 is the summary shortcut, and its started intent names the source in the "from"
        // extra.
        topic.findViewById(R.id.m_list_2).performClick();
        ShadowLooper.idleMainLooper();
        Intent form = shadowOf(topic).getNextStartedActivity();
        assertEquals("年终总结", form.getStringExtra("from"));

        Create2Activity writer = Robolectric.buildActivity(Create2Activity.class, form).setup().get();
        ((ViewGroup) writer.findViewById(R.id.prompt_marquee_view)).getChildAt(0).performClick();
        // Form rows are found by their tag, and "0" is the first row.
        View job = writer.findViewById(R.id.layout).findViewWithTag("0");
        assertEquals("销售经理", ((EditText) job.findViewById(R.id.m_input_et)).getText().toString());
        writer.findViewById(R.id.m_create_tv).performClick();
        ShadowLooper.idleMainLooper();
        Intent result = shadowOf(writer).getNextStartedActivity();
        assertEquals("14038", result.getStringExtra("key"));
        ParamsInfos params = (ParamsInfos) result.getSerializableExtra("key_index");
        assertEquals(11361, (int) params.promptId);
        // The value at conditions index 2 keeps its surrounding double quotes, so they belong to
        // the expected string.
        assertEquals("\"1500字\"", params.conditions.get(2));

        Thread.sleep(900);
        ResultShowActivity shown = Robolectric.buildActivity(ResultShowActivity.class, result).setup().get();
        // For this intent the result screen shows the PPT button and hides copy.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.m_create_ppt_tv).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.m_copy_tv).getVisibility());
        StreamEditText text = shown.findViewById(R.id.creative_results_tv);
        // The lambda returns null until printing has stopped and the filled job title shows in the
        // text.
        assertNotNull(await(() -> !text.isPrinting() && text.getText().toString().contains("销售经理") ? true : null));
        ShadowLooper.idleMainLooper();

        // 生成PPT: the summary is the topic of the PPT's outline.
        Thread.sleep(900);
        shown.findViewById(R.id.m_create_ppt_tv).performClick();
        Intent ppt = shadowOf(shown).getNextStartedActivity();
        assertEquals(PPTOutlineStreamActivity.class.getName(), ppt.getComponent().getClassName());
        // The whole displayed text goes to the outline screen under "MainIdea".
        assertEquals(text.getText().toString(), ppt.getStringExtra("MainIdea"));
    }
}
