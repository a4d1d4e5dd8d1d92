/*
 * Checks that LocalMaterialActivity hands back the material picked from a type's list. shownList
 * searches the fragment tree for the list page holding three materials. The test then selects item
 * 1 and applies it, expecting RESULT_OK and a MaterialBean with id 102 under "key".
 */
package com.om.xzy.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.om.app.R;
import com.om.xzy.requests.bean.MaterialBean;
import com.om.xzy.ui.fragment.MaterialListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Material library: the material chosen in a type's list goes back to the creation screen. */
@RunWith(RobolectricTestRunner.class)
public class LocalMaterialActivityTest {

    /**
     * Searches depth-first through the fragments and, for each added fragment, its child manager.
     * It returns the first MaterialListFragment whose recycler view has exactly three items, or
     * null so that await keeps polling.
     */
    private static Fragment shownList(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof MaterialListFragment && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.recycler_view);
                if (list.getAdapter() != null && list.getAdapter().getItemCount() == 3) return f;
            }
            // Child managers are read only for added fragments, because getChildFragmentManager
            // throws on a fragment that is not attached.
            Fragment inner = f.isAdded() ? shownList(f.getChildFragmentManager()) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void chosenMaterialIsReturned() throws Exception {
        VideoTests.backend();
        LocalMaterialActivity activity = Robolectric.buildActivity(LocalMaterialActivity.class).setup().get();
        Fragment page = VideoTests.await(() -> shownList(activity.getSupportFragmentManager()));
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        // Position 1 is the item expected to carry id 102 in the result below.
        VideoTests.click((BaseQuickAdapter<?, ?>) list.getAdapter(), 1);
        page.getView().findViewById(R.id.tv_apply).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("102", ((MaterialBean) shadowOf(activity).getResultIntent().getSerializableExtra("key")).id);
        // Idling the main looper runs the work still queued after the activity sets its result.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
