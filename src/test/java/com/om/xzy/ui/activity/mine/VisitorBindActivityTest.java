/*
 * Runs the guest-to-phone binding flow and the guest login's offline path against the test
 * backend. The first test clears the stored user, lets VisitorLoginManager create a guest account,
 * and follows the started intent into the bind screen. It then asks for an SMS code and reads that
 * code back from the server. It tries the code with a different number, which is refused, and then
 * binds the number the code was sent to. The second test removes the active network and checks
 * that the guest login's dialog is closed and that no screen is started.
 */
package com.om.xzy.ui.activity.mine;

import static com.om.xzy.ui.activity.mine.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.app.manager.VisitorLoginManager;
import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.xzy.ui.activity.WritingJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** A visitor logs in as a guest, then binds the guest account to a phone by SMS code (10009). */
@RunWith(RobolectricTestRunner.class)
public class VisitorBindActivityTest {
    /**
     * The one number that receives the SMS code and must end up on the guest's server record.
     */
    private static final String PHONE = "13800006001";

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void guestBindsPhone() throws Exception {
        BackendServer server = TestLogin.server();
        TestLogin.pastClickGuard();
        // Clearing the stored user means ensureVisitorLogin starts with no session and has to make
        // a new guest.
        UserInfo.getInstance().clear(RuntimeEnvironment.getApplication());
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VisitorLoginManager.getInstance().ensureVisitorLogin(from);
        // Guest login is complete once it starts the next screen, whose intent then builds the
        // bind screen.
        assertTrue(waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
        // The guest id is kept so the server record for that exact account can be checked at the
        // end.
        String guest = UserInfo.guestId;
        VisitorBindActivity bind = Robolectric.buildActivity(VisitorBindActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();

        WritingJobs.tap(bind.getWindow().getDecorView(), "手机号绑定");
        ((EditText) bind.findViewById(R.id.m_mobile_et)).setText(PHONE);
        WritingJobs.tap(bind.getWindow().getDecorView(), "获取验证码");
        assertTrue(waitFor(() -> "验证码已发送!".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        ((EditText) bind.findViewById(R.id.m_code_et)).setText(server.lastSmsCode(PHONE));
        TestLogin.tap(bind.findViewById(R.id.m_choice_iv));
        // The code was sent to PHONE: another number typed afterwards is not bound with it.
        ((EditText) bind.findViewById(R.id.m_mobile_et)).setText("13800006002");
        WritingJobs.tap(bind.getWindow().getDecorView(), "绑定");
        assertEquals("验证码不正确!", String.valueOf(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.m_mobile_et)).setText(PHONE);
        WritingJobs.tap(bind.getWindow().getDecorView(), "绑定");

        // The bind screen finishing marks the end of a successful bind.
        assertTrue(waitFor(() -> bind.isFinishing()));
        assertEquals(PHONE, server.user(guest).phone);
    }

    @Test
    public void offlineGuestLoginClosesItsDialog() throws Exception {
        TestLogin.server();
        UserInfo.getInstance().clear(RuntimeEnvironment.getApplication());
        // A null active network makes the device look offline to code that asks
        // ConnectivityManager.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VisitorLoginManager.getInstance().ensureVisitorLogin(from);
        // Runs posted main-thread work so the dialog's dismissal has happened before it is
        // checked.
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Offline, the guest login must not go on to start any screen.
        assertNull(shadowOf(from).getNextStartedActivity());
    }
}
