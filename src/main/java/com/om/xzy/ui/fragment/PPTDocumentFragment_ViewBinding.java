/*
 * Wires PPTDocumentFragment's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view, assigns docName, docPptBtnTv, docToPptUploadIv and
 * mTemplateRv, and sends clicks on the two buttons to onViewClicked. unbind clears the same fields
 * and listeners.
 */
package com.om.xzy.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;

public class PPTDocumentFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private PPTDocumentFragment target;

    /**
     * Kept only so unbind can remove the click listeners set here.
     */
    private View docPptBtnView;
    private View createView;

    @UiThread
    public PPTDocumentFragment_ViewBinding(final PPTDocumentFragment target, View source) {
        this.target = target;

        target.docName = Utils.findRequiredViewAsType(source, R.id.doc_name, "field 'docName'", TextView.class);
        // A missing required view makes the lookup throw rather than return null.
        View view = Utils.findRequiredView(source, R.id.doc_ppt_btn_tv, "field 'docPptBtnTv' and method 'onViewClicked'");
        target.docPptBtnTv = Utils.castView(view, R.id.doc_ppt_btn_tv, "field 'docPptBtnTv'", TextView.class);
        docPptBtnView = view;
        // Debounced, so a quick second click is dropped before it reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.docToPptUploadIv = Utils.findRequiredViewAsType(source, R.id.doc_to_ppt_upload_iv, "field 'docToPptUploadIv'", ImageView.class);
        target.mTemplateRv = Utils.findRequiredViewAsType(source, R.id.template_rv, "field 'mTemplateRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.m_create_tv, "method 'onViewClicked'");
        createView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PPTDocumentFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.docName = null;
        target.docPptBtnTv = null;
        target.docToPptUploadIv = null;
        target.mTemplateRv = null;

        // Listeners are removed so these views stop calling into the released fragment.
        docPptBtnView.setOnClickListener(null);
        docPptBtnView = null;
        createView.setOnClickListener(null);
        createView = null;
    }
}
