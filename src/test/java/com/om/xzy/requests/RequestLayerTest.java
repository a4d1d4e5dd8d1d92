/*
 * Runs the app's request classes against one shared BackendServer, whose base URL is set once for
 * the class; the base config is set up again before each test. Replies come back on other threads,
 * so await idles the main looper and sleeps until a value appears. Results land in the ok and
 * failed references or in each test's own AtomicReference. Most tests first sign in as a guest
 * under their own device id. They then check the VIP switch, routed and TTS replies, the server's
 * error messages, the login and charge screens opened on errors, and flagged words in a chat
 * stream.
 */
package com.om.xzy.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.manager.SessionSync;
import com.app.manager.VipManager;
import com.app.manager.VisitorLoginManager;
import com.om.aifish.requests.ApiPath;
import com.om.aifish.requests.ApiRequests;
import com.om.aifish.requests.ApiRequests2;
import com.om.aifish.requests.ChatClient;
import com.om.aifish.requests.MemberRights;
import com.om.app.DeviceInfo;
import com.om.app.OmiApplication;
import com.om.xzy.callback.Callback;
import com.om.xzy.callback.UploadCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.requests.api.ApiConfig;
import com.om.xzy.requests.bean.ConsumeInfo;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.ui.activity.mine.LoginActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The request layer against the backend stand-in: session, DES by code, routing, the server's error codes, a stream's error. */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {
    private static BackendServer server;
    /**
     * JUnit makes a new instance for each test, so a value left by one test cannot satisfy another
     * test's await.
     */
    private final AtomicReference<String> ok = new AtomicReference<>(), failed = new AtomicReference<>();
    private final Callback callback = new Callback() {
        @Override
        public void onSuccess(String result) {
            ok.set(result);
        }

        @Override
        public void onFailed(String msg) {
            // String.valueOf turns a null message into the text "null", so a failure without a
            // message still counts as set for await.
            failed.set(String.valueOf(msg));
        }
    };

    @BeforeClass
    public static void backend() throws Exception {
        server = BackendServer.startShared();
        ApiConfig.setBaseUrl(server.getBaseUrl());
    }

    @Before
    public void agreed() {
        OmiApplication.getInstance().initBaseConfig();
    }

    private static <T> T await(Supplier<T> value) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 s, idling the main looper each time so that callbacks
        // posted there run; the method returns null if nothing arrives.
        for (int i = 0; i < 500 && value.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return value.get();
    }

    /** A screen whose device has just signed in as a guest, the way the app does. */
    private static Activity guest(String device) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both ids are cleared before the refresh, so the wait below sees only the id this refresh
        // brings.
        DeviceInfo.getInstance().deviceId = device;
        UserInfo.userId = "";
        UserInfo.guestId = "";
        VisitorLoginManager.getInstance().refreshUserInfo(activity);
        // An empty id maps to null, so await keeps polling until an id arrives; the id must be all
        // digits.
        assertTrue(await(() -> UserInfo.userId.isEmpty() ? null : UserInfo.userId).matches("\\d+"));
        return activity;
    }

    /**
     * Depth-first search, in child order, for the first TextView whose text equals the given text
     * exactly.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void visitorLoginThenVipOnlyThroughTheServer() throws Exception {
        Activity activity = guest("dev-vip");
        AtomicReference<ConsumeInfo> info = new AtomicReference<>();
        new MemberRights(activity).fetchConsumeInfo(new MemberRights.MemberInfoCallback() {
            @Override
            public void onSuccess(ConsumeInfo i) {
                info.set(i);
            }

            @Override
            public void onFailed(String msg) {
            }
        });
        // The consume info must belong to the guest who just signed in.
        assertEquals(UserInfo.userId, await(info::get).userid);
        SessionSync.getInstance(activity).checkConsume("", null);
        // Because this supplier is always null, await runs its full 500 rounds, which gives the
        // first checkConsume time to finish before isVip is read.
        await(() -> null);
        assertFalse(VipManager.getInstance(activity).isVip());

        // grantVip changes only the server, and VipManager sees the change only after this second
        // checkConsume.
        com.om.xzy.ui.activity.mine.TestLogin.grantVip(UserInfo.userId, 30);
        SessionSync.getInstance(activity).checkConsume("", null);
        // false maps to null, so await keeps polling until VIP turns on.
        assertTrue(await(() -> VipManager.getInstance(activity).isVip() ? true : null));
    }

    @Test
    public void routedRequestGetsTheOnlineMusic() throws Exception {
        // The activity is built without setup().
        ApiRequests.sendTransRequest(Robolectric.buildActivity(Activity.class).get(), "1018", "{}", callback);
        String reply = await(ok::get);
        // The reply is passed as the message, so a failure shows the body.
        assertTrue(reply, reply.contains("\"status\":\"0\"") && reply.contains("清晨"));
    }

    @Test
    public void unknownSessionFailsWithTheServersMessage() throws Exception {
        // The server does not know this session id and answers with its login-required message,
        // which onFailed receives unchanged.
        UserInfo.sessionId = "none";
        ApiRequests2.request(Robolectric.buildActivity(Activity.class).get(), ApiPath.BASE_API.getPath(), "10003", new HashMap<>(), callback);
        assertEquals("请先登录", await(failed::get));
    }

    @Test
    public void expiredSessionOpensLogin() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Under this user and session the server rejects the call; the callback gets an empty
        // message, and LoginActivity is started from this activity.
        UserInfo.userId = "100999";
        UserInfo.sessionId = "expired";
        ApiRequests.sendRequestWithParams(activity, "14028", new HashMap<>(), callback);
        assertEquals("", await(failed::get));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void usedUpFreeTriesOfferVip() throws Exception {
        Activity activity = guest("dev-points");
        HashMap<String, Object> essay = new HashMap<>();
        essay.put("content", "春天来了，花开了。");
        // At most FREE_QUOTA plus one requests are sent, with i running from 0 to FREE_QUOTA, and
        // the loop stops early once one fails. ok is cleared each round, so await waits for this
        // round's answer from either ok or failed.
        for (int i = 0; i <= BackendServer.FREE_QUOTA && failed.get() == null; i++) {
            ok.set(null);
            ApiRequests.sendRequestWithParams(activity, "14028", essay, callback);
            await(() -> ok.get() != null ? ok.get() : failed.get());
        }
        // The quota failure comes with an empty message, and the offer is shown in a dialog
        // instead.
        assertEquals("", failed.get());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(find(dialog, "积分不足，开通会员可继续生成") != null);
        // Clicking this button must open ChargeActivity with the extra "key" set to 0.
        find(dialog, "开通会员").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChargeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("key", -1));
    }

    @Test
    public void ttsReplyDataIsDecryptedWithTheCode() throws Exception {
        Activity activity = guest("dev-tts");
        HashMap<String, Object> text = new HashMap<>();
        // The text sits in a nested synthRequest map.
        text.put("synthRequest", new HashMap<>(Map.of("text", "春天来了。")));
        ApiRequests.sendTtsRequest(activity, "13010", text, callback);
        // The reply data, once decrypted, must echo the text as taskName.
        assertTrue(await(ok::get).contains("\"taskName\":\"春天来了。\""));
    }

    @Test
    public void chatStreamReportsFlaggedWords() throws Exception {
        Activity activity = guest("dev-chat");
        AtomicReference<List<String>> words = new AtomicReference<>();
        // Only onError is overridden, and the words it receives are kept for the check.
        ChatClient.getInstance().streamChat(activity, "讲讲赌博", "", new UploadCallback() {
            @Override
            public void onError(String code, List<String> w, String data) {
                words.set(w);
            }
        });
        // The server must report exactly one flagged word from the message.
        assertEquals(List.of("赌博"), await(words::get));
    }
}
