/*
 * Keeps its tabs as TextViews in one horizontal LinearLayout inside the scroll view, plus a list
 * in the same order that matches each tab's position. Every selection goes through selectTab: a
 * tab click, addTab, or the nearest-to-centre check when a touch ends. selectTab recolours all
 * tabs, scrolls the chosen one to the middle when centring is on, and then reports unselect before
 * select. Selecting the tab that is already selected reports only a reselect.
 */
package com.cyranor.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling row of text tabs (the camera modes). A tap selects a tab; with indicate-center the
 * selected tab is scrolled to the middle, and with scroll-auto-selected the tab nearest the middle
 * is selected when a drag ends.
 */
public class CameraTabView extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * An inner class, so each tab can reach the scroll view's context and selectTab; addTab sets
     * position, not the constructor.
     */
    public final class Tab {
        private final TextView view;
        private int position;

        private Tab() {
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            view.setPadding(padding, 0, padding, 0);
            view.setOnClickListener(v -> selectTab(this));
        }

        public Tab setText(int resId) {
            view.setText(resId);
            return this;
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public CharSequence getText() {
            return view.getText();
        }

        public int getPosition() {
            return position;
        }
    }

    private final LinearLayout container;
    private final List<Tab> tabs = new ArrayList<>();
    private Tab selectedTab;
    private OnTabSelectedListener onTabSelectedListener;
    private boolean indicateCenter;
    private boolean scrollAutoSelected;

    public CameraTabView(Context context) {
        this(context, null);
    }

    public CameraTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER_VERTICAL);
        // The row's width wraps its content so it can grow wider than the view and scroll; its
        // height fills the view.
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        // The first tab added is selected by default, and later tabs start unselected.
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        // Position is the list index at insertion; tabs are only ever appended, so positions stay
        // equal to indices.
        tab.position = tabs.size();
        tabs.add(tab);
        container.addView(tab.view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        if (setSelected) {
            selectTab(tab);
        } else {
            // The unselected colour is white at about 60 percent alpha, the same one selectTab
            // uses.
            tab.view.setTextColor(Color.parseColor("#99FFFFFF"));
        }
    }

    public void setIndicateCenter(boolean indicateCenter) {
        this.indicateCenter = indicateCenter;
        if (indicateCenter) {
            // Posted so the scroll runs after layout, when tab positions and the view width are
            // known.
            post(this::scrollToSelected);
        }
    }

    public void setScrollAutoSelected(boolean scrollAutoSelected) {
        this.scrollAutoSelected = scrollAutoSelected;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    private void selectTab(Tab tab) {
        Tab previous = selectedTab;
        // A repeat selection returns early, so colours and scroll stay as they are and no unselect
        // is sent.
        if (previous == tab) {
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabReselected(tab);
            }
            return;
        }
        selectedTab = tab;
        for (Tab t : tabs) {
            t.view.setTextColor(t == tab ? Color.WHITE : Color.parseColor("#99FFFFFF"));
        }
        if (indicateCenter) {
            scrollToSelected();
        }
        if (onTabSelectedListener != null) {
            if (previous != null) {
                onTabSelectedListener.onTabUnselected(previous);
            }
            onTabSelectedListener.onTabSelected(tab);
        }
    }

    private void scrollToSelected() {
        if (selectedTab != null) {
            View v = selectedTab.view;
            // Centres the tab: for a tab at left 300 with width 100 in a 400 px wide view, the
            // scroll target is 350 - 200 = 150.
            smoothScrollTo(v.getLeft() + v.getWidth() / 2 - getWidth() / 2, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The scroll view handles the drag first; the nearest tab is selected only after the
        // finger lifts.
        boolean handled = super.onTouchEvent(ev);
        if (scrollAutoSelected && ev.getAction() == MotionEvent.ACTION_UP && !tabs.isEmpty()) {
            // The centre of the visible window in content coordinates, taken from the scroll
            // position when the finger lifts.
            int center = getScrollX() + getWidth() / 2;
            Tab nearest = tabs.get(0);
            for (Tab t : tabs) {
                int c = t.view.getLeft() + t.view.getWidth() / 2;
                // Strict less-than keeps the earlier tab on a tie: with tab centres at 150 and 250
                // and a view centre at 200, the tab at 150 is picked.
                if (Math.abs(c - center) < Math.abs(nearest.view.getLeft() + nearest.view.getWidth() / 2 - center)) {
                    nearest = t;
                }
            }
            selectTab(nearest);
        }
        return handled;
    }
}
