/*
 * Screen that shows local material in a ViewPager with one tab. initContent sets the title bar,
 * builds a single MaterialFragment page and links the pager to a SlidingTabLayout under one tab
 * title. The lifecycle overrides forward back presses, pause, resume and destroy to the static
 * GSYVideoManager, so any video it manages follows the activity.
 */
package com.om.xzy.ui.activity.video;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.om.app.R;
import com.om.xzy.ui.BaseActivity;
import com.app.ui.adapter.PagerAdapter;
import com.om.xzy.ui.fragment.MaterialFragment;

import java.util.ArrayList;

public class LocalMaterialActivity extends BaseActivity {

    @BindView(R.id.title_layout)
    LinearLayout mRootLl;
    @BindView(R.id.m_slide_tab)
    SlidingTabLayout mSlideTab;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * One title per page; setViewPager below expects as many titles as the adapter has fragments.
     */
    private String[] tabTitles = {"素材库"};
    private PagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Starts the activity without any extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LocalMaterialActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_material;
    }

    @Override
    protected void initContent() {
        setTitleInternal("本地素材");
        setBarForView(mRootLl);
        // The only page, shown at position 0 under the single tab title.
        fragments.add(MaterialFragment.newInstance(1));
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0);
        mSlideTab.setViewPager(mViewPager, tabTitles);
    }

    @Override
    public void onBackPressed() {
        // When a video is in window fullscreen, back only leaves fullscreen and the activity stays
        // open.
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The static GSYVideoManager calls follow the activity lifecycle, each after the super call.
        com.shuyu.gsyvideoplayer.GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.shuyu.gsyvideoplayer.GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video held by the shared manager after the activity's own teardown.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
    }

}
