/*
 * Drives the profile, settings and unregister screens under Robolectric against the in-process
 * test backend, and checks each outcome both on screen and in the server's user records. Each test
 * first logs in through TestLogin, builds the screen and acts on its views. It then polls with
 * waitFor for the asynchronous request before asserting. The after-hook idles the main looper
 * between tests. confirmUnregister holds the confirm-then-accept click sequence shared by both
 * deletion tests.
 */
package com.om.xzy.ui.activity.mine;

import static com.om.xzy.ui.activity.mine.TestLogin.texts;
import static com.om.xzy.ui.activity.mine.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.EditText;

import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.xzy.ui.activity.WritingJobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** 用户资料 and 注销账号: the nickname is saved on the server; deleting the account ends it there and here. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    /** Lets ButterKnife's one-click guard re-arm (it waits for the main looper) before the next test. */
    @After
    public void idle() {
        TestLogin.idle();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void nicknameIsSaved() throws Exception {
        BackendServer.User user = TestLogin.login("13800009001");
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The phone field is filled from the logged-in account during setup, so it must show the
        // number just used to log in.
        assertEquals("13800009001", ((android.widget.TextView) page.findViewById(R.id.m_phone_et)).getText().toString());
        ((EditText) page.findViewById(R.id.m_username_et)).setText("写作熊");
        TestLogin.tap(page.findViewById(R.id.m_save_tv));
        // The page finishing is the sign that the save round trip is over; only then is the
        // server-side user's name compared.
        assertTrue(waitFor(page::isFinishing));
        assertEquals("写作熊", user.name);
    }

    @Test
    public void emptyNicknameIsRefused() throws Exception {
        TestLogin.login("13800009002");
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.m_username_et)).setText("");
        page.findViewById(R.id.m_save_tv).performClick();
        // An empty nickname is stopped on the device with a toast, and the page stays open because
        // nothing was sent.
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }

    /**
     * Expects the confirm click to show an AlertDialog at once, since the latest dialog is cast
     * and its positive button pressed right away; returns the same page so callers can chain.
     */
    private static UnregisterActivity confirmUnregister(UnregisterActivity page) {
        page.findViewById(R.id.confirm).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return page;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void deletingTheAccountEndsIt() throws Exception {
        BackendServer.User user = TestLogin.login("13800009003");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        WritingJobs.tap(set.getWindow().getDecorView(), "注销账号");
        UnregisterActivity page = Robolectric.buildActivity(UnregisterActivity.class, shadowOf(set).getNextStartedActivity()).setup().get();
        // Back walks the page's web history first.
        WebView web = page.findViewById(R.id.webView1);
        // With the shadow reporting back history, the back icon must call goBack on the WebView
        // instead of closing the page.
        shadowOf(web).setCanGoBack(true);
        page.findViewById(R.id.m_back_iv).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        // Idled so the click guard re-arms after the back click before confirm is pressed.
        TestLogin.idle();
        confirmUnregister(page);
        assertTrue(waitFor(page::isFinishing));
        assertEquals("注销成功！", ShadowToast.getTextOfLatestToast());
        // Deletion has to show on both sides: the server no longer knows the user id, and the
        // local session is no longer valid.
        assertNull(TestLogin.server().user(user.userid));
        assertFalse(UserInfo.getInstance().isSessionValid());
    }

    @Test
    public void refusedDeletionSaysSo() throws Exception {
        TestLogin.login("13800009004");
        UnregisterActivity page = Robolectric.buildActivity(UnregisterActivity.class).setup().get();
        // The session id is replaced after setup and login, so the unregister request carries a
        // session the server does not accept.
        UserInfo.sessionId = "expired";
        confirmUnregister(page);
        // Polls until some dialog is up whose visible text includes the authentication-error
        // message; the page must stay open after the refusal.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("认证出错")));
        assertFalse(page.isFinishing());
    }
}
