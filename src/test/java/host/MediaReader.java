// Stands in for the phone's media reader (MediaMetadataRetriever), which under Robolectric knows only what a test
// hands it: a file's or URL's duration, video size and rotation, bit rate and tracks come from Debian's ffprobe,
// in the form Android answers them.
package host;

import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Registered as the shadow of MediaMetadataRetriever, so every setDataSource first adds what
 * ffprobe reports and then hands the source to Robolectric's shadow.
 */
@Implements(MediaMetadataRetriever.class)
public class MediaReader extends ShadowMediaMetadataRetriever {

    @Override
    public void setDataSource(DataSource source) {
        // Metadata is added before super.setDataSource so it is in place once the source is set;
        // an unreadable source adds nothing.
        probe(source).forEach((key, value) -> addMetadata(source, key, value));
        super.setDataSource(source);
    }

    /** What Android's reader answers for a path, file: or http(s): source; empty when ffprobe can't read it. */
    static Map<Integer, String> probe(DataSource source) {
        // DataSource keeps its location in a private field, read here by reflection; a plain path
        // has no scheme and goes to ffprobe unchanged.
        String at = ReflectionHelpers.getField(source, "dataSource");
        Map<Integer, String> found = new HashMap<>();
        if (at.startsWith("file://")) at = at.substring(7);
        else if (at.contains("://") && !at.startsWith("http")) return found;
        String text;
        try {
            // Requests the container's duration and bit rate plus each stream's type, width,
            // height and rotation side data, printed as key=value lines without section headers;
            // stderr is merged into the same text.
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                    "format=duration,bit_rate:stream=codec_type,width,height:stream_side_data=rotation",
                    "-of", "default=noprint_wrappers=1", at).redirectErrorStream(true).start();
            // The output is read to the end before waiting; a run longer than 30 seconds or a
            // non-zero exit gives an empty map.
            text = new String(p.getInputStream().readAllBytes());
            if (!p.waitFor(30, TimeUnit.SECONDS) || p.exitValue() != 0) return found;
        } catch (IOException | InterruptedException e) {
            return found;
        }
        // Width, height and rotation belong to the stream whose codec_type came last; inVideo is
        // true only for the first video stream, so fields of later streams are ignored.
        boolean inVideo = false;
        for (String line : text.split("\n")) {
            String[] kv = line.trim().split("=", 2);
            // Lines without '=' and N/A values are skipped, so a missing field leaves its key out
            // instead of storing N/A.
            if (kv.length < 2 || kv[1].equals("N/A")) continue;
            switch (kv[0]) {
                case "codec_type":
                    inVideo = kv[1].equals("video") && !found.containsKey(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
                    // Rotation defaults to 0 for the first video stream and is overwritten if that
                    // stream has rotation side data.
                    if (inVideo) found.put(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
                    if (kv[1].equals("video")) found.put(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
                    if (kv[1].equals("audio")) found.put(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
                    break;
                case "width":
                    if (inVideo) found.put(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, kv[1]);
                    break;
                case "height":
                    if (inVideo) found.put(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, kv[1]);
                    break;
                // Example: -90 gives (720 + 90) % 360 = 90, and 90 gives 630 % 360 = 270; adding
                // 720 keeps the result non-negative, and the cast drops any fraction.
                case "rotation":
                    // ffprobe gives the turn counter-clockwise, Android clockwise.
                    if (inVideo) found.put(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, String.valueOf((720 - (int) Double.parseDouble(kv[1])) % 360));
                    break;
                case "duration":
                    // Seconds become whole milliseconds, rounded: 1.2346 gives 1234.6, which
                    // rounds to 1235.
                    found.put(MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(Math.round(Double.parseDouble(kv[1]) * 1000)));
                    break;
                case "bit_rate":
                    // The bit rate is passed through exactly as ffprobe prints it.
                    found.put(MediaMetadataRetriever.METADATA_KEY_BITRATE, kv[1]);
                    break;
                default:
            }
        }
        return found;
    }
}
