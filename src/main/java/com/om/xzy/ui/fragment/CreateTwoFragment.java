/*
 * Hosts two child pages in a ViewPager under a scrollable MagicIndicator title strip, and lets
 * other code switch pages through the event bus. onCreateView inflates the layout, registers with
 * RxBus, then builds the pager and indicator in initViews; the registration is released in
 * onDestroy. A "refresh" event whose type is "to_new_create_fragment" selects the page given by
 * its status, 0 for the video page and 1 for the drawing page.
 */
package com.om.xzy.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.app.R;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.ui.BaseFragment;
import com.app.ui.adapter.CommonNavigatorAdapter;
import com.app.ui.adapter.PagerAdapter;
import com.app.ui.adapter.PagerTitleAdapter;
import com.om.xzy.widget.MyCommonNavigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class CreateTwoFragment extends BaseFragment {



    /**
     * Tab labels match the fragments list by index, so the first label heads the page at index 0.
     */
    List<String> titles = Arrays.asList("AI视频", "AI绘图");
    /**
     * 用来管理每个分类的Fragment的集合。
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private ViewPager viewPager;
    private MagicIndicator magicIndicator;
    PagerAdapter pagerAdapter;



    private void initViews(View layout) {
        magicIndicator = layout.findViewById(R.id.indicator);
        viewPager = layout.findViewById(R.id.viewpager);

        // Clearing first keeps the list at exactly two entries if the view is created again.
        fragments.clear();
        fragments.add(new AIVideoFragment());
        fragments.add(new AIDrawNewFragment());
        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count (2) keeps both child fragments alive while the user
        // swipes between them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);

        MyCommonNavigator commonNavigator = new MyCommonNavigator(requireContext());
        commonNavigator.setSkimOver(true);
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdjustMode(false);
        CommonNavigatorAdapter adapter = new PagerTitleAdapter();
        adapter.setViewPager(viewPager);
        adapter.setTitles(titles);
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator's highlight in step with the pager whether pages change by
        // swipe or by setCurrentItem.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


            View layout = inflater.inflate(R.layout.fragment_create_two, container, false);
        RxBus.get().register(this);
        initViews(layout);
        return layout;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Runs on the main thread because it moves the ViewPager.
     */
    @Subscribe(tags = {@Tag(value = "refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft data) {
        if (data.type.equals("to_new_create_fragment")){
            int index =data.status;
            viewPager.setCurrentItem(index);
        }


    }
}
