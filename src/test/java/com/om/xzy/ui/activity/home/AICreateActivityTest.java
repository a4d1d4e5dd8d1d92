/*
 * Sends the empty form first and expects a toast and no new screen. It then fills a topic and a
 * too-large length, and checks that the prompt built for key 14012 joins the topic, the default
 * type 通用 and the clipped length. An example tile is then tapped to show that it copies its own
 * three texts into the form. Finally, the earlier intent is used to build the result screen, which
 * streams text containing the prompt.
 */
package com.om.xzy.ui.activity.home;

import static com.om.xzy.ui.activity.WritingJobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.om.app.R;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.create.ResultShowActivity;
import com.om.xzy.ui.activity.mine.TestLogin;
import com.om.xzy.widget.StreamEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** 智能写作: topic, type (通用 unless picked) and length (capped at 2000) become one prompt, written by SSE 14012 on the result screen; an example tile fills in what it shows. */
@RunWith(RobolectricTestRunner.class)
public class AICreateActivityTest {

    @Test
    public void topicTypeAndLengthAreWritten() throws Exception {
        WritingJobs.begin();
        WritingJobs.signedIn();
        AICreateActivity create = Robolectric.buildActivity(AICreateActivity.class).setup().get();
        create.findViewById(R.id.m_create_tv).performClick();
        ShadowLooper.idleMainLooper();
        // The empty topic is refused with this toast, and nothing is started.
        assertEquals("请输入您的文章需求!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(create).getNextStartedActivity());

        ((EditText) create.findViewById(R.id.m_input_et)).setText("春天的校园");
        ((EditText) create.findViewById(R.id.create_size_et)).setText("5000");
        // Worked case: topic 春天的校园, no type picked so 通用, and length 5000 clipped to 2000 give the
        // content string asserted below.
        create.findViewById(R.id.m_create_tv).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(create).getNextStartedActivity();
        assertEquals("14012", intent.getStringExtra("key"));
        assertEquals("请以春天的校园为内容， 创作类型为通用， 字数为2000的文章",
                ((ParamsInfos) intent.getSerializableExtra("key_index")).content);

        // An example tile fills in the topic, type and length it shows.
        View tile = WritingJobs.findText(create.getWindow().getDecorView(), create.getString(R.string.ai_create_example_title_2));
        while (!tile.hasOnClickListeners()) tile = (View) tile.getParent();
        tile.performClick();
        // The tile's texts, in order, must equal the topic, type and length fields.
        assertEquals(TestLogin.texts(tile), List.of(((EditText) create.findViewById(R.id.m_input_et)).getText().toString(),
                ((TextView) create.findViewById(R.id.create_type_tv)).getText().toString(),
                ((EditText) create.findViewById(R.id.create_size_et)).getText().toString()));

        Thread.sleep(900);
        StreamEditText text = Robolectric.buildActivity(ResultShowActivity.class, intent).setup().get()
                .findViewById(R.id.creative_results_tv);
        // The wait ends only once printing has stopped and the text holds the prompt, so a
        // half-streamed text does not pass.
        assertNotNull(await(() -> !text.isPrinting() && text.getText().toString().contains("请以春天的校园为内容") ? true : null));
        // Posts left over after the stream run before the test ends.
        ShadowLooper.idleMainLooper();
    }
}
