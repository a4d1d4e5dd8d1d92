/*
 * Tests the 我的 tab of the home screen. One test logs in by phone and opens the tab through the
 * index extra. It checks the header ID, the screen each icon opens and the redeem dialog's two
 * error paths. The other reaches the tab by tapping and checks the promotion entries. opens()
 * scrolls a view into sight, taps it and turns the started intent back into a class, so those
 * checks compare classes.
 */
package com.om.xzy.ui.fragment;

import static com.om.xzy.ui.activity.mine.TestLogin.texts;
import static com.om.xzy.ui.activity.mine.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.om.xzy.ui.activity.WritingJobs.tap;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.app.manager.VipManager;
import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.xzy.ui.activity.AllWorkActivity;
import com.om.xzy.ui.activity.HomeActivity;
import com.om.xzy.ui.activity.MyCaptureActivity;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.mine.MakeMoneyActivity;
import com.om.xzy.ui.activity.task.EarnCashActivity;
import com.om.xzy.ui.activity.mine.RightsActivity;
import com.om.xzy.ui.activity.mine.TestLogin;
import com.om.xzy.ui.activity.mine.UserInfoActivity;
import com.om.xzy.ui.activity.mine.WeChatServiceActivity;
import com.om.xzy.ui.dialog.CashCouponDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 我的: the header shows the logged-in user (not 封禁), its icons and the user row open their pages, a redeem code is checked by the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MineFragmentTest {

    @Test
    public void accountPageAndRedeemCode() throws Exception {
        // Logs in with this phone number before the home screen is built, so the header loads that
        // user.
        TestLogin.login("13800004001");
        // Index 4 opens the home screen straight on the 我的 page, found below by its tag.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("index", 4)).setup().get();
        View root = home.getSupportFragmentManager().findFragmentByTag("我的").requireView();
        // Waits until the header shows this user's key, proving the profile arrived.
        assertTrue(waitFor(() -> texts(root).contains("ID:" + UserInfo.getInstance().getUserKey())));
        assertFalse(texts(root).contains("封禁"));

        // 积分, 作品, 客服, the user's row and 扫码 (camera allowed), each tapped on the screen, open their pages.
        assertEquals(RightsActivity.class, opens(home, root.findViewById(R.id.iv_2)));
        assertEquals(AllWorkActivity.class, opens(home, root.findViewById(R.id.iv_1)));
        assertEquals(WeChatServiceActivity.class, opens(home, root.findViewById(R.id.iv_3)));
        assertEquals(UserInfoActivity.class, opens(home, root.findViewById(R.id.m_userinfo_ll)));
        // With camera allowed, the scan icon is expected to open the capture screen directly.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(MyCaptureActivity.class, opens(home, root.findViewById(R.id.m_scan_iv)));

        ListView menu = root.findViewById(R.id.m_type_lv);
        // Only laid-out rows are children, and child index i is used as the position, which holds
        // while the list is unscrolled.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (texts(menu.getChildAt(i)).contains("兑换码")) {
                menu.performItemClick(menu.getChildAt(i), i, i);
            }
        }
        // The 兑换码 row is expected to show a CashCouponDialog as the latest dialog.
        CashCouponDialog redeem = (CashCouponDialog) ShadowDialog.getLatestDialog();
        redeem.findViewById(R.id.m_pay_tv).performClick();
        // An empty code stops at a prompt toast.
        assertEquals("请输入兑换码号", ShadowToast.getTextOfLatestToast());
        ((EditText) redeem.findViewById(R.id.m_coupon_et)).setText("A1B2C3D4");
        redeem.findViewById(R.id.m_pay_tv).performClick();
        // Waits for the rejection toast; VIP must then still be off.
        assertTrue(waitFor(() -> "兑换码无效或已使用".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertFalse(VipManager.getInstance(home).isVip());
    }

    /** A finger's tap on the view, scrolled into sight first; the screen it starts. */
    private static Class<?> opens(HomeActivity home, View view) throws ClassNotFoundException {
        // Scrolls the view's own bounds into sight at once, so the tap lands on a visible view.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        TestLogin.tap(view);
        // A tap that started nothing fails here with a NullPointerException.
        return Class.forName(shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The remote config and the promotion status (1208) show 推广赚钱 and the camp; each opens its screen. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void promotionEntriesOpenTheirScreens() throws Exception {
        // Starts home with a signed-in user; tapping 我的 switches to that tab.
        HomeActivity home = WritingJobs.start();
        tap(home.getWindow().getDecorView(), "我的");
        View root = home.getSupportFragmentManager().findFragmentByTag("我的").requireView();
        assertTrue(waitFor(() -> texts(root).contains("ID:" + UserInfo.getInstance().getUserKey())));
        // Five rounds of 200 ms sleep plus idling give the promotion status answer time to arrive
        // and settle the entries before they are tapped.
        for (int i = 0; i < 5; i++) {
            // The promotion status (1208) answers by then and may take the camp out again.
            Thread.sleep(200);
            TestLogin.idle();
        }
        tap(root, "推广赚钱");
        EarnCashActivity earn = WritingJobs.opened(home);
        // Waits for the balance text, showing the earn screen has loaded its data.
        assertTrue(waitFor(() -> texts(earn.getWindow().getDecorView()).contains("可提现金额：0元")));
        // The camp entry is tapped on the same 我的 root after the earn screen opened.
        tap(root, "短视频赚钱特训营");
        MakeMoneyActivity camp = WritingJobs.opened(home);
        assertTrue(texts(camp.getWindow().getDecorView()).contains("短视频赚钱特训营"));
    }
}
