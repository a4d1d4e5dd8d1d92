/*
 * Scrolls its content by itself: a runnable posted to a main-looper handler calls smoothScrollBy
 * with scrollSpeed pixels, then reposts itself every 16 ms while isAutoScrolling is true.
 * startAutoScroll and stopAutoScroll own that flag and the posted runnable, and setScrolled and
 * toggleAutoScroll route through them. A finger pressing down stops the loop. A double tap seen by
 * the gesture detector toggles it when isOpenScroll is set. Detaching from the window drops the
 * pending runnable.
 */
package com.cyranor.camera.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ScrollView

class AutoScrollViewV2 : ScrollView{

    private val handler = Handler(Looper.getMainLooper())

    // 双击 手势识别器
    private val gestureDetector = GestureDetector(context, GestureListener())

    private var isAutoScrolling = false

    private var scrollSpeed = 1

    private var lastScrollY = 0

    private var isOpenScroll = false

    public companion object {
        private const val SCROLL_INTERVAL = 16L // 滚动间隔时间
    }

    /**
     * Each run moves one step and schedules the next, so at speed 1 the view moves roughly 62 px
     * per second (1000 / 16). The chain ends once the flag is false or stopAutoScroll removes the
     * pending post.
     */
    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            if (isAutoScrolling) {
                smoothScrollBy(0, scrollSpeed)
                handler.postDelayed(this, SCROLL_INTERVAL)
            }
        }
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }

    /**
     * Only gates the double-tap toggle; setScrolled and startAutoScroll work regardless of it.
     */
    fun setOpenScroll(isOpenScroll: Boolean) {
        this.isOpenScroll = isOpenScroll
    }

    /**
     * The value is the dy passed to smoothScrollBy on each tick, so a negative speed scrolls up
     * and zero keeps ticking without moving.
     */
    fun setScrollSpeed(speed: Int) {
        scrollSpeed = speed
    }

    fun setScrolled(scrolled: Boolean) {
        if (scrolled) {
            startAutoScroll()
        } else {
            stopAutoScroll()
        }
    }

    fun startAutoScroll() {
        // The guard keeps a second runnable chain from being posted, which would double the step
        // rate.
        if (!isAutoScrolling) {
            isAutoScrolling = true
            handler.post(autoScrollRunnable)
        }
    }

    fun stopAutoScroll() {
        isAutoScrolling = false
        handler.removeCallbacks(autoScrollRunnable)
    }

    fun toggleAutoScroll() {
        if (isAutoScrolling) {
            stopAutoScroll()
        } else {
            startAutoScroll()
        }
    }

    fun isScrolled() = isAutoScrolling


    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // 当手指按下时，暂停自动滚动
                stopAutoScroll()
            }

            MotionEvent.ACTION_UP -> {
                // 当手指抬起时，保持当前位置
                lastScrollY = scrollY
                if (isAutoScrolling) {
                    startAutoScroll()
                }
            }
        }
        // The detector sees each event after the pause on ACTION_DOWN, so a double tap, which
        // fires on its second down, can start scrolling; it sees every event whatever super returns.
        gestureDetector.onTouchEvent(ev)
        return super.onTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // isAutoScrolling is left unchanged, so isScrolled can still report true after detach.
        handler.removeCallbacks(autoScrollRunnable)
    }

    // 手势监听器来处理双击事件
    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            // 切换自动滚动状态
            if(isOpenScroll) {
                toggleAutoScroll()
            }
            return true
        }
    }
}
