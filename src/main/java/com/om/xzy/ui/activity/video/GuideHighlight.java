/*
 * Guide-page layout binder that keeps the host activity and this page's step number, and on
 * inflation wires the optional next and skip buttons to listeners that read both back; missing
 * buttons stay unwired.
 */
package com.om.xzy.ui.activity.video;

import android.view.View;

import com.app.hubert.guide.model.RelativeGuide;
import com.om.app.R;

class GuideHighlight extends RelativeGuide {
    final GalleryFilmActivity2 activity;
    final int step;

    GuideHighlight(GalleryFilmActivity2 activity, int layoutRes, int gravity, int step) {
        super(layoutRes, gravity);
        this.activity = activity;
        this.step = step;
    }


    @Override
    protected void onLayoutInflated(View view) {
        if (view == null) return;
        View next = view.findViewById(R.id.btn_guide_next);
        if (next != null) {
            next.setOnClickListener(new NextGuideClickListener(this));
        }
        View skip = view.findViewById(R.id.btn_skip);
        if (skip != null) {
            skip.setOnClickListener(new SkipGuideClickListener(this));
        }
    }
}
