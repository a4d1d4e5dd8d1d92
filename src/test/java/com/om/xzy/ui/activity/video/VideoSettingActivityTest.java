package com.om.xzy.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;

import com.om.app.R;
import com.om.xzy.utils.CommonSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Subtitle settings: the size set on the slider is kept for the next video when saved. */
@RunWith(RobolectricTestRunner.class)
public class VideoSettingActivityTest {

    @Test
    public void savedSubtitleSizeIsKept() throws Exception {
        VideoTests.backend();
        VideoSettingActivity activity = Robolectric.buildActivity(VideoSettingActivity.class).setup().get();
        ((SeekBar) activity.findViewById(R.id.caption_size_sb)).setProgress(42);
        activity.findViewById(R.id.tv_save).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(42, CommonSetting.instance().getSrtSize());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
