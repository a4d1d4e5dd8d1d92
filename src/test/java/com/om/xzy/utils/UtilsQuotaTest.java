/*
 * Robolectric tests of the usage limits in Utils for a non-VIP user. Each test starts on a plain
 * Activity with user u100, VIP status "0" and QuotaManager quota 0, and records outcomes in
 * answers. The tests cover the write-help gate, a guest with no ids being sent to LoginActivity,
 * and the tool gate that allows FREE_TOOL_USES_PER_DAY runs before showing a toast. They also
 * cover the daily copy-extraction limit and ChoiceDialog's 开通会员 button. When a limit is hit,
 * assertVipCentreOpened expects ChargeActivity to have been started with key 0.
 */
package com.om.xzy.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.app.manager.QuotaManager;
import com.om.xzy.callback.ActionCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.requests.interfaces.StatusCallback;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.ui.dialog.ChoiceDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsQuotaTest {
    /**
     * An ordered record of every callback outcome; tests compare it whole, so both order and count
     * matter.
     */
    private final List<String> answers = new ArrayList<>();
    private final StatusCallback callback = new StatusCallback() {
        @Override
        public void onSuccess(int state) {
            answers.add("ok");
        }

        @Override
        public void onFailed(int state) {
            // The state is appended so that the refusal reason shows in the comparison, for
            // example fail3.
            answers.add("fail" + state);
        }
    };
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // These are static fields, so setUp resets them before each test; guestIsSentToLogin
        // empties both ids instead.
        UserInfo.userId = "u100";
        CommonSetting.instance().setVipStatus("0");
        // Reset together with the VIP status, so no test inherits another test's quota.
        QuotaManager.getInstance().setQuota(0);
    }

    @Test
    public void oneFreeTryADayThenVipOnly() {
        Utils.writeRequestHelp(activity, 1, callback);
        Utils.writeRequestHelp(activity, 1, callback);
        CommonSetting.instance().setVipStatus("1");
        Utils.writeRequestHelp(activity, 1, callback);
        // Trace: the first call passes (ok), the second is refused with state 3, and after VIP
        // status becomes "1" the third passes again.
        assertEquals(List.of("ok", "fail3", "ok"), answers);
    }

    @Test
    public void guestIsSentToLogin() {
        UserInfo.userId = "";
        UserInfo.guestId = "";
        Utils.writeRequestHelp(activity, 1, callback);
        // No callback fires for a guest; the only result is the started LoginActivity intent.
        assertEquals(0, answers.size());
        assertEquals("com.om.xzy.ui.activity.mine.LoginActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private void assertVipCentreOpened() {
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChargeActivity.class.getName(), next.getComponent().getClassName());
        // -1 is the fallback when key is missing, so the check also fails if the extra is absent.
        assertEquals(0, next.getIntExtra("key", -1));
    }

    @Test
    public void toolGateLetsTheFreeUsesOfTheDayThenOpensVipCentre() {
        ActionCallback run = new ActionCallback() {
            @Override
            public void onConfirm() {
                answers.add("run");
            }
        };
        // Each pass runs the gate and then reports a successful use; after FREE_TOOL_USES_PER_DAY
        // passes, the next call at 216 must be refused.
        for (int i = 0; i < Utils.FREE_TOOL_USES_PER_DAY; i++) {
            Utils.userTools(activity, run);
            Utils.toolUsedSuccessfully();
        }
        Utils.userTools(activity, run);
        assertEquals(Utils.FREE_TOOL_USES_PER_DAY, answers.size());
        assertEquals("今日免费次数已用完，开通会员可无限使用", ShadowToast.getTextOfLatestToast());
        assertVipCentreOpened();
    }

    @Test
    public void copyExtractionOnceADayWithoutVip() {
        // false means not limited, so the first extraction of the day goes through; the second
        // returns true and opens the VIP centre.
        assertEquals(false, Utils.limitToRemoveCopyExtraction(activity));
        assertEquals(true, Utils.limitToRemoveCopyExtraction(activity));
        assertVipCentreOpened();
    }

    @Test
    public void usedUpChoiceDialogSendsANonVipToTheVipCentre() {
        ChoiceDialog dialog = new ChoiceDialog(activity);
        dialog.setListener(position -> answers.add("picked"));
        dialog.show();
        clickText(dialog.getWindow().getDecorView(), "开通会员");
        // The selection listener is not called for that button, so picked never appears.
        assertEquals(0, answers.size());
        assertVipCentreOpened();
    }

    /**
     * Searches the view tree depth-first for a TextView whose text equals text exactly and clicks
     * it. The result of performClick is passed back, so a match whose click returns false does not
     * stop the search of the remaining children.
     */
    private static boolean clickText(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return v.performClick();
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            if (clickText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
