package com.om.xzy.ui.activity.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dmcbig.mediapicker.PickerActivity;
import com.om.app.R;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.home.AIDrawResultActivity;
import com.om.xzy.ui.activity.mine.TestLogin;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** AI play: a picked photo passes the image check and is uploaded, and the picture drawn from it and the prompt comes back. */
@RunWith(RobolectricTestRunner.class)
public class AIDrawPlayActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        DrawTests.backend();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void photoAndPromptMakeAPicture() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        AIDrawPlayActivity play = Robolectric.buildActivity(AIDrawPlayActivity.class).setup().get();
        DrawTests.login(play, true);
        RecyclerView uploads = play.findViewById(R.id.up_img_rv);
        TestLogin.tap(DrawTests.await(() -> WritingJobs.findText(uploads, "添加图片")));
        Intent picker = DrawTests.next(play);
        assertEquals(PickerActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(play).receiveResult(picker, Activity.RESULT_OK, DrawTests.pickedPhoto());
        DrawTests.await(() -> uploads.getAdapter().getItemCount() > 1 ? true : null);

        ((EditText) play.findViewById(R.id.input_et)).setText("把照片变成油画");
        DrawTests.click(play.findViewById(R.id.m_create_tv));
        Intent result = DrawTests.next(play);
        assertEquals(AIDrawResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getStringExtra("TITLE").startsWith(DrawTests.server.getBaseUrl() + "/media/"));
    }
}
