/*
 * Robolectric tests of FloatingWindowActivity, the floating teleprompter's setup screen, at a
 * phone-sized screen set for the whole class. open() starts the screen through its starter from a
 * host activity and builds it from the recorded intent. The overlay test runs
 * FloatingWindowService by hand from the intent the screen started and finds the overlay among the
 * window manager's views. The other tests first fill the free allowance or log in as a VIP.
 */
package com.cyranor.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyranor.camera.utils.FloatingWindowService;
import com.cyranor.camera.utils.MemberFeatureManager;
import com.cyranor.camera.widget.HighlightTextView;
import com.cyranor.cameralibrary.R;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.draw.DrawTests;
import com.om.xzy.ui.activity.mine.TestLogin;

import evmera.data.local.db.DialogDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

/** The floating teleprompter: the setup screen opens the overlay with the chosen script, picked from the 台词 list, whose 编辑 opens the script editor; a used-up free allowance blocks it, and a VIP sees no free-time tip. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FloatingWindowActivityTest {

    private FloatingWindowActivity open(long id) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FloatingWindowStartersKt.startFloatingWindowActivity(host, id);
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(FloatingWindowActivity.class, started).setup().get();
    }

    @Test
    public void opensTheOverlayWithTheScript() {
        long id = DialogDatabaseHelper.Companion.getInstance().addDialog("各位观众，晚上好");
        // With audio granted and overlay drawing allowed, the screen's checks pass and the click
        // below starts the service.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        FloatingWindowActivity activity = open(id);
        assertEquals("各位观众，晚上好", ((TextView) activity.findViewById(R.id.tvContent)).getText().toString());

        activity.findViewById(R.id.btnOpenWindow).performClick();
        // Robolectric only records startService, so the test builds and starts the service itself
        // from that intent.
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(FloatingWindowService.class.getName(), service.getComponent().getClassName());
        // Flags 0 and start id 1; idling then runs what onStartCommand posted.
        ServiceController<FloatingWindowService> sc = Robolectric.buildService(FloatingWindowService.class, service).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        WindowManager wm = (WindowManager) activity.getSystemService(WindowManager.class);
        java.util.List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        // The service adds the overlay after the activity window, so it is the last view in the
        // list.
        View overlay = views.get(views.size() - 1);
        HighlightTextView text = overlay.findViewById(R.id.tv_content);
        assertEquals("各位观众，晚上好", text.getText().toString());
        assertEquals("停止悬浮窗", ((TextView) activity.findViewById(R.id.btnOpenWindow)).getText().toString());

        // image_reset on the overlay opens the editor for the same script id.
        overlay.findViewById(R.id.image_reset).performClick();
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DialogUpdateActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getLongExtra("id", -1));
        // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a non-activity
        // context such as this service.
        assertTrue((edit.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Once the service is destroyed, the button reads 开启悬浮窗 again, so the screen follows the
        // service's life.
        sc.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开启悬浮窗", ((TextView) activity.findViewById(R.id.btnOpenWindow)).getText().toString());
    }

    @Test
    public void usedUpAllowanceBlocksOpening() {
        long id = DialogDatabaseHelper.Companion.getInstance().addDialog("台词");
        MemberFeatureManager m = new MemberFeatureManager("camera_window");
        m.isNewDay();
        m.addUsedTime(120000);
        FloatingWindowActivity activity = open(id);
        activity.findViewById(R.id.btnOpenWindow).performClick();
        assertEquals("提词器今日免费时长已用完，开通会员无限制使用",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_prompt)).getText().toString());
        // No service was started: the allowance check comes before the overlay starts.
        assertNull(shadowOf(activity).getNextStartedService());
        assertTrue(((TextView) activity.findViewById(R.id.tvTip)).getText().toString().contains("今日免费时长"));
        // isShown also requires every ancestor to be visible, so the tip is really on screen.
        assertTrue(activity.findViewById(R.id.tvTip).isShown());
    }

    @Test
    public void aVipSeesNoFreeTimeTipAndPicksAScriptFromTheList() throws Exception {
        // Starts the shared backend and logs in as the VIP this test needs.
        DrawTests.backend();
        DrawTests.login(Robolectric.buildActivity(Activity.class).setup().get(), true);
        DialogDatabaseHelper.Companion.getInstance().addDialog("大家好，欢迎光临");
        // Opens with -1 instead of a stored id; the script is picked from the list below.
        FloatingWindowActivity activity = open(-1);
        View window = activity.getWindow().getDecorView();
        // No text anywhere in the window may mention the free time.
        assertFalse(String.join("", TestLogin.texts(window)).contains("今日免费时长"));

        TestLogin.tap(activity.findViewById(R.id.btnAddDialogs));
        // A one-element array lets the lambda keep the list it finds for the tap afterwards.
        RecyclerView[] list = {null};
        // The list appears and fills after the tap, so waitFor keeps checking until rvList is in
        // the window and has rows.
        assertTrue(TestLogin.waitFor(() -> (list[0] = window.findViewById(R.id.rvList)) != null && list[0].getChildCount() > 0));
        TestLogin.tap(WritingJobs.findText(list[0], "大家好，欢迎光临"));
        assertEquals("大家好，欢迎光临", ((TextView) activity.findViewById(R.id.tvContent)).getText().toString());
    }
}
