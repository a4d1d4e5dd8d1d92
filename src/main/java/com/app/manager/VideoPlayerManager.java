/*
 * Keeps named video players: a static map links each string key to its own instance of this
 * GSYVideoBaseManager subclass, created on first lookup by getPlayer and backed by IjkPlayer.
 * Single-key actions look up the player by key and forward to its listener, while pauseAll,
 * resumeAll, resumeAllWithFlag and releaseAll walk every entry; releaseAll also empties the map.
 * Fullscreen checks look for the view with FULL_ID under the activity's content root, so they
 * depend on that id being set on the fullscreen player view.
 */
package com.app.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.om.app.R;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 视频播放器管理类，负责管理多个视频播放器实例（通过唯一标识 key），
 * 提供暂停、恢复、释放等操作，并支持全屏播放处理。
 */
public class VideoPlayerManager extends GSYVideoBaseManager {

    /**
     * VideoPlayerManager 类的 TAG
     */
    public static String TAG = "GSYVideoManager";

    /**
     * 自定义全屏播放控件的 ID
     */
    public static final int FULL_ID = R.id.custom_full_id;

    /**
     * 自定义小窗口播放控件的 ID
     */
    public static final int SMALL_ID = R.id.custom_small_id;


    /**
     * 用于存储多个视频播放器实例的 Map
     * key：唯一标识
     * value：VideoPlayerManager 实例
     */
    private static Map<String, VideoPlayerManager> playerMap = new HashMap<>();

    public VideoPlayerManager() {
        // Runs the base class's init so each new instance is set up before use.
        init();
    }

    /**
     * 获取所有视频播放器的 Map 集合
     *
     * @return Map<String, VideoPlayerManager> 所有视频播放器实例的集合
     */
    public static synchronized Map<String, VideoPlayerManager> getPlayers() {
        // Returns the live map rather than a copy, so callers' changes affect every static method
        // here.
        return playerMap;
    }

    /**
     * 恢复指定 key 对应的视频播放器
     *
     * @param key 播放器唯一标识
     */
    public void resumePlayer(String key) {
        // The instance itself is not used: the key is looked up again, so an unknown key creates
        // and registers a new player as a side effect.
        if (getPlayer(key).listener() != null) {
            getPlayer(key).listener().onVideoResume();
        }
    }

    /**
     * 暂停指定 key 对应的视频播放器
     *
     * @param key 播放器唯一标识
     */
    public void pausePlayer(String key) {
        if (getPlayer(key).listener() != null) {
            getPlayer(key).listener().onVideoPause();
        }
    }

    /**
     * 释放指定 key 对应的视频播放器
     *
     * @param key 播放器唯一标识
     */
    public static void releasePlayer(String key) {
        // Listeners hear onCompletion before the media player is released. The entry stays in the
        // map until removePlayer or releaseAll.
        if (getPlayer(key).listener() != null) {
            getPlayer(key).listener().onCompletion();
        }
        getPlayer(key).releaseMediaPlayer();
    }

    /**
     * 暂停所有视频播放器
     */
    public static void pauseAll() {
        if (playerMap.size() > 0) {
            Set<Map.Entry<String, VideoPlayerManager>> set = playerMap.entrySet();
            for (Map.Entry<String, VideoPlayerManager> entry : set) {
                String key = entry.getKey();
                entry.getValue().pausePlayer(key);
            }
        }
    }

    /**
     * 释放所有视频播放器，并清空播放器 Map 集合
     */
    public static void releaseAll() {
        if (playerMap.size() > 0) {
            Set<Map.Entry<String, VideoPlayerManager>> set = playerMap.entrySet();
            // Each key is already present, so getPlayer inside releasePlayer adds nothing while
            // this entry set is being walked. The map is cleared only after every player is
            // released.
            for (Map.Entry<String, VideoPlayerManager> entry : set) {
                String key = entry.getKey();
                releasePlayer(key);
            }
        }
        playerMap.clear();
    }

    /**
     * 恢复所有视频播放器
     */
    public static void resumeAll() {
        if (playerMap.size() > 0) {
            Set<Map.Entry<String, VideoPlayerManager>> set = playerMap.entrySet();
            for (Map.Entry<String, VideoPlayerManager> entry : set) {
                String key = entry.getKey();
                entry.getValue().resumePlayer(key);
            }
        }
    }

    /**
     * 恢复所有视频播放器，并传入恢复参数
     *
     * @param flag 传给 onVideoResume 的参数
     */
    public static void resumeAllWithFlag(boolean flag) {
        if (playerMap.size() > 0) {
            Set<Map.Entry<String, VideoPlayerManager>> set = playerMap.entrySet();
            for (Map.Entry<String, VideoPlayerManager> entry : set) {
                String key = entry.getKey();
                entry.getValue().resumePlayerWithFlag(key, flag);
            }
        }
    }

    /**
     * 恢复指定 key 对应的视频播放器，并传入恢复参数
     *
     * @param key  播放器唯一标识
     * @param flag 传给 onVideoResume 的参数
     */
    public void resumePlayerWithFlag(String key, boolean flag) {
        if (getPlayer(key).listener() != null) {
            getPlayer(key).listener().onVideoResume(flag);
        }
    }

    /**
     * 获取指定 key 对应的视频播放器实例；
     * 如果该实例不存在，则新建一个并添加到 Map 集合中
     *
     * @param key 播放器唯一标识
     * @return VideoPlayerManager 视频播放器实例
     */
    public static synchronized VideoPlayerManager getPlayer(String key) {
        // Rejects null or empty keys with IllegalStateException; any other key gets a player,
        // created and stored on first use.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalStateException("key not be empty");
        }
        VideoPlayerManager videoPlayerManager = playerMap.get(key);
        if (videoPlayerManager == null) {
            videoPlayerManager = new VideoPlayerManager();
            playerMap.put(key, videoPlayerManager);
        }
        return videoPlayerManager;
    }

    /**
     * 重写 GSYVideoBaseManager 的方法，返回 IjkPlayer 实例
     *
     * @return IPlayerManager 实例，此处为 IjkPlayerManager 实例
     */
    @Override
    protected IPlayerManager getPlayManager() {
        // Each call yields a new IjkPlayerManager, so every key's playback runs on IjkPlayer.
        return new IjkPlayerManager();
    }

    /**
     * 判断当前是否有视频处于全屏播放状态
     *
     * @param activity 指定的 Activity 实例
     * @return 是否处于全屏播放状态
     */
    public static boolean isFullscreenShowing(Activity activity) {
        GSYVideoPlayer fullVideo = null;
        ViewGroup vp = (CommonUtil.scanForActivity(activity)).findViewById(Window.ID_ANDROID_CONTENT);
        View full = vp.findViewById(FULL_ID);
        // Any view carrying FULL_ID counts as fullscreen; it is cast to GSYVideoPlayer, so it must
        // be one.
        if (full != null) {
            fullVideo = (GSYVideoPlayer) full;
        }

        return fullVideo != null;
    }

    /**
     * 退出当前的全屏播放状态
     *
     * @param activity 指定的 Activity 实例
     * @param key      播放器唯一标识
     * @return 是否退出全屏播放状态
     */
    public static boolean exitFullscreen(Context activity, String key) {
        ViewGroup vp = CommonUtil.scanForActivity(activity).findViewById(Window.ID_ANDROID_CONTENT);
        View full = vp.findViewById(FULL_ID);

        // Returns true whenever a fullscreen view exists, even if the key's player has no last
        // listener to call onBackFullscreen on.
        if (full != null) {
            CommonUtil.hideNavKey(activity);

            if (VideoPlayerManager.getPlayer(key).lastListener() != null) {
                VideoPlayerManager.getPlayer(key).lastListener().onBackFullscreen();
            }
            return true;
        }

        return false;
    }

    /**
     * 从播放器 Map 集合中移除指定 key 对应的实例
     *
     * @param key 播放器唯一标识
     */
    public static void removePlayer(String key) {
        // Only drops the map entry and does not release the player, so call releasePlayer first if
        // it still holds a media player.
        playerMap.remove(key);
    }

}
