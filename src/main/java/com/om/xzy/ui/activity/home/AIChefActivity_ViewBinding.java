/*
 * Binds AIChefActivity's view fields, its cuisine grid's item clicks and four button clicks to
 * views found under a root view, and releases them in unbind. Item clicks pass the position to the
 * activity's OnItemClick and then report it to GravityEngineAutoTrackHelper. Button clicks go
 * through debouncing listeners to the shared onViewClicked. unbind can succeed once; after that
 * the cleared target makes it throw.
 */
package com.om.xzy.ui.activity.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.baseutils.widget.GridViewForScrollView;
import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

public class AIChefActivity_ViewBinding implements Unbinder {
    private AIChefActivity target;

    /**
     * The grid is kept as a plain View so that unbind can cast it back and remove its item
     * listener.
     */
    private View cuisineGridView;

    private View backView;

    private View deleteView;

    private View createView;

    private View copyView;

    @UiThread
    public AIChefActivity_ViewBinding(AIChefActivity target) {
        // The lookup root is the window's decor view, so this must run after the activity's layout
        // has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AIChefActivity_ViewBinding(final AIChefActivity target, View source) {
        this.target = target;

        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
        target.mPeopleEt = Utils.findRequiredViewAsType(source, R.id.m_people_et, "field 'mPeopleEt'", ChineseNumberEditText.class);
        // The grid is fetched once and then cast, because the same view serves both as the
        // mCuisineGv field and as the item-click source. Its description names both uses for error
        // messages.
        View view = Utils.findRequiredView(source, R.id.m_cuisine_gv, "field 'mCuisineGv' and method 'OnItemClick'");
        target.mCuisineGv = Utils.castView(view, R.id.m_cuisine_gv, "field 'mCuisineGv'", GridViewForScrollView.class);
        cuisineGridView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The activity's selection update runs first, and only then is the tap reported to
                // the tracking helper.
                target.OnItemClick(position);
                // The helper receives the parent grid, the tapped item view and its position.
                GravityEngineAutoTrackHelper.trackListView(parent, itemView, position);
            }
        });
        target.mCreateLl = Utils.findRequiredViewAsType(source, R.id.m_create_ll, "field 'mCreateLl'", LinearLayout.class);
        target.mResultTv = Utils.findRequiredViewAsType(source, R.id.m_result_tv, "field 'mResultTv'", EditText.class);
        // All four button views go to the same onViewClicked, which switches on the view id. The
        // debouncing listener drops rapid repeat taps.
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
        AIChefActivity target = this.target;
        // Clearing the target before the teardown makes a second unbind throw instead of calling
        // into views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eight fields are nulled so the activity no longer holds views after unbinding.
        target.mRootLl = null;
        target.mTitleTv = null;
        target.mSizeTv = null;
        target.mInputEt = null;
        target.mPeopleEt = null;
        target.mCuisineGv = null;
        target.mCreateLl = null;
        target.mResultTv = null;

        ((AdapterView<?>) cuisineGridView).setOnItemClickListener(null);
        // The grid's item listener, which captures the activity, has just been removed. Dropping
        // the view reference finishes the teardown for the grid.
        cuisineGridView = null;
        // Detaching each button listener releases the activity captured by its anonymous class.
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
