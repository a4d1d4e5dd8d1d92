package com.om.xzy.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.app.manager.SessionSync;
import com.app.manager.VipManager;
import com.app.manager.VisitorLoginManager;
import com.om.xzy.db.UserInfo;
import com.om.xzy.requests.api.ApiConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import backend.BackendServer;

/** What the video tests share: the backend stand-in, waiting for answers, a new guest user (VIP only through the stand-in), ffmpeg inputs. */
final class VideoTests {
    static BackendServer server;

    private VideoTests() {
    }

    static void backend() throws Exception {
        server = BackendServer.startShared();
        ApiConfig.setBaseUrl(server.getBaseUrl());
    }

    static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 300 && value.get() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return value.get();
    }

    /** The latest toast's text ("" if none), after the main looper ran what was posted. */
    static String toast() {
        ShadowLooper.idleMainLooper();
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text;
    }

    static void signIn(boolean vip) throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfo.userId = "";
        UserInfo.guestId = "";
        VisitorLoginManager.getInstance().refreshUserInfo(host);
        assertNotNull(await(() -> UserInfo.userId.isEmpty() ? null : UserInfo.userId));
        if (vip) {
            server.grantVip(UserInfo.userId, 30);
            SessionSync.getInstance(host).checkConsume("", null);
            assertNotNull(await(() -> VipManager.getInstance(host).isVip() ? true : null));
        }
    }

    /** A file made by Debian's ffmpeg from a lavfi source, e.g. ffmpeg("in.mp4", "testsrc=duration=1:size=64x64:rate=10"). */
    static File ffmpeg(String name, String source, String... extra) throws Exception {
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        java.util.List<String> cmd = new java.util.ArrayList<>(java.util.List.of("ffmpeg", "-y", "-f", "lavfi", "-i", source));
        cmd.addAll(java.util.List.of(extra));
        cmd.add(out.getAbsolutePath());
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        return out;
    }
}
