/*
 * Exercises binding a new phone number from the profile screen under Robolectric. A user is logged
 * in, UserInfoActivity is built, and tapping its phone field starts BindMobileActivity, which is
 * then built from that started intent. The test requests an SMS code for a second number, enters
 * the code BackendServer recorded for it, and submits. It then checks that both the server's user
 * record and the local UserInfo singleton hold the new number.
 */
package com.om.xzy.ui.activity.mine;

import static com.om.xzy.ui.activity.mine.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.om.app.R;
import com.om.xzy.db.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** 个人信息 -> 绑定手机号: a number verified by SMS code is saved to the user's profile on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BindMobileActivityTest {
    /**
     * Differs from the login number, so the final assertions can pass only if binding replaced the
     * phone.
     */
    private static final String NEW_PHONE = "13800007002";

    @Test
    public void verifiedPhoneIsSaved() throws Exception {
        BackendServer.User user = TestLogin.login("13800007001");
        BackendServer server = TestLogin.server();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.m_phone_et).performClick();
        // Drains the main looper so anything the click posted has run before the started intent is
        // read.
        TestLogin.idle();
        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();

        // Sleeps past the app's double-click guard, which the login's requests may have armed;
        // otherwise the code tap could be ignored.
        TestLogin.pastClickGuard();
        bind.getBinding().phoneInput.setText(NEW_PHONE);
        bind.getBinding().codeText.performClick();
        assertTrue(waitFor(() -> "验证码已发送".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // The server's stored code is read only after the toast confirmed the send, so a code
        // exists by now.
        bind.getBinding().codeInput.setText(server.lastSmsCode(NEW_PHONE));
        bind.getBinding().loginButton.performClick();
        // finish() is the success signal; waitFor polls the looper for up to 10 seconds and
        // returns false on timeout.
        assertTrue(waitFor(() -> bind.isFinishing()));
        assertEquals(NEW_PHONE, user.phone);
        assertEquals(NEW_PHONE, UserInfo.getInstance().telephone);
    }
}
