/*
 * Holds typed references to the eight child views of the activity_ai_living layout and to its
 * LinearLayout root. Either inflate overload inflates the layout and passes the root to bind,
 * which looks up every child and builds the instance through the private constructor. The lookups
 * and fields match ActivityAiDoctorBinding, with one addition: an EditText under R.id.m_size_et.
 * Because construction happens only after every lookup succeeds, no public field is ever null.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

public final class ActivityAiLivingBinding implements ViewBinding {
    /**
     * The root is the view given to bind. getRoot exposes it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView copyText;

    @NonNull
    public final LinearLayout createLayout;

    @NonNull
    public final TextView createText;

    @NonNull
    public final LinearLayout deleteLayout;

    @NonNull
    public final ChineseNumberEditText inputEditText;

    @NonNull
    public final EditText resultEditText;

    /**
     * This field is found under R.id.m_size_et. It sits alongside sizeText, which is found under
     * R.id.m_size_tv.
     */
    @NonNull
    public final EditText sizeEditText;

    @NonNull
    public final TextView sizeText;

    /**
     * The constructor is private, so bind is the only caller. Parameter order sets which view
     * lands in which field.
     */
    private ActivityAiLivingBinding(@NonNull LinearLayout root, @NonNull TextView copyText, @NonNull LinearLayout createLayout, @NonNull TextView createText, @NonNull LinearLayout deleteLayout, @NonNull ChineseNumberEditText inputEditText, @NonNull EditText resultEditText, @NonNull EditText sizeEditText, @NonNull TextView sizeText) {
        this.root = root;
        this.copyText = copyText;
        this.createLayout = createLayout;
        this.createText = createText;
        this.deleteLayout = deleteLayout;
        this.inputEditText = inputEditText;
        this.resultEditText = resultEditText;
        this.sizeEditText = sizeEditText;
        this.sizeText = sizeText;
    }

    @NonNull
    public static ActivityAiLivingBinding bind(@NonNull View view) {
        // Each step updates id before its lookup, so a failure reports the first missing view in
        // this fixed order: m_copy_tv, m_create_ll, m_create_tv, m_delete_ll, m_input_et,
        // m_result_tv, m_size_et, m_size_tv.
        int id = R.id.m_copy_tv;
        TextView copyText = (TextView) view.findViewById(R.id.m_copy_tv);
        if (copyText != null) {
            id = R.id.m_create_ll;
            LinearLayout createLayout = (LinearLayout) view.findViewById(R.id.m_create_ll);
            if (createLayout != null) {
                id = R.id.m_create_tv;
                TextView createText = (TextView) view.findViewById(R.id.m_create_tv);
                if (createText != null) {
                    id = R.id.m_delete_ll;
                    LinearLayout deleteLayout = (LinearLayout) view.findViewById(R.id.m_delete_ll);
                    if (deleteLayout != null) {
                        id = R.id.m_input_et;
                        ChineseNumberEditText inputEditText = (ChineseNumberEditText) view.findViewById(R.id.m_input_et);
                        if (inputEditText != null) {
                            id = R.id.m_result_tv;
                            // This view is looked up under R.id.m_result_tv and cast to EditText.
                            // A view of another type there raises ClassCastException rather than
                            // the missing-view exception.
                            EditText resultEditText = (EditText) view.findViewById(R.id.m_result_tv);
                            if (resultEditText != null) {
                                // m_size_et is checked before m_size_tv. If both are absent, the
                                // message names m_size_et.
                                id = R.id.m_size_et;
                                EditText sizeEditText = (EditText) view.findViewById(R.id.m_size_et);
                                if (sizeEditText != null) {
                                    id = R.id.m_size_tv;
                                    TextView sizeText = (TextView) view.findViewById(R.id.m_size_tv);
                                    if (sizeText != null) {
                                        // Argument order matches the constructor. Swapping
                                        // resultEditText and sizeEditText would still compile but
                                        // mix up the fields.
                                        return new ActivityAiLivingBinding((LinearLayout) view, copyText, createLayout, createText, deleteLayout, inputEditText, resultEditText, sizeEditText, sizeText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup ends up here. getResourceName converts the saved ID into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityAiLivingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attachment, so the caller gets a detached root with no
        // parent-supplied layout params.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This overrides ViewBinding.getRoot with the narrower LinearLayout return type.
        return this.root;
    }

    @NonNull
    public static ActivityAiLivingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The root is inflated detached, then added by hand when attachToParent is true, which
        // needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.activity_ai_living, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
