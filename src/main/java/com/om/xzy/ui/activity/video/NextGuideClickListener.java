/*
 * Advances the guide: from step 3 it opens video settings with a guide flag through the activity's
 * result launcher; from other steps it shows the page indexed by the step, then records the click.
 */
package com.om.xzy.ui.activity.video;

import android.content.Intent;
import android.view.View;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

class NextGuideClickListener implements View.OnClickListener {

    private final GuideHighlight guide;

    NextGuideClickListener(GuideHighlight guide) {
        this.guide = guide;
    }

    @Override
    public void onClick(View view) {
        //跳下一个
        if (guide.step== 3) {
            Intent intent = new Intent(guide.activity, VideoSettingActivity.class);
            intent.putExtra("KEY_OPEN_GUIDE",1);
            guide.activity.guideResultLauncher.launch(intent);

        } else {
            guide.activity.guideController.showPage(guide.step);
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view,"");
    }
}
