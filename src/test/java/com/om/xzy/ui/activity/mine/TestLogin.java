package com.om.xzy.ui.activity.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.app.manager.LoginManager;
import com.om.app.R;
import com.om.aifish.requests.SmsRequest;
import com.om.xzy.callback.RequestCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.requests.api.ApiConfig;
import com.om.xzy.ui.activity.HomeActivity;
import com.om.xzy.ui.activity.SplashActivity;
import com.om.xzy.ui.dialog.WelcomeDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

/**
 * For home's tests: an SMS login on the backend stand-in, the app's start up to 我的, a wait that runs the main looper,
 * a tap, the texts a screen shows; VIP and paid orders set on the stand-in's stored data, and Alipay answering paid (a shadow).
 */
public final class TestLogin {
    private TestLogin() {
    }

    public static BackendServer server() throws Exception {
        BackendServer server = BackendServer.startShared();
        ApiConfig.setBaseUrl(server.getBaseUrl());
        return server;
    }

    /** Logs the phone in (a code is sent first, as the stand-in asks) and returns the stand-in's user. */
    public static BackendServer.User login(String phone) throws Exception {
        BackendServer server = server();
        pastClickGuard();
        Context context = RuntimeEnvironment.getApplication();
        String[] failed = {null};
        new SmsRequest(context).sendSmsCode(new RequestCallback() {
            @Override
            public void onSuccess(String code) {
            }

            @Override
            public void onFailed(String msg) {
                failed[0] = msg;
            }
        }, phone);
        if (!waitFor(() -> server.lastSmsCode(phone) != null)) {
            throw new AssertionError("no SMS code for " + phone + ": " + failed[0]);
        }
        boolean[] done = {false};
        LoginManager.getInstance(context).loginBySms(phone, new LoginManager.LoginCallback() {
            @Override
            public void onFailed(String e) {
                done[0] = true;
            }

            @Override
            public void onSuccess() {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        BackendServer.User user = server.user(UserInfo.userId);
        if (user == null || !phone.equals(user.phone)) {
            throw new AssertionError("login failed for " + phone);
        }
        return user;
    }

    /** VIP for days from now (0: none) on the stand-in's stored user, as the server sets it after a paid order. */
    public static void grantVip(String userid, int days) {
        BackendServer.User user = shared().user(userid);
        if (user != null) {
            user.vipEnd = System.currentTimeMillis() + days * 86400000L;
        }
    }

    /** Marks the stand-in's stored order paid (its order table is package-private, so it is read by reflection). */
    @SuppressWarnings("unchecked")
    public static void markPaid(String orderId) {
        try {
            Field orders = BackendServer.class.getDeclaredField("orders");
            orders.setAccessible(true);
            Map<String, Object> order = ((Map<String, Map<String, Object>>) orders.get(shared())).get(orderId);
            if (order != null) {
                order.put("paystatus", "1");
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static BackendServer shared() {
        try {
            return BackendServer.startShared();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Alipay answering paid (9000), as after a real payment: the stand-in's order is paid and its user VIP for a year. */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
            Matcher order = Pattern.compile("out_trade_no=([^&]+)").matcher(orderInfo);
            if (!order.find()) {
                throw new AssertionError("no order in " + orderInfo);
            }
            markPaid(order.group(1));
            grantVip(UserInfo.userId, 365);
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            return result;
        }
    }

    /** The app's start: Splash (agreeing on a first run) opens HomeActivity, where a tap on 我的 shows that tab. */
    public static HomeActivity startAtMine() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog welcome = ShadowDialog.getLatestDialog();
        if (welcome instanceof WelcomeDialog) {
            welcome.findViewById(R.id.m_sure_tv).performClick();
        }
        if (!waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null)) {
            throw new AssertionError("the start opened no screen");
        }
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.home_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (texts(tabs.getChildAt(i)).contains("我的")) {
                tabs.getChildAt(i).performClick();
            }
        }
        idle();
        return activity;
    }

    /** Waits out the app's 800 ms double-click guards (real time), which an earlier request may have set. */
    public static void pastClickGuard() throws InterruptedException {
        Thread.sleep(850);
    }

    /** Runs what the main looper has queued (dialog buttons answer through it). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** Clicks the visible view under root that shows exactly this text; false if there is none. */
    public static boolean click(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A finger's tap on the middle of the view through its window: it reaches the view only where the view is on screen. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Robolectric draws no frames; two drawn here end scroll animations (a pager's page change) as a phone would.
        View root = view.getRootView();
        for (int i = 0; i < 2; i++) root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's drag from the middle of the view by dy dp (down when positive) through its window. */
    public static void drag(View view, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f, d = dy * view.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) root.dispatchTouchEvent(MotionEvent.obtain(t, t + 30 * i, MotionEvent.ACTION_MOVE, x, y + d * i / 10, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, x, y + d, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The texts of the visible TextViews under root. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() == View.VISIBLE) {
            if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
                out.add(((TextView) root).getText().toString());
            }
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    out.addAll(texts(((ViewGroup) root).getChildAt(i)));
                }
            }
        }
        return out;
    }
}
