/*
 * Binds AICreateActivity's views from a root view. Eight views go into the activity's fields.
 * Twelve clickable ids are each wired to target.onViewClicked through a debouncing listener. Those
 * views are kept in an array so unbind can detach them after clearing the fields. create_type_ll
 * is both a field and a click source.
 */
package com.om.xzy.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

public class AICreateActivity_ViewBinding implements Unbinder {
    private AICreateActivity target;

    /**
     * Views in the same order as the ids array, filled by the constructor and walked by unbind.
     */
    private View[] clickViews;

    @UiThread
    public AICreateActivity_ViewBinding(AICreateActivity target) {
        // The decor view is the search root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AICreateActivity_ViewBinding(final AICreateActivity target, View source) {
        this.target = target;

        target.mCreateLl = Utils.findRequiredViewAsType(source, R.id.m_create_ll, "field 'mCreateLl'", LinearLayout.class);
        target.mResultTv = Utils.findRequiredViewAsType(source, R.id.m_result_tv, "field 'mResultTv'", EditText.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.creative_results_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
        target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
        target.mCreateTypeTv = Utils.findRequiredViewAsType(source, R.id.create_type_tv, "field 'mCreateTypeTv'", TextView.class);
        target.mCreateTypeLl = Utils.findRequiredViewAsType(source, R.id.create_type_ll, "field 'mCreateTypeLl'", LinearLayout.class);
        target.mCreateSizeEt = Utils.findRequiredViewAsType(source, R.id.create_size_et, "field 'mCreateSizeEt'", EditText.class);
        // Every id is required; a missing one makes findRequiredView throw and the binding is not
        // created.
        int[] ids = {R.id.m_create_tv, R.id.m_copy_tv, R.id.m_delete_ll, R.id.m_save_tv, R.id.ll_ai_create_example1,
                R.id.ll_ai_create_example2, R.id.ll_ai_create_example3, R.id.ll_ai_create_example4,
                R.id.create_type_ll, R.id.record_tv, R.id.m_back_iv, R.id.ll_ai_create_ocr};
        // Sized from ids, so adding an id to the list is enough to bind and later unbind it.
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            View view = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
            clickViews[i] = view;
            // Each view gets its own debouncing listener. onViewClicked must branch on v.getId()
            // to know which of the twelve was pressed.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        AICreateActivity target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCreateLl = null;
        target.mResultTv = null;
        target.nestedScrollView = null;
        target.mInputEt = null;
        target.mSizeTv = null;
        target.mCreateTypeTv = null;
        target.mCreateTypeLl = null;
        target.mCreateSizeEt = null;

        // Listeners hold the activity, so each one is detached before the array is dropped.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
