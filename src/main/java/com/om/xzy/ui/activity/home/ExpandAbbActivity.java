/*
 * Hosts two fragment pages in a ViewPager with a tab indicator above it: ExpandFragment first and
 * AbbFragment second. The intent's index extra picks the starting page, and its key extra goes to
 * ExpandFragment only. The titles array and the fragments list match by position, so reordering
 * one needs the same change in the other.
 */
package com.om.xzy.ui.activity.home;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.om.app.R;
import com.app.ui.adapter.ExpandIndicatorAdapter;
import com.app.ui.adapter.PagerAdapter;
import com.app.ui.adapter.TitleNavigatorAdapter;
import com.om.xzy.ui.fragment.AbbFragment;
import com.om.xzy.ui.fragment.ExpandFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ExpandAbbActivity extends BaseAILoadActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Tab labels in page order: index 0 labels the expand page and index 1 the abbreviate page.
     */
    private String[] titles = {"文章扩写", "文章缩写"};
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Starts as the index extra, which defaults to 0, and afterwards follows onPageSelected.
     */
    private int currentPage = 0;

    ExpandFragment expandFragment;
    private String key;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expand_abb;
    }

    @Override
    protected void initContent() {
        ImmersionBar.with(this)
                .titleBar(findViewById(R.id.rl_ai_create_title))
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(16)
                .init();
        // When key is absent, getStringExtra returns null, and that null is passed as is to
        // ExpandFragment.newInstance.
        if (getIntent() != null) {
            currentPage = getIntent().getIntExtra("index", 0);
            key = getIntent().getStringExtra("key");
        }
        fragments.add(expandFragment = ExpandFragment.newInstance(key));
        fragments.add(new AbbFragment());
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count, 2 here, keeps both fragments alive when switching tabs.
        // Text typed on one page therefore survives a visit to the other.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        TitleNavigatorAdapter commonNavigatorAdapter = new ExpandIndicatorAdapter();
        commonNavigatorAdapter.setViewPager(viewPager);
        commonNavigatorAdapter.setTitles(titles);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and selection callbacks to the indicator, so the
        // highlighted tab follows swipes.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, viewPager);
        // Runs after the adapter and the indicator are attached, so the indicator also moves to
        // the requested starting tab.
        viewPager.setCurrentItem(currentPage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.m_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
        }
    }
}
