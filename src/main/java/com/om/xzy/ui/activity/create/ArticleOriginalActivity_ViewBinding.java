/*
 * Connects ArticleOriginalActivity to its layout: seven views are looked up into the activity's
 * fields, and four of them get a debouncing listener that passes the tap to onViewClicked. The
 * right-hand title view is both a field and a click target, so it is found once and then cast.
 * unbind clears the fields, detaches the four listeners and throws if called a second time.
 */
package com.om.xzy.ui.activity.create;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;
import com.om.xzy.widget.CustomSeekBar;

public class ArticleOriginalActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind detects this and throws.
     */
    private ArticleOriginalActivity target;
    private View rightView;
    private View deleteView;
    private View createView;
    private View backView;

    @UiThread
    public ArticleOriginalActivity_ViewBinding(ArticleOriginalActivity target) {
        // Searches from the decor view, so every bound id must be in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticleOriginalActivity_ViewBinding(final ArticleOriginalActivity target, View source) {
        this.target = target;

        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll,
                "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv,
                "field 'mTitleTv'", TextView.class);
        View view;
        // Found as a plain View so the same object is stored for unbind and cast into mRightTv;
        // castView throws with the quoted text if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.m_right_tv,
                "field 'mRightTv' and method 'onViewClicked'");
        target.mRightTv = Utils.castView(view, R.id.m_right_tv,
                "field 'mRightTv'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et,
                "field 'mInputEt'", ChineseNumberEditText.class);
        target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv,
                "field 'mSizeTv'", TextView.class);
        target.mSetLl = Utils.findRequiredViewAsType(source, R.id.m_set_ll,
                "field 'mSetLl'", LinearLayout.class);
        // The seek bar is only looked up here; its change listener is attached by the activity in
        // initContent.
        target.mValueBar = Utils.findRequiredViewAsType(source, R.id.m_value_bar,
                "field 'mValueBar'", CustomSeekBar.class);
        view = Utils.findRequiredView(source, R.id.m_back_iv,
                "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops a click that follows another immediately, so a double tap
        // runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_delete_ll,
                "method 'onViewClicked'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_create_tv,
                "method 'onViewClicked'");
        createView = view;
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
        ArticleOriginalActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference the nulled view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
        target.mRightTv = null;
        target.mInputEt = null;
        target.mSizeTv = null;
        target.mSetLl = null;
        target.mValueBar = null;

        // Removing the listeners matters because each anonymous listener holds the activity
        // through target.
        rightView.setOnClickListener(null);
        rightView = null;
        backView.setOnClickListener(null);
        backView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        createView.setOnClickListener(null);
        createView = null;
    }
}
