// Stands in for the phone's media player (MediaPlayer) where Robolectric's needs a test to describe each source:
// a source's play time is read from the file or URL through ffprobe (MediaReader), and getPlaybackParams answers
// the speed and pitch last set (1.0 at first) where Robolectric's answers null.
package host;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.PlaybackParams;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@Implements(MediaPlayer.class)
public class PhonePlayer extends ShadowMediaPlayer {
    private float speed = 1f, pitch = 1f;

    @Override
    public void doSetDataSource(DataSource source) {
        if (getMediaInfo(source) == null) {
            String ms = MediaReader.probe(source).get(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (ms != null) addMediaInfo(source, new MediaInfo(Integer.parseInt(ms), 0));
        }
        super.doSetDataSource(source);
    }

    @Implementation
    protected PlaybackParams getPlaybackParams() {
        return new PlaybackParams().setSpeed(speed).setPitch(pitch);
    }

    @Implementation
    protected void setPlaybackParams(PlaybackParams params) {
        try {
            speed = params.getSpeed();
        } catch (IllegalStateException unset) {
        }
        try {
            pitch = params.getPitch();
        } catch (IllegalStateException unset) {
        }
    }
}
