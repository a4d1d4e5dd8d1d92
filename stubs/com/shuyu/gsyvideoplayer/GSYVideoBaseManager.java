// Stand-in for GSYVideoPlayer: owns one media player and tells the listening player view what it does.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import java.util.List;

public class GSYVideoBaseManager {
    protected IPlayerManager playerManager;
    protected List<VideoOptionModel> optionModelList;
    private GSYMediaPlayerListener listener, lastListener;

    protected void init() {
    }

    protected IPlayerManager getPlayManager() {
        return PlayerFactory.getPlayManager();
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public GSYMediaPlayerListener lastListener() {
        return lastListener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    public IPlayerManager getPlayer() {
        return playerManager;
    }

    public void prepare(Context context, String url, boolean looping) {
        // Release and prepare run on the caller's thread in this stub, while the library's manager
        // passes them to its own background handler thread.
        releaseMediaPlayer();
        playerManager = getPlayManager();
        playerManager.initVideoPlayer(context.getApplicationContext(), url, looping, this);
    }

    public void releaseMediaPlayer() {
        if (playerManager != null) playerManager.release();
        playerManager = null;
    }

    public void onPrepared() {
        if (listener != null) listener.onPrepared();
    }

    public void onAutoCompletion() {
        if (listener != null) listener.onAutoCompletion();
    }

    public void onError(int what, int extra) {
        if (listener != null) listener.onError(what, extra);
    }

    public void onVideoSizeChanged() {
        if (listener != null) listener.onVideoSizeChanged();
    }
}
