package com.om.xzy.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.xzy.requests.bean.StoryboardBean;
import com.om.xzy.requests.bean.WorkTaskBean3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

/** Re-edit a video: its storyboard is loaded (1073), one scene redrawn from a new prompt (13017), and the edit submitted (13019). */
@RunWith(RobolectricTestRunner.class)
public class VideoWorkEditorActivity2Test {

    @Test
    public void redrawnSceneIsSubmittedAsANewTask() throws Exception {
        VideoTests.backend();
        VideoTests.signIn(true);
        Map<String, Object> work = new HashMap<>(Map.of("id", "w7", "text", "小猫醒了。它去找鱼吃。", "status", "9"));
        VideoTests.server.user(UserInfo.userId).records.add(work);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoWorkActivity2.start(host, new Gson().fromJson("{\"id\":\"w7\",\"status\":1,\"canEdit\":true,\"result\":\"\"}", WorkTaskBean3.class));
        VideoWorkActivity2 detail = Robolectric.buildActivity(VideoWorkActivity2.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        detail.findViewById(R.id.modify_video_tv).performClick();
        Intent edit = VideoTests.started(detail, VideoWorkEditorActivity2.class);

        VideoWorkEditorActivity2 editor = Robolectric.buildActivity(VideoWorkEditorActivity2.class, edit).setup().get();
        ShadowLooper.idleMainLooper();
        BaseQuickAdapter<StoryboardBean, ?> scenes = (BaseQuickAdapter<StoryboardBean, ?>) ((RecyclerView) editor.findViewById(R.id.img_rv)).getAdapter();
        assertEquals(2, scenes.getItemCount());
        VideoTests.click(scenes, 1);
        ((EditText) editor.findViewById(R.id.input_et)).setText("小猫抓到一条大鱼");
        editor.findViewById(R.id.redraw_tv).performClick();
        String redrawn = VideoTests.server.getBaseUrl() + "/media/" + Integer.toHexString("小猫抓到一条大鱼".hashCode()) + ".png";
        assertEquals(redrawn, VideoTests.await(() -> redrawn.equals(scenes.getItem(1).getPicUrl()) ? redrawn : null));

        editor.findViewById(R.id.tv_video).performClick();
        Intent tasks = VideoTests.started(editor, TaskListActivity.class);
        assertEquals("WorkFragmentV3", tasks.getStringExtra("FRAGMENT_NAME"));
        assertTrue(String.valueOf(VideoTests.server.user(UserInfo.userId).records.get(0).get("realId")).startsWith("13019-"));
    }
}
