/*
 * Robolectric tests of the drawing screen, with one backend started for the whole class. open()
 * builds the screen with a prompt and waits until the text page's style list has items before a
 * test clicks anything. The tests cover five cases: leaving during generation, a VIP text-to-image
 * run, the redirect to the charge screen, image to image, and the empty-prompt check. The VIP
 * text-to-image run shows the result, saves it to the gallery, finds it in the records and deletes
 * it. Login happens after the screen opens, and its flag decides between drawing and the charge
 * screen.
 */
package com.om.xzy.ui.activity.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dmcbig.mediapicker.PickerActivity;
import com.om.app.R;
import com.om.xzy.ui.activity.HistoryRecordsAIDrawActivity;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.home.AIDrawResultActivity;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.ui.activity.mine.TestLogin;
import com.om.xzy.ui.adapter.recyclerview.HistoryAiDrawAdapter;
import com.om.xzy.ui.fragment.HistoryRecordsAIDrawFragment;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Text to image (shown, saved to the gallery as a PNG, kept in the records and deleted from them), image to image, the VIP gate and the empty-prompt check. */
@RunWith(RobolectricTestRunner.class)
public class AIDrawActivityTest {
    @BeforeClass
    public static void backend() throws Exception {
        // @BeforeClass runs once, so all tests share this server and any records it holds.
        server = DrawTests.backend();
    }

    private static BackendServer server;

    private static AIDrawActivity open(String prompt) throws InterruptedException {
        // The prompt goes in through the "key" extra.
        AIDrawActivity activity = Robolectric.buildActivity(AIDrawActivity.class, new Intent().putExtra("key", prompt)).setup().get();
        View page = activity.textFragment.getView();
        // This waits until the style list's adapter has at least one item, so clicks happen after
        // the page has loaded.
        DrawTests.await(() -> ((RecyclerView) page.findViewById(R.id.style_rv)).getAdapter().getItemCount() > 0 ? true : null);
        return activity;
    }

    /** The user leaves while the picture is drawn: the answer that comes afterwards shows no error and opens nothing. */
    @Test
    public void leavingWhileThePictureIsDrawnShowsNoError() throws Exception {
        // The controller is kept so the lifecycle can be ended right after the click.
        ActivityController<AIDrawActivity> screen = Robolectric.buildActivity(AIDrawActivity.class, new Intent().putExtra("key", "一只猫")).setup();
        AIDrawActivity activity = screen.get();
        View page = activity.textFragment.getView();
        DrawTests.await(() -> ((RecyclerView) page.findViewById(R.id.style_rv)).getAdapter().getItemCount() > 0 ? true : null);
        // The true flag matches the VIP test, so the click really draws instead of opening the
        // charge screen.
        DrawTests.login(activity, true);
        // Resetting clears earlier toasts, so a toast seen afterwards can only come from the late
        // reply.
        ShadowToast.reset();
        page.findViewById(R.id.m_create_tv).performClick();
        // The screen is destroyed right after the request is sent, before any reply.
        screen.pause().stop().destroy();
        // Thirty rounds of a 100 ms sleep plus a main-looper idle give the reply about three
        // seconds to arrive and its posted work time to run.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void vipUserGetsThePictureDrawnFromThePromptAndFindsItInTheRecords() throws Exception {
        AIDrawActivity activity = open("一只在森林里看书的猫");
        // A non-zero pager height shows layout ran on the configured screen size.
        assertTrue(activity.findViewById(R.id.view_pager).getHeight() > 0);
        DrawTests.login(activity, true);
        DrawTests.click(activity.textFragment.getView().findViewById(R.id.m_create_tv));
        Intent result = DrawTests.next(activity);
        assertEquals(AIDrawResultActivity.class.getName(), result.getComponent().getClassName());
        String picture = result.getStringExtra("TITLE");
        // The result intent carries the picture URL under "TITLE", served from the backend's
        // /media/ path.
        assertTrue(picture, picture.startsWith(server.getBaseUrl() + "/media/"));
        assertEquals("一只在森林里看书的猫", result.getStringExtra("TEXT"));

        AIDrawResultActivity shown = Robolectric.buildActivity(AIDrawResultActivity.class, result).setup().get();
        assertEquals("提示词", ((TextView) shown.findViewById(R.id.call_word_title_tv)).getText().toString());
        assertEquals("一只在森林里看书的猫", ((TextView) shown.findViewById(R.id.call_word_tv)).getText().toString());
        // The permission is granted before saving to the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        TestLogin.tap(shown.findViewById(R.id.submit_gv));
        assertTrue(DrawTests.toasted("文件已添加到相册！"));
        // The saved image is checked through MediaStore: the first row's display name and MIME
        // type.
        try (Cursor gallery = shown.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE}, null, null, null)) {
            assertTrue(gallery.moveToFirst());
            assertTrue(gallery.getString(0), gallery.getString(0).endsWith("play.png"));
            assertEquals("image/png", gallery.getString(1));
        }

        HistoryRecordsAIDrawActivity records = Robolectric.buildActivity(HistoryRecordsAIDrawActivity.class).setup().get();
        RecyclerView grid = DrawTests.await(() -> {
            for (Fragment f : records.getSupportFragmentManager().getFragments()) {
                // The records screen holds several fragments, and only the one whose "key"
                // argument is "1" and whose view is created gives the drawing grid.
                if (f instanceof HistoryRecordsAIDrawFragment && "1".equals(f.getArguments().getString("key")) && f.getView() != null) return f.getView().findViewById(R.id.ai_draw_rv);
            }
            return null;
        });
        // The grid's adapter fills after loading, so await keeps polling until it has rows.
        assertNotNull(DrawTests.await(() -> grid.getAdapter().getItemCount() > 0 ? true : null));

        // Opened from the records, the picture can be deleted (1133): it leaves the records.
        HistoryAiDrawAdapter rows = (HistoryAiDrawAdapter) grid.getAdapter();
        // Row 0 holds the picture just drawn, matched by URL.
        assertEquals(picture, rows.getItem(0).getPicUrl());
        // Tapping the row starts a result screen, which is built from the intent that the records
        // screen started.
        DrawTests.tap(grid, 0);
        AIDrawResultActivity record = Robolectric.buildActivity(AIDrawResultActivity.class, DrawTests.next(records)).setup().get();
        // The right-hand title action deletes the record.
        TestLogin.tap(record.findViewById(R.id.m_right_tv));
        assertTrue(DrawTests.toasted("删除成功"));
        // This passes once no row with the deleted URL remains in the adapter data.
        assertTrue(TestLogin.waitFor(() -> rows.getData().stream().noneMatch(row -> picture.equals(row.getPicUrl()))));
    }

    @Test
    public void userWithoutVipIsSentToTheChargeScreen() throws Exception {
        AIDrawActivity activity = open("一只猫");
        // The false flag signs in a user without VIP.
        DrawTests.login(activity, false);
        DrawTests.click(activity.textFragment.getView().findViewById(R.id.m_create_tv));
        // Without VIP the create click starts ChargeActivity instead of drawing.
        assertEquals(ChargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void imageToImageDrawsFromThePickedPhoto() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        // The prompt is empty because only the image page's own input is used.
        AIDrawActivity activity = open("");
        DrawTests.login(activity, true);
        // The image-to-image tab is selected by its label.
        TestLogin.tap(WritingJobs.findText(activity.getWindow().getDecorView(), "图生图"));
        // Index 1 in fragments is the image-to-image page.
        View page = activity.fragments.get(1).getView();
        TestLogin.tap(page.findViewById(R.id.up_image_iv));
        Intent picker = DrawTests.next(activity);
        assertEquals(PickerActivity.class.getName(), picker.getComponent().getClassName());
        // The picker's intent is answered with RESULT_OK and the test photo, the way the picker
        // returns it.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, DrawTests.pickedPhoto());
        ((EditText) page.findViewById(R.id.input_et)).setText("水彩风格的小屋");
        DrawTests.click(page.findViewById(R.id.m_create_tv));
        Intent result = DrawTests.next(activity);
        assertEquals(AIDrawResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("水彩风格的小屋", result.getStringExtra("TEXT"));
    }

    @Test
    public void emptyPromptIsRefusedByTheScreen() throws Exception {
        AIDrawActivity activity = open("");
        DrawTests.login(activity, true);
        DrawTests.click(activity.textFragment.getView().findViewById(R.id.m_create_tv));
        // An empty prompt brings the "请输入具体描述" toast and starts nothing.
        assertEquals("请输入具体描述", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
