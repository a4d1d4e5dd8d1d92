/*
 * Tests phone and SMS-code login on MobileLoginActivity, opened from LoginActivity's 手机号登录 button
 * before each test. requestCode types the number, taps the code button and waits until
 * BackendServer holds a code and the send toast shows. The tests then log in with that code,
 * reject a wrong one, and refuse to send a code to malformed numbers.
 */
package com.om.xzy.ui.activity.mine;

import static com.om.xzy.ui.activity.mine.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.om.xzy.db.UserInfo;
import com.om.xzy.ui.activity.WritingJobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** LoginActivity's "mobile" entry: phone + SMS code through the stand-in, and the checks before it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MobileLoginActivityTest {
    private static final String PHONE = "13800001234";
    private BackendServer server;
    private MobileLoginActivity activity;

    /**
     * Each test gets a fresh activity; the sleep first clears a click guard that an earlier
     * request may have set.
     */
    @Before
    public void setUp() throws Exception {
        server = TestLogin.server();
        TestLogin.pastClickGuard();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WritingJobs.tap(login.getWindow().getDecorView(), "手机号登录");
        activity = WritingJobs.opened(login);
    }

    /**
     * Waits for both the stored code and the toast, then checks that the code button disabled
     * itself after sending.
     */
    private void requestCode() throws InterruptedException {
        activity.getBinding().phoneInput.setText(PHONE);
        TestLogin.tap(activity.getBinding().codeText);
        assertTrue(waitFor(() -> server.lastSmsCode(PHONE) != null
                && "验证码已发送".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertFalse(activity.getBinding().codeText.isEnabled());
    }

    @Test
    public void smsCodeLogsIn() throws Exception {
        requestCode();
        activity.getBinding().codeInput.setText(server.lastSmsCode(PHONE));
        // Taps choiceIcon before logging in, as each login attempt here does.
        TestLogin.tap(activity.getBinding().choiceIcon);
        TestLogin.tap(activity.getBinding().loginButton);
        assertTrue(waitFor(() -> activity.isFinishing()));
        assertTrue(UserInfo.getInstance().isSessionValid());
        // The server user found by the new session's userId must carry the phone that logged in.
        assertEquals(PHONE, server.user(UserInfo.userId).phone);
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        requestCode();
        // Picks a code sure to differ from the sent one: 000000, or 111111 if 000000 was sent.
        activity.getBinding().codeInput.setText("000000".equals(server.lastSmsCode(PHONE)) ? "111111" : "000000");
        activity.getBinding().choiceIcon.performClick();
        activity.getBinding().loginButton.performClick();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void badPhoneGetsNoCode() {
        // Both the empty and the five-digit number get the same toast and leave the code button
        // enabled.
        for (String phone : new String[]{"", "12345"}) {
            activity.getBinding().phoneInput.setText(phone);
            activity.getBinding().codeText.performClick();
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
            assertTrue(activity.getBinding().codeText.isEnabled());
        }
    }
}
