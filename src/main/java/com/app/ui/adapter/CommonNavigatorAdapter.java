/*
 * Abstract base for MagicIndicator navigator adapters. It keeps the titles and a ViewPager in
 * protected fields for subclasses, reports the title count, and refreshes the navigator whenever
 * the titles are replaced.
 */
package com.app.ui.adapter;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Navigator adapter over a list of titles, tied to the ViewPager the titles switch.
 */
public abstract class CommonNavigatorAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {

    protected List<String> titles = new ArrayList<>();
    protected ViewPager viewPager;

    /**
     * A null list becomes empty, so getCount stays 0 and does not throw.
     */
    public void setTitles(List<String> titles) {
        this.titles = titles != null ? titles : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setTitles(String[] titles) {
        // The array is copied into a new ArrayList, so later edits to the array do not reach the
        // navigator.
        setTitles(titles != null ? new ArrayList<>(Arrays.asList(titles)) : null);
    }

    /**
     * Only stored; no refresh happens here.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return titles.size();
    }
}
