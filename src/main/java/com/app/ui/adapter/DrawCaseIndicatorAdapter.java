/*
 * Builds the tab titles for a MagicIndicator navigator; each is a text label over a background
 * view, and both views' selected state drives the tab's look, with no separate indicator drawn.
 * Each created title view is kept in titleViews at its index, so setSelectedIndex can clear the
 * previous tab and mark the new one directly. Selection changes arrive two ways: the navigator's
 * onSelected/onDeselected callbacks, and a click handler that pages the linked ViewPager, updates
 * selectedIndex and then tells the OnTabSelectListener.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.app.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Indicator适配器，维护各Tab的选中状态
 */
public class DrawCaseIndicatorAdapter extends BaseNavigatorAdapter {

    /**
     * Set through setViewPager and read only by the click handler, which skips paging while it is
     * null.
     */
    private ViewPager viewPager;
    /**
     * Index last passed to setSelectedIndex; it may lie outside titleViews, and then no view is
     * marked.
     */
    private int selectedIndex = 0;
    private OnTabSelectListener listener;
    /**
     * Indexed by tab position; slots for tabs not created yet hold null.
     */
    private List<CommonPagerTitleView> titleViews = new ArrayList<>();

    /**
     * 设置标题选中状态的辅助方法
     */
    private void setTitleSelected(CommonPagerTitleView titleView, boolean selected) {
        // The label and the llBg view always get the same state, matching what the navigator
        // callbacks set.
        TextView titleText = (TextView) titleView.findViewById(R.id.indicator_text);
        View llBg = titleView.findViewById(R.id.llBg);
        titleText.setSelected(selected);
        llBg.setSelected(selected);
    }
    
    /**
     * 设置选中索引
     */
    public void setSelectedIndex(int index) {
        // 取消之前的选中状态
        if (selectedIndex >= 0 && selectedIndex < titleViews.size()) {
            CommonPagerTitleView oldTitleView = titleViews.get(selectedIndex);
            if (oldTitleView != null) {
                setTitleSelected(oldTitleView, false);
            }
        }
        
        // 设置新的选中状态
        selectedIndex = index;
        // selectedIndex is stored before the range check, so an out-of-range index leaves no tab
        // marked until a valid one is given.
        if (index >= 0 && index < titleViews.size()) {
            CommonPagerTitleView newTitleView = titleViews.get(index);
            if (newTitleView != null) {
                setTitleSelected(newTitleView, true);
            }
        }
    }
    
    /**
     * 设置ViewPager关联
     */
    @Override
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    
    /**
     * 获取当前选中索引
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }
    
    /**
     * 设置Tab点击监听器
     */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
    
    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.layout_draw_case_indicator);
        TextView titleText = commonPagerTitleView.findViewById(R.id.indicator_text);
        View llBg = commonPagerTitleView.findViewById(R.id.llBg);

        // 保存titleView引用（确保列表大小足够）
        while (titleViews.size() <= index) {
            // Pads with nulls so set(index) works when titles are created out of order; creating
            // index 3 first grows the list from size 0 to 4.
            titleViews.add(null);
        }
        titleViews.set(index, commonPagerTitleView);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                titleText.setSelected(false);
                llBg.setSelected(false);
            }

            @Override
            public void onSelected(int index, int totalCount) {
                titleText.setSelected(true);
                llBg.setSelected(true);
            }

            @Override
            public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {
            }
        });

        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 切换ViewPager
                if (viewPager != null) {
                    viewPager.setCurrentItem(index);
                }
                
                // 更新选中状态
                setSelectedIndex(index);
                
                // 通知监听器
                if (listener != null) {
                    listener.onTabSelect(index);
                }
                
                GravityEngineAutoTrackHelper.trackViewOnClick(view,"");
            }
        });

        titleText.setText(titles.get(index));
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No indicator is supplied; selection is shown only through the title views' selected
        // state.
        return null;
    }
    
    /**
     * Tab选择监听器接口
     */
    public interface OnTabSelectListener {
        void onTabSelect(int index);
    }
}
