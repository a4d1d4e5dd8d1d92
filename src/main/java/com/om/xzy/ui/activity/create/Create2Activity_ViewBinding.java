/*
 * Binds the Create2Activity view fields and click handlers for one activity instance, then
 * releases them. The constructor looks up each required view by id inside a source view and stores
 * it on the activity. It attaches debounced click listeners that pass the clicked view to the
 * activity's onViewClicked, and keeps the clickable views here so unbind can detach them. unbind
 * may run once: it clears the activity fields and listeners, and a second call throws.
 */
package com.om.xzy.ui.activity.create;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;
import com.sunfusheng.marqueeview.MarqueeView;

public class Create2Activity_ViewBinding implements Unbinder {
    private Create2Activity target;

    private View rightTvView;
    private View backView;
    private View createView;

    @UiThread
    public Create2Activity_ViewBinding(Create2Activity activity) {
        // Uses the window's decor view as the lookup root, so every id is searched across the
        // whole activity layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        Create2Activity target = this.target;
        // Because target is cleared first, a repeated unbind fails here instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
        target.layout = null;
        target.rightTv = null;
        target.classicsMarquee = null;
        target.marqueeView = null;

        rightTvView.setOnClickListener(null);
        rightTvView = null;
        backView.setOnClickListener(null);
        backView = null;
        createView.setOnClickListener(null);
        createView = null;
    }

    @UiThread
    public Create2Activity_ViewBinding(final Create2Activity activity, View source) {
        this.target = activity;

        activity.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        activity.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        activity.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        View view;
        // m_right_tv is both a field and a click source, so it is fetched once as a plain View. It
        // is then cast to TextView for the field and reused for the listener; a missing id or a
        // wrong view type throws while binding.
        view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'rightTv' and method 'onViewClicked'");
        activity.rightTv = Utils.castView(view, R.id.m_right_tv, "field 'rightTv'", TextView.class);
        rightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.classicsMarquee = Utils.findRequiredViewAsType(source, R.id.classics_marquee, "field 'classicsMarquee'", ConstraintLayout.class);
        activity.marqueeView = Utils.findRequiredViewAsType(source, R.id.prompt_marquee_view, "field 'marqueeView'", MarqueeView.class);
        // The back and create views have no field on the activity; they are held here only so
        // unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_create_tv, "method 'onViewClicked'");
        createView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }
}
