package com.om.xzy.widget.videotrimmer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The thin line under the trimmer that shows the playback position.
 */
public class ProgressBarView extends View {

    public ProgressBarView(Context context) {
        this(context, null);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
