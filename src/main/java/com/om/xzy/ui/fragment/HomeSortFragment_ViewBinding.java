/*
 * Binds HomeSortFragment's recyclerView field to the recycler_view view in its layout and nulls it
 * on unbind. A second unbind throws IllegalStateException because target is already null.
 */
package com.om.xzy.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;

public class HomeSortFragment_ViewBinding implements Unbinder {
    private HomeSortFragment target;

    @UiThread
    public HomeSortFragment_ViewBinding(HomeSortFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSortFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
