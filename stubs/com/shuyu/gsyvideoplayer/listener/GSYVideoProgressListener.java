// Stand-in for GSYVideoPlayer: reports play progress (percent, buffered percent, position ms, duration ms).
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}
