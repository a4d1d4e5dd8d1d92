/*
 * Connects an AiDrawImageToImageFragment to its inflated layout through ButterKnife. The
 * constructor looks up each required view by id, stores most of them in the fragment's fields, and
 * attaches debounced click listeners to four views. All four listeners forward to the fragment's
 * single onViewClicked. unbind must follow the constructor once; it clears the fragment's view
 * fields and detaches every listener.
 */
package com.om.xzy.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;

import com.om.app.R;
import com.om.xzy.widget.SwitchButton;

public class AiDrawImageToImageFragment_ViewBinding implements Unbinder {
    /**
     * Stays non-null while bound; unbind sets it to null and uses that null to reject a second
     * call.
     */
    private AiDrawImageToImageFragment target;

    /**
     * These four views are kept only so that unbind can remove their click listeners.
     */
    private View upImageView;
    private View createView;
    private View clearView;
    private View expandView;

    @UiThread
    public AiDrawImageToImageFragment_ViewBinding(final AiDrawImageToImageFragment target, View view) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted string names the field in that error.
        target.mNestedScrollView = Utils.findRequiredViewAsType(view, R.id.nested_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mStyleRv = Utils.findRequiredViewAsType(view, R.id.style_rv, "field 'mStyleRv'", RecyclerView.class);
        target.mExampleRv = Utils.findRequiredViewAsType(view, R.id.example_rv, "field 'mExampleRv'", RecyclerView.class);
        target.mInputEt = Utils.findRequiredViewAsType(view, R.id.input_et, "field 'mInputEt'", EditText.class);
        target.mNumberTv = Utils.findRequiredViewAsType(view, R.id.number_tv, "field 'mNumberTv'", TextView.class);
        // This view is both a field and a click source, so it is found once and then cast for the
        // field.
        View up_image_iv = Utils.findRequiredView(view, R.id.up_image_iv, "field 'mUpImageIv' and method 'onViewClicked'");
        target.mUpImageIv = Utils.castView(up_image_iv, R.id.up_image_iv, "field 'mUpImageIv'", ImageView.class);
        upImageView = up_image_iv;
        // The debouncing listener drops repeat clicks that arrive before the previous one has been
        // handled.
        up_image_iv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every listener here calls the same method, so onViewClicked must branch on the
                // view's id.
                target.onViewClicked(view);
            }
        });
        target.mAddImageTipLl = Utils.findRequiredViewAsType(view, R.id.m_add_img_tip_ll, "field 'mAddImageTipLl'", LinearLayout.class);
        target.mSwitchButton = Utils.findRequiredViewAsType(view, R.id.switch_button, "field 'mSwitchButton'", SwitchButton.class);
        // This view and the next two get no field, only a listener.
        View m_create_tv = Utils.findRequiredView(view, R.id.m_create_tv, "method 'onViewClicked'");
        createView = m_create_tv;
        m_create_tv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View clear_tv = Utils.findRequiredView(view, R.id.clear_tv, "method 'onViewClicked'");
        clearView = clear_tv;
        clear_tv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View ai_expand_tv = Utils.findRequiredView(view, R.id.ai_expand_tv, "method 'onViewClicked'");
        expandView = ai_expand_tv;
        ai_expand_tv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AiDrawImageToImageFragment target = this.target;
        // A second unbind call fails here instead of hitting null views further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNestedScrollView = null;
        target.mStyleRv = null;
        target.mExampleRv = null;
        target.mInputEt = null;
        target.mNumberTv = null;
        target.mUpImageIv = null;
        target.mAddImageTipLl = null;
        target.mSwitchButton = null;

        // Detaching listeners stops the views from keeping the anonymous listeners, and through
        // them the fragment, reachable.
        upImageView.setOnClickListener(null);
        upImageView = null;
        createView.setOnClickListener(null);
        createView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        expandView.setOnClickListener(null);
        expandView = null;
    }
}
