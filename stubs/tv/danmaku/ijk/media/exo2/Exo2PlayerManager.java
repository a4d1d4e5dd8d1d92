// Stand-in for GSYVideoPlayer's Exo2 player manager: plays through ExoPlayer.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
    private ExoPlayer player;

    @Override
    public void initVideoPlayer(Context context, String url, boolean looping, GSYVideoBaseManager owner) {
        player = new ExoPlayer.Builder(context).build();
        player.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        player.addListener(new Player.Listener() {
            private boolean prepared;

            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY && !prepared) {
                    prepared = true;
                    owner.onPrepared();
                } else if (state == Player.STATE_ENDED) {
                    owner.onAutoCompletion();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                owner.onError(error.errorCode, 0);
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                owner.onVideoSizeChanged();
            }
        });
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
    }

    @Override
    public void showDisplay(Surface surface) {
        if (player != null) player.setVideoSurface(surface);
    }

    @Override
    public void start() {
        if (player != null) player.play();
    }

    @Override
    public void pause() {
        if (player != null) player.pause();
    }

    @Override
    public void seekTo(long time) {
        if (player != null) player.seekTo(time);
    }

    @Override
    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        long d = player != null ? player.getDuration() : 0;
        return d == C.TIME_UNSET ? 0 : d;
    }

    @Override
    public int getVideoWidth() {
        return player != null ? player.getVideoSize().width : 0;
    }

    @Override
    public int getVideoHeight() {
        return player != null ? player.getVideoSize().height : 0;
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public void release() {
        if (player != null) player.release();
        player = null;
    }
}
