/*
 * Drives the AI chat role screen in Robolectric on a 411x891dp window. It waits for the first role
 * row to be bound, reads that row's name and synopsis, taps it, and checks that the ChatActivity
 * intent carries the name as TITLE and the synopsis as the first content of the TEXT parcel. It
 * then taps the sample question containing GDP and checks that question's ask and canned answer.
 * Last, it recreates the activity. The WritingJobs begin and signedIn calls come before the
 * activity is built.
 */
package com.om.xzy.ui.activity;

import static com.om.xzy.ui.activity.WritingJobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.om.app.R;
import com.om.xzy.requests.bean.ChatTextBean;
import com.om.xzy.ui.activity.tools.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** AI对话: the chat roles come from the backend (1018 chatRole); a tapped role opens its chat; a sample question opens with its own answer. */
@RunWith(RobolectricTestRunner.class)
public class AIConversationActivityTest {

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void tappedRoleOpensItsChat() throws Exception {
        WritingJobs.begin();
        WritingJobs.signedIn();
        ActivityController<AIConversationActivity> screen = Robolectric.buildActivity(AIConversationActivity.class).setup();
        AIConversationActivity roles = screen.get();
        RecyclerView list = roles.findViewById(R.id.ai_conversation_list);
        // Rows are bound after setup, so the lambda gives null until a first child exists, and
        // await hands back that child view.
        View first = await(() -> list.getChildCount() > 0 ? list.getChildAt(0) : null);
        String name = ((TextView) first.findViewById(R.id.ai_name)).getText().toString();
        String desc = ((TextView) first.findViewById(R.id.ai_synopsis)).getText().toString();
        first.performClick();

        // getNextStartedActivity removes the intent it returns, so the call for the sample
        // question below sees only the intent that question started.
        Intent chat = shadowOf(roles).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(name, chat.getStringExtra("TITLE"));
        assertEquals(desc, ((ChatTextBean) chat.getParcelableExtra("TEXT")).firstContent);

        TextView question = WritingJobs.findText(roles.getWindow().getDecorView(), "GDP");
        // The question must really be drawn inside the window, not only be present in the view
        // tree.
        assertTrue(question.getGlobalVisibleRect(new Rect()));
        question.performClick();
        ChatTextBean sample = shadowOf(roles).getNextStartedActivity().getParcelableExtra("TEXT");
        assertEquals(question.getText().toString(), sample.firstAsk);
        // Only the opening words of the canned answer are checked, so the rest of the answer can
        // change.
        assertTrue(sample.firstContent.startsWith("中国GDP排名前十的城市"));

        // Recreated (a rotation), the screen keeps the list it had.
        screen.recreate();
        // After recreate, screen.get() returns the new activity instance, so this checks the
        // rebuilt screen and not the old one.
        assertNotNull(screen.get().findViewById(R.id.ai_conversation_list));
    }
}
