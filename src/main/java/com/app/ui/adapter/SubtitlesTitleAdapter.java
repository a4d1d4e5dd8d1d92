/*
 * Builds icon-and-label tab titles for a pager. Each title takes its label from the inherited
 * titles list, and on tap moves the inherited viewPager to its own index and notifies the tracking
 * helper. Selecting a title shows its bottom bar, darkens the label and swaps in the selected
 * icon; deselecting hides the bar, lightens the label and restores the normal icon.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.app.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class SubtitlesTitleAdapter extends TitleNavigatorAdapter {
    /**
     * Parallel arrays indexed by tab position, so tab 0 uses the first entry of each; each holds
     * three icons, for positions 0 to 2.
     */
    private static final int[] selectedIcons = {R.mipmap.ic_subtitles_text_sel, R.mipmap.ic_subtitles_style_sel, R.mipmap.ic_subtitles_size_sel};
    private static final int[] normalIcons = {R.mipmap.ic_subtitles_text_nor, R.mipmap.ic_subtitles_style_nor, R.mipmap.ic_subtitles_size_nor};

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.layout_sub_titles_indicator);
        final TextView textView = (TextView) commonPagerTitleView.findViewById(R.id.subtitles_indicator_text);
        final ImageView indicatorImg = (ImageView) commonPagerTitleView.findViewById(R.id.subtitles_indicator_ima);
        final ImageView bottomImg = (ImageView) commonPagerTitleView.findViewById(R.id.subtitles_bottom_ima);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onLeave(int i, int i1, float v, boolean b) {

            }

            @Override
            public void onEnter(int i, int i1, float v, boolean b) {

            }

            @Override
            public void onSelected(int i, int i1) {
                bottomImg.setVisibility(View.VISIBLE);
                textView.setTextColor(Color.parseColor("#434343"));
                textView.setTextSize(15);
                // i is the title index the navigator reports, which picks the icon from the array
                // for the new state.
                indicatorImg.setImageResource(selectedIcons[i]);
            }

            @Override
            public void onDeselected(int i, int i1) {
                // INVISIBLE keeps the bar's space, so the title's height stays the same in both
                // states.
                bottomImg.setVisibility(View.INVISIBLE);
                textView.setTextColor(Color.parseColor("#7D7D7D"));
                // Size is 15 either way; only colour, icon and bar change.
                textView.setTextSize(15);
                indicatorImg.setImageResource(normalIcons[i]);
            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index);
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        textView.setText(titles.get(index));


        return commonPagerTitleView;
    }

    /**
     * No shared indicator; each title's bottom bar marks the selection.
     */
    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }
}
