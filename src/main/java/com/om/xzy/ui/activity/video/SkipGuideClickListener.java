/*
 * Ends the guide: a tap removes the activity's guide controller whatever page is showing, then
 * reports the click to the tracking helper.
 */
package com.om.xzy.ui.activity.video;

import android.view.View;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

class SkipGuideClickListener implements View.OnClickListener {

    private final GuideHighlight guide;

    SkipGuideClickListener(GuideHighlight guide) {
        this.guide = guide;
    }

    @Override
    public void onClick(View view) {
        guide.activity.guideController.remove();
        GravityEngineAutoTrackHelper.trackViewOnClick(view,"");
    }
}
