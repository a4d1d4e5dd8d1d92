/*
 * Connects an AIBuddhaActivity's view fields and click handlers to views found under a root view,
 * and undoes that connection in unbind. The constructor fills six fields on the target and
 * attaches debouncing listeners to four clickable views, each of which forwards to the activity's
 * shared onViewClicked. unbind nulls those fields and listeners; it works once per binding, and a
 * second call throws IllegalStateException.
 */
package com.om.xzy.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

public class AIBuddhaActivity_ViewBinding implements Unbinder {
    private AIBuddhaActivity target;

    /**
     * The clickable views are kept so that unbind can detach their listeners later, since the
     * activity has no fields for them.
     */
    private View backView;

    private View deleteView;

    private View createView;

    private View copyView;

    @UiThread
    public AIBuddhaActivity_ViewBinding(AIBuddhaActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set when
        // this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AIBuddhaActivity_ViewBinding(final AIBuddhaActivity target, View source) {
        this.target = target;

        // Each required lookup fails with the quoted field description if the id is absent or the
        // view is not the expected class.
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
        target.mCreateLl = Utils.findRequiredViewAsType(source, R.id.m_create_ll, "field 'mCreateLl'", LinearLayout.class);
        target.mResultTv = Utils.findRequiredViewAsType(source, R.id.m_result_tv, "field 'mResultTv'", EditText.class);
        // All four click views go to the same onViewClicked, which tells them apart by view id.
        // The debouncing listener drops rapid repeat clicks.
        backView = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        deleteView = Utils.findRequiredView(source, R.id.m_delete_ll, "method 'onViewClicked'");
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        createView = Utils.findRequiredView(source, R.id.m_create_tv, "method 'onViewClicked'");
        createView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        copyView = Utils.findRequiredView(source, R.id.m_copy_tv, "method 'onViewClicked'");
        copyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AIBuddhaActivity target = this.target;
        // A null target means unbind already ran. Clearing the target first makes any later call
        // throw instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
        target.mSizeTv = null;
        target.mInputEt = null;
        target.mCreateLl = null;
        target.mResultTv = null;

        // Removing each listener drops the anonymous class's captured reference to the activity
        // along with the view reference.
        backView.setOnClickListener(null);
        backView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        createView.setOnClickListener(null);
        createView = null;
        copyView.setOnClickListener(null);
        copyView = null;
    }
}
