/*
 * Checks that the chef form starts the result screen only once both the dish field and the people
 * field are filled. The started intent carries key 14038 and prompt 75, and the result screen
 * built from it streams text that contains the dish name.
 */
package com.om.xzy.ui.activity.home;

import static com.om.xzy.ui.activity.WritingJobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.om.app.R;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.create.ResultShowActivity;
import com.om.xzy.widget.StreamEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The one-prompt writers (大厨私房菜 for all of them): the filled form is written by SSE 14038 on the result screen. */
@RunWith(RobolectricTestRunner.class)
public class AIChefActivityTest {

    @Test
    public void recipeIsWrittenOnlyForAFilledForm() throws Exception {
        WritingJobs.begin();
        WritingJobs.signedIn();
        AIChefActivity chef = Robolectric.buildActivity(AIChefActivity.class).setup().get();
        chef.findViewById(R.id.m_create_tv).performClick();
        // With both fields empty, the click starts nothing.
        assertNull(shadowOf(chef).getNextStartedActivity());

        // Work posted by the first click runs before the fields are filled.
        ShadowLooper.idleMainLooper();
        ((EditText) chef.findViewById(R.id.m_input_et)).setText("红烧肉");
        ((EditText) chef.findViewById(R.id.m_people_et)).setText("老人");
        chef.findViewById(R.id.m_create_tv).performClick();
        // The second click, on a filled form, is the one that starts the result screen.
        Intent intent = shadowOf(chef).getNextStartedActivity();
        assertEquals("14038", intent.getStringExtra("key"));
        assertEquals(75, (int) ((ParamsInfos) intent.getSerializableExtra("key_index")).promptId);

        Thread.sleep(900);
        StreamEditText text = Robolectric.buildActivity(ResultShowActivity.class, intent).setup().get()
                .findViewById(R.id.creative_results_tv);
        // The await keeps polling while the lambda returns null, that is, until the streamed text
        // contains the dish name.
        assertNotNull(await(() -> text.getText().toString().contains("红烧肉") ? true : null));
    }
}
