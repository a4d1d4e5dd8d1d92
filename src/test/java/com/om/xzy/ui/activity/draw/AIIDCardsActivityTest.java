package com.om.xzy.ui.activity.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dmcbig.mediapicker.entity.Media;
import com.om.app.R;
import com.om.xzy.ui.activity.AllWorkActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ID photo: a template and a picked photo make a picture work; without VIP the server refuses it and the screen says so. */
@RunWith(RobolectricTestRunner.class)
public class AIIDCardsActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        DrawTests.backend();
    }

    @Test
    public void templateAndPhotoMakeAnIdPhotoWork() throws Exception {
        AIIDCardsActivity hub = Robolectric.buildActivity(AIIDCardsActivity.class).setup().get();
        DrawTests.login(hub, true);
        DrawTests.tap(DrawTests.await(() -> hub.findViewById(R.id.recycler_view)), 0);
        Intent create = DrawTests.next(hub);
        assertEquals(AiIdCardCreateActivity.class.getName(), create.getComponent().getClassName());

        AiIdCardCreateActivity page = Robolectric.buildActivity(AiIdCardCreateActivity.class, create).setup().get();
        page.onActivityResult(900, Activity.RESULT_OK, DrawTests.pickedPhoto());
        Intent result = DrawTests.next(page);
        assertEquals(AIPortraitResultActivity.class.getName(), result.getComponent().getClassName());

        AIPortraitResultActivity making = Robolectric.buildActivity(AIPortraitResultActivity.class, result).setup().get();
        Intent works = DrawTests.next(making);
        assertEquals(AllWorkActivity.class.getName(), works.getComponent().getClassName());
        assertEquals(1, works.getIntExtra("tabIndex", 0));
    }

    @Test
    public void serverRefusesTheIdPhotoWithoutVip() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DrawTests.login(host, false);
        Thread.sleep(1000); // the app drops a second 13054 within a second of the last (Utils.isFastDoubleClick)
        Intent intent = new Intent(host, AIPortraitResultActivity.class).putExtra("type", AIPortraitResultActivity.MODE_ID_CARD)
                .putExtra("path", DrawTests.pickedPhoto().<Media>getParcelableArrayListExtra("select_result").get(0).path)
                .putExtra("templatePic", DrawTests.server.getBaseUrl() + "/media/tpl.png");
        AIPortraitResultActivity making = Robolectric.buildActivity(AIPortraitResultActivity.class, intent).setup().get();
        assertTrue(DrawTests.toasted("该功能为会员专享"));
        assertNull(shadowOf(making).getNextStartedActivity());
    }
}
