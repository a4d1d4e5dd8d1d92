/*
 * A ScrollView that creeps down one pixel per timer tick while a scrolling flag is set. A Handler
 * posts a Runnable every `duration` milliseconds, and each run reposts itself, bumps currentIndex
 * and scrolls there. Touches go through a GestureDetector: once setOpenScroll(true) is called, a
 * double tap toggles scrolling and a drag pauses it. Lifting the finger resumes scrolling from the
 * current scrollY after 200 ms, unless a double tap just happened. destroy nulls the handler,
 * after which every scheduling call does nothing.
 */
package com.cyranor.camera.widget

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ScrollView
import com.cyranor.camera.utils.loge

/**
 * 自动滚动的ScrollView
 * 思路：
 * 1、onTouchEvent抬起的时候记录View已经显示到的实际位置
 * 2、用一个Handler送消息，隔一段时间滚动一个像素
 * 3、也就是定时器回调：记录实际位置+1个像素，然后再滚动到新的实际位置，直至停止滚动
 * 4、手动滑动后就重新确定实际位置，然后继续用handler滚动
 */
class AutoScrollView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) : ScrollView(context, attrs, defStyle) {
    private val gestureDetector: GestureDetector //定义手势
    private var isOpenScroll = false //开启滑动
    /**
     * Target offset in pixels that the runnable scrolls to, so it has to be resynced with scrollY
     * after a manual drag, which ACTION_UP does.
     */
    private var currentIndex //当前滚动到的位置
            = 0
    private var isScrolled //是否滚动
            : Boolean = false
    private var handler // 用于定时滚动
            : Handler? = Handler()

    /**
     * Milliseconds between one-pixel steps; 70 gives roughly 14 pixels per second, and
     * getSpeed/setSpeed read and write it.
     */
    private var duration //滚动间隔，单位毫秒
            : Long = 70
    private var period: Long = 50

    var mSimpleOnGestureListener: GestureDetector.SimpleOnGestureListener? = null
    private var y = 0.0
    private var x = 0.0

    init {
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (mSimpleOnGestureListener != null)
                    mSimpleOnGestureListener!!.onDoubleTap(e)
                loge("onTouchEvent", "双击事件")
                isDoubleTapped = true
                // The flag stays up for 300 ms, longer than the 200 ms delayed ACTION_UP check, so
                // the lift that ends a double tap neither resumes scrolling nor resets
                // currentIndex.
                postDelayed({
                    loge("onTouchEvent", "重置了 isDoubleTapped =false")
                    isDoubleTapped = false
                }, 300)
                loge("onTouchEvent", "300ms 后重置 isDoubleTapped =false")
                if (isOpenScroll) { //当开启滚动时双击了，就切换滚动状态
                    setScrolled(!isScrolled)
                }
                return true
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (mSimpleOnGestureListener != null)
                    mSimpleOnGestureListener!!.onSingleTapUp(e)
                return super.onSingleTapUp(e)
            }
        })
    }

    //开始滚动
    private fun autoScroll() {
        // Clearing everything first keeps a single pending runnable chain, so repeated setScrolled
        // calls don't stack extra steps per tick.
        handler?.removeCallbacksAndMessages(null)
        handler?.postDelayed(autoScrollRunnable, duration)
    }

    //停止滚动
    fun stopAutoScroll() {
        handler?.removeCallbacks(autoScrollRunnable)
    }

    fun isScrolled(): Boolean {
        return isScrolled
    }

    fun startAutoScroll() {
        setScrolled(true)
        autoScroll()
    }

    //减小快速滑动的速度
    override fun fling(velocityY: Int) {
        // Integer division, so a velocity of 4500 becomes 4 and anything under 1000 becomes 0.
        super.fling(velocityY / 1000)
    }

    fun getOpenScroll(): Boolean {
        return isOpenScroll
    }

    fun getPeriod(): Long {
        return period
    }

    fun getSpeed(): Long {
        return duration
    }

    //销毁刷新控件
    fun destroy() {
        // With handler null, autoScroll, stopAutoScroll and the runnable's repost are all skipped
        // through the safe calls.
        if (handler != null) {
            handler?.removeCallbacks(autoScrollRunnable);
            handler?.removeCallbacksAndMessages(null);
            handler = null
        }
    }

    private var type = -1

    //自定义一个滚动的Runnable，每次滚动1像素
    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            // When the flag is off the runnable simply doesn't repost, which ends the chain until
            // autoScroll posts it again.
            if (isScrolled) {
                handler?.postDelayed(this, duration)
                currentIndex += 1
                // ScrollView clamps the offset to its content range, while currentIndex keeps
                // growing.
                scrollTo(0, currentIndex * 1)
            }
        }
    }

    override fun onInterceptTouchEvent(p_event: MotionEvent?): Boolean {
        p_event?.let {
            gestureDetector.onTouchEvent(p_event)
        }
        Log.d("test", "onInterceptTouchEvent");
        // Returning true for every event routes the gesture to this view's onTouchEvent instead of
        // its children.
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                Log.e(TAG, "onTouchEvent: ACTION_DOWN")
                x = event.x.toDouble();
                y = event.y.toDouble();
            }
            MotionEvent.ACTION_MOVE -> {
                val moveY = event.y - y;
                val moveX = event.x - x;
                Log.d("test", "moveY = " + moveY + " moveX = " + moveX);
                // The parent is told to stop intercepting only when the move exceeds both 20 px
                // vertically and 50 px horizontally from the down point.
                if (Math.abs(moveY) > 20 && Math.abs(moveX) > 50 && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if ((Math.abs(moveY) > 6 || Math.abs(moveX) > 6) && isScrolled && isOpenScroll) {
                    setScrolled(false)
                }

            }
            MotionEvent.ACTION_UP -> {
                // For example, a lift at scrollY 480 sets currentIndex to 480, so the next tick
                // scrolls to 481.
                postDelayed({
                    Log.e(TAG, "300 ms 后  onTouchEvent: ACTION_UP:" + isDoubleTapped)
                    if (!isDoubleTapped) {
                        if (!isScrolled && isOpenScroll) {
                            setScrolled(true)
                        }
                        currentIndex = scrollY
                    }
                }, 200)
            }
        }
        return super.onTouchEvent(event)
    }

    private var isDoubleTapped = false

    //设置是否开启滚动
    fun setOpenScroll(isOpenScroll: Boolean) {
        this.isOpenScroll = isOpenScroll
    }

    fun setPeriod(period: Long) {
        this.period = period
    }

    // 设置是否开始滚动
    fun setScrolled(isScrolled: Boolean) {
        loge("onTouchEvent", "setScrolled " + isScrolled)
        this.isScrolled = isScrolled
        // Called even for false; the runnable then fires once after duration and stops without
        // reposting.
        autoScroll()
    }

    // 设置滚动间隔
    fun setSpeed(speed: Long) {
        this.duration = speed
    }

    // 设置类型
    fun setType(type: Int) {
        this.type = type
    }

    //重置滚动距离
    fun reset() {
        currentIndex = 0
        scrollTo(0, currentIndex)
    }

    companion object {
        private val TAG = AutoScrollView::class.java.simpleName
    }
}
