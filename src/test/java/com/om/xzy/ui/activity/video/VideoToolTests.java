package com.om.xzy.ui.activity.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dmcbig.mediapicker.entity.Media;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/** What the video tool tests share: a video that carries spoken lines as a subtitle track, the picker's answer. */
final class VideoToolTests {
    private VideoToolTests() {
    }

    /** A 2 s video whose subtitle track holds the lines, one a second. */
    static File subtitledVideo(String name, String... lines) throws Exception {
        StringBuilder srt = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            srt.append(i + 1).append("\n00:00:0").append(i).append(",000 --> 00:00:0").append(i + 1).append(",000\n").append(lines[i]).append("\n\n");
        }
        File subs = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".srt");
        Files.write(subs.toPath(), srt.toString().getBytes(StandardCharsets.UTF_8));
        return VideoTests.ffmpeg(name, "testsrc=duration=2:size=64x64:rate=10", "-i", subs.getPath(), "-c:s", "mov_text", "-pix_fmt", "yuv420p");
    }

    /** Answers the media picker the activity opened last with the file. */
    static void pick(Activity activity, File file) {
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();
        ArrayList<Media> list = new ArrayList<>();
        list.add(new Media(file.getAbsolutePath(), file.getName(), 0, 3, file.length(), 1, file.getParent()));
        shadowOf(activity).receiveResult(pick, 19901026, new Intent().putParcelableArrayListExtra("select_result", list));
    }
}
