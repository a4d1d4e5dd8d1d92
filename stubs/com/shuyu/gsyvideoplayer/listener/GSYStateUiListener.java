// Stand-in for GSYVideoPlayer: reports each change of the player state.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {
    void onStateChanged(int state);
}
