/*
 * Tests the referral earnings screens end to end against the test backend. Before each test the
 * server is started and remote config is fetched. Paid referrals come from inviteePays, which logs
 * in the friend, links the friend to the inviter, creates and marks a 28 order, and then logs the
 * inviter in again. The screens are then built from the intents each row starts, and their text,
 * alert messages, toasts, clipboard and saved files are checked. The helpers tip, root and open
 * keep these reads and navigations short.
 */
package com.om.xzy.ui.activity.task;

import static com.om.xzy.ui.activity.mine.TestLogin.texts;
import static com.om.xzy.ui.activity.mine.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.content.DialogInterface;
import android.view.View;

import com.app.manager.RemoteConfigManager;
import com.google.gson.JsonParser;
import com.om.app.R;
import com.om.xzy.manager.pay.OrderCreator;
import com.om.xzy.ui.activity.mine.TestLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.BackendServer;

/** 推广赚钱: invitees, the commission on their orders, the bills, and the withdrawal rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class EarnCashTest {

    @Before
    public void fetchConfig() throws Exception {
        TestLogin.server();
        // A one-element array lets the callback lambda set the flag, since a captured local cannot
        // be assigned.
        boolean[] fetched = {false};
        RemoteConfigManager.getInstance().fetchConfig(() -> fetched[0] = true);
        assertTrue(waitFor(() -> fetched[0]));
    }

    /** Lets ButterKnife's one-click guard re-arm (it waits for the main looper) before the next test. */
    @After
    public void idle() {
        TestLogin.idle();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Gives the latest alert dialog's message, or an empty string when there is none, so waitFor
     * polls never hit a null dialog.
     */
    private static String tip() {
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? "" : String.valueOf(shadowOf(dialog).getMessage());
    }

    /**
     * Idles first so the click guard is re-armed, taps the row, then builds the screen from the
     * intent that tap started.
     */
    private static <T extends Activity> T open(Activity from, int row, Class<T> page) {
        TestLogin.idle();
        TestLogin.tap(from.findViewById(row));
        return Robolectric.buildActivity(page, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** The friend joins through the inviter's link and pays 28 (the test marks it paid); the inviter is logged in again. */
    private static BackendServer.User inviteePays(String inviterPhone, String friendPhone) throws Exception {
        BackendServer.User inviter = TestLogin.login(inviterPhone);
        BackendServer.User friend = TestLogin.login(friendPhone);
        friend.inviter = inviter.userid;
        // A plain Activity serves only as the context OrderCreator needs.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OrderCreator orders = OrderCreator.getInstance(activity);
        // Cleared so the wait below ends on this order's reply and not on an earlier one.
        orders.lastOrder = null;
        orders.createOrder("aifish.year", "2", 28, 28, 1, "", "aifish.year", activity);
        assertTrue(waitFor(() -> orders.lastOrder != null));
        // The order id is read from data.orderid in the JSON reply, then marked paid on the
        // server.
        TestLogin.markPaid(JsonParser.parseString(orders.lastOrder).getAsJsonObject()
                .getAsJsonObject("data").get("orderid").getAsString());
        // Logging in the friend replaced the session, so the inviter logs in again before the
        // inviter's screens are opened.
        TestLogin.login(inviterPhone);
        return friend;
    }

    @Test
    public void commissionOfAnInviteeIsShown() throws Exception {
        BackendServer.User friend = inviteePays("13800009031", "13800009032");
        EarnCashActivity earn = Robolectric.buildActivity(EarnCashActivity.class).setup().get();
        // 8.4 is 30% of the friend's 28 payment.
        assertTrue(waitFor(() -> texts(root(earn)).contains("可提现金额：8.4元")));
        InvitedActivity invited = open(earn, R.id.m_invite_num_ll, InvitedActivity.class);
        // The first answer may beat the pager's first layout here; 刷新 (past its 3 s guard) loads the list again.
        Thread.sleep(3000);
        invited.findViewById(R.id.m_refresh_tv).performClick();
        assertTrue(waitFor(() -> "刷新成功".equals(ShadowToast.getTextOfLatestToast()) && texts(root(invited)).contains(friend.userid)));
        ConsumeActivity bills = open(earn, R.id.m_consume_num_ll, ConsumeActivity.class);
        assertTrue(waitFor(() -> texts(root(bills)).contains("8.4元")));

        CashActivity cash = open(earn, R.id.m_income_num_ll, CashActivity.class);
        TestLogin.tap(cash.findViewById(R.id.m_cash_tv));
        // Accepts the withdrawal confirmation; the idle lets its handler run before the toast is
        // read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestLogin.idle();
        assertEquals("请安装或更新到最新版微信!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cashBelowTheMinimumStays() throws Exception {
        inviteePays("13800009033", "13800009034");
        EarnCashActivity earn = Robolectric.buildActivity(EarnCashActivity.class).setup().get();
        assertTrue(waitFor(() -> texts(root(earn)).contains("可提现金额：8.4元")));
        TestLogin.tap(earn.findViewById(R.id.m_cash_ll));
        // 8.4 is below the 200 minimum named in the tip, so the withdrawal is refused with a
        // dialog.
        assertEquals("满200才能提现，继续分享赚佣金吧", tip());
    }

    @Test
    public void noCommissionNoWithdrawal() throws Exception {
        TestLogin.login("13800009035");
        EarnCashActivity earn = Robolectric.buildActivity(EarnCashActivity.class).setup().get();
        // With no invitee the available amount shows as 0.
        assertTrue(waitFor(() -> texts(root(earn)).contains("可提现金额：0元")));
        CashActivity cash = open(earn, R.id.m_income_num_ll, CashActivity.class);
        TestLogin.tap(cash.findViewById(R.id.m_cash_tv));
        assertEquals("暂无佣金可提现，快去分享赚佣金吧!", tip());
    }
    /** Logged in with storage granted, 推广 opens the share dialog; the row with this id is chosen there. */
    private static EarnCashActivity share(String phone, int row) throws Exception {
        TestLogin.login(phone);
        // Storage permission is granted ahead of time so saving the poster does not stop to ask
        // for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        EarnCashActivity earn = Robolectric.buildActivity(EarnCashActivity.class).setup().get();
        TestLogin.tap(earn.findViewById(R.id.m_invite_tv));
        // The share dialog is the latest one after 推广 is tapped; its row with the given id is
        // chosen.
        TestLogin.tap(ShadowDialog.getLatestDialog().findViewById(row));
        return earn;
    }

    @Test
    public void inviteLinkIsCopied() throws Exception {
        share("13800009036", R.id.m_link_ll);
        assertTrue(waitFor(() -> tip().startsWith("成功获取您的专属推广链接")));
        // Two positive presses in turn: first on the link tip, then on the alert that follows it,
        // which leads to the copy toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestLogin.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestLogin.idle();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text has to carry the test server's own base URL followed by /link/.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(TestLogin.server().getBaseUrl() + "/link/"));
    }

    @Test
    public void posterIsSaved() throws Exception {
        EarnCashActivity earn = share("13800009037", R.id.m_poster_ll);
        assertTrue(waitFor(() -> "保存图片成功,请到相册查看".equals(tip())));
        // The poster is expected as the only file in the app's external Pictures directory.
        File[] saved = earn.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
    }
}
