/*
 * Connects the views of HomeFragment's layout to its fields and click handlers, and undoes that on
 * unbind. The constructor finds each required view in the source layout, stores it in a target
 * field and/or a private field here, and attaches a listener that forwards to the fragment. unbind
 * clears the target fields, detaches every listener and drops the held views. The constructor's
 * bindings must exist before unbind runs, and unbind works only once: a second call finds target
 * null and throws.
 */
package com.om.xzy.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.baseutils.widget.GridViewForScrollView;
import com.om.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets it to null, which marks the binding as
     * cleared.
     */
    private HomeFragment target;

    /**
     * Views with listeners are kept in these fields only so that unbind can detach those listeners
     * later.
     */
    private View hotCreationGvView;

    private View createIvView;

    private View aiPlayView;

    private View aiVideoView;

    private View yearEndIvView;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception message if the id is missing, because
        // findRequiredView throws rather than returning null.
        view = Utils.findRequiredView(source, R.id.hot_creation_gv, "field 'mHotCreationGv' and method 'OnOperateItemClick'");
        target.mHotCreationGv = Utils.castView(view, R.id.hot_creation_gv, "field 'mHotCreationGv'", GridViewForScrollView.class);
        hotCreationGvView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.OnOperateItemClick(position);
                // Auto-track logging of the item click runs after the fragment's own handler.
                GravityEngineAutoTrackHelper.trackListView(parent, itemView, position);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_create_iv, "field 'mCreateIv' and method 'onViewClicked'");
        target.mCreateIv = Utils.castView(view, R.id.m_create_iv, "field 'mCreateIv'", ImageView.class);
        createIvView = view;
        // DebouncingOnClickListener delivers clicks through doClick and drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four click targets call the same onViewClicked, which must tell them apart
                // by the view passed in.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_year_end_iv, "field 'mYearEndIv' and method 'onViewClicked'");
        target.mYearEndIv = Utils.castView(view, R.id.m_year_end_iv, "field 'mYearEndIv'", ImageView.class);
        yearEndIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three views get fields but no listeners, so unbind only nulls their target fields.
        target.tvOppoTips = Utils.findRequiredViewAsType(source, R.id.tv_oppo_tips, "field 'tvOppoTips'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.m_slide_tab, "field 'magicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        // This view and the AI video view have no field in the fragment; they are reachable only
        // through aiPlayView and aiVideoView here.
        view = Utils.findRequiredView(source, R.id.iv_aiPlay, "method 'onViewClicked'");
        aiPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_aiVideo, "method 'onViewClicked'");
        aiVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // Guards against a double unbind, since target is the only sign of whether bindings are
        // still live.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHotCreationGv = null;
        target.mCreateIv = null;
        target.mYearEndIv = null;
        target.tvOppoTips = null;
        target.magicIndicator = null;
        target.mViewPager = null;

        ((AdapterView<?>) hotCreationGvView).setOnItemClickListener(null);
        hotCreationGvView = null;
        createIvView.setOnClickListener(null);
        createIvView = null;
        aiPlayView.setOnClickListener(null);
        aiPlayView = null;
        aiVideoView.setOnClickListener(null);
        aiVideoView = null;
        yearEndIvView.setOnClickListener(null);
        yearEndIvView = null;
    }
}
