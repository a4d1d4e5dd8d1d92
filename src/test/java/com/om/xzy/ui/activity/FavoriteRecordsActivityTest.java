/*
 * Seeds the favourites table through AppDatabase and checks the favourites screen against it. The
 * first test waits for the kept answer's row, taps its delete button, and polls the DAO until the
 * record can no longer be found. The second test seeds three records and taps two delete buttons
 * back to back, without waiting between them. It then checks that the one item left is the third
 * record's own object. The SDKs are initialised before the database is used.
 */
package com.om.xzy.ui.activity;

import static com.om.xzy.ui.activity.WritingJobs.await;
import static com.om.xzy.ui.activity.WritingJobs.off;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.om.app.OmiApplication;
import com.om.app.R;
import com.om.xzy.db.AppDatabase;
import com.om.xzy.requests.bean.FavoriteRecords;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 收藏记录: a chat answer kept as favourite is listed, and its delete button removes it. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteRecordsActivityTest {

    @Test
    public void favouriteIsListedAndDeleted() throws Exception {
        WritingJobs.begin();
        OmiApplication.getInstance().initSdks();
        FavoriteRecords kept = new FavoriteRecords();
        kept.record = "多喝水，早点睡。";
        // get() blocks until the insert is done, so the screen's query already sees the row.
        AppDatabase.getInstance().insert(kept).get();

        FavoriteRecordsActivity list = Robolectric.buildActivity(FavoriteRecordsActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.records_list);
        assertNotNull(await(() -> WritingJobs.findText(rows, "多喝水")));
        View delete = rows.getChildAt(0).findViewById(R.id.item_fav_delete);
        delete.performClick();
        assertNotNull(await(() -> {
            try {
                // The lookup is run through off; the record is gone once it returns null, and any
                // exception fails the test as an AssertionError.
                return off(() -> AppDatabase.favoriteRecordDao().findByRecord("多喝水，早点睡。")) == null ? true : null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }

    /** Two rows deleted one after the other, before the first delete is done: those two go, the third stays. */
    @Test
    public void twoQuickDeletesRemoveTheirOwnRows() throws Exception {
        WritingJobs.begin();
        OmiApplication.getInstance().initSdks();
        for (String text : new String[]{"第一条。", "第二条。", "第三条。"}) {
            FavoriteRecords kept = new FavoriteRecords();
            kept.record = text;
            AppDatabase.getInstance().insert(kept).get();
        }
        FavoriteRecordsActivity list = Robolectric.buildActivity(FavoriteRecordsActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.records_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // Both the adapter data and the laid-out children must reach 3 before the rows are tapped.
        assertNotNull(await(() -> adapter.getData().size() == 3 && rows.getChildCount() == 3 ? true : null));
        Object third = adapter.getItem(2);
        rows.getChildAt(0).findViewById(R.id.item_fav_delete).performClick();
        // This tap comes straight after the first, while the first row may still be shown at index
        // 0, so index 1 is the second record's button.
        rows.getChildAt(1).findViewById(R.id.item_fav_delete).performClick();
        assertNotNull(await(() -> adapter.getData().size() == 1 ? true : null));
        // assertSame demands the very object kept before the deletes, not just an item with equal
        // text.
        assertSame(third, adapter.getItem(0));
    }
}
