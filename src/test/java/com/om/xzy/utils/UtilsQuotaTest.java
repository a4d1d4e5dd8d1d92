package com.om.xzy.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.app.manager.QuotaManager;
import com.om.xzy.db.UserInfo;
import com.om.xzy.requests.interfaces.StatusCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsQuotaTest {
    private final List<String> answers = new ArrayList<>();
    private final StatusCallback callback = new StatusCallback() {
        @Override
        public void onSuccess(int state) {
            answers.add("ok");
        }

        @Override
        public void onFailed(int state) {
            answers.add("fail" + state);
        }
    };
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfo.userId = "u100";
        CommonSetting.instance().setVipStatus("0");
        QuotaManager.getInstance().setQuota(0);
    }

    @Test
    public void oneFreeTryADayThenVipOnly() {
        Utils.writeRequestHelp(activity, 1, callback);
        Utils.writeRequestHelp(activity, 1, callback);
        CommonSetting.instance().setVipStatus("1");
        Utils.writeRequestHelp(activity, 1, callback);
        assertEquals(List.of("ok", "fail3", "ok"), answers);
    }

    @Test
    public void guestIsSentToLogin() {
        UserInfo.userId = "";
        UserInfo.guestId = "";
        Utils.writeRequestHelp(activity, 1, callback);
        assertEquals(0, answers.size());
        assertEquals("com.om.xzy.ui.activity.mine.LoginActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
