/*
 * Binds ChargeActivity's four fields, including the tab indicator and pager, from a root view. It
 * also wires the back button to onViewClicked through a debouncing listener. The back view is kept
 * so unbind can detach its listener after clearing the fields.
 */
package com.om.xzy.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChargeActivity_ViewBinding implements Unbinder {
    private ChargeActivity target;

    /**
     * The only click view, stored solely so unbind can remove its listener.
     */
    private View backView;

    @UiThread
    public ChargeActivity_ViewBinding(ChargeActivity target) {
        // The decor view is the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
        this.target = target;

        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        // The back button has no field; a missing id makes findRequiredView throw.
        View view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        backView = view;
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
        ChargeActivity target = this.target;
        // Guards against a second unbind, since target is nulled below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
        target.magicIndicator = null;
        target.vp = null;
        // The listener captures the activity, so it is cleared along with the fields.
        backView.setOnClickListener(null);
        backView = null;
    }
}
