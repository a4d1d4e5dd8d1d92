/*
 * Reports, each time a staggered-grid RecyclerView stops scrolling, the first completely visible
 * item of each span to the subclass, capped at three positions, unless the listener has been
 * disabled through the shared volatile flag. A separate helper gathers every fully visible
 * position across all spans. Any layout manager other than StaggeredGridLayoutManager yields
 * nothing in both paths.
 */
package com.om.xzy.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cyranor.camera.utils.logObject

abstract class RecyclerViewScrollListener : RecyclerView.OnScrollListener() {
    private var mPreLoadCount = 0
    private var firstVisibleItem = 0
    private var visibleItemCount = 0

    /**
     * Volatile so that a toggle made on another thread is seen by the next idle callback.
     */
    @Volatile
    private var mEnabled = true
    abstract fun onItemIsFirstVisibleItem(positions: List<Int>)

    fun disableScrollListener() {
        this.mEnabled = false
    }

    fun enableScrollListener() {
        this.mEnabled = true
    }

    fun setPreLoadCount(mPreLoadCount: Int) {
        this.mPreLoadCount = mPreLoadCount
    }

    /**
     * 获取当前所有完全可见的position
     * @param recyclerView RecyclerView
     * @return List<Int> 所有完全可见的position
     */
    fun getAllCompletelyVisiblePositions(recyclerView: RecyclerView): List<Int> {
        val layoutManager = recyclerView.layoutManager as? StaggeredGridLayoutManager
            ?: return emptyList()
        val spanCount = layoutManager.spanCount
        val firstCompletelyVisible = IntArray(spanCount)
        val lastCompletelyVisible = IntArray(spanCount)
        layoutManager.findFirstCompletelyVisibleItemPositions(firstCompletelyVisible)
        layoutManager.findLastCompletelyVisibleItemPositions(lastCompletelyVisible)

        // A set is used because span ranges overlap: with two spans, first [0, 1] and last [4, 5]
        // give ranges 0..4 and 1..5, and positions 1 to 4 would otherwise be added twice.
        val positions = mutableSetOf<Int>()

        for (i in 0 until spanCount) {
            val first = firstCompletelyVisible[i]
            val last = lastCompletelyVisible[i]
            if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) continue
            if (first <= last) {
                for (p in first..last) {
                    val view = layoutManager.findViewByPosition(p) ?: continue
                    // A span's range can hold items laid out in other spans, so each view is
                    // checked again for lying fully inside the bounds.
                    if (layoutManager.isViewPartiallyVisible(view, true, true)) {
                        positions.add(p)
                    }
                }
            }
        }

        return positions.toList()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                logObject(this, "停止滚动了:$newState")
                if (mEnabled) {
                    val layoutManager = recyclerView.layoutManager as? StaggeredGridLayoutManager ?: return
                    // Passing null lets the layout manager allocate one entry per span. Empty
                    // spans report NO_POSITION, which the filter below removes.
                    val firstVisibleItemPositions = layoutManager.findFirstCompletelyVisibleItemPositions(null)
                    if (firstVisibleItemPositions.isEmpty()) {
                        return
                    }
                    onItemIsFirstVisibleItem(firstVisibleItemPositions.filter { it >= 0 }.take(3))
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }

}
