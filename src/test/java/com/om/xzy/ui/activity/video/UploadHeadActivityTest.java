/*
 * Drives the avatar screen under Robolectric against the backend that setUp starts. Tapping apply
 * with no picture only shows a toast. A generated 32x32 red PNG is then picked and applied. The
 * test waits for the stored KEY_USER_IMAGE address once the screen is finishing, and the bytes
 * that address serves must equal the picked file, which checks the upload end to end and not just
 * the URL.
 */
package com.om.xzy.ui.activity.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.om.app.R;
import com.om.xzy.ui.activity.mine.TestLogin;
import com.om.xzy.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** Edit avatar (for the remake's end card): the picked picture is uploaded and its address kept. */
@RunWith(RobolectricTestRunner.class)
public class UploadHeadActivityTest {

    @Before
    public void setUp() throws Exception {
        VideoTests.backend();
        // Storage access is granted in setUp, before any activity is built, so every test starts
        // with it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void thePickedPictureBecomesTheAvatar() throws Exception {
        File picture = VideoTests.ffmpeg("face.png", "color=c=red:size=32x32", "-frames:v", "1");
        UploadHeadActivity activity = Robolectric.buildActivity(UploadHeadActivity.class).setup().get();
        activity.findViewById(R.id.tv_apply).performClick();
        assertEquals("请选择图片", VideoTests.toast());

        TestLogin.tap(activity.findViewById(R.id.iv));
        VideoToolTests.pick(activity, picture);
        activity.findViewById(R.id.tv_apply).performClick();
        // The lambda yields null until the activity is finishing, so the address is read only
        // after applying has closed the screen.
        String url = VideoTests.await(() -> activity.isFinishing() ? (String) SPUtils.get("KEY_USER_IMAGE", "") : null);
        assertNotNull(url);
        // An empty stored value is not null but fails this suffix check.
        assertTrue(url, url.endsWith(".png"));
        assertEquals("设置成功", VideoTests.toast());
        // The URL is read back and compared byte for byte, which shows the server kept exactly the
        // picked file.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
    }
}
