package com.om.xzy.ui.activity.home;

import static com.om.xzy.ui.activity.mine.TestLogin.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.app.manager.SessionSync;
import com.app.manager.VipManager;
import com.om.xzy.db.UserInfo;
import com.om.xzy.ui.activity.mine.TestLogin;
import com.om.xzy.utils.CommonSetting;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/** For the tools' job tests: a signed-in user, VIP or not by the stand-in's word, with storage access. */
public final class ToolJobs {
    private ToolJobs() {
    }

    /** Also re-arms ButterKnife's click debounce, which an earlier test's last click leaves off (see WritingJobs.begin). */
    public static void signIn(String phone, boolean vip) throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        TestLogin.login(phone);
        TestLogin.grantVip(UserInfo.userId, vip ? 30 : 0);
        CommonSetting.instance().setVipStatus("");
        TestLogin.pastClickGuard();
        SessionSync.getInstance(app).checkConsume("", null);
        assertTrue(waitFor(() -> !CommonSetting.instance().getVipStatus().isEmpty() && VipManager.getInstance(app).isVip() == vip));
        TestLogin.pastClickGuard();
    }
}
