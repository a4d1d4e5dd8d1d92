package com.om.xzy.ui.activity.create;

import static com.om.xzy.ui.activity.WritingJobs.await;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.om.app.R;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.fragment.CataFragment;
import com.om.xzy.ui.fragment.LongTextFragment;
import com.om.xzy.widget.StreamEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 长文写作: the topic's outline streams in (SSE 14091), then its first chapter is written (SSE 14078). */
@RunWith(RobolectricTestRunner.class)
public class LongTextWriteActivityTest {

    private static View page(LongTextWriteActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void outlineThenFirstChapter() throws Exception {
        WritingJobs.begin();
        WritingJobs.signedIn();
        LongTextWriteActivity screen = Robolectric.buildActivity(LongTextWriteActivity.class).setup().get();
        View topic = page(screen, LongTextFragment.class);
        ((EditText) topic.findViewById(R.id.m_input_et)).setText("城市里的春天");
        topic.findViewById(R.id.m_create_tv).performClick();

        View chapters = page(screen, CataFragment.class);
        TextView title = chapters.findViewById(R.id.m_result_title);
        assertNotNull(await(() -> title.getText().toString().startsWith("第1章") ? true : null));
        chapters.findViewById(R.id.m_create_tv).performClick();
        StreamEditText text = chapters.findViewById(R.id.m_result_tv);
        assertNotNull(await(() -> text.getText().toString().contains("城市里的春天") ? true : null));
    }
}
