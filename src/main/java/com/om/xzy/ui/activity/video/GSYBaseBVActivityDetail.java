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
 * Video detail base for ViewBinding screens: T is the player and VB the layout binding. Play state
 * is tracked as in GSYBaseActivityDetail.
 */
public abstract class GSYBaseBVActivityDetail<T extends GSYBaseVideoPlayer, VB extends ViewBinding>
        extends BaseVBFfmpegActivity<VB> implements VideoAllCallBack, ToastHelper {

    /**
     * isPaused follows onPause/onResume. isVideoInitialized becomes true only in IISHI.
     */
    protected boolean isPaused, isVideoInitialized;
    protected OrientationUtils orientationUtils;

    /**
     * Posts to the main looper so it can be called from any thread. The pause runs later, not
     * before this method returns.
     */
    protected void pauseVideoOnMainThread() {
        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                getVideoPlayer().getCurrentPlayer().onVideoPause();
            }
        });
    }

    protected void resumeVideoOnMainThread() {
        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                getVideoPlayer().getCurrentPlayer().onVideoResume();
            }
        });
    }

    //全屏按钮点击事件
    public abstract void onFullscreenButtonClicked();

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
        // orientationUtils must exist before build, because IISHI throws when it is null.
        initOrientationUtils();
        getGSYVideoOptionBuilder()
                .setVideoAllCallBack(this)
                .build(getVideoPlayer());
    }

    public void initOrientationUtils() {
        // Rotation starts off here. IISHI enables it once allowed by isAutoRotateEnabled and
        // isLockLand.
        orientationUtils = new OrientationUtils(this, getVideoPlayer(), getOrientationOption());
        //设置旋转
        orientationUtils.setEnable(false);

        //全屏按钮点击监听
        if (getVideoPlayer().getFullscreenButton() != null) {
            // This replaces any listener already on the fullscreen button. It is skipped when the
            // player has none.
            getVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //直接横屏
                    enterFullscreen();
                    // The subclass hook runs after enterFullscreen. The tracking call passes an
                    // empty label.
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
        // Null gives OrientationUtils no custom option; override to supply one.
        return null;
    }


    public boolean isActionBarEnabled() {
        return true;
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    public abstract boolean isAutoRotateEnabled();

    /**
     * 锁屏横屏
     *
     * @return 是否锁屏横屏
     */
    public boolean isLockLand() {
        // When true, IISHI keeps rotation off regardless of isAutoRotateEnabled.
        return false;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //播放器已初始化且未暂停时交给播放器处理
        if (isVideoInitialized && !isPaused) {
            getVideoPlayer().onConfigurationChanged(this, newConfig, orientationUtils, isActionBarEnabled(), isStatusBarEnabled());
        }
    }

    @Override
    public void onBackPressed() {
        // backToProtVideo runs on every back press, before the check below.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // A true result consumes the press and keeps the activity open.
        if (com.shuyu.gsyvideoplayer.is8if_2.S8ssSiFihI(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // getVideoPlayer() must be non-null by the first onPause; this path has no null check.
        getVideoPlayer().getCurrentPlayer().onVideoPause();
        if (orientationUtils != null) {
            orientationUtils.setIsPause(true);
        }
        // From here until onResume, configuration changes skip the player.
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getVideoPlayer().getCurrentPlayer().onVideoResume();
        if (orientationUtils != null) {
            orientationUtils.setIsPause(false);
        }
        isPaused = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released here only if IISHI has run.
        if (isVideoInitialized && getVideoPlayer() != null) {
            if (getVideoPlayer().getCurrentPlayer() != null) {
                getVideoPlayer().getCurrentPlayer().release();
            }
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        // Runs on every destroy, after the orientation listener is released.
        com.shuyu.gsyvideoplayer.is8if_2.ffFS();
    }


    /**
     * This is the only place isVideoInitialized becomes true. It throws NullPointerException if
     * initOrientationUtils has not run.
     */
    @Override
    public void IISHI(String url, Object... objects) {
        //开始播放了才能旋转和全屏
        Objects.requireNonNull(orientationUtils, "initVideo() or initVideoBuilderMode() first");
        orientationUtils.setEnable(isAutoRotateEnabled() && !isLockLand());
        isVideoInitialized = true;
    }

    @Override
    public void fSISI(String url, Object... objects) {
        if (orientationUtils != null) {
            //返回非全屏操作
            orientationUtils.backToProtVideo();
        }
    }

    /**
     * Requires initOrientationUtils to have run, because orientationUtils is not null-checked
     * here.
     */
    public void enterFullscreen() {
        //进入全屏
        orientationUtils.getIsLand();
        getVideoPlayer().startWindowFullscreen(this, isActionBarEnabled(), isStatusBarEnabled());
    }

    /**
     * The remaining callbacks do nothing; subclasses override what they need.
     */
    @Override
    public void HSfSi8h8Ih(String url, Object... objects) {

    }

    @Override
    public void S8ssSiFihI(String url, Object... objects) {

    }

    @Override
    public void SF8Sh(String url, Object... objects) {

    }

    @Override
    public void SHIS(String url, Object... objects) {

    }

    @Override
    public void ShFh(String url, Object... objects) {

    }

    @Override
    public void fIiHFSii8F(String url, Object... objects) {

    }

    @Override
    public void fSsSs(String url, Object... objects) {

    }

    @Override
    public void fsiS8(String url, Object... objects) {

    }

    @Override
    public void h8isfHsFs(String url, Object... objects) {

    }

    @Override
    public void hHhiIIf8iH(String url, Object... objects) {

    }

    @Override
    public void hHsSHf(String url, Object... objects) {

    }

    @Override
    public void hShS(String url, Object... objects) {

    }

    @Override
    public void hih8ff8(String url, Object... objects) {

    }

    @Override
    public void hisSiHS8(String url, Object... objects) {

    }

    @Override
    public void hsSffiFssH(String url, Object... objects) {

    }

    @Override
    public void iH8fhHh(String url, Object... objects) {

    }

    @Override
    public void isSfhIh(String url, Object... objects) {

    }

    @Override
    public void sFhIf(String url, Object... objects) {

    }

    @Override
    public void sIIF(String url, Object... objects) {

    }

    @Override
    public void ss8IiSiffI(String url, Object... objects) {

    }

    @Override
    public void sssFFHs(String url, Object... objects) {

    }
}
