/*
 * Lays out children left to right and starts a new row when the next child would pass the
 * RecyclerView's width. Auto-measure is on, so RecyclerView sizes itself by running this layout
 * pass.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class WordWrapLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // This method is for layout initialization, useful for measurements and view recycling
        detachAndScrapAttachedViews(recycler);
        // Positions start from zero on each pass, so every item is placed again from scratch.
        int left = 0;
        int top = 0;
        int right;
        int bottom;
        int lineHeight = 0;
        int recyclerViewWidth = getWidth();

        // Layout each view
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);

            // Sizes include item decoration insets. Example with width 300 and children 120, 120
            // and 120 wide and 40, 50 and 40 tall: the first two go at left 0 and 120 on row 0.
            // The third would end at 360, so it wraps to left 0, top 50.
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);

            // Word wrapping logic
            if (left + width <= recyclerViewWidth) {
                right = left + width;
                bottom = top + height;
                layoutDecorated(view, left, top, right, bottom);
                left += width;
                lineHeight = Math.max(lineHeight, height);
            } else {
                left = 0;
                // If nothing has been placed on the row yet, the current child's height is used as
                // the row step.
                if (lineHeight == 0) { // Prevent zero line height
                    lineHeight = height;
                }
                top += lineHeight;
                // The new row's height starts from this child and grows in the branch where
                // children fit.
                lineHeight = height;

                right = left + width;
                bottom = top + height;
                layoutDecorated(view, left, top, right, bottom);
                left += width;
            }
        }
    }
}
