/*
 * Types one text and checks that the result panel stays gone, then adds a second text and checks
 * the similarity percentage. 重新比较 then hides the result and empties the texts, and 清空 empties a
 * newly typed text.
 */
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
import org.robolectric.annotation.Config;

/** 文本比较: the similarity of two texts; with one text empty it shows nothing; 重新比较 and 清空 empty the texts. */
@RunWith(RobolectricTestRunner.class)
public class CompareActivityTest {

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void comparesTwoTexts() throws Exception {
        WritingJobs.begin();
        CompareActivity compare = Robolectric.buildActivity(CompareActivity.class).setup().get();
        View screen = compare.getWindow().getDecorView();
        View result = compare.findViewById(R.id.m_compare_ll);
        EditText first = compare.findViewById(R.id.m_input1_et);
        first.setText("今天天气很好");
        WritingJobs.tap(screen, "比较");
        // With the second text still empty, 比较 leaves the result panel gone.
        assertEquals(View.GONE, result.getVisibility());

        ((EditText) compare.findViewById(R.id.m_input2_et)).setText("今天天气不好");
        WritingJobs.tap(screen, "比较");
        assertEquals(View.VISIBLE, result.getVisibility());
        // The two six-character texts differ in one character, and the screen shows 83.33%, which
        // matches five of six characters.
        assertEquals("83.33%", ((TextView) compare.findViewById(R.id.m_similarity_tv)).getText().toString());

        // 重新比较 hides the result and empties the first text.
        WritingJobs.tap(screen, "重新比较");
        assertEquals(View.GONE, result.getVisibility());
        assertEquals("", first.getText().toString());
        // Text is put back so that 清空 has something to clear.
        first.setText("明天");
        WritingJobs.tap(screen, "清空");
        assertEquals("", first.getText().toString());
    }
}
