/*
 * Takes the photo-dance screen, opened from its launcher with dance 301, through a photo upload to
 * a work in the list. The test makes a green 450 by 800 PNG with ffmpeg, taps the first upload
 * slot, accepts the dialog and chooses 相册. The PNG comes back as the album result with code
 * 19901026, then the crop request is answered with -111 after the PNG is copied to
 * CommonConfig.getCropPath(). Once the slot holds an http picture URL and the dance is selected,
 * create leads to the works list, whose first task must have status 1.
 */
package com.om.xzy.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.app.manager.GlobalSelectionManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.entity.Media;
import com.om.app.R;
import com.om.xzy.requests.bean.UploadData;
import com.om.xzy.requests.bean.WorkTaskBean3;
import com.om.xzy.ui.activity.AllWorkActivity;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.mine.TestLogin;
import com.om.xzy.utils.CommonConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/** Photo dance: a photo from the album, cropped to 9:16 and uploaded, and the dance it was opened with become a video as long as the dance (13052). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DancingPhotosActivityTest {

    @Before
    public void setUp() throws Exception {
        VideoTests.backend();
        VideoTests.signIn(true);
        // The selection lives in a shared singleton, so it is reset to keep one test's choice from
        // reaching the next.
        GlobalSelectionManager.INSTANCE.resetHz();
        // The permission is granted on the application before any screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Test
    public void photoAndDanceBecomeADanceTask() throws Exception {
        // A 450 by 800 frame has the 9:16 shape already, since 450 / 800 = 0.5625 = 9 / 16.
        File photo = VideoTests.ffmpeg("body.png", "color=c=green:size=450x800", "-frames:v", "1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DancingPhotosLauncherKt.startDancingPhotosActivity(host, "1", "301", "晴天");
        // The screen is built from the launcher's intent, which carries "1", "301" and "晴天".
        DancingPhotosActivity activity = Robolectric.buildActivity(DancingPhotosActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView slots = activity.findViewById(R.id.rvUploads);
        // The photo slot is a row on screen, tapped as a finger would.
        TestLogin.tap(VideoTests.await(() -> slots.getChildAt(0)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the accepted dialog queued, so the 相册 option is on screen before it is
        // tapped.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        WritingJobs.tap(activity.getWindow().getDecorView(), "相册");
        // The album request is kept so the picked photo can be returned to it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<Media> list = new ArrayList<>();
        // The Media entry carries the PNG's path, name, size and folder; the other numbers are
        // passed as written.
        list.add(new Media(photo.getAbsolutePath(), photo.getName(), 0, 1, photo.length(), 1, photo.getParent()));
        // The album answer is delivered with code 19901026 and the picked list under
        // "select_result".
        shadowOf(activity).receiveResult(pick, 19901026, new Intent().putParcelableArrayListExtra("select_result", list));
        // Receiving the photo makes the screen start the crop step, whose request is read next.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The crop's output is supplied by copying the PNG to the crop path; REPLACE_EXISTING
        // covers a file left by an earlier run.
        Files.copy(photo.toPath(), new File(CommonConfig.getCropPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        // -111 is the result code the crop screen returns, as PicCutActivityTest checks through
        // PIC_CROP_RESULT_CODE.
        shadowOf(activity).receiveResult(crop, -111, new Intent());
        BaseQuickAdapter<UploadData, ?> slotList = (BaseQuickAdapter<UploadData, ?>) slots.getAdapter();
        // The upload is done once slot 0's picture URL starts with http; String.valueOf turns a
        // null URL into "null", so the check stays false until then.
        assertNotNull(VideoTests.await(() -> String.valueOf(slotList.getItem(0).getPicUrl()).startsWith("http") ? true : null));

        // Opened from the home video list with dance 301, which is selected once the templates are in.
        assertNotNull(VideoTests.await(() -> GlobalSelectionManager.INSTANCE.getSelectedPositionHz() == 0 ? true : null));

        // Create starts the works list, which is built so its first task can be checked.
        activity.findViewById(R.id.btnCreate).performClick();
        WorkTaskBean3 work = VideoTests.firstWork(Robolectric.buildActivity(AllWorkActivity.class, VideoTests.started(activity, AllWorkActivity.class)).setup().get());
        assertEquals(1, work.getStatus());
        // probe must give 1 followed by 照片跳舞 for the finished dance video.
        assertEquals("1 照片跳舞", VideoTests.probe(work.getResult()));
    }
}
