package com.om.xzy.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.om.app.R;
import com.om.xzy.ui.fragment.OnlineTabFragment;
import com.om.xzy.utils.CommonSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Background music: the online list's first song, taken with its button, becomes the video's music. */
@RunWith(RobolectricTestRunner.class)
public class SelectBgmActivityTest {

    private static ListView songs(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof OnlineTabFragment && f.getView() != null) {
                ListView list = f.getView().findViewById(R.id.anchors_list);
                if (list.getAdapter() != null && list.getAdapter().getCount() > 0) return list;
            }
            ListView inner = f.isAdded() ? songs(f.getChildFragmentManager()) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void onlineSongBecomesTheBackgroundMusic() throws Exception {
        VideoTests.backend();
        SelectBgmActivity activity = Robolectric.buildActivity(SelectBgmActivity.class).setup().get();
        ListView list = VideoTests.await(() -> songs(activity.getSupportFragmentManager()));
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.download_btn).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("清晨", CommonSetting.instance().getBackgroundMusicName());
        assertEquals(VideoTests.server.getBaseUrl() + "/media/m101.wav", CommonSetting.instance().getBackgroundMusicUrl());
    }
}
