package com.om.xzy.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.om.app.R;
import com.om.xzy.requests.api.ApiConfig;
import com.om.xzy.ui.activity.create.YearEndTopicActivity;
import com.om.xzy.ui.fragment.HomeFragment;
import com.om.xzy.ui.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** HomeActivity shows the home tab, and the "index" extra opens the mine tab; the home tab's year-end image opens the year-end hub. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    private static Fragment shown(HomeActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void homeThenMine() throws Exception {
        ApiConfig.setBaseUrl(BackendServer.startShared().getBaseUrl());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fragment home = shown(activity, "首页");
        assertTrue(home instanceof HomeFragment && home.isVisible());

        activity.onNewIntent(new Intent(activity, HomeActivity.class).putExtra("index", 4));
        Fragment mine = shown(activity, "我的");
        assertTrue(mine instanceof MineFragment && mine.isVisible());
        assertTrue(home.isHidden());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void yearEndImageOpensTheYearEndHub() throws Exception {
        ApiConfig.setBaseUrl(BackendServer.startShared().getBaseUrl());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shown(activity, "首页").getView().findViewById(R.id.m_year_end_iv).performClick();
        assertEquals(YearEndTopicActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
