// Stand-in for NewbieGuide: shows the guide pages one after another over the activity, counting shows per label.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.ArrayList;
import java.util.List;

public class Controller {
    private final Activity activity;
    private final String label;
    private final int showCounts;
    private final boolean alwaysShow;
    private final View anchor;
    /**
     * The Builder here has no addGuidePage, unlike NewbieGuide's, so nothing ever fills this list
     * and every Controller starts with no pages.
     */
    private List<GuidePage> guidePages = new ArrayList<>();
    private FrameLayout current;
    private int index;

    Controller(Builder builder) {
        activity = builder.activity;
        label = builder.label;
        showCounts = builder.showCounts;
        alwaysShow = builder.alwaysShow;
        anchor = builder.anchor;
    }

    public void show() {
        SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        int count = sp.getInt(label, 0);
        if (!alwaysShow && count >= showCounts) return;
        sp.edit().putInt(label, count + 1).apply();
        // With the page list empty, showPage(0) only clears the overlay and returns, so a call to
        // show() just raises the stored count for the label and draws no guide.
        showPage(0);
    }

    public void showPage(int position) {
        removeLayout();
        if (position < 0 || position >= guidePages.size()) return;
        index = position;
        ViewGroup parent = anchor instanceof ViewGroup ? (ViewGroup) anchor : activity.findViewById(android.R.id.content);
        current = new GuideLayout(activity, guidePages.get(position));
        parent.addView(current, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void remove() {
        removeLayout();
        index = guidePages.size();
    }

    private void removeLayout() {
        if (current != null && current.getParent() != null) ((ViewGroup) current.getParent()).removeView(current);
        current = null;
    }

    private class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setClickable(true);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            post(() -> {
                for (HighLight h : page.highLights) {
                    if (h.getOptions().relativeGuide != null) h.getOptions().relativeGuide.getGuideLayout(this, h.getRectF(this));
                }
            });
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(page.backgroundColor);
            for (HighLight h : page.highLights) {
                RectF r = h.getRectF(this);
                switch (h.getShape()) {
                    case CIRCLE:
                        canvas.drawCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2, clear);
                        break;
                    case OVAL:
                        canvas.drawOval(r, clear);
                        break;
                    case ROUND_RECTANGLE:
                        canvas.drawRoundRect(r, h.getRound(), h.getRound(), clear);
                        break;
                    default:
                        canvas.drawRect(r, clear);
                }
            }
            canvas.restoreToCount(save);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() != MotionEvent.ACTION_UP) return true;
            for (HighLight h : page.highLights) {
                if (h.getOptions().onClickListener != null && h.getRectF(this).contains(event.getX(), event.getY())) {
                    h.getOptions().onClickListener.onClick(this);
                    return true;
                }
            }
            if (page.everywhereCancelable) showPage(index + 1);
            return true;
        }
    }
}
