/*
 * Covers the ID-photo hub and the template-based ID photo against the shared BackendServer. The
 * first test checks that each hub tile opens its tool. It then follows a template through the
 * create screen, recreated before the photo arrives, to the result screen, which sends the user to
 * the picture tab of the works list. The second test builds the result screen directly for a
 * non-VIP guest and expects the server's refusal toast with no further screen started.
 */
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
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.mine.TestLogin;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** ID photo: the hub's 换底色 / 换装 / 尺寸裁剪 tiles open their tools; a template and a picked photo make a picture work; without VIP the server refuses it and the screen says so. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AIIDCardsActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        DrawTests.backend();
    }

    @Test
    public void templateAndPhotoMakeAnIdPhotoWork() throws Exception {
        AIIDCardsActivity hub = Robolectric.buildActivity(AIIDCardsActivity.class).setup().get();
        DrawTests.login(hub, true);
        String[] tools = {"换底色", "换装", "尺寸裁剪"};
        Class<?>[] screens = {IDCardPicBaseColorActivity.class, IDCardsReplacementActivity.class, IDCardPicSizeActivity.class};
        // Each tap starts one activity, and DrawTests.next takes it off the queue, so tile i is
        // matched against screen i in order. The tool name is the message if the match fails.
        for (int i = 0; i < tools.length; i++) {
            TestLogin.tap(WritingJobs.findText(hub.getWindow().getDecorView(), tools[i]));
            assertEquals(tools[i], screens[i].getName(), DrawTests.next(hub).getComponent().getClassName());
        }
        // Tapping template 0 opens the create screen with that template in its intent.
        DrawTests.tap(DrawTests.await(() -> hub.findViewById(R.id.recycler_view)), 0);
        Intent create = DrawTests.next(hub);
        assertEquals(AiIdCardCreateActivity.class.getName(), create.getComponent().getClassName());

        // Recreated (a rotation) before the photo is picked, the screen still has its template.
        ActivityController<AiIdCardCreateActivity> screen = Robolectric.buildActivity(AiIdCardCreateActivity.class, create).setup();
        screen.recreate();
        AiIdCardCreateActivity page = screen.get();
        // The picked photo is handed straight to onActivityResult with request code 900, on the
        // recreated instance.
        page.onActivityResult(900, Activity.RESULT_OK, DrawTests.pickedPhoto());
        Intent result = DrawTests.next(page);
        assertEquals(AIPortraitResultActivity.class.getName(), result.getComponent().getClassName());

        AIPortraitResultActivity making = Robolectric.buildActivity(AIPortraitResultActivity.class, result).setup().get();
        // Once the result screen has made the picture, it opens the works list on tab 1.
        Intent works = DrawTests.next(making);
        assertEquals(AllWorkActivity.class.getName(), works.getComponent().getClassName());
        assertEquals(1, works.getIntExtra("tabIndex", 0));
    }

    @Test
    public void serverRefusesTheIdPhotoWithoutVip() throws Exception {
        // A bare Activity is enough to host the login, since the result screen is built on its own
        // intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DrawTests.login(host, false);
        Thread.sleep(1000); // the app drops a second 13054 within a second of the last (Utils.isFastDoubleClick)
        // These are the extras the create screen hands on: the MODE_ID_CARD type, the picked
        // file's path and a template URL on the server.
        Intent intent = new Intent(host, AIPortraitResultActivity.class).putExtra("type", AIPortraitResultActivity.MODE_ID_CARD)
                .putExtra("path", DrawTests.pickedPhoto().<Media>getParcelableArrayListExtra("select_result").get(0).path)
                .putExtra("templatePic", DrawTests.server.getBaseUrl() + "/media/tpl.png");
        AIPortraitResultActivity making = Robolectric.buildActivity(AIPortraitResultActivity.class, intent).setup().get();
        assertTrue(DrawTests.toasted("该功能为会员专享"));
        // After the refusal, nothing else is started.
        assertNull(shadowOf(making).getNextStartedActivity());
    }
}
