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
import org.robolectric.shadows.ShadowToast;

/** 智能写作: topic, type and length (capped at 2000) become one prompt, written by SSE 14012 on the result screen. */
@RunWith(RobolectricTestRunner.class)
public class AICreateActivityTest {

    @Test
    public void topicTypeAndLengthAreWritten() throws Exception {
        WritingJobs.begin();
        WritingJobs.signedIn();
        AICreateActivity create = Robolectric.buildActivity(AICreateActivity.class).setup().get();
        create.findViewById(R.id.m_create_tv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入您的文章需求!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(create).getNextStartedActivity());

        create.findViewById(R.id.ll_ai_create_example1).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) create.findViewById(R.id.m_input_et)).setText("春天的校园");
        ((EditText) create.findViewById(R.id.create_size_et)).setText("5000");
        create.findViewById(R.id.m_create_tv).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(create).getNextStartedActivity();
        assertEquals("14012", intent.getStringExtra("key"));
        String type = create.getString(R.string.ai_create_example_type_1);
        assertEquals("请以春天的校园为内容， 创作类型为" + type + "， 字数为2000的文章",
                ((ParamsInfos) intent.getSerializableExtra("key_index")).content);

        Thread.sleep(900);
        StreamEditText text = Robolectric.buildActivity(ResultShowActivity.class, intent).setup().get()
                .findViewById(R.id.creative_results_tv);
        assertNotNull(await(() -> !text.isPrinting() && text.getText().toString().contains("请以春天的校园为内容") ? true : null));
        ShadowLooper.idleMainLooper();
    }
}
