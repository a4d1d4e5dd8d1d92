/*
 * Drives the summary screen end to end after WritingJobs.begin and signedIn have set up the
 * session. A text is typed and summarised, then the input is changed and copied while the reply is
 * still pending. The test waits for the summary box to appear, confirms 清空 in its dialog, and
 * checks that both the input and the box are reset.
 */
package com.om.xzy.ui.activity.home;

import static com.om.xzy.ui.activity.WritingJobs.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.content.DialogInterface;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** 摘要生成: the pasted text's summary comes from the backend and is shown; 清空 clears the text and the summary. */
@RunWith(RobolectricTestRunner.class)
public class SummaryActivityTest {

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void summaryIsShownAndCleared() throws Exception {
        WritingJobs.begin();
        WritingJobs.signedIn();
        SummaryActivity screen = Robolectric.buildActivity(SummaryActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.m_input_et)).setText("今天下雨了。我们在家读书。");
        // Runs the work that typing posted to the main looper before the summary button is tapped.
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.m_summary_tv).performClick();
        // Other text typed and copied while the summary is on its way is not what gets summarised.
        shadowOf(Looper.getMainLooper()).runOneTask();
        ((EditText) screen.findViewById(R.id.m_input_et)).setText("别的话。");
        screen.findViewById(R.id.m_copy_tv).performClick();
        TextView summary = screen.findViewById(R.id.m_summary_txt_tv);
        View box = screen.findViewById(R.id.m_summary_ll);
        // The expected summary is the first text with its two sentences swapped, so the check
        // fails if 别的话 was summarised instead; await keeps polling while the box is hidden and the
        // lambda returns null.
        assertEquals("我们在家读书。今天下雨了。", await(() -> box.getVisibility() == View.VISIBLE ? summary.getText().toString() : null));

        WritingJobs.tap(screen.getWindow().getDecorView(), "清空");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the clearing posted by the dialog's button run before the input and the box are
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals("", ((EditText) screen.findViewById(R.id.m_input_et)).getText().toString());
        assertEquals(View.GONE, box.getVisibility());
    }
}
