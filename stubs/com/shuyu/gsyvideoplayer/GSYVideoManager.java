// Stand-in for GSYVideoPlayer: the shared video manager and its static pause / resume / release / back calls.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager extends GSYVideoBaseManager {
    public static final int FULLSCREEN_ID = View.generateViewId();
    private static GSYVideoManager videoManager;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) videoManager = new GSYVideoManager();
        return videoManager;
    }

    public static boolean backFromWindowFull(Context context) {
        if (CommonUtil.scanForActivity(context) == null) return false;
        ViewGroup content = CommonUtil.scanForActivity(context).findViewById(android.R.id.content);
        ViewGroup full = content == null ? null : content.findViewById(FULLSCREEN_ID);
        if (full == null || full.getChildCount() == 0) return false;
        ((GSYBaseVideoPlayer) full.getChildAt(0)).onBackFullscreen();
        return true;
    }

    public static void releaseAllVideos() {
        if (instance().listener() != null) instance().listener().onCompletion();
        instance().releaseMediaPlayer();
    }

    public static void onPause() {
        if (instance().listener() != null) instance().listener().onVideoPause();
    }

    public static void onResume() {
        if (instance().listener() != null) instance().listener().onVideoResume();
    }
}
