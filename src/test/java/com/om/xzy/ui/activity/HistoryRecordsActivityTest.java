/*
 * Inserts one history record, opens the history list, and waits for the record's row to be bound.
 * It then taps that row, checks the intent it starts goes to ShowHistoryRecordsActivity, and
 * builds that screen from it. The test waits for the full text to appear on the new screen.
 */
package com.om.xzy.ui.activity;

import static com.om.xzy.ui.activity.WritingJobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.om.app.OmiApplication;
import com.om.app.R;
import com.om.xzy.db.AppDatabase;
import com.om.xzy.requests.bean.HistoryRecords;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 历史记录: the saved texts are listed newest first, and a tapped one is shown in full. */
@RunWith(RobolectricTestRunner.class)
public class HistoryRecordsActivityTest {

    @Test
    public void savedTextIsListedAndShown() throws Exception {
        WritingJobs.begin();
        OmiApplication.getInstance().initSdks();
        HistoryRecords saved = new HistoryRecords();
        saved.record = "春天来了，花都开了。";
        // get() waits for the insert, so the list's first query already holds the record.
        AppDatabase.getInstance().insert(saved).get();

        HistoryRecordsActivity list = Robolectric.buildActivity(HistoryRecordsActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.advanced_original_records_list);
        assertNotNull(await(() -> WritingJobs.findText(rows, "春天来了")));
        // The only seeded record is expected as the first child.
        rows.getChildAt(0).performClick();
        Intent show = shadowOf(list).getNextStartedActivity();
        assertEquals(ShowHistoryRecordsActivity.class.getName(), show.getComponent().getClassName());

        ShowHistoryRecordsActivity shown = Robolectric.buildActivity(ShowHistoryRecordsActivity.class, show).setup().get();
        TextView text = shown.findViewById(R.id.show_history_records_text);
        // The check uses contains, so the screen may show more text around the record.
        assertNotNull(await(() -> text.getText().toString().contains("春天来了，花都开了。") ? true : null));
    }
}
