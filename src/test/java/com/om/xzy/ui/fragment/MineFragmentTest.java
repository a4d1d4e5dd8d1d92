package com.om.xzy.ui.fragment;

import static com.om.xzy.ui.activity.mine.TestLogin.texts;
import static com.om.xzy.ui.activity.mine.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.app.manager.VipManager;
import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.xzy.ui.activity.HomeActivity;
import com.om.xzy.ui.activity.mine.RightsActivity;
import com.om.xzy.ui.activity.mine.TestLogin;
import com.om.xzy.ui.dialog.CashCouponDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 我的: the header shows the logged-in user (not 封禁), 积分 opens the points page, a redeem code is checked by the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MineFragmentTest {

    @Test
    public void accountPageAndRedeemCode() throws Exception {
        TestLogin.login("13800004001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("index", 4)).setup().get();
        View root = home.getSupportFragmentManager().findFragmentByTag("我的").requireView();
        assertTrue(waitFor(() -> texts(root).contains("ID:" + UserInfo.getInstance().getUserKey())));
        assertFalse(texts(root).contains("封禁"));

        root.findViewById(R.id.iv_2).performClick();
        TestLogin.idle();
        assertEquals(RightsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        ListView menu = root.findViewById(R.id.m_type_lv);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (texts(menu.getChildAt(i)).contains("兑换码")) {
                menu.performItemClick(menu.getChildAt(i), i, i);
            }
        }
        CashCouponDialog redeem = (CashCouponDialog) ShadowDialog.getLatestDialog();
        redeem.findViewById(R.id.m_pay_tv).performClick();
        assertEquals("请输入兑换码号", ShadowToast.getTextOfLatestToast());
        ((EditText) redeem.findViewById(R.id.m_coupon_et)).setText("A1B2C3D4");
        redeem.findViewById(R.id.m_pay_tv).performClick();
        assertTrue(waitFor(() -> "兑换码无效或已使用".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertFalse(VipManager.getInstance(home).isVip());
    }
}
