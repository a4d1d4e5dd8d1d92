/*
 * Opens the office-assistant grid, waits for its templates to load and taps the first row. It then
 * builds the writer screen from the intent that tap started and checks that the writer's title is
 * the template's name.
 */
package com.om.xzy.ui.activity.tools;

import static com.om.xzy.ui.activity.WritingJobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.om.app.R;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.create.Create2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 办公助手: a tapped template opens the template writer with its form. */
@RunWith(RobolectricTestRunner.class)
public class WorkAssistantActivityTest {

    @Test
    public void templateOpensItsForm() throws Exception {
        // WritingJobs.begin is called first so its setup is in place before the grid loads.
        WritingJobs.begin();
        WorkAssistantActivity screen = Robolectric.buildActivity(WorkAssistantActivity.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.rv_work_ass);
        // The grid fills after setup, hence the wait; the click below takes child 0, and the title
        // check then shows that row is 工作总结.
        assertNotNull(await(() -> WritingJobs.findText(grid, "工作总结")));
        grid.getChildAt(0).performClick();

        Intent form = shadowOf(screen).getNextStartedActivity();
        assertEquals(Create2Activity.class.getName(), form.getComponent().getClassName());
        // The writer is built from the exact intent the grid started, so its title comes from that
        // intent's extras.
        Create2Activity writer = Robolectric.buildActivity(Create2Activity.class, form).setup().get();
        assertEquals("工作总结", ((TextView) writer.findViewById(R.id.m_title_tv)).getText().toString());
    }
}
