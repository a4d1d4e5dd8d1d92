// Stand-in for GSYVideoPlayer: the media player a video manager drives.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;

public interface IPlayerManager {
    /** Opens url and starts preparing; owner hears of prepared, end, error and size. */
    void initVideoPlayer(Context context, String url, boolean looping, GSYVideoBaseManager owner);

    void showDisplay(Surface surface);

    void start();

    void pause();

    void seekTo(long time);

    long getCurrentPosition();

    long getDuration();

    int getVideoWidth();

    int getVideoHeight();

    boolean isPlaying();

    void release();
}
