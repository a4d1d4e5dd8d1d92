/*
 * Tests the novel-tweet screen, opened with the story in the "key" extra, against the backend from
 * VideoTests.backend with a signed-in member and no voice chosen. Submitting a story starts the
 * works list with a 任务创建完成 toast, and the first work must be named after the story. The ratio
 * dialog saves position 2 and shows 1:1 on its row. A story with a banned word names it in a toast
 * and starts nothing.
 */
package com.om.xzy.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.om.app.R;
import com.om.xzy.requests.bean.WorkTaskBean3;
import com.om.xzy.ui.activity.AllWorkActivity;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.utils.CommonSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Novel tweet on a fresh install (no voice chosen, the default one is used): the story becomes a video (13010) in the works; banned words stop it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GalleryFilmActivity2Test {

    @Before
    public void setUp() throws Exception {
        // Unlike the other video tests no voice is chosen here, so the screen has to use its
        // default.
        VideoTests.backend();
        VideoTests.signIn(true);
    }

    private static GalleryFilmActivity2 open(String story) {
        return Robolectric.buildActivity(GalleryFilmActivity2.class, new Intent().putExtra("key", story)).setup().get();
    }

    @Test
    public void storyBecomesAVideoTaskInTheWorks() throws Exception {
        GalleryFilmActivity2 activity = open("从前有座山。山里有座庙。");
        // With no voice chosen, the dubbing row shows the default 云扬.
        assertEquals("云扬", ((TextView) activity.findViewById(R.id.dubbing_tv)).getText().toString());
        activity.findViewById(R.id.tv_apply).performClick();
        // VideoTests.started gives the intent that opened the works list once the task has been
        // created.
        Intent works = VideoTests.started(activity, AllWorkActivity.class);
        assertEquals(AllWorkActivity.class.getName(), works.getComponent().getClassName());
        assertEquals("任务创建完成", VideoTests.toast());
        // One scene a sentence, two seconds each, pictures drawn from the sentences.
        WorkTaskBean3 work = VideoTests.firstWork(Robolectric.buildActivity(AllWorkActivity.class, works).setup().get());
        assertEquals(1, work.getStatus());
        assertEquals("从前有座山。山里有座庙。", work.getTaskName());
        // probe must give 4 followed by the story text for the finished video.
        assertEquals("4 从前有座山。山里有座庙。", VideoTests.probe(work.getResult()));
    }

    /** 视频比例设置: the ratio picked in its dialog is saved for the video and shown on the row. */
    @Test
    public void chosenRatioIsKept() throws Exception {
        GalleryFilmActivity2 activity = open("从前有座山。");
        View root = activity.getWindow().getDecorView();
        // The ratio dialog is opened by tapping the row found by its label text.
        WritingJobs.tap(root, "视频比例设置");
        RecyclerView ratios = VideoTests.await(() -> (RecyclerView) VideoTests.last(root, R.id.rv_radio));
        // Position 2 is 1:1, as the row text check below confirms.
        VideoTests.click((BaseQuickAdapter<?, ?>) ratios.getAdapter(), 2);
        WritingJobs.tap(root, "保存");
        // The setting keeps the list position, 2, not the ratio text.
        assertEquals(2, CommonSetting.instance().getVideoRadioPosition());
        TextView ratio = activity.findViewById(R.id.video_tv);
        assertNotNull(VideoTests.await(() -> "1:1".equals(ratio.getText().toString()) ? true : null));
    }

    @Test
    public void bannedWordIsShownAndNoTaskIsMade() throws Exception {
        GalleryFilmActivity2 activity = open("他们在山里赌博。");
        activity.findViewById(R.id.tv_apply).performClick();
        // showedToast looks through every toast shown so far, so the wait passes even if a later
        // toast replaces this one.
        assertNotNull(VideoTests.await(() -> ShadowToast.showedToast("敏感词：赌博") ? true : null));
        // No intent at all was started, so no works screen opened and no task was made.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
