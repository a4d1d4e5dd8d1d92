/*
 * Drives the AI play screen end to end under Robolectric against the shared BackendServer. A VIP
 * guest picks a photo and enters a prompt, and the returned picture URL is followed into the works
 * list and its detail page, where it is edited and the edited copy deleted. Every wait goes
 * through DrawTests.await, which idles the main looper and polls until a value is non-null, giving
 * up with null after 500 rounds of 10 ms sleeps. The works list adapter is read again after the
 * edit and after the delete, so the same rows are checked as they change.
 */
package com.om.xzy.ui.activity.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.ui.adapter.PortraitAdapter;

import com.dmcbig.mediapicker.PickerActivity;
import com.om.app.R;
import com.om.xzy.ui.activity.AllWorkActivity;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.home.AIDrawResultActivity;
import com.om.xzy.ui.activity.mine.TestLogin;
import com.om.xzy.ui.adapter.recyclerview.IdCardAdapter;
import com.om.xzy.ui.fragment.PhotoWorkFragmentV2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** AI play: a picked photo passes the image check and is uploaded, the picture drawn from it and the prompt comes back, and it is a work under 我的作品 > 图片 to edit and delete. */
@RunWith(RobolectricTestRunner.class)
public class AIDrawPlayActivityTest {

    /**
     * Runs once for the class: starts the BackendServer and points ApiConfig at its base URL, so
     * every request the screens make goes there.
     */
    @BeforeClass
    public static void backend() throws Exception {
        DrawTests.backend();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void photoAndPromptMakeAPictureWork() throws Exception {
        // Granted before the activity is built, so the screen already holds this permission when
        // it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        AIDrawPlayActivity play = Robolectric.buildActivity(AIDrawPlayActivity.class).setup().get();
        // With vip true, the guest session gets 30 days of VIP on the server, and the call returns
        // only once the app has re-read its VIP status.
        DrawTests.login(play, true);
        RecyclerView uploads = play.findViewById(R.id.up_img_rv);
        // The add tile is found by its text and waited for, because the upload list may still be
        // filling after setup.
        TestLogin.tap(DrawTests.await(() -> WritingJobs.findText(uploads, "添加图片")));
        Intent picker = DrawTests.next(play);
        assertEquals(PickerActivity.class.getName(), picker.getComponent().getClassName());
        // The picker's answer is a select_result list holding one Media that points at a 300x400
        // PNG in the cache directory.
        shadowOf(play).receiveResult(picker, Activity.RESULT_OK, DrawTests.pickedPhoto());
        // The upload list counts the add tile too, so more than one item means the photo row has
        // arrived; null keeps await polling.
        DrawTests.await(() -> uploads.getAdapter().getItemCount() > 1 ? true : null);

        ((EditText) play.findViewById(R.id.input_et)).setText("把照片变成油画");
        // DrawTests.click also idles the main looper, so the click's work runs before the next
        // started activity is read.
        DrawTests.click(play.findViewById(R.id.m_create_tv));
        Intent result = DrawTests.next(play);
        assertEquals(AIDrawResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen receives the drawn picture's URL in the TITLE extra, and it must be
        // served from the server's /media/ path.
        String picture = result.getStringExtra("TITLE");
        assertTrue(picture.startsWith(DrawTests.server.getBaseUrl() + "/media/"));

        // tabIndex 1 opens the picture tab of the works screen.
        AllWorkActivity works = Robolectric.buildActivity(AllWorkActivity.class, new Intent().putExtra("tabIndex", 1)).setup().get();
        // The fragment's view is created after setup, so the list is looked up only once
        // PhotoWorkFragmentV2 has a view.
        RecyclerView list = DrawTests.await(() -> {
            for (Fragment f : works.getSupportFragmentManager().getFragments()) {
                if (f instanceof PhotoWorkFragmentV2 && f.getView() != null) return f.getView().findViewById(R.id.work_rv);
            }
            return null;
        });
        // Row 0 must be the picture just made, since the detail intent is checked against its URL
        // and row 0 still holds it at the end.
        DrawTests.tap(list, 0);
        Intent detail = DrawTests.next(works);
        assertEquals(picture, detail.getStringExtra(DrawWorksResultActivity.EXTRA_RESULT_PIC_URL));
        DrawWorksResultActivity page = Robolectric.buildActivity(DrawWorksResultActivity.class, detail).setup().get();
        DrawTests.click(page.findViewById(R.id.m_update_tv));
        // The update button opens the rename dialog, which is the latest dialog shown.
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.rename_et)).setText("换成水彩画");
        DrawTests.click(edit.findViewById(R.id.submit_tv));
        PortraitAdapter pages = (PortraitAdapter) ((ViewPager2) page.findViewById(R.id.m_picture_vp)).getAdapter();
        // The first page changes from the original URL to the edited picture's URL; while it is
        // unchanged, null keeps await polling.
        String edited = DrawTests.await(() -> picture.equals(pages.getItem(0)) ? null : pages.getItem(0));
        IdCardAdapter rows = (IdCardAdapter) list.getAdapter();
        // The edited picture also appears as a row in the works list that is already open.
        assertTrue(TestLogin.waitFor(() -> rows.getData().stream().anyMatch(row -> edited.equals(row.getResult()))));

        DrawTests.click(page.findViewById(R.id.m_delete_tv));
        ViewGroup screen = (ViewGroup) page.getWindow().getDecorView();
        assertTrue(TestLogin.waitFor(() -> TestLogin.texts(screen).contains("确认删除图片？")));
        // The confirm popup is the last child added to the decor view, and its delete button is
        // clicked there.
        assertTrue(TestLogin.click(screen.getChildAt(screen.getChildCount() - 1), "删除"));
        // After the delete, no row holds the edited picture, and the original picture is still row
        // 0.
        assertTrue(TestLogin.waitFor(() -> rows.getData().stream().noneMatch(row -> edited.equals(row.getResult()))));
        assertEquals(picture, rows.getItem(0).getResult());
    }
}
