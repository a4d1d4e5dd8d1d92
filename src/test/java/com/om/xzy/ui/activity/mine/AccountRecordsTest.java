/*
 * Tests of the account pages: points, usage history, bills, subscriptions and the points
 * explanation. Each test logs in a new phone number through TestLogin; some first create an order
 * with OrderCreator and mark it paid through TestLogin.markPaid. The page is then built, and its
 * text is polled with waitFor, because it fills in asynchronously. texts(root(...)) collects the
 * strings shown under the window's decor view. The subscription test keeps its ActivityController
 * so it can pause and resume the record list and see the cancelled state.
 */
package com.om.xzy.ui.activity.mine;

import static com.om.xzy.ui.activity.mine.TestLogin.texts;
import static com.om.xzy.ui.activity.mine.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.om.app.R;
import com.om.xzy.manager.pay.OrderCreator;
import com.om.xzy.requests.bean.Record;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.adapter.recyclerview.RecordAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Points, bills and subscriptions: each screen shows what the stand-in holds for the user. */
@RunWith(RobolectricTestRunner.class)
public class AccountRecordsTest {

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** An order the test itself marks paid (the app never can). */
    private static void paidOrder(String productId) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OrderCreator orders = OrderCreator.getInstance(activity);
        // Reset to null so the wait below ends on this order's reply and not on one left from an
        // earlier test.
        orders.lastOrder = null;
        orders.createOrder(productId, "2", 28, 28, 1, "", productId, activity);
        assertTrue(waitFor(() -> orders.lastOrder != null));
        // The order id is read from data.orderid in the raw JSON reply that was stored in
        // lastOrder.
        TestLogin.markPaid(JsonParser.parseString(orders.lastOrder).getAsJsonObject()
                .getAsJsonObject("data").get("orderid").getAsString());
    }

    @Test
    public void rightsShowPointsAndRecords() throws Exception {
        TestLogin.login("13800002001");
        RightsActivity rights = Robolectric.buildActivity(RightsActivity.class).setup().get();
        // Both the 10.0积分 balance and the 新用户赠送 record have to appear before the wait ends.
        assertTrue(waitFor(() -> texts(root(rights)).contains("10.0积分") && texts(root(rights)).contains("新用户赠送")));
    }

    /** The descriptions in the record list of a UseHistoryActivity tab. */
    private static List<String> records(UseHistoryActivity history, int tab) {
        // Reads the adapter's data rather than the rendered rows, so records count even when their
        // rows are not laid out.
        RecyclerView list = history.fragments.get(tab).requireView().findViewById(R.id.recycler_view);
        List<String> out = new ArrayList<>();
        for (Record record : ((RecordAdapter) list.getAdapter()).getData()) {
            out.add(record.getDesc());
        }
        return out;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void useHistoryTabsSplitGainedAndSpent() throws Exception {
        TestLogin.login("13800002002");
        UseHistoryActivity history = Robolectric.buildActivity(UseHistoryActivity.class).setup().get();
        assertTrue(waitFor(() -> records(history, 0).contains("新用户赠送")));
        // Waits for the first tab's view to be laid out before the balance is searched for on
        // screen.
        assertTrue(waitFor(() -> history.fragments.get(0).requireView().getHeight() > 0));
        assertTrue(texts(root(history)).contains("10.0积分"));
        // The second tab must hold no records for this account.
        assertEquals(0, records(history, 1).size());
    }

    @Test
    public void pointsExplanationOpens() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PointsExplanationActivity.start(from);
        // The page is built from the intent that start() queued on the plain Activity.
        Activity page = Robolectric.buildActivity(PointsExplanationActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertTrue(texts(root(page)).contains("积分说明"));
    }

    @Test
    public void billsListPaidOrders() throws Exception {
        TestLogin.login("13800002003");
        paidOrder("aifish.year");
        BillsActivity bills = Robolectric.buildActivity(BillsActivity.class).setup().get();
        // The bill list must show the paid order's product id.
        assertTrue(waitFor(() -> texts(root(bills)).contains("aifish.year")));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void subscriptionIsShownAndCancelled() throws Exception {
        TestLogin.login("13800002004");
        paidOrder("aifish.sub.month");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        WritingJobs.tap(set.getWindow().getDecorView(), "订阅记录");
        // The controller is kept so the record list can be paused and resumed after the
        // cancellation.
        ActivityController<SubscribeRecordActivity> controller = Robolectric.buildActivity(SubscribeRecordActivity.class, shadowOf(set).getNextStartedActivity()).setup();
        SubscribeRecordActivity records = controller.get();
        assertTrue(waitFor(() -> texts(root(records)).contains("订阅中")));
        ListView list = records.findViewById(R.id.m_subscribe_lv);
        list.performItemClick(list.getChildAt(0), 0, 0);
        QuitSubscribeActivity quit = Robolectric.buildActivity(QuitSubscribeActivity.class, shadowOf(records).getNextStartedActivity()).setup().get();
        assertTrue(texts(root(quit)).contains("自动续费状态：已开启"));

        quit.findViewById(R.id.m_subscribe_tv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestLogin.idle();
        assertTrue(TestLogin.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(waitFor(() -> quit.isFinishing()));

        // Pausing and resuming the record list is what lets it show the cancelled 已失效 state, which
        // the wait below polls for.
        controller.pause().resume();
        assertTrue(waitFor(() -> texts(root(records)).contains("已失效")));
    }
}
