/*
 * Runs the portrait flow end to end under Robolectric. After login, the gallery screen opens the
 * create screen for the first list entry. A picked photo returned to that screen starts the result
 * screen with three template ids. The result pager then fills with three pages, and the download
 * tap ends in the completion toast. The second test empties the template cache in DataManager,
 * takes the gallery screen through its lifecycle before the templates arrive, and checks that the
 * cache still fills and that no toast appears.
 */
package com.om.xzy.ui.activity.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.app.manager.DataManager;
import com.om.app.R;
import com.om.xzy.ui.activity.mine.TestLogin;


import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** AI portrait: a template from the server and a picked photo give one picture per sample case; all are saved to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class PortraitAndIDCardsActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once before any test, so both tests share one backend.
        DrawTests.backend();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void templateAndPhotoMakePortraits() throws Exception {
        PortraitAndIDCardsActivity gallery = Robolectric.buildActivity(PortraitAndIDCardsActivity.class).setup().get();
        DrawTests.login(gallery, true);
        // The tap on position 0 waits until the recycler view can be found, because the list fills
        // only after login.
        DrawTests.tap(DrawTests.await(() -> gallery.findViewById(R.id.recycler_view)), 0);
        // The started intent is captured rather than run, and the next screen is built from it by
        // hand.
        Intent create = DrawTests.next(gallery);
        assertEquals(AiPortraitCreateActivity.class.getName(), create.getComponent().getClassName());

        AiPortraitCreateActivity page = Robolectric.buildActivity(AiPortraitCreateActivity.class, create).setup().get();
        // The picked photo is handed straight to onActivityResult with request code 900 and
        // RESULT_OK, just as the picker would answer.
        page.onActivityResult(900, Activity.RESULT_OK, DrawTests.pickedPhoto());
        Intent result = DrawTests.next(page);
        assertEquals(AIPortraitResultActivity.class.getName(), result.getComponent().getClassName());
        // Three ids give one picture per sample case.
        assertEquals(3, result.getStringArrayListExtra("templateIds").size());

        // The permission is granted before the result screen is built, so the download can write
        // to storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        AIPortraitResultActivity shown = Robolectric.buildActivity(AIPortraitResultActivity.class, result).setup().get();
        ViewPager2 pager = shown.findViewById(R.id.show_picture_view_pager);
        // The lambda returns null until the adapter holds three items, and a null result keeps the
        // wait going.
        assertTrue(DrawTests.await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3 ? true : null));
        TestLogin.tap(shown.findViewById(R.id.download_gv));
        assertTrue(DrawTests.toasted("全部下载完成，已保存到相册！"));
    }

    @Test
    public void leavingBeforeTheTemplatesComeShowsNoError() throws Exception {
        // The private template cache is reached through reflection and emptied, so the screen has
        // to fetch the templates again.
        Field cache = DataManager.class.getDeclaredField("portraitTemplatesByApp");
        cache.setAccessible(true);
        cache.set(DataManager.getInstance(), new ArrayList<>());
        // The screen is created, stopped and destroyed without resuming, so the template answer
        // arrives after the screen is gone.
        Robolectric.buildActivity(PortraitAndIDCardsActivity.class).create().start().stop().destroy();
        // The cache filling again shows that the request still finished after the destroy.
        assertTrue(TestLogin.waitFor(() -> {
            try {
                return !((List<?>) cache.get(DataManager.getInstance())).isEmpty();
            } catch (IllegalAccessException e) {
                // The checked reflection exception becomes a test failure.
                throw new AssertionError(e);
            }
        }));
        // Queued main-looper work runs first, so any error toast would already be posted by the
        // time of the check.
        TestLogin.idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
