package com.om.xzy.ui.activity.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.create.ResultShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** 作文批改 > 全文润色: the essay the camera read goes to the result screen to be polished (14020). */
@RunWith(RobolectricTestRunner.class)
public class CompositionCorrectionActivityTest {

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void fullTextPolishingSendsTheEssay() throws Exception {
        WritingJobs.start();
        String essay = "春天来了，我看见花开了！小草绿了。";
        ArrayList<String> photos = new ArrayList<>(List.of(File.createTempFile("essay", ".jpg").getPath()));
        CompositionCorrectionActivity screen = Robolectric.buildActivity(CompositionCorrectionActivity.class,
                new Intent().putStringArrayListExtra("key", photos).putExtra("key_index", essay)).setup().get();
        WritingJobs.tap(screen.getWindow().getDecorView(), "全文润色");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResultShowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("14020", next.getStringExtra("key"));
        assertEquals("作文批改", next.getStringExtra("from"));
        assertEquals(essay, ((ParamsInfos) next.getSerializableExtra("key_index")).content);
    }
}
