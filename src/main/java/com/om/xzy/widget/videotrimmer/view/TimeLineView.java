package com.om.xzy.widget.videotrimmer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The strip behind the trimmer's range bar where the video's frames are shown.
 */
public class TimeLineView extends View {

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF333333);
    }
}
