/*
 * Drives the image-to-video screen end to end under Robolectric, against the backend that
 * VideoTests.backend() prepares. The main test taps the upload slot and answers the picker and
 * crop screens with receiveResult. It waits until the slot's picUrl becomes an http URL, then
 * submits a prompt and reads the first work from AllWorkActivity. The other tests cover the
 * advanced-mode voice recording, the toast shown when no photo is set, and the entry from the home
 * screen's video categories. Before each test, setUp signs in and grants storage access.
 */
package com.om.xzy.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.entity.Media;
import com.om.app.R;
import com.om.xzy.requests.bean.WorkTaskBean3;
import com.om.xzy.ui.activity.HomeActivity;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.mine.TestLogin;
import com.om.xzy.db.UserInfo;
import com.om.xzy.ui.activity.AllWorkActivity;
import com.om.xzy.utils.CommonConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** Image to video: a picked photo is cropped and uploaded; with a prompt it becomes a five-second video work (13051); the advanced mode records a voice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ImageToVideoActivityTest {

    @Before
    public void setUp() throws Exception {
        VideoTests.backend();
        VideoTests.signIn(true);
        // The grant is made on the shadow application, so permission checks in the screens under
        // test pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Test
    public void photoAndPromptBecomeAVideoTask() throws Exception {
        // A single-frame 64x64 blue PNG acts as the user's photo; its path, name, size and parent
        // folder fill the Media below.
        File photo = VideoTests.ffmpeg("photo.png", "color=c=blue:size=64x64", "-frames:v", "1");
        ImageToVideoActivity activity = Robolectric.buildActivity(ImageToVideoActivity.class).setup().get();
        RecyclerView slots = activity.findViewById(R.id.rvUploads);
        // Tapping slot 0 starts the picker for a result, and getNextStartedActivityForResult takes
        // that intent so it can be answered.
        VideoTests.click((BaseQuickAdapter<?, ?>) slots.getAdapter(), 0);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<Media> list = new ArrayList<>();
        list.add(new Media(photo.getAbsolutePath(), photo.getName(), 0, 1, photo.length(), 1, photo.getParent()));
        // The result is delivered against the picker's own intent, so the activity handles it as
        // the answer to its pick; the list travels under select_result.
        shadowOf(activity).receiveResult(pick, 19901026, new Intent().putParcelableArrayListExtra("select_result", list));

        // The crop screen writes its output where it was told, then answers -111.
        Intent crop = VideoTests.await(() -> shadowOf(activity).getNextStartedActivityForResult()).intent;
        // The crop intent names its output Uri under PicCutActivity.OUTPUT_URI, and copying the
        // photo there does the crop screen's part.
        Uri out = crop.getParcelableExtra(com.om.xzy.ui.activity.tools.PicCutActivity.OUTPUT_URI);
        // REPLACE_EXISTING keeps the copy from failing when a file is already at that path.
        Files.copy(photo.toPath(), new File(out.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(activity).receiveResult(crop, -111, new Intent());

        RecyclerView.Adapter<?> slotList = slots.getAdapter();
        // Await polls until the lambda returns non-null. String.valueOf turns a null picUrl into
        // "null", so the check keeps polling instead of throwing, and the upload counts as done
        // only once the URL starts with http.
        VideoTests.await(() -> String.valueOf(((BaseQuickAdapter<com.om.xzy.requests.bean.UploadData, ?>) slotList).getItem(0).getPicUrl()).startsWith("http") ? true : null);
        ((EditText) activity.findViewById(R.id.etContent)).setText("海浪轻轻拍打沙滩");
        activity.findViewById(R.id.btnCreate).performClick();
        // VideoTests.started expects AllWorkActivity to be the screen that create starts; that
        // intent then builds the works screen.
        Intent works = VideoTests.started(activity, AllWorkActivity.class);
        WorkTaskBean3 work = VideoTests.firstWork(Robolectric.buildActivity(AllWorkActivity.class, works).setup().get());
        assertEquals(1, work.getStatus());
        assertEquals("海浪轻轻拍打沙滩", work.getTaskName());
        // The leading 5 in the probed result matches the five-second length, and the rest is the
        // prompt.
        assertEquals("5 海浪轻轻拍打沙滩", VideoTests.probe(work.getResult()));
    }

    @Test
    public void advancedModeVoiceRecordingLeavesItsFile() throws Exception {
        // Only this test needs RECORD_AUDIO, so it is granted here rather than in setUp.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ImageToVideoActivity activity = Robolectric.buildActivity(ImageToVideoActivity.class).setup().get();
        // The switch turns on advanced mode, whose 录音 entry opens the recording view.
        activity.findViewById(R.id.switch_button).performClick();
        WritingJobs.tap(activity.getWindow().getDecorView(), "录音");
        // The record button appears only after the tap, so it is awaited on the decor view instead
        // of being looked up at once.
        View hold = VideoTests.await(() -> activity.getWindow().getDecorView().findViewById(R.id.btnRecord));
        // This tvDuration is the one beside the hold button, the live counter; the activity's own
        // tvDuration is checked after recording.
        TextView held = ((View) hold.getParent()).findViewById(R.id.tvDuration);
        // ACTION_DOWN at time 0 starts the hold. The loop then advances the main looper 100 ms at
        // a time, at most 60 steps (6 seconds), until the counter reads 4s.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int i = 0; i < 60 && !held.getText().toString().equals("4s"); i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // ACTION_UP at eventTime 4000 ends a 4-second hold, which should produce the 录音完成 toast
        // and 00:04 on the page.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 4000, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("录音完成", VideoTests.toast());
        assertEquals("00:04", ((TextView) activity.findViewById(R.id.tvDuration)).getText().toString());

        // The record folder must hold exactly one file, the kept recording.
        File[] kept = new File(CommonConfig.getFilesRecordPath()).listFiles();
        assertEquals(1, kept.length);
        MediaMetadataRetriever voice = new MediaMetadataRetriever();
        voice.setDataSource(kept[0].getPath());
        assertEquals("yes", voice.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));
        // The duration in milliseconds is divided by 1000 with integer truncation, so anything
        // from 4000 to 4999 ms passes.
        assertEquals(4, Long.parseLong(voice.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000);
    }

    @Test
    public void createWithoutAPhotoAsksForOne() throws Exception {
        // No photo has been uploaded on this fresh screen, so create must stop at the toast.
        ImageToVideoActivity activity = Robolectric.buildActivity(ImageToVideoActivity.class).setup().get();
        activity.findViewById(R.id.btnCreate).performClick();
        assertEquals("请先上传图片", VideoTests.toast());
    }

    /**
     * AI视频 shows the video categories (1254, 数字人 left out) and a category's videos (1255); 使用 on an image-to-video
     * one opens 图生视频 with that template (1237) chosen, whose 更多 lists all templates (创意特效).
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aCategoryVideoOpensImageToVideoWithItsTemplate() throws Exception {
        HomeActivity home = WritingJobs.start();
        android.view.View screen = home.getWindow().getDecorView();
        WritingJobs.tap(screen, "创作");
        // The categories are awaited until 花开 shows, and only then is the whole set of category
        // texts checked.
        assertNotNull(VideoTests.await(() -> TestLogin.texts(screen).contains("花开") ? true : null));
        assertTrue(TestLogin.texts(screen).containsAll(java.util.Arrays.asList("图生视频", "照片跳舞", "照片唱歌", "图文成片", "飘雪")));
        // 数字人 must be absent from the category list.
        assertTrue(!TestLogin.texts(screen).contains("数字人"));
        WritingJobs.tap(screen, "花开");
        WritingJobs.tap(screen, "使用");
        // WritingJobs.opened builds the activity that home started, here typed as
        // ImageToVideoActivity.
        ImageToVideoActivity activity = WritingJobs.opened(home);
        EditText prompt = activity.findViewById(R.id.etContent);
        // The prompt is filled from the chosen template, so it is awaited rather than read at
        // once.
        assertNotNull(VideoTests.await(() -> "花朵在阳光下慢慢绽放".equals(prompt.getText().toString()) ? true : null));

        WritingJobs.tap(activity.getWindow().getDecorView(), "更多");
        // 更多 starts ImageToVideoPreviewActivity, whose list must show every template, including
        // 花开, 飘雪 and 微笑.
        ImageToVideoPreviewActivity more = WritingJobs.opened(activity);
        assertNotNull(VideoTests.await(() -> TestLogin.texts(more.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("花开", "飘雪", "微笑")) ? true : null));
    }
}
