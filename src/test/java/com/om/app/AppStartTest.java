/*
 * Launches SplashActivity twice against BackendServer, whose base URL is set once for the class.
 * On the first launch WelcomeDialog must show, and clicking its confirm view must start
 * HomeActivity. HomeActivity is then built from that intent and must hold five tabs. After the
 * dialog record is cleared, a second launch must show no dialog and go straight to HomeActivity,
 * so the first agreement is kept between launches. Each screen's visible text is printed to
 * standard output.
 */
package com.om.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.om.xzy.requests.api.ApiConfig;
import com.om.xzy.ui.activity.HomeActivity;
import com.om.xzy.ui.activity.SplashActivity;
import com.om.xzy.ui.dialog.WelcomeDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The app's start, from the manifest's launcher, against the backend stand-in. Also the start
 * command: it prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // This is set before any test, so every request the activities make goes to the one shared
        // server.
        ApiConfig.setBaseUrl(BackendServer.startShared().getBaseUrl());
    }

    @Test
    public void firstLaunchAgreeOpensHomeAndSecondLaunchSkipsTheDialog() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog welcome = ShadowDialog.getLatestDialog();
        assertTrue(welcome instanceof WelcomeDialog);
        print("SplashActivity + WelcomeDialog", welcome.getWindow().getDecorView());

        // HomeActivity is not started synchronously by this click, so awaitStarted polls for it.
        welcome.findViewById(R.id.m_sure_tv).performClick();
        Intent home = awaitStarted(splash);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        // Built from the captured intent, so the activity sees the same extras.
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        LinearLayout tabs = homeActivity.findViewById(R.id.home_tabs);
        assertEquals(5, tabs.getChildCount());
        print("HomeActivity", homeActivity.getWindow().getDecorView());

        // Clears the recorded dialogs, so a null below means the second launch showed none.
        ShadowDialog.reset();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(HomeActivity.class.getName(), awaitStarted(again).getComponent().getClassName());
    }

    /** Runs the main looper until the activity starts another one (the network answers on its own threads). */
    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        // Two hundred rounds give 20 s of looper time and at least 4 s of real sleep before the
        // test fails.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // getNextStartedActivity consumes the intent, so each started screen is returned only
            // once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // Real time lets other threads post their results to the main looper.
            Thread.sleep(20);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " opened no screen");
    }

    /**
     * Prints one line such as "[screen] HomeActivity: [texts]", with the texts in tree order.
     */
    static void print(String screen, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("[screen] " + screen + ": " + texts);
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view is skipped with its whole subtree, so text inside a gone parent is left
        // out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are not listed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
