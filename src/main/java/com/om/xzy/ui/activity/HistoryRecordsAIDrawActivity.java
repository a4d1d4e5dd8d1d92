/*
 * Shows drawing records in two pager tabs, each a HistoryRecordsAIDrawFragment created with its
 * own string argument, under a MagicIndicator title strip. initContent reads the starting tab from
 * the "key_index" extra, which defaults to 0. It then builds the fragments, the pager adapter and
 * the navigator, and binds the indicator to the pager. Only after that does it select the starting
 * page, so the indicator moves with it.
 */
package com.om.xzy.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.om.app.R;
import com.om.xzy.ui.BaseActivity;
import com.app.ui.adapter.MagicTitleAdapter;
import com.app.ui.adapter.PagerAdapter;
import com.app.ui.adapter.TitleNavigatorAdapter;
import com.om.xzy.ui.fragment.HistoryRecordsAIDrawFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class HistoryRecordsAIDrawActivity extends BaseActivity{

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;

    /**
     * The order matches titles: fragment 0 pairs with the first title and fragment 1 with the
     * second.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private PagerAdapter pagerAdapter;
    /**
     * Needs one entry per fragment, since the navigator draws one tab for each title.
     */
    private String[] titles = {"文生图", "图生图"};
    /**
     * Starting tab; ViewPager clamps values outside 0..1 to the nearest page.
     */
    private int index;

    @Override
    protected void initContent() {
        index = getIntent().getIntExtra("key_index",0);
        setTitleText("绘画记录");
        setBarForView(mRootLl);

        this.fragments.add(HistoryRecordsAIDrawFragment.newInstance("1"));
        this.fragments.add(HistoryRecordsAIDrawFragment.newInstance("4"));

        this.pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        this.pagerAdapter.setFragments(this.fragments);
        mViewPager.setAdapter(this.pagerAdapter);
        // With two fragments the limit is 2, so neither page is destroyed when switching tabs.
        mViewPager.setOffscreenPageLimit(Math.min(this.fragments.size(),2));
        mViewPager.addOnPageChangeListener(pageChangeListener);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        TitleNavigatorAdapter commonNavigatorAdapter = new MagicTitleAdapter();
        commonNavigatorAdapter.setViewPager(mViewPager);
        commonNavigatorAdapter.setTitles(titles);

        commonNavigator.setAdapter(commonNavigatorAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards pager scrolling and selection to the indicator so the highlighted tab follows
        // swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        // Runs after the indicator is bound, so the indicator also shows the starting tab.
        mViewPager.setCurrentItem(index);
    }

    private final ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            mViewPager.setCurrentItem(position);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_records_ai_draw;
    }

    /**
     * Only the back button is bound here; the id check keeps other ids from finishing the
     * activity.
     */
    @OnClick({R.id.m_back_iv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_back_iv) {
            finish();
        }
    }

    private OnItemChildClickListener emptyClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> ss, @NonNull View view, int i) {

        }
    };

    private OnItemClickListener emptyChildClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> ss, @NonNull View view, int i) {

        }
    };

    private OnLoadMoreListener emptyLoadListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {

        }
    };
}
