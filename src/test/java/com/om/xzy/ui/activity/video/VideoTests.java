package com.om.xzy.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.app.manager.SessionSync;
import com.app.manager.VipManager;
import com.app.manager.VisitorLoginManager;
import com.om.app.OmiApplication;
import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.xzy.requests.bean.WorkTaskBean3;
import com.om.xzy.requests.api.ApiConfig;
import com.om.xzy.tts.AnchorManager;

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
        OmiApplication.getInstance().initSdks();
        // ButterKnife re-arms its click debounce by a posted runnable, which a test's end can drop.
        java.lang.reflect.Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // The voice tables come through the app's own fetch at start.
        assertNotNull(await(() -> AnchorManager.instance().getAnchorById("a1")));
    }

    /** The voice the creation screens use, as chosen before in the dubbing picker. */
    static void chooseVoice(String id) {
        AnchorManager.instance().setCurrentAnchor(AnchorManager.instance().getAnchorById(id));
    }

    static <T> T await(Supplier<T> value) throws InterruptedException {
        T result = value.get();
        for (int i = 0; i < 300 && result == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            result = value.get();
        }
        return result;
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
            com.om.xzy.ui.activity.mine.TestLogin.grantVip(UserInfo.userId, 30);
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

    /** The newest work on a works screen (its first list of works, the video one), as a tap on its row hands it to the video page. */
    static WorkTaskBean3 firstWork(androidx.fragment.app.FragmentActivity works) throws InterruptedException {
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> rows = await(() -> {
            for (androidx.fragment.app.Fragment page : works.getSupportFragmentManager().getFragments()) {
                androidx.recyclerview.widget.RecyclerView list = page.getView() == null ? null : page.getView().findViewById(R.id.work_rv);
                if (list == null) continue;
                com.chad.library.adapter.base.BaseQuickAdapter<?, ?> a = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
                return a == null || a.getData().isEmpty() ? null : a;
            }
            return null;
        });
        click(rows, 0);
        return (WorkTaskBean3) started(works, VideoWorkActivity2.class).getSerializableExtra("key");
    }

    /** ffprobe's whole seconds and title (what the video tells) of the video at url, e.g. "4 春天来了。花都开了。". */
    static String probe(String url) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "probe.mp4");
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            java.nio.file.Files.copy(in, f.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration:format_tags=title", "-of", "default=nw=1:nk=1", f.getPath()).start();
        String[] out = new String(p.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).trim().split("\n");
        assertEquals(0, p.waitFor());
        return Math.round(Double.parseDouble(out[0])) + " " + out[1];
    }

    /** Calls the adapter's item click listener as a tap on row position would. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void click(com.chad.library.adapter.base.BaseQuickAdapter adapter, int position) {
        adapter.getOnItemClickListener().onItemClick(adapter, new android.view.View(RuntimeEnvironment.getApplication()), position);
    }

    /** Waits for activity to start a screen of the given class, skipping the others it started. */
    static Intent started(Activity activity, Class<?> screen) throws InterruptedException {
        return await(() -> {
            Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            while (next != null && !screen.getName().equals(next.getComponent().getClassName())) {
                next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            }
            return next;
        });
    }

    /** The last view with this id under root, e.g. a button of the dialog shown last. */
    static android.view.View last(android.view.View root, int id) {
        android.view.View found = root.getId() == id ? root : null;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.view.View v = last(((android.view.ViewGroup) root).getChildAt(i), id);
                if (v != null) found = v;
            }
        }
        return found;
    }
}
