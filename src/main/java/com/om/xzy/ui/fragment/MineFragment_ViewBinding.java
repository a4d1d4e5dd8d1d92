/*
 * Binds MineFragment to its layout: the constructor fills ten view fields by id and attaches
 * listeners, sending item clicks on the type list to OnItemClick and clicks on nine other views to
 * the single onViewClicked. Each view with a listener is also kept here, so unbind can null the
 * fragment's fields and then detach every listener. unbind may run only once per binding.
 */
package com.om.xzy.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.baseutils.widget.CircleImageView;
import com.om.baseutils.widget.ListViewForScrollView;
import com.om.app.R;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    /**
     * The type list is kept so unbind can clear its item-click listener; the other view fields
     * below serve the same purpose for click listeners.
     */
    private View viewTypeList;

    private View viewRefreshVip;

    private View viewBindAccount;

    private View viewScan;

    private View viewCharge;

    private View viewUserinfo;

    private View viewCopyUserId;

    private View viewIv1;

    private View viewIv2;

    private View viewIv3;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.m_head_iv, "field 'mHeadIv'", CircleImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
        target.mUserinfoTv = Utils.findRequiredViewAsType(source, R.id.m_userinfo_tv, "field 'mUserinfoTv'", TextView.class);
        // Kept as a plain View with no cast, unlike the typed fields around it.
        target.mUserIdRow = Utils.findRequiredView(source, R.id.m_userinfo_id_ll, "field 'mUserIdRow'");
        target.mVipTimeTv = Utils.findRequiredViewAsType(source, R.id.m_viptime_tv, "field 'mVipTimeTv'", TextView.class);
        // Looked up once and then cast, so the same view fills mTypeLv and receives the listener;
        // the quoted text names both uses for the error raised if the view is missing.
        view = Utils.findRequiredView(source, R.id.m_type_lv, "field 'mTypeLv' and method 'OnItemClick'");
        target.mTypeLv = Utils.castView(view, R.id.m_type_lv, "field 'mTypeLv'", ListViewForScrollView.class);
        viewTypeList = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The fragment gets only the position; the tracking helper then receives the same
                // click with its parent and item view.
                target.OnItemClick(position);
                GravityEngineAutoTrackHelper.trackListView(parent, itemView, position);
            }
        });
        target.mBanTv = Utils.findRequiredViewAsType(source, R.id.m_ban_iv, "field 'mBanTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.refresh_vip_tv, "field 'mRefreshVipTv' and method 'onViewClicked'");
        target.mRefreshVipTv = Utils.castView(view, R.id.refresh_vip_tv, "field 'mRefreshVipTv'", TextView.class);
        viewRefreshVip = view;
        // The debouncing listener drops repeat clicks that come too quickly, so a double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bind_account_tv, "field 'mBindAccountTv' and method 'onViewClicked'");
        target.mBindAccountTv = Utils.castView(view, R.id.bind_account_tv, "field 'mBindAccountTv'", TextView.class);
        viewBindAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_scan_iv, "field 'mScanIv' and method 'onViewClicked'");
        target.mScanIv = Utils.castView(view, R.id.m_scan_iv, "field 'mScanIv'", ImageView.class);
        viewScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This view and the ones after it have no fragment field; the reference here is the only
        // one kept, used by unbind.
        view = Utils.findRequiredView(source, R.id.m_charge_iv, "method 'onViewClicked'");
        viewCharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_userinfo_ll, "method 'onViewClicked'");
        viewUserinfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_copy_user_id_tv, "method 'onViewClicked'");
        viewCopyUserId = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The three image views share onViewClicked with the rest, which must tell them apart by
        // view id.
        view = Utils.findRequiredView(source, R.id.iv_1, "method 'onViewClicked'");
        viewIv1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_2, "method 'onViewClicked'");
        viewIv2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_3, "method 'onViewClicked'");
        viewIv3 = view;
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
        MineFragment target = this.target;
        // Fails on a second call because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fragment's fields are cleared first, then each stored view has its listener removed
        // and is dropped.
        target.mHeadIv = null;
        target.mNameTv = null;
        target.mUserinfoTv = null;
        target.mUserIdRow = null;
        target.mVipTimeTv = null;
        target.mTypeLv = null;
        target.mBanTv = null;
        target.mRefreshVipTv = null;
        target.mBindAccountTv = null;
        target.mScanIv = null;

        ((AdapterView<?>) viewTypeList).setOnItemClickListener(null);
        viewTypeList = null;
        // Clearing the listener releases the anonymous class that holds target, so the view no
        // longer keeps the fragment reachable.
        viewRefreshVip.setOnClickListener(null);
        viewRefreshVip = null;
        viewBindAccount.setOnClickListener(null);
        viewBindAccount = null;
        viewScan.setOnClickListener(null);
        viewScan = null;
        viewCharge.setOnClickListener(null);
        viewCharge = null;
        viewUserinfo.setOnClickListener(null);
        viewUserinfo = null;
        viewCopyUserId.setOnClickListener(null);
        viewCopyUserId = null;
        viewIv1.setOnClickListener(null);
        viewIv1 = null;
        viewIv2.setOnClickListener(null);
        viewIv2 = null;
        viewIv3.setOnClickListener(null);
        viewIv3 = null;
    }
}
