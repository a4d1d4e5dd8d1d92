/*
 * Tests the download button of the video work detail screen. setUp starts the backend server and
 * renders a one-second test video. open() uploads that video to the server and starts the screen
 * with a finished work pointing at it. Each test then signs in as VIP or not and taps download:
 * the VIP test waits for the file in the temp directory, the other expects the charge screen and a
 * prompt.
 */
package com.om.xzy.ui.activity.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.om.app.R;
import com.om.xzy.requests.bean.WorkTaskBean3;
import com.om.xzy.utils.CommonConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

/** Video work detail: a VIP downloads the finished video; anyone else is sent to the VIP centre. */
@RunWith(RobolectricTestRunner.class)
public class VideoWorkActivity2Test {
    /**
     * Bytes of the ffmpeg-made video, uploaded to the server and later compared byte for byte with
     * the saved copy.
     */
    private byte[] video;

    @Before
    public void setUp() throws Exception {
        VideoTests.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        video = Files.readAllBytes(VideoTests.ffmpeg("work.mp4", "testsrc=duration=1:size=64x64:rate=10", "-pix_fmt", "yuv420p").toPath());
    }

    /** The finished work as the works list hands it over, its video kept by the server. */
    private VideoWorkActivity2 open() throws Exception {
        // The work's result field points at this upload path, so the screen downloads exactly
        // these bytes.
        String url = VideoTests.server.getBaseUrl() + "/upload/works/7.mp4";
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(video);
        }
        // The upload must succeed before the work refers to it.
        assertEquals(200, put.getResponseCode());
        // Status 1 with a result URL is a finished work as the works list passes it; the id "7" is
        // the prefix the saved file is matched on.
        WorkTaskBean3 work = new Gson().fromJson("{\"id\":\"7\",\"taskName\":\"春天\",\"status\":1,\"result\":\"" + url + "\"}", WorkTaskBean3.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start() is called on a plain host so its intent can be taken back and used to build the
        // real screen with the same extras.
        VideoWorkActivity2.start(host, work);
        VideoWorkActivity2 activity = Robolectric.buildActivity(VideoWorkActivity2.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Runs what the screen posted during creation before any tap.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void vipDownloadsTheVideo() throws Exception {
        VideoTests.signIn(true);
        VideoWorkActivity2 activity = open();
        activity.findViewById(R.id.tv_video).performClick();
        File saved = VideoTests.await(() -> {
            // Matches files named 7_*.mp4 and waits until there is exactly one whose length equals
            // the upload, so a partly written file isn't read.
            File[] files = new File(CommonConfig.getTmpPath2()).listFiles((d, n) -> n.startsWith("7_") && n.endsWith(".mp4"));
            return files != null && files.length == 1 && files[0].length() == video.length ? files[0] : null;
        });
        assertNotNull(saved);
        assertArrayEquals(video, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void withoutVipTheDownloadOpensTheVipCentre() throws Exception {
        VideoTests.signIn(false);
        VideoWorkActivity2 activity = open();
        activity.findViewById(R.id.tv_video).performClick();
        // The charge screen is expected to be started within the tap itself, with no waiting.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.om.xzy.ui.activity.mine.ChargeActivity", next.getComponent().getClassName());
        assertEquals("请开通会员", VideoTests.toast());
    }
}
