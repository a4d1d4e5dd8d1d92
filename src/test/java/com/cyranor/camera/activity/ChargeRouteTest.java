/*
 * Robolectric test that the floating window screen opens ChargeActivity when the free allowance is
 * used up. It stores a script, fills the allowance, starts FloatingWindowActivity through its
 * starter from a plain host activity and taps btnOpenWindow.
 */
package com.cyranor.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cyranor.camera.utils.MemberFeatureManager;
import com.cyranor.cameralibrary.R;
import com.om.xzy.requests.api.ApiConfig;
import com.om.xzy.ui.activity.mine.ChargeActivity;

import evmera.data.local.db.DialogDatabaseHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The module's ARouter call "/app/ChargeActivity" opens the app's ChargeActivity. */
@RunWith(RobolectricTestRunner.class)
public class ChargeRouteTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Shared backend, set once before any screen sends a request.
        ApiConfig.setBaseUrl(BackendServer.startShared().getBaseUrl());
    }

    @Test
    public void usedUpAllowanceOpensCharge() throws Exception {
        // ARouter keeps the first Application it saw; each Robolectric test has a new one.
        org.robolectric.util.ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        long id = DialogDatabaseHelper.Companion.getInstance().addDialog("台词");
        // Same key and same isNewDay-then-addUsedTime order as the other allowance tests, so the
        // tap is refused.
        MemberFeatureManager m = new MemberFeatureManager("camera_window");
        m.isNewDay();
        m.addUsedTime(120000);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FloatingWindowStartersKt.startFloatingWindowActivity(host, id);
        // Built from the intent the starter gave the host, so the screen gets the stored id as in
        // the app.
        FloatingWindowActivity activity = Robolectric.buildActivity(FloatingWindowActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.btnOpenWindow).performClick();
        // The start goes through the Application context that ARouter was given above, so it is
        // read from the Application's shadow.
        Intent charge = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChargeActivity.class.getName(), charge.getComponent().getClassName());
    }
}
