/*
 * Extensions that scroll a RecyclerView with a LinearLayoutManager to an adapter position once
 * layout allows it. scrollToCenter defers its work through post and measures the item to center
 * it, retrying after one more post when the item is not yet laid out. The two smooth-scroll
 * variants wait for the next global layout pass, then run a LinearSmoothScroller whose snap type
 * applies only along the list's orientation. They differ only in how the layout manager is
 * checked. With any other layout manager, or none, every function does nothing.
 */
package com.om.xzy.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView滚动到Item居中
 * */
fun RecyclerView.scrollToCenter(position: Int) {
    post {
        val layoutManager = layoutManager as? LinearLayoutManager ?: return@post
        val targetView = layoutManager.findViewByPosition(position)
        if (targetView != null) {
            // Uses widths only, so the centering is horizontal: a list 1080 wide and an item 300
            // wide give an offset of 390.
            val offset = (width - targetView.width) / 2
            layoutManager.scrollToPositionWithOffset(position, offset)
        } else {
            // The item is not laid out yet, so it is first brought into view and measured on the
            // next frame. If it is still not found, the list stays where the plain scroll left it.
            layoutManager.scrollToPosition(position)
            post {
                val newTargetView = layoutManager.findViewByPosition(position)
                if (newTargetView != null) {
                    val newOffset = (width - newTargetView.width) / 2
                    layoutManager.scrollToPositionWithOffset(position, newOffset)
                }
            }
        }
    }
}


/**
 * 使用LinearSmoothScroller并结合SNAP_TO_START的示例
 * */
fun RecyclerView.smoothScrollToPositionWithSnap(position: Int, snapType: Int = LinearSmoothScroller.SNAP_TO_START) {
    this.viewTreeObserver.addOnGlobalLayoutListener(object : android.view.ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener at once makes the scroll start only on the first layout pass
            // after the call. Nothing happens until such a pass occurs.
            this@smoothScrollToPositionWithSnap.viewTreeObserver.removeOnGlobalLayoutListener(this)

            val layoutManager = this@smoothScrollToPositionWithSnap.layoutManager as? LinearLayoutManager
            if (layoutManager == null)
                return

            val smoothScroller = object : LinearSmoothScroller(this@smoothScrollToPositionWithSnap.context) {
                override fun getHorizontalSnapPreference(): Int {
                    // The caller's snap type is used only along the list's axis, and the cross
                    // axis gets SNAP_TO_ANY.
                    return if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) snapType else SNAP_TO_ANY
                }

                override fun getVerticalSnapPreference(): Int {
                    return if (layoutManager.orientation == LinearLayoutManager.VERTICAL) snapType else SNAP_TO_ANY
                }
            }
            smoothScroller.targetPosition = position
            layoutManager.startSmoothScroll(smoothScroller) // 使用layoutManager开始平滑滚动
        }
    })
}

/**
 * 使用LinearSmoothScroller并结合SNAP_TO_START|END的示例
 * */
fun RecyclerView.smoothScrollToPositionWithSnaps(position: Int,snapType: Int = LinearSmoothScroller.SNAP_TO_START) {
    this.viewTreeObserver.addOnGlobalLayoutListener(object : android.view.ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // This is the same one-shot listener as in smoothScrollToPositionWithSnap.
                this@smoothScrollToPositionWithSnaps.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val layoutManager = layoutManager
                if (layoutManager == null) return
                // The is check smart-casts layoutManager, so the scroller below reads orientation
                // without a cast.
                if (layoutManager !is LinearLayoutManager) {  // 确保类型安全
                    return
                }

                val smoothScroller = object : LinearSmoothScroller(this@smoothScrollToPositionWithSnaps.context) {
                    override fun getHorizontalSnapPreference(): Int {
                        return if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) snapType else SNAP_TO_ANY
                    }

                    override fun getVerticalSnapPreference(): Int {
                        return if (layoutManager.orientation == LinearLayoutManager.VERTICAL) snapType else SNAP_TO_ANY
                    }
                }
                smoothScroller.targetPosition = position
                layoutManager.startSmoothScroll(smoothScroller)
            }
        })
}
