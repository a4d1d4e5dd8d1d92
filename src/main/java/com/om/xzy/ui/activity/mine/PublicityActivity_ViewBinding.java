/*
 * Binds PublicityActivity's root and title views by id and attaches the back-image click that
 * calls onViewClicked; unbind undoes both. The back view is kept so its listener can be removed
 * later.
 */
package com.om.xzy.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;

public class PublicityActivity_ViewBinding implements Unbinder {
    private PublicityActivity target;

    /**
     * Held only so unbind can detach the click listener set in the constructor.
     */
    private View backView;

    @UiThread
    public PublicityActivity_ViewBinding(PublicityActivity target) {
        // Looks views up from the window's decor view, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublicityActivity_ViewBinding(final PublicityActivity target, View source) {
        this.target = target;

        View view;
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        // Throws, naming "method 'onViewClicked'", if the layout has no m_back_iv.
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops clicks that come right after one it has handled, so a fast
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicityActivity target = this.target;
        // target is cleared on the first call, so calling unbind twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;

        // Removing the listener drops the anonymous class's hold on target, so the view no longer
        // references the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
