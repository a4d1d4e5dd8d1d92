/*
 * Base activity, typed by a subclass's ViewBinding, for screens that host one GSY video player.
 * initVideo3 builds the OrientationUtils helper and the player, and registers this activity for
 * every player callback. onPrepared later enables rotation and marks the video ready.
 * Configuration changes reach the player only after that point and only while not paused.
 * onDestroy releases the current player only if it was ready, then detaches rotation and releases
 * all videos. The fullscreen button, enterFullscreen and the back key switch between the
 * fullscreen window and portrait, and onFullscreenButtonClicked is left as an empty hook for
 * subclasses.
 */
package com.om.xzy.ui.activity.video;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.xzy.listener.ToastHelper;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationOption;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.Objects;

/**
 * T is the player type returned by getVideoPlayer; VB is the subclass's view binding type, handed
 * on to BaseVBFfmpegActivity.
 */
public abstract class GSYBaseBVActivityDetail<T extends GSYBaseVideoPlayer, VB extends ViewBinding>
        extends BaseVBFfmpegActivity<VB> implements VideoAllCallBack, ToastHelper {

    /**
     * isPaused follows onPause/onResume. isVideoInitialized becomes true only in onPrepared.
     */
    protected boolean isPaused, isVideoInitialized;
    /**
     * Null until initOrientationUtils runs; onPrepared and enterFullscreen dereference it without
     * a check.
     */
    protected OrientationUtils orientationUtils;

    /**
     * Posts the pause to the main looper so it can be requested from a background thread; it runs
     * after this method returns.
     */
    protected void pauseVideoOnMainThread() {
        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                getVideoPlayer().getCurrentPlayer().onVideoPause();
            }
        });
    }

    /**
     * Resume counterpart of pauseVideoOnMainThread, also deferred to the main looper.
     */
    protected void resumeVideoOnMainThread() {
        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                getVideoPlayer().getCurrentPlayer().onVideoResume();
            }
        });
    }

    //全屏按钮点击事件
    public void onFullscreenButtonClicked() {
    }

    /**
     * Called on every lifecycle step instead of being cached, so it must keep returning the same
     * player, and that player must not be null while the activity can pause or resume.
     */
    public abstract T getVideoPlayer();

    /**
     * 返回播放器的配置参数
     *
     * @return 配置
     */
    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();


    /**
     * 初始化视频
     *
     */
    public void initVideo3() {
        // orientationUtils must exist before build, because onPrepared throws when it is null.
        initOrientationUtils();
        // Registering this activity as the callback is what makes onPrepared fire here and turn
        // rotation on.
        getGSYVideoOptionBuilder()
                .setVideoAllCallBack(this)
                .build(getVideoPlayer());
    }

    /**
     * No click listener is attached when the player has no fullscreen button.
     */
    public void initOrientationUtils() {
        // Rotation starts off here. onPrepared enables it once allowed by isAutoRotateEnabled and
        // isLockLand.
        orientationUtils = new OrientationUtils(this, getVideoPlayer(), getOrientationOption());
        //设置旋转
        orientationUtils.setEnable(false);

        //全屏按钮点击监听
        if (getVideoPlayer().getFullscreenButton() != null) {
            // On click: enter fullscreen, run the subclass hook, then log the click with the
            // Gravity Engine tracker.
            getVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //直接横屏
                    enterFullscreen();
                    onFullscreenButtonClicked();
                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                }
            });
        }
    }

    /**
     * 获取OrientationUtils的Option设置，无则覆盖返回null
     *
     * @return OrientationUtils的Option设置
     */
    public OrientationOption getOrientationOption() {
        // Passed to the OrientationUtils constructor; a subclass overrides this to provide
        // rotation options.
        return null;
    }


    /**
     * Both bar flags are read by the forwarding in onConfigurationChanged and by
     * startWindowFullscreen.
     */
    public boolean isActionBarEnabled() {
        return true;
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * onPrepared combines this with isLockLand to decide whether rotation is enabled.
     */
    public abstract boolean isAutoRotateEnabled();

    /**
     * 锁屏横屏
     *
     * @return 是否锁屏横屏
     */
    public boolean isLockLand() {
        // When true, onPrepared keeps rotation off regardless of isAutoRotateEnabled.
        return false;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //播放器已初始化且未暂停时交给播放器处理
        if (isVideoInitialized && !isPaused) {
            // Before onPrepared, or while paused, only the activity itself handles the change.
            getVideoPlayer().onConfigurationChanged(this, newConfig, orientationUtils, isActionBarEnabled(), isStatusBarEnabled());
        }
    }

    @Override
    public void onBackPressed() {
        // Portrait is restored before the window-fullscreen check. When backFromWindowFull returns
        // true, it has handled the press and the activity stays open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the player, flags the rotation helper, then sets isPaused. getVideoPlayer is not
        // checked for null here, so the player must exist.
        getVideoPlayer().getCurrentPlayer().onVideoPause();
        if (orientationUtils != null) {
            orientationUtils.setIsPause(true);
        }
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Undoes each step of onPause, including clearing isPaused.
        getVideoPlayer().getCurrentPlayer().onVideoResume();
        if (orientationUtils != null) {
            orientationUtils.setIsPause(false);
        }
        isPaused = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released here only if onPrepared has run.
        if (isVideoInitialized && getVideoPlayer() != null) {
            if (getVideoPlayer().getCurrentPlayer() != null) {
                getVideoPlayer().getCurrentPlayer().release();
            }
        }
        // Unlike the current-player release above, these two steps run even if onPrepared never
        // fired.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
    }


    @Override
    public void onPrepared(String url, Object... objects) {
        //开始播放了才能旋转和全屏
        Objects.requireNonNull(orientationUtils, "initVideo() or initVideoBuilderMode() first");
        // The requireNonNull check above throws NullPointerException if initOrientationUtils has
        // not run. Example: auto-rotate true with lock-land false enables rotation; auto-rotate
        // false or lock-land true leaves it disabled.
        orientationUtils.setEnable(isAutoRotateEnabled() && !isLockLand());
        isVideoInitialized = true;
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        // Leaving fullscreen returns the screen to portrait, provided the helper exists.
        if (orientationUtils != null) {
            //返回非全屏操作
            orientationUtils.backToProtVideo();
        }
    }

    /**
     * Uses orientationUtils unchecked, so it throws NullPointerException if called before
     * initOrientationUtils.
     */
    public void enterFullscreen() {
        //进入全屏
        if (orientationUtils.getIsLand() != 1) {
            // Any getIsLand value other than 1 triggers resolveByClick before the fullscreen
            // window starts; when the value is 1, the helper is left as it is.
            orientationUtils.resolveByClick();
        }
        getVideoPlayer().startWindowFullscreen(this, isActionBarEnabled(), isStatusBarEnabled());
    }

    /**
     * This and the remaining callbacks are empty; subclasses override the ones they need.
     */
    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }
}
