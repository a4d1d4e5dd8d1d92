/*
 * Covers the task list reached after a video submit, using the DrawTests backend, which is started
 * once for the class. The main test signs in and sends a TTS request with text, voice and clip
 * URL. It waits for the callback, then opens TaskListActivity through Utils.goNewTaskWorks and
 * taps row 0. It checks the WorkTaskBean3 in the VideoWorkActivity2 intent. It then downloads the
 * video, waits for a file named after the work id, lets the report settle, and checks that the
 * first row is still the same story. The second test detaches and reattaches the list fragment to
 * rebuild its view.
 */
package com.om.xzy.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.om.aifish.requests.ApiRequests;
import com.om.app.R;
import com.om.xzy.callback.Callback;
import com.om.xzy.requests.bean.WorkTaskBean3;
import com.om.xzy.ui.activity.draw.DrawTests;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Works after a video submit: the task list shows the user's finished video, named by its story, which opens in the video work page; its download adds no row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TaskListActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        DrawTests.backend();
    }

    @Test
    public void submittedTaskIsListedAndOpens() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DrawTests.login(host, true);
        HashMap<String, Object> map = new HashMap<>();
        // Map.of gives an immutable map, and copying it into a HashMap makes synthRequest mutable.
        map.put("synthRequest", new HashMap<>(java.util.Map.of("text", "从前有座山。", "anchor", "a1")));
        map.put("url", java.util.List.of(DrawTests.server.getBaseUrl() + "/media/clip.mp4"));
        AtomicReference<String> made = new AtomicReference<>();
        // Only onSuccess is overridden. The result goes into an AtomicReference so that await's
        // made::get can poll it until it is non-null.
        ApiRequests.sendTtsRequest(host, "13010", map, new Callback() {
            @Override
            public void onSuccess(String result) {
                made.set(result);
            }
        });
        assertNotNull(DrawTests.await(made::get));

        // WorkFragmentV3 is also the tag the second test uses to find the list fragment.
        Utils.goNewTaskWorks(host, "WorkFragmentV3");
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(TaskListActivity.class.getName(), open.getComponent().getClassName());
        TaskListActivity tasks = Robolectric.buildActivity(TaskListActivity.class, open).setup().get();
        // The list is awaited before row 0 is tapped, and DrawTests.next reads the intent that the
        // tap started.
        DrawTests.tap(DrawTests.await(() -> tasks.findViewById(R.id.work_rv)), 0);
        Intent work = DrawTests.next(tasks);
        assertEquals(VideoWorkActivity2.class.getName(), work.getComponent().getClassName());
        WorkTaskBean3 opened = (WorkTaskBean3) work.getSerializableExtra("key");
        assertEquals(1, opened.getStatus());
        assertEquals("从前有座山。", opened.getTaskName());
        assertEquals("2 从前有座山。", VideoTests.probe(opened.getResult()));

        // Its download is reported (1094) by the work's id alone: that is no new task in the list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        VideoWorkActivity2 page = Robolectric.buildActivity(VideoWorkActivity2.class, work).setup().get();
        page.findViewById(R.id.tv_video).performClick();
        assertNotNull(DrawTests.await(() -> {
            // Saved files are matched by the prefix of the work id and an underscore in the tmp
            // folder. A null or empty listing keeps the await polling.
            String[] saved = new File(CommonConfig.getTmpPath2()).list((d, n) -> n.startsWith(opened.getId() + "_"));
            return saved != null && saved.length > 0 ? saved : null;
        }));
        // Five rounds of a 200 ms sleep followed by idling the main looper, about one second in
        // all, let the report and its answer complete.
        for (int i = 0; i < 5; i++) {
            // The report goes out once the file is saved; its answer comes back meanwhile.
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
        }
        // A fresh TaskListActivity built from the same intent reloads the list, and its first row
        // must still be the submitted story.
        WorkTaskBean3 first = VideoTests.firstWork(Robolectric.buildActivity(TaskListActivity.class, open).setup().get());
        assertEquals("从前有座山。", first.getTaskName());
    }

    /** A pager or back stack rebuilds the list's view while the fragment lives on: it registers on the bus again without a crash. */
    @Test
    public void theListsViewCanBeRebuilt() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DrawTests.login(host, true);
        Utils.goNewTaskWorks(host, "WorkFragmentV3");
        TaskListActivity tasks = Robolectric.buildActivity(TaskListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        FragmentManager fm = tasks.getSupportFragmentManager();
        Fragment list = fm.findFragmentByTag("WorkFragmentV3");
        // Detaching with commitNow destroys the fragment's view at once, and attaching builds it
        // again. The view lookup after that confirms the rebuild completed.
        fm.beginTransaction().detach(list).commitNow();
        fm.beginTransaction().attach(list).commitNow();
        assertNotNull(list.getView().findViewById(R.id.work_rv));
    }
}
