/*
 * Drives TelePlantActivity under Robolectric in two cases. In the first, a 200-line script is
 * saved through DialogDatabaseHelper, TEXT_TYPE is set to 1, and the activity is built from the
 * intent that startTelePlantActivity produces; the text must show whole, scroll after the start
 * tap, and stay put after pause. In the second, a bare launch with no script id must leave the
 * start control shown and the board still.
 */
package com.cyranor.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.cyranor.camera.utils.MMKV;
import com.cyranor.camera.widget.AutoScrollView;
import com.cyranor.cameralibrary.R;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.mine.TestLogin;

import evmera.data.local.db.DialogDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The teleprompter board: a stored script, started in script mode, scrolls by itself; pause stops it. */
@RunWith(RobolectricTestRunner.class)
public class TelePlantActivityTest {

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void scriptModeScrollsTheStoredScriptAndPauseStopsIt() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        StringBuilder script = new StringBuilder();
        // Two hundred lines make the text far taller than the board, which leaves room to scroll
        // past 10 px.
        for (int i = 0; i < 200; i++) script.append("第").append(i).append("行台词，照着念。\n");
        long id = DialogDatabaseHelper.Companion.getInstance().addDialog(script.toString());
        // This is written before the activity is built, so the activity's setup can read it.
        MMKV.defaultMMKV().putInt("TEXT_TYPE", 1);

        TelePlantStartersKt.startTelePlantActivity(app, id);
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<TelePlantActivity> c = Robolectric.buildActivity(TelePlantActivity.class, started).setup();
        TelePlantActivity activity = c.get();
        TextView content = activity.findViewById(R.id.tvContent);
        assertEquals(script.toString(), content.getText().toString());

        TestLogin.tap(WritingJobs.findText(activity.getWindow().getDecorView(), "开始提词"));
        AutoScrollView scroll = activity.findViewById(R.id.autoScrollView);
        assertEquals("结束提词", ((TextView) activity.findViewById(R.id.tvBtnText)).getText().toString());
        // Moves the main looper's clock three seconds so that the auto-scroll runs.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        // A tap on the board shows the controls; 暂停 stops the scrolling.
        TestLogin.tap(scroll);
        // The pause control appears only after the tap on the board above, so the two taps must
        // keep this order.
        TestLogin.tap(WritingJobs.findText(activity.getWindow().getDecorView(), "暂停"));
        int scrolled = scroll.getScrollY();
        assertTrue("scrolled " + scrolled, scrolled > 10);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // A further three seconds may move the board by at most 1 px; the values are compared as
        // doubles with that delta.
        assertEquals(scroll.getScrollY(), scrolled, 1);
        assertFalse(scroll.isScrolled());
    }

    @Test
    public void startWithoutAScriptStaysStopped() {
        TelePlantActivity activity = Robolectric.buildActivity(TelePlantActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnAddDialogs).getVisibility());
        // With no script, clicking llStart and idling leaves llStart shown and the board not
        // scrolling.
        activity.findViewById(R.id.llStart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llStart).getVisibility());
        assertFalse(((AutoScrollView) activity.findViewById(R.id.autoScrollView)).isScrolled());
    }
}
