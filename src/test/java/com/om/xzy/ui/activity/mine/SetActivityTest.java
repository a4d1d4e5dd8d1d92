/*
 * Tests SetActivity: logging out, revoking privacy consent, and the youth-protection password kept
 * under protectionMinors in SPUtils. The password test reaches 设置 through the 我的 menu, sets 1234
 * through the switch's dialog, then checks that a wrong code keeps the mode on and the right one
 * turns it off. A preset password also blocks clearing the cache with an explanatory dialog.
 */
package com.om.xzy.ui.activity.mine;

import static com.om.xzy.ui.activity.mine.TestLogin.texts;
import static com.om.xzy.ui.activity.mine.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.xzy.ui.activity.HomeActivity;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 设置: logging out ends the session; a 4-digit youth-protection password, set from 我的 > 设置, turns the mode off again
 * (a wrong one does not) and blocks clearing the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void logoutEndsTheSession() throws Exception {
        TestLogin.login("13800008001");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        // Taps the row by its text; idle then runs the posted logout before the finish and session
        // checks.
        WritingJobs.tap(set.getWindow().getDecorView(), "退出登录");
        TestLogin.idle();
        assertTrue(set.isFinishing());
        assertFalse(UserInfo.getInstance().isSessionValid());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void youthModeSetWithFourDigitsIsTurnedOffWithThem() throws Exception {
        TestLogin.server();
        HomeActivity home = TestLogin.startAtMine();
        // The 我的 menu is a ListView; the 设置 row is found by its text and clicked with
        // performItemClick, so the fragment's item listener starts SetActivity.
        ListView menu = home.getSupportFragmentManager().findFragmentByTag("我的").requireView().findViewById(R.id.m_type_lv);
        assertTrue(waitFor(() -> texts(menu).contains("设置")));
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (texts(menu.getChildAt(i)).contains("设置")) {
                menu.performItemClick(menu.getChildAt(i), i, i);
            }
        }
        SetActivity set = Robolectric.buildActivity(SetActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        SwitchButton youth = set.findViewById(R.id.m_protection_minors_sb);

        // Turning the switch on opens the password dialog; applying 1234 stores it and leaves the
        // switch checked.
        youth.performClick();
        Dialog setting = ShadowDialog.getLatestDialog();
        ((EditText) setting.findViewById(R.id.splitEditText)).setText("1234");
        setting.findViewById(R.id.applyTv).performClick();
        assertEquals("1234", SPUtils.get("protectionMinors", ""));
        assertTrue(youth.isChecked());

        // Turning it off asks for the password; the check runs as the text changes, so no button
        // is clicked.
        youth.performClick();
        EditText check = ShadowDialog.getLatestDialog().findViewById(R.id.splitEditText);
        check.setText("4321");
        // idle lets the failure toast for 4321 show; the mode stays on.
        TestLogin.idle();
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        assertTrue(youth.isChecked());
        check.setText("1234");
        // The right code clears the stored password and unchecks the switch.
        assertEquals("", SPUtils.get("protectionMinors", ""));
        assertFalse(youth.isChecked());
    }

    /** 撤回隐私政策授权, confirmed, goes back to the login page and ends the session. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void revokingThePrivacyConsentLogsOut() throws Exception {
        TestLogin.login("13800008002");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        WritingJobs.tap(set.getWindow().getDecorView(), "撤回隐私政策授权");
        // Revoking needs the confirm button in the follow-up dialog.
        assertTrue(TestLogin.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认撤回"));
        assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        // The page finishes after starting LoginActivity, and the session is gone.
        assertTrue(waitFor(set::isFinishing));
        assertFalse(UserInfo.getInstance().isSessionValid());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void youthModeBlocksClearingTheCache() {
        // Presets the password directly, which puts the app in youth mode for this test without
        // going through the dialog.
        SPUtils.put("protectionMinors", "1234");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        WritingJobs.tap(set.getWindow().getDecorView(), "清除缓存");
        TestLogin.idle();
        assertTrue(TestLogin.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(
                "青少年保护模式下该功能不能使用。如果您是家长，可通过【我的-设置】页面关闭青少年保护模式。"));
    }
}
