/*
 * Builds the home screen: a grid of five shortcut options and a ViewPager of five category pages
 * with a MagicIndicator tab strip. onCreateView binds the views with ButterKnife, registers on
 * RxBus and then fills the grid and the tabs. Click handlers bound through annotations start the
 * target activity and record an event with UmengUtil.enterEvent. The lifecycle overrides at the
 * end pass each callback on to FragmentTrackHelper after calling super.
 */
package com.om.xzy.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.gravity.android.aop.FragmentTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.om.baseutils.widget.GridViewForScrollView;
import com.om.app.AppConstants;
import com.om.app.R;
import com.app.manager.SortDataManager;
import com.om.xzy.requests.bean.SortInfo;
import com.om.xzy.ui.activity.HomeActivity;
import com.om.xzy.ui.activity.create.Create2Activity;
import com.om.xzy.ui.activity.create.YearEndTopicActivity;
import com.om.xzy.ui.activity.draw.AIDrawPlayActivity;
import com.om.xzy.ui.activity.home.AIContinueActivity;
import com.om.xzy.ui.activity.home.AICreateActivity;
import com.om.xzy.ui.activity.home.ExtractCopyActivity;
import com.om.xzy.ui.activity.home.OriginalActivity;
import com.om.xzy.ui.activity.tools.WorkAssistantActivity;
import com.om.xzy.ui.activity.video.ImageToVideoActivity;
import com.app.ui.adapter.OptionAdapter;
import com.app.ui.adapter.PagerAdapter;
import com.app.ui.adapter.TabAdapter;
import com.app.ui.adapter.TabNavigatorAdapter;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.widget.MyCommonNavigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 首页
 */
public class HomeFragment extends Fragment {
    @BindView(R.id.m_slide_tab)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.m_create_iv)
    ImageView mCreateIv;
    @BindView(R.id.m_year_end_iv)
    ImageView mYearEndIv;


    @BindView(R.id.hot_creation_gv)
    GridViewForScrollView mHotCreationGv;
    @BindView(R.id.tv_oppo_tips)
    TextView tvOppoTips;

    OptionAdapter optionAdapter;

    /**
     * Built fresh on each setupTabs call from the child fragment manager and the fragments list
     * below.
     */
    PagerAdapter pagerAdapter;
    //存放Fragement集合
    private ArrayList<Fragment> fragments = new ArrayList<>();
    //存放tab集合
    List<String> tabTitles = new ArrayList<>();

    /**
     * Parallel to optionIcons: index i gives the title and icon of grid cell i, and
     * OnOperateItemClick switches on the same index. Reordering one array means reordering the
     * other and the switch as well.
     */
    String[] optionTitles={"AI对话","AI伪原创","文案提取","文章续写","更多工具"};
    int[] optionIcons={
        R.mipmap.icon_home_aidh,
        R.mipmap.icon_home_aiwyc,
        R.mipmap.icon_home_watq,
        R.mipmap.icon_home_wzxx,
        R.mipmap.icon_home_more};

    /**
     * Both lists are cleared first so a repeated call does not duplicate tabs. Tab title i pairs
     * with HomeSortFragment.newInstance(i), so the five titles and the five pages must stay in the
     * same order.
     */
    private void setupTabs() {
        tabTitles.clear();
        fragments.clear();
        tabTitles.add("热门创作");
        tabTitles.add("社交媒体");
        tabTitles.add("校园必备");
        tabTitles.add("职场创意");
        tabTitles.add("格式转换");

        fragments.add(HomeSortFragment.newInstance(0));
        fragments.add(HomeSortFragment.newInstance(1));
        fragments.add(HomeSortFragment.newInstance(2));
        fragments.add(HomeSortFragment.newInstance(3));
        fragments.add(HomeSortFragment.newInstance(4));

        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current page attached.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(0);

        MyCommonNavigator commonNavigator = new MyCommonNavigator(requireContext());
        commonNavigator.setSkimOver(true);
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdjustMode(false);

        // The tab adapter receives both the ViewPager and the titles list. ViewPagerHelper.bind
        // then passes the pager's scroll and selection events on to the indicator.
        TabNavigatorAdapter commonNavigatorAdapter = new TabAdapter();
        commonNavigatorAdapter.setViewPager(mViewPager);
        commonNavigatorAdapter.setTitles(tabTitles);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        initViews();
        return view;
    }


    private void initViews() {
        // The tip text is shown only when the build channel is exactly "oppo".
        if (AppConstants.channel.equals("oppo")) {
            tvOppoTips.setVisibility(View.VISIBLE);
        } else {
            tvOppoTips.setVisibility(View.GONE);
        }

        // The option grid and the tabs are set up only after ButterKnife has bound the views they
        // use.
        initOptionGrid();
        setupTabs();
    }


    // fromType 1: 工作助手分类, 3: 其他分类
    private void startCreateWithSort(Intent intent, String promptId, int fromType) {
        // A fresh SortInfo is kept when fromType is neither 1 nor 3. For those two values the
        // SortDataManager lookup replaces it and may return null.
        SortInfo info = new SortInfo();
        if (fromType == 1) {
            info = SortDataManager.getInstance().findWorkAssistantSortByPromptId(promptId);
        } else if (fromType == 3) {
            info = SortDataManager.getInstance().findOtherSortByPromptId(promptId);
        }

        // A prompt id with no matching category ends the method without starting anything.
        if (info == null)
            return;
        intent.setClass(getActivity(), Create2Activity.class);
        intent.putExtra("title", info.title);
        intent.putExtra("promptId", info.promptId);
        // The creaters list is cast to Serializable for the extra. Examples are added only when
        // present, so otherwise the receiving screen sees no "examples" extra.
        intent.putExtra("creaters", (Serializable) info.creaters);
        if (info.example != null)
            intent.putExtra("examples", (Serializable) info.example);
        UmengUtil.enterEvent("首页", info.title);
        startActivity(intent);
    }




    /**
     * Hands the title and icon arrays to OptionAdapter and attaches it to the grid; a click at
     * position i refers to entry i in both arrays.
     */
    private void initOptionGrid(){
        optionAdapter=new OptionAdapter(getActivity());
        optionAdapter.setColumnCount(13);
        optionAdapter.setTitles(optionTitles);
        optionAdapter.setIcons(optionIcons);
        mHotCreationGv.setAdapter(optionAdapter);
    }


    /**
     * 常用分组对应跳转
     */
    @OnItemClick(R.id.hot_creation_gv)
    public void OnOperateItemClick(int position) {
        Intent intent = new Intent();
        // Positions 0 to 4 match optionTitles, and any other position starts nothing. Position 0
        // opens HomeActivity with an "index" extra of 2 rather than a separate screen.
        switch (position) {
            case 0://AI对话
                UmengUtil.enterEvent("首页", "AI对话");
                intent.setClass(getActivity(), HomeActivity.class);
                intent.putExtra("index",2);
                startActivity(intent);
                break;
            case 1://AI伪原创
                UmengUtil.enterEvent("首页", "AI伪原创");
                intent.setClass(getActivity(), OriginalActivity.class);
                startActivity(intent);
                break;
            case 2://文案提取
                intent.setClass(getActivity(), ExtractCopyActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("首页", "文案提取");
                break;
            case 3://文章续写
                intent.setClass(getActivity(), AIContinueActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("首页", "文章续写");
                break;
            case 4:
                intent.setClass(getActivity(), WorkAssistantActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("首页", "跳转-办公工具界面");
                break;
        }
    }

    @OnClick({R.id.m_create_iv,R.id.iv_aiVideo, R.id.iv_aiPlay, R.id.m_year_end_iv})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // Each of the four bound ids opens its own activity and logs an event under the same "首页"
        // page label. iv_aiVideo and iv_aiPlay have no fields and are reached only through this
        // click binding.
        switch (view.getId()) {
            case R.id.m_create_iv:
                intent.setClass(getActivity(), AICreateActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("首页", "智能写作");
                break;
            case R.id.iv_aiVideo:
                intent.setClass(getActivity(), ImageToVideoActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("首页", "AI视频");
                break;
            case R.id.iv_aiPlay:
                intent.setClass(getActivity(), AIDrawPlayActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("首页", "AI玩图");
                break;
            case R.id.m_year_end_iv:
                intent.setClass(getActivity(), YearEndTopicActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("首页", "年终专题");
                break;

        }

    }

    /**
     * Each lifecycle override calls super first and then reports the same event to
     * FragmentTrackHelper.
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

    /**
     * Paired with onHiddenChanged, so visibility changes reported by either path reach
     * FragmentTrackHelper.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
