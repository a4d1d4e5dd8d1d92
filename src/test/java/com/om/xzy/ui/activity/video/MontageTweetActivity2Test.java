/*
 * Runs the montage tweet screen from typed copy to a finished video task. setUp prepares the
 * backend, signs in and makes a1 the current voice before any screen is built. The test types two
 * sentences and opens the picker from material type 1, slot 0. It answers with a generated
 * one-second clip, applies, and reads the first work from AllWorkActivity.
 */
package com.om.xzy.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.entity.Media;
import com.om.app.R;
import com.om.xzy.requests.bean.WorkTaskBean3;
import com.om.xzy.ui.activity.AllWorkActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

/** Montage tweet: an album video is uploaded, then the copy over that video becomes a finished video work (13010). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MontageTweetActivity2Test {

    @Before
    public void setUp() throws Exception {
        VideoTests.backend();
        VideoTests.signIn(true);
        // Voice a1 is made current before the screen is built, so the screen starts with that
        // voice.
        VideoTests.chooseVoice("a1");
    }

    @Test
    public void albumVideoIsUploadedAndTheTaskCreated() throws Exception {
        // A one-second 64x64 test pattern at 10 fps, encoded as yuv420p, is the album video.
        File video = VideoTests.ffmpeg("clip.mp4", "testsrc=duration=1:size=64x64:rate=10", "-pix_fmt", "yuv420p");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        MontageTweetActivity2 activity = Robolectric.buildActivity(MontageTweetActivity2.class).setup().get();
        ((EditText) activity.findViewById(R.id.input_et)).setText("春天来了。花都开了。");
        RecyclerView types = activity.findViewById(R.id.material_tab_rv);
        // Tab 1 switches the material list to video slots, and tapping slot 0 starts the picker.
        VideoTests.click((BaseQuickAdapter<?, ?>) types.getAdapter(), 1);
        RecyclerView videos = activity.findViewById(R.id.material_rv);
        VideoTests.click((BaseQuickAdapter<?, ?>) videos.getAdapter(), 0);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<Media> list = new ArrayList<>();
        // The fourth Media argument is 3 here, where the photo tests pass 1.
        list.add(new Media(video.getAbsolutePath(), video.getName(), 0, 3, video.length(), 1, video.getParent()));
        shadowOf(activity).receiveResult(pick, 19901026, new Intent().putParcelableArrayListExtra("select_result", list));

        // tv_apply submits the copy with the uploaded video, and the task then appears in
        // AllWorkActivity.
        activity.findViewById(R.id.tv_apply).performClick();
        Intent works = VideoTests.started(activity, AllWorkActivity.class);
        WorkTaskBean3 work = VideoTests.firstWork(Robolectric.buildActivity(AllWorkActivity.class, works).setup().get());
        assertEquals(1, work.getStatus());
        assertEquals("春天来了。花都开了。", work.getTaskName());
        assertEquals("4 春天来了。花都开了。", VideoTests.probe(work.getResult()));
    }
}
