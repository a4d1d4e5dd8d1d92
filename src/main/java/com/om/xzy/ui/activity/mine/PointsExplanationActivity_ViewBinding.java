/*
 * Fills PointsExplanationActivity's root, back and title view fields by id, and nulls them again
 * on unbind. Each lookup uses findRequiredViewAsType, which fails with the quoted field name if
 * the id is absent or the view has another type. One instance covers a single bind/unbind cycle.
 */
package com.om.xzy.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;

public class PointsExplanationActivity_ViewBinding implements Unbinder {
    private PointsExplanationActivity target;

    @UiThread
    public PointsExplanationActivity_ViewBinding(PointsExplanationActivity target) {
        // With no source view given, it searches the window's decor view, so the layout must
        // already be set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PointsExplanationActivity_ViewBinding(PointsExplanationActivity target, View source) {
        this.target = target;

        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PointsExplanationActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws here instead of silently
        // passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRootLl = null;
        target.mBackIv = null;
        target.mTitleTv = null;
    }
}
