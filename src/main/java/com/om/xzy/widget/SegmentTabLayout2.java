/*
 * Builds a row of equal-width TextView segments from a title array and styles the one at
 * currentTab as filled. setTabData rebuilds the row and keeps the selection, click handlers route
 * through setCurrentTab and the OnTabSelectListener, and setCurrentTab repaints every segment.
 */
package com.om.xzy.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * A segmented control: equal-width text segments in a row, the current one filled.
 */
public class SegmentTabLayout2 extends LinearLayout {

    private OnTabSelectListener listener;
    private int currentTab;

    public SegmentTabLayout2(Context context) {
        this(context, null);
    }

    public SegmentTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(titles[i]);
            tab.setOnClickListener(v -> {
                if (listener != null) {
                    // Tapping the segment already selected reports a reselect and leaves styling
                    // untouched; otherwise the row is restyled before the listener hears about it.
                    if (index == currentTab) {
                        listener.onTabReselect(index);
                    } else {
                        setCurrentTab(index);
                        listener.onTabSelect(index);
                    }
                } else {
                    setCurrentTab(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the old selection when it still exists, else picks the last segment: currentTab 3
        // with two new titles selects 1, and an empty array selects 0 with nothing to fill.
        setCurrentTab(Math.min(currentTab, Math.max(0, titles.length - 1)));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int index) {
        currentTab = index;
        // An index outside the segments leaves every segment unfilled; each segment gets its own
        // drawable with a 6 dp corner.
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == index;
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(6 * getResources().getDisplayMetrics().density);
            bg.setColor(selected ? Color.parseColor("#4582FF") : Color.TRANSPARENT);
            tab.setBackground(bg);
            tab.setTextColor(selected ? Color.WHITE : Color.parseColor("#666666"));
        }
    }
}
