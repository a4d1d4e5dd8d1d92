/*
 * Robolectric tests of ToolsFragment inside HomeActivity. setUp hosts the fragment and waits until
 * its text contains 周报助手, so each test starts from a loaded list. One test picks the second
 * category in left_rv and waits for 会议纪要 to appear in right_rv. It then checks that clicking the
 * first tool starts ChatActivity with that title. The other test checks the search box's character
 * filter and the switch to the search list.
 */
package com.om.xzy.ui.fragment;

import static com.om.xzy.ui.activity.mine.TestLogin.texts;
import static com.om.xzy.ui.activity.mine.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.om.app.R;
import com.om.xzy.ui.activity.HomeActivity;
import com.om.xzy.ui.activity.tools.ChatActivity;
import com.om.xzy.ui.activity.mine.TestLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** AI工具: categories and tools come from the stand-in (1018); a tool opens its chat. */
@RunWith(RobolectricTestRunner.class)
public class ToolsFragmentTest {
    /**
     * The fragment's view, kept so tests can search its tree with TestLogin.texts and
     * findViewById.
     */
    private HomeActivity home;
    private View root;

    @Before
    public void setUp() throws Exception {
        // Makes sure the TestLogin server is running before the fragment is created.
        TestLogin.server();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ToolsFragment tools = new ToolsFragment();
        home.getSupportFragmentManager().beginTransaction().add(R.id.home_content, tools).commitNow();
        root = tools.requireView();
        // setUp fails unless 周报助手 shows within waitFor's polling, so no test clicks an empty list.
        assertTrue(waitFor(() -> texts(root).contains("周报助手")));
    }

    @Test
    public void categoryThenToolOpensChat() throws Exception {
        ((RecyclerView) root.findViewById(R.id.left_rv)).getChildAt(1).performClick();
        // getChildAt(1) is the second visible category; the right list fills later, hence the wait
        // for 会议纪要 before clicking its first child.
        assertTrue(waitFor(() -> texts(root).contains("会议纪要")));
        ((RecyclerView) root.findViewById(R.id.right_rv)).getChildAt(0).performClick();
        // Reads, from the activity's shadow, the intent that the tool click started.
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("会议纪要", chat.getStringExtra("TITLE"));
    }

    @Test
    public void searchRefusesOtherCharacters() {
        EditText search = root.findViewById(R.id.search_et);
        search.setText("周报!");
        // Text containing a refused character leaves the field empty, so the whole input is
        // dropped, not only the '!'.
        assertEquals("", search.getText().toString());
        search.setText("周报");
        // With accepted text the search results list shows and the normal content is hidden.
        assertEquals(View.VISIBLE, root.findViewById(R.id.search_sort_rv).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.content_ll).getVisibility());
    }
}
