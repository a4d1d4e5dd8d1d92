/*
 * Builds a key for each player from a fixed prefix plus its play position and play tag, so two
 * players with the same position and tag get equal keys.
 */
package com.om.xzy.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可与其它播放器同时播放的播放器，用 getKey() 区分
 */
public class MultiSampleVideo extends SampleCoverVideo {
    private static final String TAG = "MultiSampleVideo";

    public MultiSampleVideo(Context context) {
        super(context);
    }

    public MultiSampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getKey() {
        return TAG + mPlayPosition + mPlayTag;
    }
}
