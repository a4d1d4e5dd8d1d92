package com.om.xzy.ui.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.manager.RemoteConfigManager;
import com.app.manager.VisitorLoginManager;
import com.om.app.OmiApplication;
import com.om.xzy.db.UserInfo;
import com.om.xzy.requests.api.ApiConfig;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

import backend.BackendServer;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Shared steps of the writing-job tests: the backend stand-in, a signed-in visitor, waiting for answers. */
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
}
