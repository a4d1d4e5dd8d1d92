/*
 * Draws a row of equally wide titles with an active-colour marker under the current one, and keeps
 * both in step with a ViewPager. setViewPager registers the strip as the pager's page listener.
 * From then on onPageScrolled and onPageSelected write activeIndex and offset, and onDraw reads
 * them to slide the marker between tabs. A tap picks the tab under the finger and hands it to the
 * pager, whose callbacks then move the marker; with no pager the tap sets activeIndex directly.
 * Each setter stores its value and requests a redraw, and setTitles also requests a new layout.
 */
package com.om.baseutils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A strip of equal-width titles tied to a ViewPager: the active title in the active colour with a
 * strip (a line or a point) under it; tapping a title switches the pager.
 */
public class NavigationTabStrip extends View implements ViewPager.OnPageChangeListener {

    public enum StripType {
        LINE, POINT
    }

    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stripPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] titles = new String[0];
    private StripType stripType = StripType.LINE;
    private int activeColor = Color.BLACK;
    private int inactiveColor = Color.GRAY;
    /**
     * Index of the tab drawn in the active colour and under the marker; it is set by the pager or
     * by a tap and is not range-checked against titles.
     */
    private int activeIndex;
    /**
     * Fraction, from 0 up to 1, of the way the marker has moved from activeIndex toward the next
     * tab during a pager scroll.
     */
    private float offset;
    private ViewPager viewPager;

    public NavigationTabStrip(Context context) {
        this(context, null);
    }

    public NavigationTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        titlePaint.setTextAlign(Paint.Align.CENTER);
        // 15 is scaled by screen density, so the text size behaves like 15dp.
        titlePaint.setTextSize(15 * density);
    }

    public void setTitles(String... titles) {
        // A null array becomes an empty one, so onDraw and onTouchEvent can read titles.length
        // without a null check.
        this.titles = titles != null ? titles : new String[0];
        requestLayout();
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        titlePaint.setTypeface(typeface);
        invalidate();
    }

    public void setStripType(StripType stripType) {
        this.stripType = stripType;
        invalidate();
    }

    public void setActiveColor(int activeColor) {
        this.activeColor = activeColor;
        invalidate();
    }

    public void setInactiveColor(int inactiveColor) {
        this.inactiveColor = inactiveColor;
        invalidate();
    }

    public void setViewPager(ViewPager viewPager, int index) {
        // The strip unregisters from the previous pager, so a pager replaced here stops driving
        // it.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        activeIndex = index;
        offset = 0;
        // The pager is moved to index too, so the strip and the pager start on the same page.
        viewPager.setCurrentItem(index);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred height is 44dp; resolveSize keeps it unless the parent's spec is exact or
        // a smaller at-most bound, while the width takes the space the parent offers.
        int h = (int) (44 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.length == 0) {
            return;
        }
        // Example: a 300px view with 3 titles gives tabWidth 100, so title i is centred at 100*i +
        // 50.
        float tabWidth = getWidth() / (float) titles.length;
        // ascent is negative and descent positive, so subtracting half their sum puts the text's
        // visual middle on the view's vertical centre.
        float textY = getHeight() / 2f - (titlePaint.descent() + titlePaint.ascent()) / 2f;
        for (int i = 0; i < titles.length; i++) {
            titlePaint.setColor(i == activeIndex ? activeColor : inactiveColor);
            canvas.drawText(titles[i], tabWidth * i + tabWidth / 2f, textY, titlePaint);
        }
        stripPaint.setColor(activeColor);
        float density = getResources().getDisplayMetrics().density;
        // offset moves the marker smoothly between tabs: activeIndex 1, offset 0.5 and tabWidth
        // 100 give centerX 200, halfway between tab 1 (150) and tab 2 (250).
        float centerX = tabWidth * (activeIndex + offset) + tabWidth / 2f;
        if (stripType == StripType.POINT) {
            // POINT draws a dot of radius 2.5dp whose centre sits 4dp above the bottom edge.
            canvas.drawCircle(centerX, getHeight() - 4 * density, 2.5f * density, stripPaint);
        } else {
            // LINE draws a bar 2dp high on the bottom edge, half a tab wide and centred on
            // centerX: with tabWidth 100 and centerX 200 it spans 175 to 225.
            canvas.drawRect(centerX - tabWidth / 4f, getHeight() - 2 * density, centerX + tabWidth / 4f, getHeight(), stripPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming ACTION_DOWN is what makes the view receive the matching ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && titles.length > 0) {
            // The tap's x divided by the tab width picks the tab, e.g. x 250 over tabWidth 100
            // gives 2; the clamp keeps taps at or past the edges inside 0..length-1.
            int index = (int) (event.getX() / (getWidth() / (float) titles.length));
            index = Math.max(0, Math.min(titles.length - 1, index));
            if (viewPager != null) {
                // With a pager, only the pager is moved; the strip then updates through
                // onPageScrolled and onPageSelected.
                viewPager.setCurrentItem(index);
            } else {
                activeIndex = index;
                invalidate();
            }
            // Reports the tap as a click, so click listeners and accessibility see it.
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the left page of the pair being scrolled, so activeIndex plus offset is the
        // marker's fractional tab position.
        activeIndex = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        activeIndex = position;
        // offset is reset so the marker rests exactly on the selected tab.
        offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
