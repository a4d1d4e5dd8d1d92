/*
 * Creates MagicIndicator tab titles for a ViewPager, each a single TextView whose colours change
 * as the navigator selects or deselects it. A selected tab gets white text on the rect_4e88ff_10
 * drawable, a deselected one gets title_color text on white. Clicking a tab pages the ViewPager to
 * its index and reports the click to the auto-tracking helper.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.app.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class ExpandIndicatorAdapter extends BaseNavigatorAdapter {

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.layout_expand_abb_indicator);
        TextView titleText = (TextView) commonPagerTitleView.findViewById(R.id.home_indicator_text);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                titleText.setTextColor(ContextCompat.getColor(context,R.color.title_color));
                // The text is re-set as a plain SpannableString copy of its current string, which
                // carries no spans, so any styling set earlier is dropped.
                SpannableString spannableString = new SpannableString(titleText.getText().toString());
                titleText.setText(spannableString);
                titleText.setBackgroundResource(R.color.white);
            }

            @Override
            public void onSelected(int index, int totalCount) {
                titleText.setTextColor(ContextCompat.getColor(context,R.color.white));
                SpannableString spannableString = new SpannableString(titleText.getText().toString());
                titleText.setText(spannableString);
                titleText.setBackgroundResource(R.drawable.rect_4e88ff_10);
            }

            @Override
            public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {
            }
        });

        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // viewPager is used without a null check, so it must be set before any tab can be
                // clicked.
                viewPager.setCurrentItem(index);
                GravityEngineAutoTrackHelper.trackViewOnClick(view,"");
            }
        });

        // The title is set after the listeners are attached; the callbacks read it back through
        // getText, so they act on whatever text the view holds when they fire.
        titleText.setText(titles.get(index));

        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No indicator is supplied; selection is shown only by the title colours.
        return null;
    }
}
