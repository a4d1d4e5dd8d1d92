/*
 * Builds the creation screen: a search box, a grid of eight creation categories, and a tab strip
 * over a ViewPager of eleven category pages. Views are bound in onCreateView before initViews
 * runs, because initViews reads the bound fields. The fragment registers with RxBus there and
 * unregisters in onDestroyView. Tapping the search box opens the search screen, and tapping a grid
 * cell opens the creation screen with a 1-based type. A "refresh" event with type "to_create"
 * jumps the pager to the tab given by its status, and the remaining overrides pass lifecycle and
 * visibility changes to the tracking helper.
 */
package com.om.xzy.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import cn.gravity.android.aop.FragmentTrackHelper;
import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.flyco.tablayout.SlidingTabLayout;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.baseutils.widget.GridViewForScrollView;
import com.om.app.R;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.ui.activity.AggregateSearchActivity;
import com.om.xzy.ui.activity.create.CreaterTypeActivity;
import com.app.ui.adapter.OptionAdapter;
import com.app.ui.adapter.PagerAdapter;
import com.om.xzy.utils.Utils;

import java.util.ArrayList;

/**
 * 功能描述: 创作fragment，里面有“全部”，“热门”…分类fragment
 */
public class CreaterFragment extends Fragment {

    PagerAdapter pagerAdapter;
    //分类名称列表
    String[] tabTitles = new String[]{"全部", "收藏", "求职季", "热门", "媒体写作", "短视频", "教育", "电商", "营销广告", "网站", "文学"};

    //分类里面的分类选项
    String[] optionNames = new String[]{"论文类", "职场类", "新媒体", "短视频", "公文类", "作文类", "小说类", "诗词歌赋"};

    /**
     * Icons pair by index with optionNames; both hold eight entries, one per grid cell.
     */
    int[] optionIcons = new int[]{R.mipmap.icon_creater_paper, R.mipmap.icon_creater_workplace, R.mipmap.icon_creater_media, R.mipmap.icon_creater_video, R.mipmap.icon_creater_doc, R.mipmap.icon_creater_write, R.mipmap.icon_creater_novel, R.mipmap.icon_creater_poetry};
    OptionAdapter optionAdapter;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.m_root_ll)
    LinearLayout    mRootLl;
    @BindView(R.id.m_slide_tab)
    SlidingTabLayout mSlideTab;
    @BindView(R.id.viewpager)
    ViewPager       mViewPager;
    @BindView(R.id.search_et)
    TextView        mSearchEt;
    @BindView(R.id.m_option_gv)
    GridViewForScrollView        mOptionGv;

    private void initViews() {

        Utils.setStatusBar(getActivity(), mRootLl);

        //创建创作类型分类fragment
        fragments.clear();
        // The loop adds tabTitles.length - 2 = 9 SortFragments with arguments 0 to 8, and the two
        // inserts below bring the count to 11, one per title. The final order is argument 0,
        // argument 99, the job-season page, then arguments 1 to 8.
        for (int i = 0; i < tabTitles.length - 2; i++) {
            fragments.add(SortFragment.newInstance(i));
        }
        //在第2个位置插入类型为99的分类fragment
        fragments.add(1,SortFragment.newInstance(99));

        //在第3个位置插入“求职季”分类fragment
        fragments.add(2, JobWantedFragment.newInstance());

        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Only one neighbouring page on each side of the current tab is kept ready.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(0);

        //初始化slide tab，支持多title
        mSlideTab.setViewPager(mViewPager, tabTitles);

        //搜索框，打开搜索页面
        mSearchEt.setOnClickListener(v -> openSearch(v));


        //创作类型分类option布局
        optionAdapter = new OptionAdapter(getActivity());
        //设置每个option的高度
        optionAdapter.setItemHeight(50);
        //设置每个option文字的大小
        optionAdapter.setTextSize(15);
        optionAdapter.setTitles(optionNames);
        optionAdapter.setIcons(optionIcons);
        mOptionGv.setAdapter(optionAdapter);
    }

    /**
     * Opens the search screen first, then reports the tapped view to the tracking helper.
     */
    private void openSearch(View v) {
        Intent intent = new Intent(getActivity(), AggregateSearchActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * @param position 点击创作分类之后跳转到创作页面
     */
    @OnItemClick(R.id.m_option_gv)
    public void OnOptionItemClick(int position) {

        // Grid positions are 0-based but the type extra is 1-based, so the first cell (position 0)
        // sends type 1 and the last (position 7) sends 8.
        Intent intent = new Intent();
        intent.setClass(getActivity(), CreaterTypeActivity.class);
        intent.putExtra("type", position + 1);
        startActivity(intent);
    }




    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_creater, null);
        ButterKnife.bind(this, layout);
        RxBus.get().register(this);
        initViews();
        return layout;
    }





    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with registering in onCreateView, so events stop arriving once
        // the pager view is gone.
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {@Tag(value = "refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft data) {
        // Other events on the shared "refresh" tag are ignored. The status is used as the tab
        // index, so status 2 selects the job-season page.
        if (data.type.equals("to_create")){
            int index =data.status;
            mViewPager.setCurrentItem(index);
        }


    }

    /**
     * Each of these overrides calls super first, then passes the same lifecycle or visibility
     * event to the tracking helper.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
