/*
 * Robolectric tests of TaskFragment placed in HomeActivity's home_content container. One test logs
 * in through TestLogin, opens ShareDialog and confirms the link option, then checks that the
 * clipboard holds a URL under the TestLogin server's /link/ path. The other clears the stored user
 * and checks that the share tap shows a login prompt instead. Both use host to attach the fragment
 * and let posted work finish before any view is read.
 */
package com.om.xzy.ui.fragment;

import static com.om.xzy.ui.activity.mine.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.xzy.ui.activity.HomeActivity;
import com.om.xzy.ui.activity.mine.TestLogin;
import com.om.xzy.ui.dialog.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** 任务中心: the invite link comes from the stand-in and is copied; sharing needs a login. */
@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest {

    /**
     * Builds and starts a HomeActivity, then commits the fragment with commitNow so its view
     * exists when this returns; TestLogin.idle then runs whatever the fragment posted while being
     * created.
     */
    private static HomeActivity host(TaskFragment task) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(R.id.home_content, task).commitNow();
        TestLogin.idle();
        return home;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void inviteLinkIsCopied() throws Exception {
        // Logging in first makes the share tap open ShareDialog rather than the login prompt that
        // shareNeedsLogin expects.
        TestLogin.login("13800003001");
        TaskFragment task = new TaskFragment();
        HomeActivity home = host(task);
        // The storage permission is granted on the application's shadow before the tap, so the
        // share path finds it already held.
        shadowOf(home.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        TestLogin.tap(task.requireView().findViewById(R.id.m_share_ll));
        // The latest dialog is cast straight to ShareDialog, so the tap must show it at once; any
        // other dialog fails here with ClassCastException.
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        share.findViewById(R.id.m_link_ll).performClick();
        // The confirmation dialog may appear later, so waitFor polls until the newest dialog is an
        // AlertDialog.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the positive button's work finish before the clipboard is read.
        TestLogin.idle();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the base URL plus /link/ is required, so the test accepts whatever follows that
        // prefix.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(TestLogin.server().getBaseUrl() + "/link/"));
    }

    @Test
    public void shareNeedsLogin() throws Exception {
        // Called only so the TestLogin server exists before the fragment is hosted; the returned
        // server is not used.
        TestLogin.server();
        // Clearing UserInfo leaves no logged-in user, which is the case under test.
        UserInfo.getInstance().clear(RuntimeEnvironment.getApplication());
        TaskFragment task = new TaskFragment();
        host(task);
        task.requireView().findViewById(R.id.m_share_ll).performClick();
        TestLogin.idle();
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        // The prompt text is compared exactly, so any change to its wording breaks this test.
        assertEquals("您尚未登录，请先登录!", shadowOf(tip).getMessage().toString());
    }
}
