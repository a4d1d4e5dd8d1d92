/*
 * Adds a cover picture to the standard player. Each constructor makes a centre-cropped ImageView
 * and hands it to the player as its thumbnail view, so loadCoverImage can fill it through Glide at
 * any later time. togglePlay picks the next playback action from the player's current state.
 */
package com.om.xzy.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 带封面图的播放器：未播放时显示封面
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    private ImageView coverImage;

    public SampleCoverVideo(Context context) {
        super(context);
        initCover(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCover(context);
    }

    private void initCover(Context context) {
        coverImage = new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setThumbImageView(coverImage);
    }

    /** 封面：url 可为网络地址或本地路径，加载前显示 placeholder */
    public void loadCoverImage(String url, int placeholder) {
        // Loading against the application context keeps the request from being tied to the hosting
        // screen's lifecycle.
        Glide.with(getContext().getApplicationContext()).load(url).placeholder(placeholder).into(coverImage);
    }

    /** 播放中则暂停，暂停中则继续，否则开始播放 */
    public void togglePlay() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else {
            startPlayLogic();
        }
    }
}
