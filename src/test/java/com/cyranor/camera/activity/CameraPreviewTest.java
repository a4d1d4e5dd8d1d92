/*
 * Robolectric tests of the teleprompter camera screen CameraV2Activity and its video preview, run
 * against one shared local backend. Each camera test stores a script through DialogDatabaseHelper
 * and opens the screen with the returned row id as the "id" extra. take() drives recording on the
 * main looper's virtual clock and returns each segment's length; the joined file is then measured
 * with MediaMetadataRetriever. The save test gives the preview a clip made by ffmpeg and reads it
 * back from MediaStore.
 */
package com.cyranor.camera.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyranor.camera.utils.MemberFeatureManager;
import com.cyranor.cameralibrary.R;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.entity.Media;
import com.om.xzy.requests.api.ApiConfig;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.ui.activity.mine.TestLogin;

import evmera.data.local.db.DialogDatabaseHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import backend.BackendServer;

/** The teleprompter recording screen on the phone's camera: each record/pause makes a segment, 完成 joins them into one video in the chosen 比例; the video preview's 保存 puts the video in the album; a used-up free allowance leads to the charge page. */
@RunWith(RobolectricTestRunner.class)
public class CameraPreviewTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Done once per class, before any activity exists, so every request the screens make goes
        // to the local BackendServer.
        ApiConfig.setBaseUrl(BackendServer.startShared().getBaseUrl());
    }

    @Before
    public void camera() throws Exception {
        // ARouter keeps the first Application it saw; each Robolectric test has a new one.
        org.robolectric.util.ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        // Granted on the Application's shadow so the activity's camera permission checks come back
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Facing 0 and 1 are Camera.CameraInfo's back and front constants, so the shadow reports a
        // back camera at id 0 and a front one at id 1.
        for (int facing = 0; facing < 2; facing++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
        }
    }

    private CameraV2Activity open(String script) {
        long id = DialogDatabaseHelper.Companion.getInstance().addDialog(script);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraV2Activity.class).putExtra("id", id);
        // setup() runs create, start, resume and visible, so the views are laid out before the
        // assertion reads them.
        CameraV2Activity activity = Robolectric.buildActivity(CameraV2Activity.class, intent).setup().get();
        assertEquals(script, ((TextView) activity.findViewById(R.id.procedureView).findViewById(R.id.tv_content)).getText().toString());
        return activity;
    }

    /** Taps 录制, waits out the 5 s countdown, records for about the seconds given, then taps it again to pause; gives the milliseconds recorded. */
    private static long take(CameraV2Activity activity, int seconds) {
        // Taken before the tap; the paused main looper moves uptimeMillis only as the test
        // advances it, so the difference is repeatable.
        long tapped = SystemClock.uptimeMillis();
        TestLogin.tap(activity.findViewById(R.id.btn_record));
        // Disabled right after the tap, showing the countdown began; usedUpAllowanceOpensCharge
        // checks that a refused tap leaves it enabled.
        assertFalse(activity.findViewById(R.id.tvCountDownTime).isEnabled());
        // Advances virtual time by 4 s plus the seconds given, running every task posted for that
        // span in time order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4 + seconds));
        assertEquals(View.GONE, activity.findViewById(R.id.flCountDownTime).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvTime).getVisibility());
        // Removing the 5000 ms countdown leaves only the recorded part; the takes' values are
        // summed and compared to the joined video.
        long recorded = SystemClock.uptimeMillis() - tapped - 5000;
        // The second tap pauses and closes the segment; m_complete_cl then shows there is
        // something to finish.
        TestLogin.tap(activity.findViewById(R.id.btn_record));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.m_complete_cl).getVisibility());
        return recorded;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void takesAreJoinedIntoOneVideoOnComplete() throws Exception {
        CameraV2Activity activity = open("大家好，欢迎收看");
        // The w411dp-h891dp qualifiers give a phone-sized screen, so the script view is laid out
        // with a real height.
        assertTrue(activity.findViewById(R.id.procedureView).getHeight() > 0);
        activity.findViewById(R.id.btn_ratio).performClick();
        // One virtual second lets the ratio choices appear before a child of llRatio is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestLogin.tap(((ViewGroup) activity.getWindow().getDecorView().findViewById(R.id.llRatio)).getChildAt(2));
        // Two record/pause rounds make two segments; recorded holds their summed milliseconds.
        long recorded = take(activity, 3) + take(activity, 2);
        TestLogin.idle();
        // rvList shows one row per segment, so two takes give two children.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rvList)).getChildCount());

        activity.findViewById(R.id.btComplete).performClick();
        Intent preview = null;
        // Up to 1500 × 20 ms, 30 s of real time: sleep lets other threads work, idle runs what
        // they posted, and the loop stops at the first started activity.
        for (int i = 0; i < 1500 && preview == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            preview = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(CamearVideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        MediaMetadataRetriever video = new MediaMetadataRetriever();
        video.setDataSource(preview.getStringExtra("VideoPath"));
        // Within 100 ms of the summed takes, so countdowns and pauses are not in the joined video.
        assertEquals(recorded, Long.parseLong(video.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)), 100);
        // 比例 1:1 was chosen: the joined video is cropped square.
        assertEquals(video.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH), video.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void previewSavesTheVideoToTheAlbum() throws Exception {
        File mp4 = new File(RuntimeEnvironment.getApplication().getCacheDir(), "take_1.mp4");
        // Needs ffmpeg on the PATH; it writes a 1 s 64×64 blue clip in yuv420p, -y overwrites an
        // earlier file, and an exit code other than 0 fails here.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=blue:s=64x64:d=1",
                "-pix_fmt", "yuv420p", mp4.getPath()).start().waitFor());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The starter fills the intent as the app does; the preview is built from the intent the
        // host recorded.
        CamearVideoPreviewStartersKt.startCamearVideoPreviewActivity(host, mp4.getPath());
        CamearVideoPreviewActivity preview = Robolectric.buildActivity(CamearVideoPreviewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        preview.findViewById(R.id.btSave).performClick();
        // The prompt is a custom toast view whose tv_prompt id belongs to com.om.app's R class.
        assertEquals("已保存到相册", ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.om.app.R.id.tv_prompt)).getText().toString());
        // The first row of MediaStore's video collection must carry the clip's name, and its
        // content URI, built from the row's _ID, must give back exactly the bytes ffmpeg wrote.
        try (Cursor album = preview.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null)) {
            assertTrue(album.moveToFirst());
            assertEquals("take_1.mp4", album.getString(1));
            try (InputStream in = preview.getContentResolver().openInputStream(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, album.getLong(0)))) {
                assertArrayEquals(Files.readAllBytes(mp4.toPath()), in.readAllBytes());
            }
        }
    }

    /** 相册 opened, the phone turned, a video picked: the album opened once and the video opens in the preview. */
    @Test
    public void aVideoPickedAfterTurningThePhoneIsPreviewed() {
        long id = DialogDatabaseHelper.Companion.getInstance().addDialog("大家好");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraV2Activity.class).putExtra("id", id);
        // The controller is kept so the screen can be rebuilt later, as when the phone turns.
        ActivityController<CameraV2Activity> camera = Robolectric.buildActivity(CameraV2Activity.class, intent).setup();
        camera.get().findViewById(R.id.btn_media).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Its request code is reused below to answer the rebuilt activity.
        ShadowActivity.IntentForResult album = shadowOf(camera.get()).getNextStartedActivityForResult();
        assertEquals(PickerActivity.class.getName(), shadowOf(camera.get()).getNextStartedActivity().getComponent().getClassName());
        // recreate() destroys the activity and builds a new instance from its saved state;
        // camera.get() returns the new one from here on.
        camera.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Null means the rebuilt screen did not open the album a second time.
        assertNull(shadowOf(camera.get()).getNextStartedActivity());
        ArrayList<Media> picked = new ArrayList<>(Collections.singletonList(new Media("/sdcard/DCIM/clip.mp4")));
        // Hands the new instance a RESULT_OK reply holding a one-item Media list under
        // PickerConfig.EXTRA_RESULT.
        shadowOf(camera.get()).callOnActivityResult(album.requestCode, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PickerConfig.EXTRA_RESULT, picked));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("/sdcard/DCIM/clip.mp4", shadowOf(camera.get()).getNextStartedActivity().getStringExtra("VideoPath"));
    }

    @Test
    public void usedUpAllowanceOpensCharge() {
        MemberFeatureManager m = new MemberFeatureManager("camera_window");
        // isNewDay is called before adding time, as in each test here that fills the allowance;
        // 120000 ms used is enough for recording to be refused.
        m.isNewDay();
        m.addUsedTime(120000);
        CameraV2Activity activity = open("台词");
        // The record control is found by its 录制 text, not by an id.
        TestLogin.tap(WritingJobs.findText(activity.getWindow().getDecorView(), "录制"));
        assertEquals("提词器今日免费时长已用完，开通会员无限制使用",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.om.app.R.id.tv_prompt)).getText().toString());
        // Read from the Application's shadow, where starts made through the Application context,
        // such as the one camera() gives ARouter, are recorded.
        Intent charge = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChargeActivity.class.getName(), charge.getComponent().getClassName());
        // Still enabled: the refused tap never began a countdown.
        assertTrue(activity.findViewById(R.id.tvCountDownTime).isEnabled());
    }
}
