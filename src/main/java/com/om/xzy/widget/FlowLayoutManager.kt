/*
 * Lays out RecyclerView items left to right in rows, starting a new row when the next item would
 * pass the parent's width, so items wrap like text. Each pass fetches, measures and places every
 * adapter item in order, tracking a horizontal cursor, the row's top and the tallest item in the
 * current row.
 */
package com.om.xzy.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class FlowLayoutManager : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        // Scrapping first lets the loop re-add views from position 0 on every pass without
        // duplicates.
        detachAndScrapAttachedViews(recycler)
        val itemCount = itemCount
        var left = 0
        var top = 0
        var lineHeight = 0
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            val lp = view.layoutParams as RecyclerView.LayoutParams
            addView(view)
            measureChildWithMargins(view, 0, 0)

            // Margins are added so the cursor steps over the whole slot; for example, width 100
            // with margins of 8 and 8 moves the cursor by 116.
            val decoratedW = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
            val decoratedH = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin

            if (left + decoratedW > width) { // 换行
                // The next row starts below the tallest item of the row just finished.
                top += if (lineHeight == 0) decoratedH else lineHeight
                left = 0
                lineHeight = decoratedH
            } else {
                lineHeight = maxOf(lineHeight, decoratedH)
            }

            layoutDecorated(
                view,
                left + lp.leftMargin,
                top + lp.topMargin,
                left + decoratedW - lp.rightMargin,
                top + decoratedH - lp.bottomMargin
            )
            left += decoratedW
        }
    }

    override fun isAutoMeasureEnabled() = true
}
