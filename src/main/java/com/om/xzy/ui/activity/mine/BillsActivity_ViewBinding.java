/*
 * Looks up the bill screen's views by id, assigns them to its fields, sends list-item taps to
 * OnItemClick and back-button taps to onViewClicked. unbind reverses all of it and may run only
 * once.
 */
package com.om.xzy.ui.activity.mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.baseutils.widget.ListViewForScrollView;
import com.om.app.R;

public class BillsActivity_ViewBinding implements Unbinder {
    
    private BillsActivity target;
    
    /**
     * Kept so unbind can detach the listeners it added.
     */
    private View billListView;
    
    private View backView;
    
    @UiThread
    public BillsActivity_ViewBinding(BillsActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set for the required views to be found.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public BillsActivity_ViewBinding(final BillsActivity target, View source) {
        this.target = target;
        
        View view;
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.m_bill_lv, "field 'mBillLv' and method 'OnItemClick'");
        target.mBillLv = Utils.castView(view, R.id.m_bill_lv, "field 'mBillLv'", ListViewForScrollView.class);
        billListView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The activity handler runs before the tap is recorded.
                target.OnItemClick(position);
                GravityEngineAutoTrackHelper.trackListView(parent, itemView, position);
            }
        });
        target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.m_empty_ll, "field 'mEmptyLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops rapid repeat taps, so the back action does not fire twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind() {
        BillsActivity target = this.target;
        // A second unbind fails here, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mRootLl = null;
        target.mTitleTv = null;
        target.mBillLv = null;
        target.mEmptyLl = null;
        
        ((AdapterView<?>) billListView).setOnItemClickListener(null);
        billListView = null;
        
        backView.setOnClickListener(null);
        backView = null;
    }
}
