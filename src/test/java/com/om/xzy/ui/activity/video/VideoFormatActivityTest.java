/*
 * Checks the format conversion screen. The screen asks PickerActivity for a video for a result as
 * soon as it is set up. Once a video is handed back, the chosen target format is converted into
 * the works folder. With no video, converting must show a toast and leave ffmpegTask null.
 */
package com.om.xzy.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.om.app.R;
import com.om.xzy.utils.CommonConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

/** Video format conversion: the picked video is converted by ffmpeg to the chosen format in the works folder. */
@RunWith(RobolectricTestRunner.class)
public class VideoFormatActivityTest {

    @Before
    public void setUp() throws Exception {
        VideoTests.backend();
        VideoTests.signIn(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Test
    public void convertsThePickedVideoToAvi() throws Exception {
        File video = VideoTests.ffmpeg("in.mp4", "testsrc=duration=1:size=64x64:rate=10", "-pix_fmt", "yuv420p");
        VideoFormatActivity activity = Robolectric.buildActivity(VideoFormatActivity.class).setup().get();
        // The picker is launched for a result during setup, so the request is taken from the
        // shadow and no click is needed.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PickerActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<Media> list = new ArrayList<>();
        // The Media entry carries the path, name, size and parent folder, and it is returned in
        // the select_result extra of the result intent.
        list.add(new Media(video.getAbsolutePath(), video.getName(), 0, 3, video.length(), 1, video.getParent()));
        shadowOf(activity).receiveResult(pick, 19901026, new Intent().putParcelableArrayListExtra("select_result", list));

        // Position 1 is expected to pick AVI, which the RIFF header check at the end confirms.
        activity.textSelectAdapter.setSelectedPosition(1);
        activity.findViewById(R.id.convert_btn).performClick();
        File[] avi = VideoTests.await(() -> {
            // The test needs both an .avi file in the works folder and the success toast, so the
            // file is read only after the screen reports success.
            File[] out = new File(CommonConfig.getWorksPath()).listFiles((d, n) -> n.endsWith(".avi"));
            return out != null && out.length > 0 && VideoTests.toast().startsWith("视频格式转换成功") ? out : null;
        });
        assertNotNull(avi);
        // AVI files start with the four ASCII bytes RIFF.
        assertEquals("RIFF", new String(java.nio.file.Files.readAllBytes(avi[0].toPath()), 0, 4));
    }

    @Test
    public void convertWithoutAVideoAsksForOne() throws Exception {
        VideoFormatActivity activity = Robolectric.buildActivity(VideoFormatActivity.class).setup().get();
        activity.findViewById(R.id.convert_btn).performClick();
        assertEquals("请选择视频", VideoTests.toast());
        // A null ffmpegTask shows the click returned before any conversion was started.
        assertNull(activity.ffmpegTask);
    }
}
