/*
 * Robolectric tests of the illustrated-writing screen. The first test signs in against a freshly
 * begun backend and checks that the tip is visible. It then submits a requirement, builds the
 * result screen from the captured intent and waits until the streamed Markdown is rendered, then
 * compares the first line of the raw Markdown. The second test starts from the home screen, goes
 * through the image picker, feeds a bundled image as the picked media, confirms the crop and waits
 * for the recognised text to fill the requirement field.
 */
package com.om.xzy.ui.activity.create;

import static com.om.xzy.ui.activity.WritingJobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dmcbig.mediapicker.entity.Media;
import com.om.app.R;
import com.om.xzy.ui.activity.CropActivity;
import com.om.xzy.ui.activity.HomeActivity;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.draw.DrawTests;
import com.om.xzy.widget.StreamEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import backend.BackendServer;

/** 图文创作: the requirement is written by SSE 14079 as Markdown, rendered once the text is in; the tip shows to a non-VIP; a photo's text can be the requirement. */
@RunWith(RobolectricTestRunner.class)
public class WritingIllustrationsActivityTest {

    @Test
    public void requirementBecomesARenderedArticle() throws Exception {
        WritingJobs.begin();
        WritingJobs.signedIn();
        WritingIllustrationsActivity screen = Robolectric.buildActivity(WritingIllustrationsActivity.class).setup().get();
        // With signedIn() alone, the tip is visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.m_tips_tv).getVisibility());
        ((EditText) screen.findViewById(R.id.m_input_et)).setText("秋天的童话，乡村丰收节。");
        screen.findViewById(R.id.m_create_tv).performClick();
        // Idling lets work posted by the click run, so the started activity can be read.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals("14079", intent.getStringExtra("key"));

        // 900 ms is past the result screen's 800 ms reopen window.
        Thread.sleep(900);
        ResultShowActivity result = Robolectric.buildActivity(ResultShowActivity.class, intent).setup().get();
        StreamEditText text = result.findViewById(R.id.creative_results_tv);
        String shown = await(() -> {
            String t = text.getText().toString();
            // The text must hold the requirement, contain no "##" and have stopped printing, so
            // only fully rendered output passes and raw heading marks fail.
            return !text.isPrinting() && t.contains("乡村丰收节") && !t.contains("##") ? t : null;
        });
        assertNotNull(shown);
        assertFalse(shown, shown.startsWith("#"));
        // The view keeps the raw Markdown separately from the rendered text, and its first line is
        // a level-two heading made from the requirement as typed.
        assertEquals("## 秋天的童话，乡村丰收节。", text.getMarkDownText().split("\n")[0]);
        ShadowLooper.idleMainLooper();
    }

    /** 首页 > 图文创作 > 选择图片 > 相册附加: the text of a photographed page (test data as in CropActivityTest) becomes the requirement. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void photoOfAPageBecomesTheRequirement() throws Exception {
        HomeActivity home = WritingJobs.start();
        // This test uses the shared backend instead of begin() and makes the user a member before
        // the screen is opened.
        WritingJobs.member(BackendServer.startShared());
        // The storage permission is granted before the picker flow starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        WritingJobs.tap(home.getWindow().getDecorView(), "图文创作");
        WritingIllustrationsActivity screen = WritingJobs.opened(home);
        WritingJobs.tap(screen.getWindow().getDecorView(), "选择图片");
        // The option is tapped inside the dialog that "选择图片" opened, found by its label.
        WritingJobs.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册附加");

        // The bundled image is copied into the cache dir so the picked Media can point at a real
        // file path.
        File photo = new File(screen.getCacheDir(), "page.png");
        try (InputStream in = getClass().getResourceAsStream("/ocr/spring-rain.png")) {
            Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        ArrayList<Media> picked = new ArrayList<>();
        picked.add(new Media(photo.getPath()));
        // This answers the screen's started-for-result intent with RESULT_OK and the picked list
        // under "select_result", the way the picker returns it.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("select_result", picked));
        // The crop screen is the activity that the picked image made the screen start.
        CropActivity crop = WritingJobs.opened(screen);
        DrawTests.click(crop.findViewById(R.id.m_confirm_iv));

        EditText requirement = screen.findViewById(R.id.m_input_et);
        // await polls until the field is non-empty, then the whole recognised text must equal the
        // image's line.
        assertEquals("Spring rain falls", await(() -> requirement.getText().length() > 0 ? requirement.getText().toString() : null));
    }
}
