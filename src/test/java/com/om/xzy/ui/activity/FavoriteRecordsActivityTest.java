package com.om.xzy.ui.activity;

import static com.om.xzy.ui.activity.WritingJobs.await;
import static com.om.xzy.ui.activity.WritingJobs.off;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
        AppDatabase.getInstance().insert(kept).get();

        FavoriteRecordsActivity list = Robolectric.buildActivity(FavoriteRecordsActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.records_list);
        assertNotNull(await(() -> WritingJobs.findText(rows, "多喝水")));
        View delete = rows.getChildAt(0).findViewById(R.id.item_fav_delete);
        delete.performClick();
        assertNotNull(await(() -> {
            try {
                return off(() -> AppDatabase.favoriteRecordDao().findByRecord("多喝水，早点睡。")) == null ? true : null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }
}
