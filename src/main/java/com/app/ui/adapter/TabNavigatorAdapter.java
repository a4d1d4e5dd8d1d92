package com.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Plain text tabs: the selected title bold and dark, the others grey; a tap switches the pager.
 */
public class TabNavigatorAdapter extends CommonNavigatorAdapter {

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        textView.setText(titles.get(index));
        titleView.setContentView(textView);
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int i, int count) {
                textView.setTextColor(Color.parseColor("#333333"));
                textView.getPaint().setFakeBoldText(true);
                textView.invalidate();
            }

            @Override
            public void onDeselected(int i, int count) {
                textView.setTextColor(Color.parseColor("#999999"));
                textView.getPaint().setFakeBoldText(false);
                textView.invalidate();
            }

            @Override
            public void onLeave(int i, int count, float percent, boolean leftToRight) {
            }

            @Override
            public void onEnter(int i, int count, float percent, boolean leftToRight) {
            }
        });
        titleView.setOnClickListener(v -> {
            if (viewPager != null) {
                viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    public void clearSelection() {
        notifyDataSetChanged();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }
}
