// Stand-in for GSYVideoPlayer's ijk player manager: plays through Android's MediaPlayer.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;

public class IjkPlayerManager implements IPlayerManager {
    private MediaPlayer player;

    @Override
    public void initVideoPlayer(Context context, String url, boolean looping, GSYVideoBaseManager owner) {
        player = new MediaPlayer();
        player.setLooping(looping);
        player.setOnPreparedListener(mp -> owner.onPrepared());
        player.setOnCompletionListener(mp -> owner.onAutoCompletion());
        player.setOnErrorListener((mp, what, extra) -> {
            owner.onError(what, extra);
            return true;
        });
        player.setOnVideoSizeChangedListener((mp, w, h) -> owner.onVideoSizeChanged());
        try {
            if (url.contains("://")) player.setDataSource(context, Uri.parse(url));
            else player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            owner.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void showDisplay(Surface surface) {
        if (player != null) player.setSurface(surface);
    }

    @Override
    public void start() {
        if (player != null) player.start();
    }

    @Override
    public void pause() {
        if (player != null && player.isPlaying()) player.pause();
    }

    @Override
    public void seekTo(long time) {
        if (player != null) player.seekTo((int) time);
    }

    @Override
    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    @Override
    public int getVideoWidth() {
        return player != null ? player.getVideoWidth() : 0;
    }

    @Override
    public int getVideoHeight() {
        return player != null ? player.getVideoHeight() : 0;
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
