/*
 * Holds the ButterKnife binding for JobWantedFragment. The constructor looks up the RecyclerView
 * under source and stores it in target.jobWantedList, and unbind sets that field back to null. A
 * second unbind throws, because the target reference is cleared on the first call.
 */
package com.om.xzy.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;

public class JobWantedFragment_ViewBinding implements Unbinder {
    private JobWantedFragment target;

    @UiThread
    public JobWantedFragment_ViewBinding(JobWantedFragment target, View source) {
        this.target = target;
        target.jobWantedList = Utils.findRequiredViewAsType(source, R.id.job_wanted_list, "field 'jobWantedList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobWantedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.jobWantedList = null;
    }
}
