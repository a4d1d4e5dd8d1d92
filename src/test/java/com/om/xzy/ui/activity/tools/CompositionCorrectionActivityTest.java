/*
 * Drives the essay-correction screen under Robolectric. open calls WritingJobs.start, then builds
 * the screen from one temporary photo path and the recognised essay text. Each test taps labelled
 * views through WritingJobs. The first test follows the full-text polish button to the intent it
 * starts and checks its extras. The second opens the grade dialog, picks another grade and waits
 * for the result text and the button label to change.
 */
package com.om.xzy.ui.activity.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.om.app.R;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.create.ResultShowActivity;
import com.om.xzy.ui.activity.mine.TestLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** 作文批改 > 全文润色: the essay the camera read goes to the result screen to be polished (14020). */
@RunWith(RobolectricTestRunner.class)
public class CompositionCorrectionActivityTest {

    private static CompositionCorrectionActivity open(String essay) throws Exception {
        WritingJobs.start();
        // The temp file is created empty, so only its path is handed over, under "key"; the essay
        // text travels separately under "key_index".
        ArrayList<String> photos = new ArrayList<>(List.of(File.createTempFile("essay", ".jpg").getPath()));
        // setup() takes the screen through create, start and resume, so its views exist and the
        // extras have been read before any tap.
        return Robolectric.buildActivity(CompositionCorrectionActivity.class,
                new Intent().putStringArrayListExtra("key", photos).putExtra("key_index", essay)).setup().get();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void fullTextPolishingSendsTheEssay() throws Exception {
        String essay = "春天来了，我看见花开了！小草绿了。";
        CompositionCorrectionActivity screen = open(essay);
        WritingJobs.tap(screen.getWindow().getDecorView(), "全文润色");
        // getNextStartedActivity takes the recorded intent off the list, so a second call would
        // not return it again.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResultShowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("14020", next.getStringExtra("key"));
        assertEquals("作文批改", next.getStringExtra("from"));
        // The essay must come back unchanged as the content field of the serialized ParamsInfos,
        // not as a plain string extra.
        assertEquals(essay, ((ParamsInfos) next.getSerializableExtra("key_index")).content);
    }

    /** 评分标志 lists the six grades; the one picked is marked against (14028: 高中 expects about 800 characters). */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void anotherGradeIsPickedAndMarked() throws Exception {
        CompositionCorrectionActivity screen = open("春天来了，我看见花开了！小草绿了。");
        // The button's label carries the current grade, so finding it by "评分标志：初中" also checks
        // that 初中 is the starting grade.
        WritingJobs.tap(screen.getWindow().getDecorView(), "评分标志：初中");
        // The grade list is shown in a dialog window, which is searched on its own because its
        // views are not under the activity's decor view.
        View grades = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(TestLogin.texts(grades).containsAll(List.of("三年级", "四年级", "五年级", "六年级", "初中", "高中")));
        WritingJobs.tap(grades, "高中");
        TextView result = screen.findViewById(R.id.result_tv);
        // The lambda yields null rather than false while the phrase is missing, so the non-null
        // check passes only once the result text holds it.
        assertNotNull(WritingJobs.await(() -> result.getText().toString().contains("高中作文约800字") ? true : null));
        assertEquals("评分标志：高中", ((TextView) screen.findViewById(R.id.score_marker_tv)).getText().toString());
    }
}
