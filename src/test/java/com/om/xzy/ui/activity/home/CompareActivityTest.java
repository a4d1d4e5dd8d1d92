package com.om.xzy.ui.activity.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.om.app.R;
import com.om.xzy.ui.activity.WritingJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** 文本比较: the similarity of two texts; with one text empty it shows nothing. */
@RunWith(RobolectricTestRunner.class)
public class CompareActivityTest {

    @Test
    public void comparesTwoTexts() throws Exception {
        WritingJobs.begin();
        CompareActivity compare = Robolectric.buildActivity(CompareActivity.class).setup().get();
        View result = compare.findViewById(R.id.m_compare_ll);
        ((EditText) compare.findViewById(R.id.m_input1_et)).setText("今天天气很好");
        compare.findViewById(R.id.m_compare_tv).performClick();
        assertEquals(View.GONE, result.getVisibility());

        ShadowLooper.idleMainLooper();
        ((EditText) compare.findViewById(R.id.m_input2_et)).setText("今天天气不好");
        compare.findViewById(R.id.m_compare_tv).performClick();
        assertEquals(View.VISIBLE, result.getVisibility());
        assertEquals("83.33%", ((TextView) compare.findViewById(R.id.m_similarity_tv)).getText().toString());
    }
}
