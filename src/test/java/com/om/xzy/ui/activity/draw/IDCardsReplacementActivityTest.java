/*
 * Covers the outfit change tool against the shared BackendServer. A VIP guest chooses the
 * synthetic photo, waits for the submit label to change, picks outfit 2 and submits. The screen
 * then opens the works list on the picture tab, and the server records the task under the user.
 * Without VIP, tapping add toasts that membership is needed and opens the charge screen.
 */
package com.om.xzy.ui.activity.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.xzy.ui.activity.AllWorkActivity;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.ui.activity.mine.TestLogin;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Outfit change: a chosen photo and outfit make a picture work; without VIP the screen sends the user to buy it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class IDCardsReplacementActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        DrawTests.backend();
    }

    /**
     * The vip flag decides whether the guest's server account gets 30 days of VIP before the tool
     * opens.
     */
    private static IDCardsReplacementActivity open(boolean vip) throws Exception {
        AIIDCardsActivity hub = Robolectric.buildActivity(AIIDCardsActivity.class).setup().get();
        DrawTests.login(hub, vip);
        DrawTests.click(hub.findViewById(R.id.img_change_ll));
        Intent open = DrawTests.next(hub);
        assertEquals(IDCardsReplacementActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(IDCardsReplacementActivity.class, open).setup().get();
    }

    @Test
    public void photoAndOutfitMakeAPictureWork() throws Exception {
        IDCardsReplacementActivity page = open(true);
        IdPhotoTests.choose(page, page.findViewById(R.id.m_add_image_ll), IdPhotoTests.photo(true));
        TextView submit = page.findViewById(R.id.m_submit_tv);
        // The submit label switches to this text only once the photo is in place, so it is awaited
        // before an outfit is picked.
        assertEquals("立即换装", DrawTests.await(() -> "立即换装".equals(submit.getText().toString()) ? "立即换装" : null));
        DrawTests.tap(page.findViewById(R.id.m_replacement_rv), 2);
        DrawTests.click(submit);
        Intent works = DrawTests.next(page);
        assertEquals(AllWorkActivity.class.getName(), works.getComponent().getClassName());
        assertEquals(1, works.getIntExtra("tabIndex", 0));
        // The server's first record for this user is the outfit-change task.
        assertEquals("证件照换装", DrawTests.server.user(UserInfo.userId).records.get(0).get("taskName"));
    }

    @Test
    public void userWithoutVipIsSentToBuyIt() throws Exception {
        IDCardsReplacementActivity page = open(false);
        // Without VIP, tapping add shows the toast and opens the charge screen; no consent dialog
        // is involved.
        TestLogin.tap(page.findViewById(R.id.m_add_image_ll));
        assertTrue(DrawTests.toasted("当前功能需要开通会员使用"));
        assertEquals(ChargeActivity.class.getName(), DrawTests.next(page).getComponent().getClassName());
    }
}
