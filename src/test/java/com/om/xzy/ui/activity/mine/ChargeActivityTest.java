/*
 * Covers the VIP centre: the product list loaded from BackendServer, the agreement and pay
 * dialogs, and how each payment channel ends. openVipCenter and payYearBy hold the shared steps:
 * open the centre, wait for three products, pick the second, confirm and choose a channel. An
 * unshadowed Alipay is cancelled and WeChat is reported missing, and both leave a recorded order
 * unpaid. With the PaidAlipay shadow the order is marked paid and the user becomes VIP. Membership
 * also adds a refuel tab, and paying without a session leads to LoginActivity.
 */
package com.om.xzy.ui.activity.mine;

import static com.om.xzy.ui.activity.mine.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.manager.SessionSync;
import com.app.manager.VipManager;
import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.xzy.manager.pay.AliPayManager;
import com.om.xzy.manager.pay.OrderCreator;
import com.om.xzy.ui.activity.HomeActivity;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.dialog.PayDialog;
import com.om.xzy.ui.dialog.ShowVipXieyiDialog;
import com.om.xzy.ui.fragment.VipCenterRefuelingBagFragment;
import com.om.xzy.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * 会员中心: the products come from the stand-in; agreeing and paying places an order, which Alipay (cancelled here) and
 * WeChat (not installed) leave unpaid; a test's own paid Alipay makes the user VIP through the app's handling.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeActivityTest {

    /**
     * Opens the centre as the app does, through Utils.goVipCenter from a blank activity, and
     * builds ChargeActivity from the started intent. It waits until the product grid holds three
     * children, which happens only once the products have come back from the server. The grid must
     * also have a height, so later clicks land on laid-out views.
     */
    private static ChargeActivity openVipCenter() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Utils.goVipCenter(from, 0);
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> charge.findViewById(R.id.m_vip_gv) != null
                && ((RecyclerView) charge.findViewById(R.id.m_vip_gv)).getChildCount() == 3));
        assertTrue(charge.findViewById(R.id.m_vip_gv).getHeight() > 0);
        return charge;
    }

    /** Taps 年度会员, then 确认协议并支付, 同意 in the agreement dialog when it shows, and the channel. */
    private static void payYearBy(ChargeActivity charge, String channel) {
        ((ViewGroup) charge.findViewById(R.id.m_vip_gv)).getChildAt(1).performClick();
        // The agreement dialog shows only in some states, so it is handled only when it is the
        // latest dialog; idle lets it settle before its confirm button is tapped.
        charge.findViewById(R.id.m_pay_tv).performClick();
        if (ShadowDialog.getLatestDialog() instanceof ShowVipXieyiDialog) {
            TestLogin.idle();
            TestLogin.tap(ShadowDialog.getLatestDialog().findViewById(R.id.m_sure_tv));
        }
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PayDialog);
        // click searches the pay dialog's views for one showing exactly this label; false means no
        // visible view shows it.
        assertTrue(TestLogin.click(pay.getWindow().getDecorView(), channel));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void alipayFromTheStartIsCancelledAndTheOrderStaysUnpaid() throws Exception {
        BackendServer.User user = TestLogin.login("13800005677");
        HomeActivity home = TestLogin.startAtMine();
        // Enters through the 我的 tab's charge icon, the path a user takes, rather than through
        // openVipCenter.
        TestLogin.tap(home.getSupportFragmentManager().findFragmentByTag("我的").requireView().findViewById(R.id.m_charge_iv));
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> ((RecyclerView) charge.findViewById(R.id.m_vip_gv)).getChildCount() == 3));

        AliPayManager alipay = AliPayManager.getInstance(charge);
        // Cleared so the assertions below can only see the order this payment placed.
        alipay.lastOrder = null;
        payYearBy(charge, "支付宝支付");
        // Without the PaidAlipay shadow the expected outcome is the cancel toast; the order JSON
        // kept by AliPayManager is then checked for the yearly product and paystatus 0.
        assertTrue(waitFor(() -> "支付已取消".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertTrue(alipay.lastOrder.contains("\"productid\":\"aifish.year\""));
        assertTrue(alipay.lastOrder.contains("\"paystatus\":\"0\""));
        // Neither the server's vipEnd nor the local VipManager may show membership.
        assertEquals(0, user.vipEnd);
        assertFalse(VipManager.getInstance(charge).isVip());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp", shadows = TestLogin.PaidAlipay.class)
    public void paidAlipayMakesTheUserVipAndClosesTheVipCentre() throws Exception {
        TestLogin.login("13800005676");
        ChargeActivity charge = openVipCenter();
        payYearBy(charge, "支付宝支付");
        // Success means the app refreshed its VIP state and closed the centre.
        assertTrue(waitFor(() -> VipManager.getInstance(charge).isVip() && charge.isFinishing()));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void wechatIsNotInstalledAndTheOrderStaysUnpaid() throws Exception {
        BackendServer.User user = TestLogin.login("13800005678");
        ChargeActivity charge = openVipCenter();
        assertTrue(TestLogin.texts(charge.getWindow().getDecorView()).contains("年度会员"));

        OrderCreator orders = OrderCreator.getInstance(charge);
        // Cleared so only the order created by this payment is checked.
        orders.lastOrder = null;
        // Taps m_choice_iv before paying; payYearBy works whether or not the agreement dialog then
        // appears.
        TestLogin.tap(charge.findViewById(R.id.m_choice_iv));
        payYearBy(charge, "微信支付");
        // Robolectric has no WeChat app installed, so the flow stops at this toast after the order
        // was created.
        assertTrue(waitFor(() -> "请先安装微信！".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertTrue(orders.lastOrder.contains("\"productid\":\"aifish.year\""));
        assertTrue(orders.lastOrder.contains("\"paystatus\":\"0\""));
        assertEquals(0, user.vipEnd);
        assertFalse(VipManager.getInstance(charge).isVip());
    }

    @Test
    public void onlyVipGetsTheRefuelTab() throws Exception {
        BackendServer.User user = TestLogin.login("13800005679");
        // A non-member's centre has a single fragment.
        assertEquals(1, openVipCenter().fragments.size());
        // VIP is granted on the server, then checkConsume syncs it to VipManager; a fresh
        // ChargeActivity is opened to read its tab list after the change.
        TestLogin.grantVip(user.userid, 30);
        SessionSync.getInstance(RuntimeEnvironment.getApplication()).checkConsume("", null);
        assertTrue(waitFor(() -> VipManager.getInstance(RuntimeEnvironment.getApplication()).isVip()));
        ChargeActivity charge = openVipCenter();
        assertEquals(2, charge.fragments.size());
        assertTrue(charge.fragments.get(1) instanceof VipCenterRefuelingBagFragment);
    }

    @Test
    public void payingNeedsLogin() throws Exception {
        // Starts the server and points ApiConfig at it, but clears UserInfo so no session exists.
        TestLogin.server();
        UserInfo.getInstance().clear(RuntimeEnvironment.getApplication());
        ChargeActivity charge = openVipCenter();
        charge.findViewById(R.id.m_pay_tv).performClick();
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您尚未登录，请先登录!", shadowOf(tip).getMessage().toString());
        // The positive button leads to LoginActivity; idle runs what the click posted before the
        // started intent is read.
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestLogin.idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(charge).getNextStartedActivity().getComponent().getClassName());
    }

    /** A member's 购买加油包 tab lists the refuel packs (10201, type 103); the last is chosen with its price. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aMemberSeesTheRefuelPacks() throws Exception {
        // Reaches the centre from the home screen's 我的 tab after the server user has been made a
        // member, so the refuel tab is present.
        HomeActivity home = WritingJobs.start();
        WritingJobs.member(TestLogin.server());
        WritingJobs.tap(home.getWindow().getDecorView(), "我的");
        TestLogin.tap(home.findViewById(R.id.m_charge_iv));
        ChargeActivity charge = WritingJobs.opened(home);
        assertTrue(waitFor(() -> TestLogin.texts(charge.getWindow().getDecorView()).contains("购买加油包")));
        WritingJobs.tap(charge.getWindow().getDecorView(), "购买加油包");
        // Index 1 is the second fragment, the one only members get.
        VipCenterRefuelingBagFragment packs = (VipCenterRefuelingBagFragment) charge.fragments.get(1);
        RecyclerView list = packs.requireView().findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> list.getChildCount() == 3));
        // Each pack row shows its points, image estimate and price, in that order.
        assertEquals(java.util.Arrays.asList("100积分", "约生成100张图片", "¥9.90"), TestLogin.texts(list.getChildAt(0)));
        // The pay button's text carries the price of the selected pack.
        assertTrue(TestLogin.texts(packs.requireView()).contains("确认协议并支付￥79.90"));
    }
}
