/*
 * Tests the aggregate search screen through its views. A tapped hot word fills the office template
 * list and hides both the create grid and the hot list. A template row then opens the form screen
 * with its promptId. Typed keywords narrow the create grid to a single feature, whose item opens
 * that feature's screen. A keyword with no match shows the empty toast, brings the hot list back,
 * and shows the same toast again on 搜索. The row helper is what lets results that arrive later be
 * polled for.
 */
package com.om.xzy.ui.activity;

import static com.om.xzy.ui.activity.WritingJobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.om.app.R;
import com.om.xzy.ui.activity.create.Create2Activity;
import com.om.xzy.ui.activity.home.AIContinueActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** 内容搜索: a hot word finds office templates, a keyword finds a writing feature (作文批改 opens the essay camera), a miss says so, again on 搜索. */
@RunWith(RobolectricTestRunner.class)
public class AggregateSearchActivityTest {

    /**
     * Returns the first laid-out child that holds the text, or null, so a lambda around it can be
     * polled until the row is bound.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (WritingJobs.findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void hotWordAndKeywordOpenWhatTheyFind() throws Exception {
        WritingJobs.begin();
        AggregateSearchActivity search = Robolectric.buildActivity(AggregateSearchActivity.class).setup().get();
        RecyclerView hot = search.findViewById(R.id.rv_hot_search);
        assertNotNull(await(() -> row(hot, "总结")));
        row(hot, "总结").performClick();
        RecyclerView work = search.findViewById(R.id.rv_work);
        assertNotNull(await(() -> row(work, "年终总结")));
        // A hot-word search replaces the create grid and the hot list with the template results,
        // so both must be gone.
        assertEquals(View.GONE, search.findViewById(R.id.gv_create).getVisibility());
        assertEquals(View.GONE, hot.getVisibility());
        row(work, "工作总结").performClick();
        Intent form = shadowOf(search).getNextStartedActivity();
        assertEquals(Create2Activity.class.getName(), form.getComponent().getClassName());
        assertEquals("11371", form.getStringExtra("promptId"));

        EditText box = search.findViewById(R.id.et_search);
        // No search button is tapped here, so setText alone must update the grid before the count
        // is read.
        box.setText("续写");
        GridView create = search.findViewById(R.id.gv_create);
        assertEquals(1, create.getCount());
        // The item is clicked with a null view at position 0, which is the only feature left after
        // filtering.
        create.performItemClick(null, 0, 0);
        assertEquals(AIContinueActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        box.setText("作文批改");
        assertEquals(1, create.getCount());
        create.performItemClick(null, 0, 0);
        assertEquals(CameraActivity3.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        box.setText("天气预报");
        // The main looper is idled so the empty-result toast posted after the miss is shown before
        // it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("结果为空", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, hot.getVisibility());
        // The count is taken before tapping 搜索, so exactly one new toast proves that the tap
        // searched again.
        int toasts = ShadowToast.shownToastCount();
        WritingJobs.tap(search.getWindow().getDecorView(), "搜索");
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("结果为空", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
    }
}
