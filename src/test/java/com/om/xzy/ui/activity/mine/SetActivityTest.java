package com.om.xzy.ui.activity.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.xzy.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 设置: logging out ends the session; the youth-protection password blocks clearing the cache. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    @Test
    public void logoutEndsTheSession() throws Exception {
        TestLogin.login("13800008001");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.m_out_login_tv).performClick();
        TestLogin.idle();
        assertTrue(set.isFinishing());
        assertFalse(UserInfo.getInstance().isSessionValid());
    }

    @Test
    public void youthModeBlocksClearingTheCache() {
        SPUtils.put("protectionMinors", "1234");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.m_clear_ll).performClick();
        TestLogin.idle();
        assertTrue(TestLogin.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(
                "青少年保护模式下该功能不能使用。如果您是家长，可通过【我的-设置】页面关闭青少年保护模式。"));
    }
}
