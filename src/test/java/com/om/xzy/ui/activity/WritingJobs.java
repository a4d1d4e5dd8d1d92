package com.om.xzy.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.manager.RemoteConfigManager;
import com.app.manager.SessionSync;
import com.app.manager.VipManager;
import com.app.manager.VisitorLoginManager;
import com.om.app.OmiApplication;
import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.xzy.requests.api.ApiConfig;
import com.om.xzy.ui.dialog.WelcomeDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

import backend.BackendServer;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Shared steps of the job tests: the app's start, taps on its screens, the backend stand-in, a signed-in visitor or member, waiting for answers. */
public final class WritingJobs {
    private WritingJobs() {
    }

    /**
     * Starts the backend stand-in and points the app at it. Also re-arms ButterKnife's click debounce: an earlier
     * test's last click leaves it off, and the re-enabling it posted died with that test's looper.
     */
    public static BackendServer begin() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        BackendServer server = BackendServer.startShared();
        ApiConfig.setBaseUrl(server.getBaseUrl());
        return server;
    }

    /** The state after the start: the user agreed (SDKs and app.db open), the remote config is in, a visitor is signed in. */
    public static Activity signedIn() throws Exception {
        OmiApplication.getInstance().initSdks();
        AtomicBoolean config = new AtomicBoolean();
        RemoteConfigManager.getInstance().fetchConfig(() -> config.set(true));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfo.userId = "";
        UserInfo.guestId = "";
        UserInfo.sessionId = "";
        VisitorLoginManager.getInstance().refreshUserInfo(host);
        if (await(() -> UserInfo.userId.isEmpty() || !config.get() ? null : true) == null) {
            throw new AssertionError("no visitor login or config");
        }
        return host;
    }

    /** Runs the main looper until value gives non-null (network answers come on other threads), at most 30 s. */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        T v;
        long end = System.nanoTime() + 30_000_000_000L;
        while ((v = value.get()) == null && System.nanoTime() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return v;
    }

    /** A blocking call (Room refuses the main thread) run on its own thread. */
    public static <T> T off(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /** The first shown TextView (not an input) under root whose text contains part, or null. */
    public static TextView findText(View root, String part) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && !(root instanceof android.widget.EditText)
                && ((TextView) root).getText().toString().contains(part)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) root).getChildAt(i), part);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The app's start: the launcher, its welcome dialog agreed, the home screen it opens, a visitor signed in there. */
    public static HomeActivity start() throws Exception {
        begin();
        UserInfo.userId = "";
        UserInfo.guestId = "";
        UserInfo.sessionId = "";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog welcome = ShadowDialog.getLatestDialog();
        if (welcome instanceof WelcomeDialog) welcome.findViewById(R.id.m_sure_tv).performClick();
        HomeActivity home = opened(splash);
        if (await(() -> UserInfo.userId.isEmpty() ? null : true) == null) throw new AssertionError("no visitor login");
        return home;
    }

    /** The screen from opened last, as the system would start it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T opened(Activity from) throws Exception {
        Intent next = await(() -> shadowOf(from).getNextStartedActivity());
        if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " opened no screen");
        return (T) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /** Taps the view on screen under root that shows exactly this text, as a finger would: its nearest clickable view or list row. */
    public static void tap(View root, String text) {
        View v = shown(root, text);
        if (v == null) throw new AssertionError("nothing on screen shows " + text + ", only " + com.om.xzy.ui.activity.mine.TestLogin.texts(root));
        for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int at = list.getPositionForView(v);
                list.performItemClick(v, at, list.getItemIdAtPosition(at));
                break;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                break;
            }
        }
        // A second for what the tap set going on screen (a page scrolling in, a dialog opening); scrolls move as the screen is drawn.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        root.getRootView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** The view showing text that is on screen, else one that scrolling its list or page brings on screen, as a person would scroll. */
    private static View shown(View root, String text) {
        List<View> found = new ArrayList<>();
        showing(root, text, found);
        for (View v : found) {
            if (v.getGlobalVisibleRect(new Rect())) return v;
        }
        for (View v : found) {
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            if (v.getGlobalVisibleRect(new Rect())) return v;
        }
        return null;
    }

    private static void showing(View root, String text, List<View> found) {
        if (root.getVisibility() != View.VISIBLE) return;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) found.add(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            showing(((ViewGroup) root).getChildAt(i), text, found);
        }
    }

    /** Makes the signed-in user a member on the stand-in (no payment can, there), then refreshes the app's rights. */
    public static void member(BackendServer server) throws Exception {
        com.om.xzy.ui.activity.mine.TestLogin.grantVip(UserInfo.userId, 30);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SessionSync.getInstance(host).checkConsume("", null);
        if (await(() -> VipManager.getInstance(host).isVip() ? true : null) == null) throw new AssertionError("no VIP");
    }
}
