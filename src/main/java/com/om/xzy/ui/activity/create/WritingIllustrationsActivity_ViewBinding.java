/*
 * Connects WritingIllustrationsActivity's annotated fields and its click handler to views found
 * under a source view, and disconnects them in unbind. The record and prompt views serve both as
 * fields and as click targets, so each is found once, cast, and then given a listener. The back,
 * create, delete and photo views only get listeners. Every listener forwards to onViewClicked,
 * which dispatches on the view id, and unbind clears the seven fields and six listeners and throws
 * if called again.
 */
package com.om.xzy.ui.activity.create;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;
import com.sunfusheng.marqueeview.MarqueeView;

public class WritingIllustrationsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private WritingIllustrationsActivity target;

    /**
     * Views that get a listener are kept so unbind can detach them; graph holds the create button.
     */
    private View recordView;

    private View promptView;

    private View backView;

    private View graph;

    private View deleteView;

    private View photoFetchView;

    @UiThread
    public WritingIllustrationsActivity_ViewBinding(WritingIllustrationsActivity target) {
        // The decor view lets ids anywhere in the activity's window be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WritingIllustrationsActivity_ViewBinding(final WritingIllustrationsActivity target, View source) {
        this.target = target;

        View view;
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.rl_ai_create_title, "field 'mRootLl'", LinearLayout.class);
        // The description names both the field and the method, so a missing view reports both of
        // its uses.
        view = Utils.findRequiredView(source, R.id.record_tv, "field 'mRightTv' and method 'onViewClicked'");
        // castView checks that the found view is a TextView before it is assigned.
        target.mRightTv = Utils.castView(view, R.id.record_tv, "field 'mRightTv'", TextView.class);
        recordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
        // The input must be a ChineseNumberEditText, since the activity sets its edit listener to
        // drive the counter.
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
        target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.m_tips_tv, "field 'mTipsTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.m_prompt_tv, "field 'mPromptTv' and method 'onViewClicked'");
        target.mPromptTv = Utils.castView(view, R.id.m_prompt_tv, "field 'mPromptTv'", TextView.class);
        promptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The marquee is bound only as a field; its item clicks are set up by the activity.
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", MarqueeView.class);
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_create_tv, "method 'onViewClicked'");
        graph = view;
        // Debounced like the others, so a quick double tap on create leads to a single
        // onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_delete_ll, "method 'onViewClicked'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.photo_fetch_ll, "method 'onViewClicked'");
        photoFetchView = view;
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
        WritingIllustrationsActivity target = this.target;
        // A second unbind throws instead of working on state that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, which restoreCropText checks for on the
        // input field.
        target.mRootLl = null;
        target.mRightTv = null;
        target.mSizeTv = null;
        target.mInputEt = null;
        target.mTipsTv = null;
        target.mPromptTv = null;
        target.marqueeView = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the activity.
        recordView.setOnClickListener(null);
        recordView = null;
        promptView.setOnClickListener(null);
        promptView = null;
        backView.setOnClickListener(null);
        backView = null;
        graph.setOnClickListener(null);
        graph = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        photoFetchView.setOnClickListener(null);
        photoFetchView = null;
    }
}
