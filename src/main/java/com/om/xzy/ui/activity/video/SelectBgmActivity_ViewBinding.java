/*
 * Connects SelectBgmActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view by id and casts it where a type is declared. Clicks from the DIY,
 * back and cancel views go to onViewClicked through debouncing listeners. unbind reverses this
 * once, nulling the fields and detaching the listeners.
 */
package com.om.xzy.ui.activity.video;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;

public class SelectBgmActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private SelectBgmActivity target;

    /**
     * These three views are kept only so unbind can detach their click listeners.
     */
    private View diyMusicView;
    private View backView;
    private View cancelView;

    @UiThread
    public SelectBgmActivity_ViewBinding(SelectBgmActivity target) {
        // Looks views up from the window's decor view, so it must run after the content view is
        // set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectBgmActivity_ViewBinding(final SelectBgmActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException, quoting the description string, when the
        // id is not found, so a layout without titleView fails at bind time.
        target.mRootLl = Utils.findRequiredView(source, R.id.titleView, "field 'mRootLl'");
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mSpeedSb = Utils.findRequiredViewAsType(source, R.id.sb_speed, "field 'mSpeedSb'", SeekBar.class);
        target.mSpeedTv = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'mSpeedTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnDiyMusic, "field 'btnDiyMusic' and method 'onViewClicked'");
        // The same looked-up view becomes the field and also the click source below.
        target.btnDiyMusic = Utils.castView(view, R.id.btnDiyMusic, "field 'btnDiyMusic'", Button.class);
        diyMusicView = view;
        // DebouncingOnClickListener ignores taps that arrive before its pending re-enable runs, so
        // a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBgmCloseTip = Utils.findRequiredViewAsType(source, R.id.tvBgmCloseTip, "field 'tvBgmCloseTip'", TextView.class);
        target.mBgmIv = Utils.findRequiredViewAsType(source, R.id.m_bgm_iv, "field 'mBgmIv'", ImageView.class);
        target.rlView = Utils.findRequiredView(source, R.id.rlView, "field 'rlView'");
        // The back icon has no field; it is bound only for its click handler.
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
        cancelView = view;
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
        SelectBgmActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
        target.mSpeedSb = null;
        target.mSpeedTv = null;
        target.btnDiyMusic = null;
        target.tvBgmCloseTip = null;
        target.mBgmIv = null;
        target.rlView = null;

        // Removing the listeners drops the views' references to the activity, which each anonymous
        // listener holds through target.
        diyMusicView.setOnClickListener(null);
        diyMusicView = null;
        backView.setOnClickListener(null);
        backView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
