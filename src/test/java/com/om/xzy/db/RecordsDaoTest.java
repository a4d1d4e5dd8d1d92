/*
 * Saves two HistoryRecords through AppDatabase, looks them up by text, watches the newest-first
 * list through LiveData, then deletes one by id. Blocking lookups run on a separate thread through
 * off. The LiveData observer is fed by idling the main looper.
 */
package com.om.xzy.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.om.xzy.db.entity.RecordEntity;
import com.om.xzy.requests.bean.HistoryRecords;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** app.db through the AppDatabase facade: save, find by text, newest first, delete by id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordsDaoTest {

    /**
     * Runs work on a new thread and waits for it; an exception thrown there comes back wrapped in
     * ExecutionException.
     */
    private static <T> T off(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Test
    public void savedTextsAreFoundListedAndDeleted() throws Exception {
        AppDatabase.init(RuntimeEnvironment.getApplication());
        HistoryRecords first = new HistoryRecords();
        first.record = "第一条";
        // get() waits for the insert and yields the new row id.
        long id = AppDatabase.getInstance().insertRecord(first).get();
        HistoryRecords second = new HistoryRecords();
        second.record = "第二条";
        // Makes the second record strictly newer, so the newest-first list puts it at index 0.
        second.timeStamp = first.timeStamp + 1;
        AppDatabase.getInstance().insert(second).get();

        assertEquals(id, off(() -> AppDatabase.getInstance().findByRecord("第一条")).id);
        // Text that was never saved finds nothing.
        assertNull(off(() -> AppDatabase.getInstance().findByRecord("没有")));

        AtomicReference<List<RecordEntity>> latest = new AtomicReference<>();
        // Called with 4 while only two rows exist, the list must hold both; the value arrives on
        // the main looper, which is why the loop below idles it.
        AppDatabase.historyRecordDao().loadRecords(4).observeForever(latest::set);
        // Polls up to 300 times, 10 ms apart, for about 3 s, until the first value arrives.
        for (int i = 0; i < 300 && latest.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("第二条", latest.get().get(0).record);
        assertEquals(2, latest.get().size());

        // The future holds the number of rows removed, which is one here.
        assertEquals(1, (int) AppDatabase.historyRecordDao().deleteById(id).get());
        assertNull(off(() -> AppDatabase.getInstance().findByRecord("第一条")));
    }
}
