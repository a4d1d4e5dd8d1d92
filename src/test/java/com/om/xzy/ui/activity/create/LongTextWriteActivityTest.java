/*
 * Starts the app from its launcher, opens long-text writing from the home screen, and drives its
 * pages, which are found among the activity's fragments. A topic typed on the start page yields a
 * five-row chapter outline. Tapping 生成 there writes the first chapter into a streaming text view.
 * One test listens on the backend logger to see which request lines were sent. The other changes a
 * chapter title to a banned word and expects a toast and no text.
 */
package com.om.xzy.ui.activity.create;

import static com.om.xzy.ui.activity.WritingJobs.await;
import static com.om.xzy.ui.activity.WritingJobs.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.om.app.R;
import com.om.xzy.ui.activity.HomeActivity;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.fragment.CataFragment;
import com.om.xzy.ui.fragment.LongTextFragment;
import com.om.xzy.widget.StreamEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/** 长文写作: the topic's outline streams in (SSE 14091), then its first chapter is written (SSE 14078). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LongTextWriteActivityTest {

    /**
     * Pages are found by fragment class rather than by tag or id, and a missing page fails the
     * test at once.
     */
    private static View page(LongTextWriteActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** From the home screen's 长文本写作, the outline of the topic; the chapter list it shows. */
    private static View outline(String topic) throws Exception {
        HomeActivity home = WritingJobs.start();
        tap(home.getWindow().getDecorView(), "长文本写作");
        LongTextWriteActivity screen = WritingJobs.opened(home);
        View start = page(screen, LongTextFragment.class);
        ((EditText) start.findViewById(R.id.m_input_et)).setText(topic);
        tap(start, "生成");
        View chapters = page(screen, CataFragment.class);
        RecyclerView list = chapters.findViewById(R.id.recycler_view);
        // The outline streams in off the main thread, so the test waits up to 30 s until the
        // adapter holds exactly five rows.
        assertNotNull(await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5 ? true : null));
        return chapters;
    }

    @Test
    public void outlineThenFirstChapter() throws Exception {
        View chapters = outline("城市里的春天");
        TextView title = chapters.findViewById(R.id.m_result_title);
        assertEquals("第1章 城市里的春天·缘起", title.getText().toString());
        RecyclerView list = chapters.findViewById(R.id.recycler_view);
        // getChildAt counts laid-out rows, which match adapter positions only while the list sits
        // at its top, as it does right after loading.
        assertEquals("写城市里的春天中的变化与冲突。", ((EditText) list.getChildAt(2).findViewById(R.id.m_cata_rule)).getText().toString());
        // The last row (·收束) keeps its line, and the chapter request sends the whole outline with it.
        String last = "回到城市里的春天，总结全文，照应开头。";
        // Row 4 may lie below the screen, so the list is scrolled and the test waits until a view
        // holder is bound to that position.
        list.scrollToPosition(4);
        View lastRow = await(() -> list.findViewHolderForAdapterPosition(4) == null ? null : list.findViewHolderForAdapterPosition(4).itemView);
        assertEquals(last, ((EditText) lastRow.findViewById(R.id.m_cata_rule)).getText().toString());
        List<String> sent = new CopyOnWriteArrayList<>();
        // Messages from the backend logger are collected into a list that tolerates writes from
        // other threads.
        Handler log = new Handler() {
            @Override public void publish(LogRecord r) { sent.add(r.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        Logger.getLogger("backend").addHandler(log);

        tap(chapters, "生成");
        StreamEditText text = chapters.findViewById(R.id.m_result_tv);
        assertNotNull(await(() -> text.getText().toString().contains("交代城市里的春天的背景") ? true : null));
        assertFalse(text.getText().toString().contains("conditionsmap"));
        // The handler is removed before the final assertion so it does not stay on the shared
        // logger for later tests.
        Logger.getLogger("backend").removeHandler(log);
        // The chapter request line must carry the last row's rule, which shows the whole outline
        // was sent, not only the visible rows.
        assertTrue(sent.stream().anyMatch(m -> m.startsWith("request 14078") && m.contains(last)));
    }

    @Test
    public void aBannedWordInAChapterTitleIsRefused() throws Exception {
        View chapters = outline("城市里的春天");
        RecyclerView list = chapters.findViewById(R.id.recycler_view);
        ((EditText) list.getChildAt(1).findViewById(R.id.m_cata_title)).setText("第2章 赌博");
        tap(chapters, "生成");
        assertNotNull(await(() -> "包含敏感词：赌博".equals(ShadowToast.getTextOfLatestToast()) ? true : null));
        // After the refusal the result view stays empty.
        assertEquals("", ((StreamEditText) chapters.findViewById(R.id.m_result_tv)).getText().toString());
    }
}
