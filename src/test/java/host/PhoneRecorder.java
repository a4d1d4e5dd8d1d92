// Stands in for the phone's camera and microphone behind MediaRecorder, which Robolectric records nothing with:
// on stop, Debian's ffmpeg writes at the set output path what a device would have recorded in the elapsed time:
// H.264 video of the set size, frame rate and orientation (176x144 at 30 fps when unset) with an AAC 440 Hz tone
// when an audio source is set, or the tone alone, in the set container (MPEG-4, 3GPP or ADTS).
package host;

import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.io.IOException;
import java.lang.ProcessBuilder.Redirect;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Implements(MediaRecorder.class)
public class PhoneRecorder extends ShadowMediaRecorder {
    private boolean video, audio;
    private int rotation;
    private long started;

    @Implementation
    protected void setVideoSource(int source) {
        super.setVideoSource(source);
        video = true;
    }

    @Implementation
    protected void setAudioSource(int source) {
        super.setAudioSource(source);
        audio = true;
    }

    @Implementation
    protected void setOrientationHint(int degrees) {
        rotation = degrees;
    }

    @Implementation
    protected void start() {
        super.start();
        started = SystemClock.uptimeMillis();
    }

    @Implementation
    protected void stop() {
        boolean recording = getState() == STATE_RECORDING;
        super.stop();
        if (!recording || getOutputPath() == null) return;
        String seconds = String.valueOf(Math.max(SystemClock.uptimeMillis() - started, 100) / 1000.0);
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-loglevel", "error"));
        if (video) {
            // H.264 takes even sizes only: an odd side loses its last pixel.
            String size = getVideoWidth() > 0 ? (getVideoWidth() & ~1) + "x" + (getVideoHeight() & ~1) : "176x144";
            int rate = getVideoFrameRate() > 0 ? getVideoFrameRate() : 30;
            cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "testsrc=size=" + size + ":rate=" + rate + ":duration=" + seconds));
        }
        if (audio) {
            int rate = getAudioSamplingRate() > 0 ? getAudioSamplingRate() : 8000;
            cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440:sample_rate=" + rate + ":duration=" + seconds,
                    "-ac", String.valueOf(Math.max(getAudioChannels(), 1)), "-c:a", "aac"));
        }
        if (video) cmd.addAll(Arrays.asList("-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p"));
        int format = getOutputFormat();
        String muxer = format == MediaRecorder.OutputFormat.THREE_GPP ? "3gp" : format == MediaRecorder.OutputFormat.AAC_ADTS ? "adts" : "mp4";
        String out = getOutputPath();
        try {
            File encoded = rotation == 0 ? new File(out) : File.createTempFile("recording", "." + muxer);
            cmd.addAll(Arrays.asList("-f", muxer, encoded.getPath()));
            run(cmd);
            if (rotation != 0) {
                // Debian 12's ffmpeg writes the turn only when copying, and turns the picture counter-clockwise by
                // this tag where a device's hint turns it clockwise.
                run(Arrays.asList("ffmpeg", "-y", "-loglevel", "error", "-i", encoded.getPath(), "-c", "copy",
                        "-metadata:s:v:0", "rotate=" + (360 - rotation), "-f", muxer, out));
                encoded.delete();
            }
        } catch (IOException | InterruptedException e) {
            throw new RuntimeException("stop failed.", e);
        }
    }

    private static void run(List<String> cmd) throws IOException, InterruptedException {
        if (new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(Redirect.DISCARD).start().waitFor() != 0) {
            throw new IOException(String.join(" ", cmd));
        }
    }
}
