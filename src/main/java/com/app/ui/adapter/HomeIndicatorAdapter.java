/*
 * Creates MagicIndicator tab titles for a ViewPager, each a label with a separate underline view.
 * The navigator's selection callbacks restyle the label: a selected tab shows the underline and
 * bold 17sp title_color text, a deselected one hides the underline and shows normal-weight 16sp
 * indicator_underline text. Clicks go through onTabClick, which pages the ViewPager and reports
 * the click to the auto-tracking helper.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.app.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HomeIndicatorAdapter extends BaseNavigatorAdapter {

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.layout_home_indicator);
        TextView titleText = (TextView) commonPagerTitleView.findViewById(R.id.tv_indicator_text);
        TextView underlineText = (TextView) commonPagerTitleView.findViewById(R.id.tv_indicator_underline);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                underlineText.setVisibility(View.GONE);
                titleText.setTextColor(ContextCompat.getColor(context,R.color.indicator_underline));
                // setTextSize(float) takes scaled pixels, so 16 here and 17 when selected are sp
                // values.
                titleText.setTextSize(16);
                SpannableString spannableString = new SpannableString(titleText.getText().toString());
                StyleSpan boldSpan = new StyleSpan(Typeface.NORMAL);
                // The span covers the whole string, from 0 to its length; a fresh SpannableString
                // carries no earlier spans, so only this weight applies.
                spannableString.setSpan(boldSpan, 0, spannableString.length(), 0);
                titleText.setText(spannableString);

            }

            @Override
            public void onSelected(int index, int totalCount) {
                underlineText.setVisibility(View.VISIBLE);
                titleText.setTextColor(ContextCompat.getColor(context,R.color.title_color));
                titleText.setTextSize(17);
                SpannableString spannableString = new SpannableString(titleText.getText().toString());
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(boldSpan, 0, spannableString.length(), 0);
                titleText.setText(spannableString);
            }

            @Override
            public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {
            }
        });

        // Each listener captures the index its title was built for, so a click pages to that tab.
        commonPagerTitleView.setOnClickListener((view) -> onTabClick(index,view));

        titleText.setText(titles.get(index));

        return commonPagerTitleView;
    }

    private void onTabClick(int index, View view) {
        // viewPager is read without a null check, so it must be set before any tab is clicked.
        viewPager.setCurrentItem(index);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No indicator is supplied; the underline view inside each title plays that part.
        return null;
    }
}
