/*
 * Builds the template form for prompt 11383 from the categories SortDataManager holds and fills it
 * row by row. A tap on create with a required field still empty is refused with a toast and no
 * start. Once every row is filled, the value typed for the option row is sent. Rows are found by
 * their index tag, and each condition reaches ParamsInfos wrapped in double quotes.
 */
package com.om.xzy.ui.activity.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.app.manager.SortDataManager;
import com.om.app.R;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.requests.bean.SortInfo;
import com.om.xzy.ui.activity.WritingJobs;

import java.io.Serializable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Template form: starred fields must be filled; an option table's 自定义 cell sends the typed value. */
@RunWith(RobolectricTestRunner.class)
public class Create2ActivityTest {

    /**
     * Each form row is a child of R.id.layout tagged with its position as a string, so index 1
     * looks up tag "1", and the row's own input is then found inside it.
     */
    private static EditText field(Create2Activity writer, int index) {
        return writer.findViewById(R.id.layout).findViewWithTag("" + index).findViewById(R.id.m_input_et);
    }

    /**
     * The fixed screen size lets layout give real widths and heights, and the size assertions
     * below depend on that.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void starredFieldsFirstThenTheCustomOptionIsSent() throws Exception {
        WritingJobs.begin();
        WritingJobs.signedIn();
        SortInfo recipe = SortDataManager.getInstance().findSortByPromptId("11383");
        Create2Activity writer = Robolectric.buildActivity(Create2Activity.class, new Intent()
                .putExtra("title", recipe.title).putExtra("promptId", recipe.promptId)
                .putExtra("creaters", (Serializable) recipe.creaters)).setup().get();
        field(writer, 0).setText("8人");
        // The first row must span the full width of the form, and the create button must have a
        // laid-out height before it is tapped.
        assertEquals(writer.findViewById(R.id.layout).getWidth(), writer.findViewById(R.id.layout).findViewWithTag("0").getWidth());
        assertTrue(writer.findViewById(R.id.m_create_tv).getHeight() > 0);
        writer.findViewById(R.id.m_create_tv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入你想输入的内容！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(writer).getNextStartedActivity());

        field(writer, 1).setText("少辣");
        // Row 2 holds an option grid. Clicking its position 2 and then typing makes the typed
        // 3000字 the sent third condition, as the last assertion checks.
        View size = writer.findViewById(R.id.layout).findViewWithTag("2");
        ((GridView) size.findViewById(R.id.m_table_gv)).performItemClick(null, 2, 2);
        ((EditText) size.findViewById(R.id.m_input_et)).setText("3000字");
        writer.findViewById(R.id.m_create_tv).performClick();
        ShadowLooper.idleMainLooper();
        ParamsInfos params = (ParamsInfos) shadowOf(writer).getNextStartedActivity().getSerializableExtra("key_index");
        assertEquals(11383, (int) params.promptId);
        // The conditions keep row order (rows 0, 1, 2), and each value is wrapped in literal
        // double quotes.
        assertEquals(java.util.Arrays.asList("\"8人\"", "\"少辣\"", "\"3000字\""), params.conditions);
    }
}
