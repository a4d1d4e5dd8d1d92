/*
 * Tests the comic-tweet screen against the backend from VideoTests.backend, signed in as a member
 * with voice a1 chosen before each test. The first test turns a two-sentence story into storyboard
 * scenes and opens the storyboard. It then follows the storyboard to the works list, whose first
 * entry must be an editable task named after the story. The second walks the video-settings
 * dialog, checking the preview's shape and pixels as background and ratio change, and that the
 * saved ratio reaches the settings and the row. The third expects an empty story to be refused
 * with a toast.
 */
package com.om.xzy.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.om.app.R;
import com.om.xzy.requests.bean.StoryboardBean;
import com.om.xzy.requests.bean.WorkTaskBean3;
import com.om.xzy.ui.activity.AllWorkActivity;
import com.om.xzy.ui.activity.mine.TestLogin;
import com.om.xzy.utils.CommonSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** Comic tweet: the story is cut into storyboard scenes (1034); the storyboard then becomes a finished video work (13011). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CartoonTweetActivityTest {

    @Before
    public void setUp() throws Exception {
        VideoTests.backend();
        VideoTests.signIn(true);
        VideoTests.chooseVoice("a1");
    }

    @Test
    public void storyToStoryboardToVideoTask() throws Exception {
        CartoonTweetActivity cartoon = Robolectric.buildActivity(CartoonTweetActivity.class).setup().get();
        ((EditText) cartoon.findViewById(R.id.input_et)).setText("小猫醒了。它去找鱼吃。");
        cartoon.findViewById(R.id.tv_apply).performClick();
        // The storyboard is started only after the scenes come back, so the intent is awaited
        // rather than read at once.
        Intent next = VideoTests.await(() -> shadowOf(cartoon).getNextStartedActivity());
        assertEquals(StoryboardActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<StoryboardBean> scenes = next.getParcelableArrayListExtra("key");
        // The two sentences, split at each 。, give two scenes; the second scene's words are the
        // second sentence with its full stop.
        assertEquals(2, scenes.size());
        assertEquals("它去找鱼吃。", scenes.get(1).getScreenWords());

        StoryboardActivity storyboard = Robolectric.buildActivity(StoryboardActivity.class, next).setup().get();
        // tv_edit hands the storyboard on, and the works screen it starts is where the new task
        // appears.
        storyboard.findViewById(R.id.tv_edit).performClick();
        Intent works = VideoTests.started(storyboard, AllWorkActivity.class);
        WorkTaskBean3 work = VideoTests.firstWork(Robolectric.buildActivity(AllWorkActivity.class, works).setup().get());
        // The first work must have status 1 and be editable.
        assertEquals(1, work.getStatus());
        assertTrue(work.getCanEdit());
        assertEquals("小猫醒了。它去找鱼吃。", work.getTaskName());
        // VideoTests.probe reads the produced video's result, expected as 4 followed by the story
        // text.
        assertEquals("4 小猫醒了。它去找鱼吃。", VideoTests.probe(work.getResult()));
    }

    /** 视频设置: the chosen ratio reshapes the preview and its picture (13005, drawn in the ratio's frame, on a picked background), hides the background switch (only 9:16 and 3:4 have one) and is kept on save. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void chosenRatioIsKept() throws Exception {
        CartoonTweetActivity cartoon = Robolectric.buildActivity(CartoonTweetActivity.class).setup().get();
        // The settings row must be on screen before it is clicked, hence the visible-rect check.
        View settings = cartoon.findViewById(R.id.dubbing_pace_ll);
        assertTrue(settings.getGlobalVisibleRect(new Rect()));
        settings.performClick();
        View root = cartoon.getWindow().getDecorView();
        // The ratio list belongs to the dialog, so it is looked up from the window root once it
        // appears.
        RecyclerView ratios = VideoTests.await(() -> (RecyclerView) VideoTests.last(root, R.id.rv_radio));
        ImageView preview = (ImageView) VideoTests.last(root, R.id.ivPreViewPic);
        // The starting ratio must give a picture more than 1.5 times as tall as wide; 9:16, for
        // example, is about 1.78, and the integer check is height > width * 3 / 2.
        assertNotNull(VideoTests.await(() -> preview.getDrawable() != null && preview.getDrawable().getIntrinsicHeight() > preview.getDrawable().getIntrinsicWidth() * 3 / 2 ? true : null));
        int grey = 0xFF808080; // the bare frame
        // Before any background is picked, the top-left pixel is the grey of the bare frame.
        assertEquals(grey, ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0));
        // The background switch lists the backgrounds (13007); a picked one is drawn behind the subtitle.
        VideoTests.last(root, R.id.m_switch_iv).performClick();
        RecyclerView backgrounds = (RecyclerView) VideoTests.last(root, R.id.rvVideoBg);
        // The backgrounds load after the switch is opened; waiting for 背景2 makes sure position 2
        // exists before it is tapped.
        assertNotNull(VideoTests.await(() -> TestLogin.texts(backgrounds).contains("背景2") ? true : null));
        TestLogin.tap(backgrounds.findViewHolderForAdapterPosition(2).itemView);
        // A picked background is drawn into the picture, so the corner pixel moves away from grey.
        assertNotNull(VideoTests.await(() -> ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0) != grey ? true : null));
        // Adapter position 2 is 1:1, which the layout params show on the next line.
        VideoTests.click((BaseQuickAdapter<?, ?>) ratios.getAdapter(), 2);
        assertEquals("1:1", ((ConstraintLayout.LayoutParams) preview.getLayoutParams()).dimensionRatio);
        // The preview picture is redrawn square to match.
        assertNotNull(VideoTests.await(() -> preview.getDrawable() != null && preview.getDrawable().getIntrinsicWidth() == preview.getDrawable().getIntrinsicHeight() ? true : null));
        // 1:1 has no background switch, so that row becomes GONE.
        assertNotNull(VideoTests.await(() -> VideoTests.last(root, R.id.rlVideoBgSet).getVisibility() == View.GONE ? true : null));
        VideoTests.last(root, R.id.tv_save).performClick();
        // Saving stores the list position, 2, not the ratio text.
        assertEquals(2, CommonSetting.instance().getVideoRadioPosition());
        TextView pace = cartoon.findViewById(R.id.pace_tv);
        // The settings row shows the ratio text once the dialog has been saved.
        assertNotNull(VideoTests.await(() -> "1:1".equals(pace.getText().toString()) ? true : null));
    }

    @Test
    public void emptyStoryIsRefused() throws Exception {
        CartoonTweetActivity cartoon = Robolectric.buildActivity(CartoonTweetActivity.class).setup().get();
        ((EditText) cartoon.findViewById(R.id.input_et)).setText("");
        cartoon.findViewById(R.id.tv_apply).performClick();
        assertEquals("请输入文案", VideoTests.toast());
    }
}
