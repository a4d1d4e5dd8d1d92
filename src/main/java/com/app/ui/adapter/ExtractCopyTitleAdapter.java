/*
 * Builds the pager tab titles. Each title inflates its own layout, takes its label from the
 * inherited titles list, and when tapped moves the inherited viewPager to its index and reports
 * the click to the tracking helper. Selecting a title shows its marker view and makes the text
 * bold in the title colour; deselecting hides the marker and restores normal weight in the
 * secondary colour.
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

public class ExtractCopyTitleAdapter extends TitleNavigatorAdapter {
    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.layout_extract_copy_indicator);
        // Kept final so the listener callbacks below restyle only this title's views.
        final TextView textView = (TextView) commonPagerTitleView.findViewById(R.id.indicator_text);
        final View indicatorImg = commonPagerTitleView.findViewById(R.id.indicator_ima);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onLeave(int i, int i1, float v, boolean b) {

            }

            @Override
            public void onEnter(int i, int i1, float v, boolean b) {

            }

            @Override
            public void onSelected(int i, int i1) {
                indicatorImg.setVisibility(View.VISIBLE);
                textView.setTextColor(ContextCompat.getColor(context, R.color.title_color));
                textView.setTextSize(16);
                // The current label is copied to a plain string and wrapped with one bold span
                // over its whole length, so a 4-character label gets a span from 0 to 4. Going
                // through toString drops the earlier span, so bold and normal never stack.
                SpannableString spannableString = new SpannableString(textView.getText().toString());
                StyleSpan fontTypeSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(fontTypeSpan, 0, spannableString.length(), 0);
                textView.setText(spannableString);

            }

            @Override
            public void onDeselected(int i, int i1) {
                indicatorImg.setVisibility(View.GONE);
                textView.setTextColor(ContextCompat.getColor(context, R.color.second_color));
                // Size is 16 in both states, so only colour, weight and marker change.
                textView.setTextSize(16);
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


        // Set after the listeners are attached; the callbacks read the label back from the view.
        textView.setText(titles.get(index));
        return commonPagerTitleView;
    }

    /**
     * No shared indicator is supplied; the marker inside each title shows the selection.
     */
    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }
}
