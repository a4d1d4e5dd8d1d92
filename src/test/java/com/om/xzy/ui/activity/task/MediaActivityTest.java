/*
 * Tests the post-link submission screen, which sends a published post's link to the server as a
 * feedback entry whose contact is a phone number. A logged-in user's submission carries the
 * account phone, and an empty link is refused on the device. A guest is first asked for a phone in
 * a dialog, where a malformed number is refused. Guest sessions come from signing out through the
 * profile screen and then calling fetchUserInfo. signOut runs again at the end so the next login
 * is not treated as a guest binding. find digs the phone field out of that dialog.
 */
package com.om.xzy.ui.activity.task;

import static com.om.xzy.ui.activity.mine.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.app.manager.VisitorLoginManager;
import com.om.xzy.db.UserInfo;
import com.om.xzy.ui.activity.mine.UserInfoActivity;

import com.om.app.R;
import com.om.xzy.ui.activity.mine.TestLogin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** 赚会员: the link of a published post goes to the server with the user's phone. */
@RunWith(RobolectricTestRunner.class)
public class MediaActivityTest {

    /** Lets ButterKnife's one-click guard re-arm (it waits for the main looper) before the next test. */
    @After
    public void idle() {
        TestLogin.idle();
    }

    @Test
    public void postLinkIsSubmitted() throws Exception {
        BackendServer server = TestLogin.server();
        TestLogin.login("13800009041");
        MediaActivity page = Robolectric.buildActivity(MediaActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.m_input_et)).setText("https://www.douyin.example/video/123");
        page.findViewById(R.id.m_commit_tv).performClick();
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "提交成功,客服审核后即可兑换会员!".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))));
        // The newest feedback entry must carry the logged-in phone as its contact.
        assertEquals("13800009041", server.feedback.get(server.feedback.size() - 1).get("contact").getAsString());
    }

    @Test
    public void emptyLinkIsRefused() throws Exception {
        TestLogin.login("13800009042");
        MediaActivity page = Robolectric.buildActivity(MediaActivity.class).setup().get();
        page.findViewById(R.id.m_commit_tv).performClick();
        // Nothing was typed, so the commit is refused with a toast.
        assertEquals("请粘贴图文或视频链接!", ShadowToast.getTextOfLatestToast());
    }
    @Test
    public void guestGivesAValidPhoneFirst() throws Exception {
        BackendServer server = TestLogin.server();
        TestLogin.login("13800009043");
        // Signing out right after login leaves no account, so fetchUserInfo below sets up a guest
        // session.
        signOut();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VisitorLoginManager.getInstance().fetchUserInfo(from, null);
        // The guest session has to be valid before the screen is built, so the commit takes the
        // guest path.
        assertTrue(waitFor(() -> UserInfo.getInstance().isSessionValid()));

        MediaActivity page = Robolectric.buildActivity(MediaActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.m_input_et)).setText("https://www.xhs.example/note/9");
        page.findViewById(R.id.m_commit_tv).performClick();
        // For a guest the commit opens a dialog asking for a phone, instead of sending at once.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText phone = find(dialog);
        // Five digits fail the phone format check, and the dialog stays for the second try.
        phone.setText("12345");
        assertTrue(TestLogin.click(dialog, "确定"));
        assertEquals("手机号格式不正确!", ShadowToast.getTextOfLatestToast());
        phone.setText("13900009043");
        assertTrue(TestLogin.click(dialog, "确定"));
        // anyMatch looks through every feedback entry for the one whose contact is the typed
        // phone.
        assertTrue(waitFor(() -> server.feedback.stream().anyMatch(f -> "13900009043".equals(f.get("contact").getAsString()))));
        signOut();
    }

    /** 用户资料 → 退出 (so the next test's login is not a guest binding). */
    private static void signOut() {
        Robolectric.buildActivity(UserInfoActivity.class).setup().get().findViewById(R.id.m_right_tv).performClick();
        TestLogin.idle();
    }

    /**
     * Depth-first, children in order, returns the first EditText at or under root, or null if
     * there is none.
     */
    private static EditText find(View root) {
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = find(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
