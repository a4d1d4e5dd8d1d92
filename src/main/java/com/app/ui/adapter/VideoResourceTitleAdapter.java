/*
 * Builds pager tab titles whose selected label grows and turns bold. Each title inflates its
 * layout, resets the inner layout's params, takes its label from the inherited titles list, and on
 * tap moves the inherited viewPager to its index and notifies the tracking helper. Selection sets
 * a dark colour, size 18 and bold text and shows an image; deselection sets a lighter colour, size
 * 16 and normal text and hides the image.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.app.R;
import com.om.xzy.utils.Utils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class VideoResourceTitleAdapter extends TitleNavigatorAdapter {
    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.layout_video_resource_indicator);
        final View view = commonPagerTitleView.findViewById(R.id.layout);
        // The inner layout gets wrap-content width, full height and equal left and right margins
        // from Utils.dip2px(9.0F), so two neighbouring titles are separated by twice that margin.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(Utils.dip2px(9.0F),0,Utils.dip2px(9.0F),0);
        view.setLayoutParams(layoutParams);
        final TextView textView = (TextView) commonPagerTitleView.findViewById(R.id.home_indicator_text);
        final ImageView imageView = (ImageView) commonPagerTitleView.findViewById(R.id.home_indicator_iv);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onLeave(int i, int i1, float v, boolean b) {

            }

            @Override
            public void onEnter(int i, int i1, float v, boolean b) {

            }

            @Override
            public void onSelected(int i, int i1) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.c333333));
                textView.setTextSize(18);
                // The bold span covers the whole current label, from 0 to 5 for a 5-character
                // title. Copying through toString first drops the normal span set on deselection,
                // so only one style applies.
                SpannableString spannableString = new SpannableString(textView.getText().toString());
                StyleSpan fontTypeSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(fontTypeSpan, 0, spannableString.length(), 0);//粗体
                textView.setText(spannableString);
                imageView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onDeselected(int i, int i1) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.c616161));
                // With wrap-content width, the size change between 18 and 16 makes a title wider
                // when selected.
                textView.setTextSize(16);
                SpannableString spannableString = new SpannableString(textView.getText().toString());
                StyleSpan fontTypeSpan = new StyleSpan(Typeface.NORMAL);
                spannableString.setSpan(fontTypeSpan, 0, spannableString.length(), 0);//正常体
                textView.setText(spannableString);
                imageView.setVisibility(View.GONE);
            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index);
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });


        // Assigned after the listeners; they read this label back from the view when restyling.
        textView.setText(titles.get(index));
        return commonPagerTitleView;
    }

    /**
     * No shared indicator; the image inside each title marks the selection.
     */
    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }
}
