/*
 * Produces the tab titles for a pager. Each title inflates a label-and-image layout, takes its
 * label from the inherited titles list, and on tap switches the inherited viewPager to its index
 * and tells the tracking helper. Selection shows the image and makes the label bold,
 * theme-coloured and size 16; deselection hides the image and makes it normal, title-coloured and
 * size 15.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.app.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HistoryTitleAdapter extends TitleNavigatorAdapter {
    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.layout_history_indicator);
        // Both views are captured as finals for the anonymous listener, which restyles them in
        // place each time this title's state changes.
        final TextView textView = (TextView) commonPagerTitleView.findViewById(R.id.home_indicator_text);
        final ImageView imageView = (ImageView) commonPagerTitleView.findViewById(R.id.home_indicator_ima);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onLeave(int i, int i1, float v, boolean b) {

            }

            @Override
            public void onEnter(int i, int i1, float v, boolean b) {

            }

            @Override
            public void onSelected(int i, int i1) {
                imageView.setVisibility(View.VISIBLE);
                textView.setTextColor(ContextCompat.getColor(context,R.color.theme_color));
                textView.setTextSize(16);
                // Restyling rebuilds a SpannableString from the plain text with a single span from
                // 0 to its length. A label "All" gets bold over 0 to 3, and the later normal span
                // replaces it rather than adding to it.
                SpannableString spannableString = new SpannableString(textView.getText().toString());
                StyleSpan fontTypeSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(fontTypeSpan, 0, spannableString.length(), 0);
                textView.setText(spannableString);

            }

            @Override
            public void onDeselected(int i, int i1) {
                imageView.setVisibility(View.GONE);
                textView.setTextColor(ContextCompat.getColor(context,R.color.title_color));
                textView.setTextSize(15);
                SpannableString spannableString = new SpannableString(textView.getText().toString());
                StyleSpan fontTypeSpan = new StyleSpan(Typeface.NORMAL);
                spannableString.setSpan(fontTypeSpan, 0, spannableString.length(), 0);
                textView.setText(spannableString);
            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index);
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

       
       
        // The label is assigned last; the callbacks above read it from the view when they run.
        textView.setText(titles.get(index));
        return commonPagerTitleView;
    }

    /**
     * Returning null leaves the selection shown only by each title's own image and text style.
     */
    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }
}
