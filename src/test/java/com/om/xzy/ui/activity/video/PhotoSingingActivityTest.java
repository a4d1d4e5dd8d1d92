/*
 * Covers the photo lip-sync screen. It is opened through PhotoSingingLauncherKt with a template
 * tab, song id and name; a photo is picked and cropped, and a task is created. Other tests reach
 * the screen from the home creation tab and check that rotation keeps its tabs.
 * GlobalSelectionManager.INSTANCE holds the selected song position for the whole process. Tests
 * await that position as the sign that the song tabs have loaded: 1 for song 302, 0 for song 301.
 * For this reason setUp resets it before each test.
 */
package com.om.xzy.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.manager.GlobalSelectionManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.entity.Media;
import com.om.app.R;
import com.om.xzy.requests.bean.UploadData;
import com.om.xzy.requests.bean.WorkTaskBean3;
import com.om.xzy.ui.activity.AllWorkActivity;
import com.om.xzy.ui.activity.HomeActivity;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.mine.TestLogin;
import com.om.xzy.utils.CommonConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/** Photo lip-sync: an uploaded photo and the template song it was opened with become a video as long as the song (13053). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PhotoSingingActivityTest {

    @Before
    public void setUp() throws Exception {
        VideoTests.backend();
        VideoTests.signIn(true);
        // Without this reset, a position left by an earlier test could satisfy the awaits below
        // before this screen has loaded anything.
        GlobalSelectionManager.INSTANCE.resetHz();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Test
    public void photoAndTemplateSongBecomeALipSyncTask() throws Exception {
        File photo = VideoTests.ffmpeg("face.png", "color=c=pink:size=480x480", "-frames:v", "1");
        // "Make the same" on the home video list opens the screen with the template's tab, id and name.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The plain host activity only starts the screen; its next started intent, carrying tab
        // "1", id "302" and the name, then builds PhotoSingingActivity.
        PhotoSingingLauncherKt.startPhotoSingingActivity(host, "1", "302", "小幸运");
        PhotoSingingActivity activity = Robolectric.buildActivity(PhotoSingingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Song 302 belongs to two types ("1,2"); in the first tab it is the second song, and it is selected.
        assertNotNull(VideoTests.await(() -> GlobalSelectionManager.INSTANCE.getSelectedPositionHz() == 1 ? true : null));

        RecyclerView slots = activity.findViewById(R.id.rvUploads);
        // The photo slot is a row on screen, tapped as a finger would.
        TestLogin.tap(VideoTests.await(() -> slots.getChildAt(0)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's click finish its work before the started picker intent is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<Media> list = new ArrayList<>();
        list.add(new Media(photo.getAbsolutePath(), photo.getName(), 0, 1, photo.length(), 1, photo.getParent()));
        shadowOf(activity).receiveResult(pick, 19901026, new Intent().putParcelableArrayListExtra("select_result", list));
        // The crop screen writes the cropped photo to the crop path and answers -111.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Unlike the image-to-video screen, this one takes its crop from the fixed
        // CommonConfig.getCropPath(), so the photo is copied there.
        Files.copy(photo.toPath(), new File(CommonConfig.getCropPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(activity).receiveResult(crop, -111, new Intent());
        BaseQuickAdapter<UploadData, ?> slotList = (BaseQuickAdapter<UploadData, ?>) slots.getAdapter();
        // As in the image-to-video test, the upload counts as done only once the slot's picUrl
        // starts with http.
        assertNotNull(VideoTests.await(() -> String.valueOf(slotList.getItem(0).getPicUrl()).startsWith("http") ? true : null));

        activity.findViewById(R.id.btnCreate).performClick();
        WorkTaskBean3 work = VideoTests.firstWork(Robolectric.buildActivity(AllWorkActivity.class, VideoTests.started(activity, AllWorkActivity.class)).setup().get());
        assertEquals(1, work.getStatus());
        // The leading 2 is the video length, which here follows the template song, and 照片唱歌 is the
        // text after it.
        assertEquals("2 照片唱歌", VideoTests.probe(work.getResult()));
    }

    /** 创作's AI视频, category 照片唱歌 (11207 typeid 3): 使用 on its template opens 照片唱歌 with that song (301, first of 热门) chosen. */
    @Test
    public void theSingingCategoryTemplateOpensPhotoSinging() throws Exception {
        HomeActivity home = WritingJobs.start();
        View screen = home.getWindow().getDecorView();
        WritingJobs.tap(screen, "创作");
        assertNotNull(VideoTests.await(() -> TestLogin.texts(screen).contains("花开") ? true : null));
        // Switching to the 照片唱歌 category replaces the templates, so 晴天 is awaited before it is
        // tapped.
        WritingJobs.tap(screen, "照片唱歌");
        assertNotNull(VideoTests.await(() -> TestLogin.texts(screen).contains("晴天") ? true : null));
        WritingJobs.tap(screen, "晴天");
        WritingJobs.tap(screen, "使用");
        Activity opened = WritingJobs.opened(home);
        assertEquals(PhotoSingingActivity.class, opened.getClass());
        // Position 0 is expected because song 301 opens as the first song of its tab.
        assertNotNull(VideoTests.await(() -> GlobalSelectionManager.INSTANCE.getSelectedPositionHz() == 0 ? true : null));
    }

    /** Turned to landscape after the song tabs came: the screen keeps one set of tabs and the upload area. */
    @Test
    public void turningThePhoneKeepsOneSetOfTabs() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoSingingLauncherKt.startPhotoSingingActivity(host, "1", "302", "小幸运");
        ActivityController<PhotoSingingActivity> screen = Robolectric.buildActivity(PhotoSingingActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        assertNotNull(VideoTests.await(() -> GlobalSelectionManager.INSTANCE.getSelectedPositionHz() == 1 ? true : null));
        // The fragments are counted before rotating so that the count after the change can be
        // compared.
        int fragments = screen.get().getSupportFragmentManager().getFragments().size();
        // The +land qualifier is added to the current ones, and configurationChange then applies
        // the new configuration to the controller's activity.
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        // screen.get() after the change returns whichever activity the controller now holds.
        PhotoSingingActivity turned = screen.get();
        // The screen counts as rebuilt once fragment_container_ll has children again.
        assertNotNull(VideoTests.await(() -> ((android.view.ViewGroup) turned.findViewById(R.id.fragment_container_ll)).getChildCount() > 0 ? true : null));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // An equal count means the change added no second set of song tabs.
        assertEquals(fragments, turned.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void createWithoutAPhotoAsksForOne() throws Exception {
        // The screen is built with no launcher extras, and no photo is set.
        PhotoSingingActivity activity = Robolectric.buildActivity(PhotoSingingActivity.class).setup().get();
        activity.findViewById(R.id.btnCreate).performClick();
        assertEquals("请先上传图片", VideoTests.toast());
    }
}
