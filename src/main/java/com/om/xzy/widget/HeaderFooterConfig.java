/*
 * Holds the views, activity and resource ids for a header and footer setup, filled only through
 * its Builder. build copies the builder's fields into a new object without checks, so later
 * builder changes do not touch configs already built. Unset views stay null and unset resource ids
 * stay 0.
 */
package com.om.xzy.widget;

import android.app.Activity;
import android.view.ViewGroup;

public class HeaderFooterConfig {

    private ViewGroup headerView;
    private ViewGroup footerView;
    private Activity activity;
    private int layoutResId;
    private int styleResId;

    public ViewGroup getFooterView() {
        return footerView;
    }

    public ViewGroup getHeaderView() {
        return headerView;
    }

    public Activity getActivity() {
        return activity;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public int getStyleResId() {
        return styleResId;
    }

    public static final class Builder {
        private ViewGroup headerView;
        private ViewGroup footerView;
        private Activity activity;
        private int layoutResId;
        private int styleResId;

        /**
         * The activity is the only value the builder requires up front.
         */
        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setHeaderView(ViewGroup headerView) {
            this.headerView = headerView;
            return this;
        }

        public Builder setLayoutResId(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setFooterView(ViewGroup footerView) {
            this.footerView = footerView;
            return this;
        }

        public Builder setStyleResId(int styleResId) {
            this.styleResId = styleResId;
            return this;
        }

        /**
         * Each call makes a new object, so one builder can produce several configs.
         */
        public HeaderFooterConfig build() {
            HeaderFooterConfig headerFooterConfig = new HeaderFooterConfig();
            headerFooterConfig.activity = activity;
            headerFooterConfig.headerView = headerView;
            headerFooterConfig.footerView = footerView;
            headerFooterConfig.layoutResId = layoutResId;
            headerFooterConfig.styleResId = styleResId;
            return headerFooterConfig;
        }
    }
}
