// Stand-in for NewbieGuide: collects label, show count and anchor for a guide controller.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.view.View;

/**
 * Has no addGuidePage, unlike NewbieGuide's Builder, so a Controller built from it never gets
 * pages to show.
 */
public class Builder {
    final Activity activity;
    String label;
    int showCounts = 1;
    boolean alwaysShow;
    View anchor;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder setShowCounts(int showCounts) {
        this.showCounts = showCounts;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder anchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public Controller build() {
        return new Controller(this);
    }
}
