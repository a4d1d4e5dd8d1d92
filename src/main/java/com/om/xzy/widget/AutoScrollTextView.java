/*
 * Cycles through a list of strings in a TextSwitcher, sliding each new line in while the old one
 * slides out. A Handler keeps posting one Runnable that advances currentIndex, wraps it at the end
 * of the list, reapplies the two slide animations, sets the next text and then reposts itself
 * after interval milliseconds. startScroll and restartWithInterval reset the index and restart the
 * cycle, and stopScroll removes the pending post. The two TextViews built by makeView report the
 * current index to an optional click listener.
 */
package com.om.xzy.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.app.R;

import java.util.List;

public class AutoScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    /**
     * 当前显示的位置
     */
    private int currentIndex = 0;
    /**
     * 自动滚动的时间间隔（毫秒）
     */
    private int interval = 3 * 1000;

    private Context context;

    /**
     * 所有显示文本
     */
    private List<String> textList;

    private SlideAnimation inAnimation;
    private SlideAnimation outAnimation;

    private Handler handler;
    private Runnable scrollRunnable;

    private OnTextClickListener clickListener;

    public interface OnTextClickListener {
        void onTextClick(int index);
    }


    public AutoScrollTextView(Context context) {
        this(context, null);
    }

    private void initView() {
        // TextSwitcher takes its two child views from makeView, which this class implements.
        setFactory(this);
        // 初始化动画
        inAnimation = createAnimation(true, true);
        outAnimation = createAnimation(false, true);
        setInAnimation(inAnimation);
        setOutAnimation(outAnimation);
        // Created on the constructing thread, so every run of scrollRunnable is posted to that
        // thread's looper.
        handler = new Handler();
        scrollRunnable = new Runnable() {
            @Override
            public void run() {
                // The index advances before the text is set, so after startScroll resets it to 0
                // the first item shown is index 1. With three items the order is 1, 2, 0, 1, and
                // with one item it wraps straight back to 0.
                currentIndex++;
                // Returning here skips the repost, so a null or empty list ends the cycle until it
                // is started again.
                if (textList == null || textList.isEmpty()) return;
                // 索引归零
                if (currentIndex >= textList.size()) {
                    currentIndex = 0;
                }
                // Reapplied on every tick in case other code installed different animations on the
                // switcher.
                resetAnimations(); // 重置动画
                setText(textList.get(currentIndex));
                // Each run schedules the next one, so a single pending post keeps the whole cycle
                // going.
                handler.postDelayed(scrollRunnable, interval);
            }
        };
    }

    /**
     * 实现文字切换动画
     */
    private SlideAnimation createAnimation(boolean isIn, boolean isUp) {
        SlideAnimation slideAnim = new SlideAnimation(isIn, isUp);
        // With the default 3000 ms interval, 1200 ms of each step is spent sliding.
        slideAnim.setDuration(1200);
        slideAnim.setFillAfter(false);
        slideAnim.setInterpolator(new AccelerateInterpolator());
        return slideAnim;
    }

    /**
     * 开启正常滚动幻灯片的应用
     */
    public void startScroll() {
        currentIndex = 0;
        // Removing any pending post first keeps a single chain alive; otherwise a second
        // startScroll would run two cycles side by side.
        handler.removeCallbacks(scrollRunnable);
        handler.post(scrollRunnable);
    }

    /**
     * 停止滚动幻灯片的应用
     */
    public void stopScroll() {
        handler.removeCallbacks(scrollRunnable);
    }


    /**
     * 重置动画
     */
    public void resetAnimations() {// 过渡动画
        // Compares by identity, so each animation is set again only when another object has
        // replaced it.
        if (getInAnimation() != inAnimation) {
            setInAnimation(inAnimation);
        }
        if (getOutAnimation() != outAnimation) {
            setOutAnimation(outAnimation);
        }
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize(14);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(context.getResources().getColor(R.color.second_color));

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // Reports the index of the text most recently set by the runnable.
                    clickListener.onTextClick(currentIndex);
                }
                // Every click is also passed to the tracking helper, with an empty string.
                GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
            }
        });
        return textView;
    }

    class SlideAnimation extends Animation {
        /**
         * Receives createAnimation's isIn, so true marks the entering animation.
         */
        private final boolean isReverse; // true:从视图外移入
        private final boolean isUp;
        private float viewHeight;
        private float viewWidth;
        private Camera camera;

        /**
         * @param isReverse 是否为移入动画
         * @param isUp      是否向上
         */
        public SlideAnimation(boolean isReverse, boolean isUp) {
            super();
            this.isReverse = isReverse;
            this.isUp = isUp;
        }

        @Override
        protected void applyTransformation(float interpolatedTime,
                                           Transformation t) {
            float halfWidth = viewWidth;
            float halfHeight = viewHeight;
            // Flips the slide direction; createAnimation is only called here with isUp true, so
            // flag is 1.
            int flag = isUp ? 1 : -1;
            Camera mCamera = camera;
            final Matrix mMatrix = t.getMatrix();
            mCamera.save();
            // Entering text moves from an offset of -flag*height to 0, and leaving text from 0 to
            // flag*height. With a height of 40 at interpolatedTime 0.5, these offsets are -20 and
            // 20.
            if (isReverse) {
                mCamera.translate(0, flag * viewHeight * (interpolatedTime - 1.0f), 0);
            } else {
                mCamera.translate(0, flag * viewHeight * interpolatedTime, 0);
            }
            mCamera.getMatrix(mMatrix);
            mCamera.restore();
            // halfWidth and halfHeight hold the full view width and height read in initialize.
            mMatrix.preTranslate(-halfWidth, -halfHeight);
            mMatrix.postTranslate(halfWidth, halfHeight);
        }

        /**
         * 在动画开始的时候执行
         */
        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // Runs before the first applyTransformation, so the camera and the size exist by then.
            // The size comes from the outer switcher, not from the width and height arguments.
            camera = new Camera();
            viewHeight = AutoScrollTextView.this.getHeight();
            viewWidth = AutoScrollTextView.this.getWidth();
        }
    }

    public void setClickLisener(OnTextClickListener lisener) {
        this.clickListener = lisener;
    }

    public void setList(List<String> textList) {
        // Only the reference is stored. The runnable reads it on every tick, so a new list takes
        // effect at the next switch without a restart.
        this.textList = textList;
    }


    public void restartWithInterval(int interval) {
        // Same restart as startScroll. The immediate first run already reposts with the new
        // interval.
        this.interval = interval;
        currentIndex = 0;
        handler.removeCallbacks(scrollRunnable);
        handler.post(scrollRunnable);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be assigned before initView, because setFactory calls makeView at once and makeView
        // reads this field.
        this.context = context;
        initView();
    }

}
