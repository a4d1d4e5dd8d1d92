/*
 * Converts traditional text to simplified for a signed-in user without VIP. It then shows that
 * traditional conversion is refused with a toast and leaves the output unchanged. After VIP is
 * granted on the backend and the cached status is cleared and synced again, the same input
 * converts to traditional.
 */
package com.om.xzy.ui.activity.home;

import static com.om.xzy.ui.activity.WritingJobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.app.manager.VipManager;
import com.om.app.R;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.db.UserInfo;
import com.om.xzy.ui.activity.WritingJobs;

import backend.BackendServer;

import com.app.manager.SessionSync;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** 简繁体转换: to simplified for everyone, to traditional for a VIP only. */
@RunWith(RobolectricTestRunner.class)
public class ChangeTextActivityTest {

    @Test
    public void simplifiedForAllTraditionalForVip() throws Exception {
        BackendServer server = WritingJobs.begin();
        Activity host = WritingJobs.signedIn();
        ChangeTextActivity screen = Robolectric.buildActivity(ChangeTextActivity.class).setup().get();
        TextView out = screen.findViewById(R.id.m_change_tv);
        ((EditText) screen.findViewById(R.id.m_input_et)).setText("漢字轉換很簡單");
        screen.findViewById(R.id.m_simple_tv).performClick();
        // The converted text is posted to the main looper, so it is drained before the output is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("汉字转换很简单", out.getText().toString());

        ((EditText) screen.findViewById(R.id.m_input_et)).setText("简体中文");
        screen.findViewById(R.id.m_complicated_tv).performClick();
        ShadowLooper.idleMainLooper();
        // A non-VIP user gets this toast, and the earlier result stays in place.
        assertEquals("您还不是会员,此功能需开通会员才可使用!", ShadowToast.getTextOfLatestToast());
        assertEquals("汉字转换很简单", out.getText().toString());

        // VIP is granted for the signed-in user on the backend, the local VIP status is cleared,
        // and SessionSync is asked to check again, so that VipManager picks up the change.
        com.om.xzy.ui.activity.mine.TestLogin.grantVip(UserInfo.userId, 30);
        CommonSetting.instance().setVipStatus("");
        SessionSync.getInstance(host).checkConsume("", null);
        // The wait lasts until VipManager reports VIP, because the sync finishes asynchronously.
        assertNotNull(await(() -> VipManager.getInstance(host).isVip() ? true : null));
        // 简体中文 is still in the input field, so this click converts it.
        screen.findViewById(R.id.m_complicated_tv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("簡體中文", out.getText().toString());
    }
}
