/*
 * Checks WeChat quick login on PreLoginActivity, started through its start method. With
 * m_choice_iv tapped and no WeChat installed, the WeChat button shows the install toast and the
 * page finishes. A second instance is then built to check that the other-login button starts
 * LoginActivity.
 */
package com.om.xzy.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.om.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** WeChat quick login: without WeChat the user is told to install it; "other ways" opens LoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class PreLoginActivityTest {

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void weChatMissingThenOtherWays() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PreLoginActivity.start(from);
        PreLoginActivity pre = Robolectric.buildActivity(PreLoginActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TestLogin.tap(pre.findViewById(R.id.m_choice_iv));
        // With no WeChat app under Robolectric, the click toasts and finishes the page; idle runs
        // the posted work first.
        pre.findViewById(R.id.sign_weixin_btn).performClick();
        TestLogin.idle();
        assertEquals("请先安装微信！", ShadowToast.getTextOfLatestToast());
        assertTrue(pre.isFinishing());

        // A new instance is needed because the first one has finished.
        PreLoginActivity again = Robolectric.buildActivity(PreLoginActivity.class).setup().get();
        again.findViewById(R.id.sign_other_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
