/*
 * Connects ArticleCreateActivity to its layout: the constructor looks up three views into the
 * activity's fields and gives eight views a debouncing click listener that passes the tapped view
 * to onViewClicked. Each clicked view is kept in a field so unbind can detach its listener and
 * drop the reference. The one-argument constructor searches the window's decor view, so the layout
 * must already be set on the activity. unbind works once; a second call finds target null and
 * throws.
 */
package com.om.xzy.ui.activity.create;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

public class ArticleCreateActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    private ArticleCreateActivity target;
    private View createView;
    private View recordView;
    private View backView;
    private View deleteView;
    private View ocrView;
    private View example2View;
    private View example1View;
    private View example3View;

    @UiThread
    public ArticleCreateActivity_ViewBinding(ArticleCreateActivity target) {
        // Searches from the decor view, which holds the whole window content, so every bound id
        // must exist in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticleCreateActivity_ViewBinding(final ArticleCreateActivity target, View source) {
        this.target = target;

        // Each findRequired lookup throws with the quoted description when the id is absent from
        // source or the view has the wrong type, so a layout change surfaces at bind time.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.creative_results_scrollview,
                "field 'nestedScrollView'", NestedScrollView.class);
        target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv,
                "field 'mSizeTv'", TextView.class);
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et,
                "field 'mInputEt'", ChineseNumberEditText.class);
        // One local is reused for each clickable view, then stored in its own field for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.m_back_iv,
                "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another, so a double
        // tap cannot run onViewClicked twice, e.g. opening two result screens.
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
        view = Utils.findRequiredView(source, R.id.ll_ai_create_ocr,
                "method 'onViewClicked'");
        ocrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ai_create_example1,
                "method 'onViewClicked'");
        example1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ai_create_example2,
                "method 'onViewClicked'");
        example2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ai_create_example3,
                "method 'onViewClicked'");
        example3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_tv,
                "method 'onViewClicked'");
        recordView = view;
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
        ArticleCreateActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared first; then each stored view loses its listener, because the
        // anonymous listeners hold the activity through target.
        target.nestedScrollView = null;
        target.mSizeTv = null;
        target.mInputEt = null;

        backView.setOnClickListener(null);
        backView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        createView.setOnClickListener(null);
        createView = null;
        ocrView.setOnClickListener(null);
        ocrView = null;
        example1View.setOnClickListener(null);
        example1View = null;
        example2View.setOnClickListener(null);
        example2View = null;
        example3View.setOnClickListener(null);
        example3View = null;
        recordView.setOnClickListener(null);
        recordView = null;
    }
}
