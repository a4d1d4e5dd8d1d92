/*
 * Adds the creation fragment to a real home screen after TestLogin.server() and checks two taps.
 * The first cell of the first child SortFragment's grid opens Create2Activity titled 论文大纲. An
 * RxBus "to_create" draft with status 2 brings up the job prompts, whose first row opens
 * ChatActivity titled 简历优化. Each tap waits first until texts(root) shows the server's data.
 */
package com.om.xzy.ui.fragment;

import static com.om.xzy.ui.activity.mine.TestLogin.texts;
import static com.om.xzy.ui.activity.mine.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.ui.activity.HomeActivity;
import com.om.xzy.ui.activity.create.Create2Activity;
import com.om.xzy.ui.activity.mine.TestLogin;
import com.om.xzy.ui.activity.tools.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 创作: a writing template opens its form; the 求职季 tab lists the stand-in's prompts (1018) and opens a chat. */
@RunWith(RobolectricTestRunner.class)
public class CreaterFragmentTest {

    @Test
    public void templateAndJobPromptOpenTheirScreens() throws Exception {
        TestLogin.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CreaterFragment creater = new CreaterFragment();
        // commitNow attaches the fragment at once, so requireView works on the next line.
        home.getSupportFragmentManager().beginTransaction().add(R.id.home_content, creater).commitNow();
        View root = creater.requireView();
        assertTrue(waitFor(() -> texts(root).contains("论文大纲")));

        // The first child fragment is taken as a SortFragment; its grid holds the templates.
        GridView all = (GridView) ((SortFragment) creater.getChildFragmentManager().getFragments().get(0)).requireView().findViewById(R.id.m_sort_gv);
        // Position 0 must be 论文大纲, the title checked in the started intent.
        all.performItemClick(all.getChildAt(0), 0, 0);
        Intent form = shadowOf(home).getNextStartedActivity();
        assertEquals(Create2Activity.class.getName(), form.getComponent().getClassName());
        assertEquals("论文大纲", form.getStringExtra("title"));

        WorkDraft toJobs = new WorkDraft("to_create");
        // Status 2 on this draft is expected to switch the fragment to the job-prompt list.
        toJobs.status = 2;
        RxBus.get().post("refresh", toJobs);
        assertTrue(waitFor(() -> texts(root).contains("简历优化")));
        ((RecyclerView) root.findViewById(R.id.job_wanted_list)).getChildAt(0).performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("简历优化", chat.getStringExtra("TITLE"));
    }
}
