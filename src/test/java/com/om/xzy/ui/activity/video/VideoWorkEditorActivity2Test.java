/*
 * Covers re-editing a generated video end to end. Request 13010 makes a work on the backend
 * server, and the work's detail screen opens the editor. The editor shows two scenes; one is
 * redrawn from a new prompt, and submitting opens the task list, whose newest work is probed with
 * ffprobe. Each step feeds the next: the work from the first answer, the intent each screen
 * starts, and the adapter rows the editor and task list fill from server answers.
 */
package com.om.xzy.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.om.aifish.requests.ApiRequests;
import com.om.app.R;
import com.om.xzy.callback.Callback;
import com.om.xzy.requests.bean.BaseNetBean;
import com.om.xzy.requests.bean.StoryboardBean;
import com.om.xzy.requests.bean.WorkTaskBean3;
import com.om.xzy.utils.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Re-edit a video: its storyboard is loaded (1073), one scene redrawn from a new prompt (13017), and the edit made into a new video (13019). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class VideoWorkEditorActivity2Test {

    @Test
    public void redrawnSceneIsSubmittedAsANewVideo() throws Exception {
        VideoTests.backend();
        VideoTests.signIn(true);
        // A bare activity serves as the Context for the request and as the starter of the detail
        // screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The work a novel tweet made (13010), as its answer describes it.
        Map<String, Object> map = new HashMap<>(Map.of("synthRequest", new HashMap<>(Map.of("text", "小猫醒了。它去找鱼吃。", "anchor", "a1")), "ratio", 1));
        // Set from the callback; await polls it until it is no longer null.
        AtomicReference<String> made = new AtomicReference<>();
        ApiRequests.sendTtsRequest(host, "13010", map, new Callback() {
            @Override
            public void onSuccess(String result) {
                made.set(result);
            }
        });
        assertNotNull(VideoTests.await(made::get));
        // The answer is parsed with the app's own Gson setup into a wrapped WorkTaskBean3, the
        // object the detail screen is started with.
        BaseNetBean<WorkTaskBean3> work = GsonUtils.buildGson().fromJson(made.get(), new com.google.gson.reflect.TypeToken<BaseNetBean<WorkTaskBean3>>() {
        }.getType());
        VideoWorkActivity2.start(host, work.getData());
        VideoWorkActivity2 detail = Robolectric.buildActivity(VideoWorkActivity2.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        detail.findViewById(R.id.modify_video_tv).performClick();
        // Skips any other started screens until the editor's intent appears.
        Intent edit = VideoTests.started(detail, VideoWorkEditorActivity2.class);

        VideoWorkEditorActivity2 editor = Robolectric.buildActivity(VideoWorkEditorActivity2.class, edit).setup().get();
        ShadowLooper.idleMainLooper();
        BaseQuickAdapter<StoryboardBean, ?> scenes = (BaseQuickAdapter<StoryboardBean, ?>) ((RecyclerView) editor.findViewById(R.id.img_rv)).getAdapter();
        // The two sentences of the text are expected as two scenes, the second holding "它去找鱼吃。".
        assertEquals(2, scenes.getItemCount());
        assertEquals("它去找鱼吃。", scenes.getItem(1).getScreenWords());
        // Selecting row 1 makes it the scene that the prompt and redraw act on.
        VideoTests.click(scenes, 1);
        ((EditText) editor.findViewById(R.id.input_et)).setText("小猫抓到一条大鱼");
        editor.findViewById(R.id.redraw_tv).performClick();
        // The test expects the server to name the new picture after the hex of the prompt's Java
        // hashCode, so the expected URL is built the same way.
        String redrawn = VideoTests.server.getBaseUrl() + "/media/" + Integer.toHexString("小猫抓到一条大鱼".hashCode()) + ".png";
        // Polls until scene 1's picture URL switches to the redrawn one.
        assertEquals(redrawn, VideoTests.await(() -> redrawn.equals(scenes.getItem(1).getPicUrl()) ? redrawn : null));

        editor.findViewById(R.id.tv_video).performClick();
        // Submitting opens the task list on the works fragment; firstWork taps its top row and
        // returns the work passed to the detail page.
        Intent tasks = VideoTests.started(editor, TaskListActivity.class);
        assertEquals("WorkFragmentV3", tasks.getStringExtra("FRAGMENT_NAME"));
        WorkTaskBean3 remade = VideoTests.firstWork(Robolectric.buildActivity(TaskListActivity.class, tasks).setup().get());
        assertEquals(1, remade.getStatus());
        assertEquals("小猫醒了。它去找鱼吃。", remade.getTaskName());
        // ffprobe must report 4 seconds after rounding and the original text as title, so the
        // remade video keeps both sentences though one picture changed.
        assertEquals("4 小猫醒了。它去找鱼吃。", VideoTests.probe(remade.getResult()));
    }
}
