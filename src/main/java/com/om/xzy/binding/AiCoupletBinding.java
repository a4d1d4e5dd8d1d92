/*
 * Wraps the views of the activity_ai_couplet layout, a LinearLayout root with seven required
 * children, and exposes them as typed final fields so callers don't look them up by ID. Either
 * inflate overload builds the view tree and hands it to bind, which finds each child once and
 * creates the instance. bind can also wrap a tree that was inflated elsewhere. If a child is
 * absent, bind throws instead of returning a partial binding, so every public field on an instance
 * holds a view.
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

public final class AiCoupletBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView copyTv;

    @NonNull
    public final LinearLayout createLayout;

    @NonNull
    public final TextView createTv;

    @NonNull
    public final LinearLayout deleteLayout;

    @NonNull
    public final ChineseNumberEditText inputEt;

    /**
     * This field is looked up under R.id.m_result_tv, and createLayout under R.id.m_create_ll.
     * Because the field names differ from the IDs, renaming either ID means editing its lookup in
     * bind.
     */
    @NonNull
    public final EditText resultEt;

    @NonNull
    public final TextView sizeTv;

    private AiCoupletBinding(@NonNull LinearLayout rootLayout, @NonNull TextView copyTv,
            @NonNull LinearLayout createLayout, @NonNull TextView createTv,
            @NonNull LinearLayout deleteLayout, @NonNull ChineseNumberEditText inputEt,
            @NonNull EditText resultEt, @NonNull TextView sizeTv) {
        this.rootLayout = rootLayout;
        this.copyTv = copyTv;
        this.createLayout = createLayout;
        this.createTv = createTv;
        this.deleteLayout = deleteLayout;
        this.inputEt = inputEt;
        this.resultEt = resultEt;
        this.sizeTv = sizeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AiCoupletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiCoupletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root rather than the parent,
        // while the parent still supplies layout params. Attaching is done by hand next, which
        // throws a NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_ai_couplet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiCoupletBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so after a break it names the ID that was not found. The
        // checks run in this order, so only the first missing view is reported even when several
        // are absent.
        missingId: {
            id = R.id.m_copy_tv;
            TextView copyTv = rootView.findViewById(R.id.m_copy_tv);
            if (copyTv == null) {
                break missingId;
            }

            id = R.id.m_create_ll;
            LinearLayout createLayout = rootView.findViewById(R.id.m_create_ll);
            if (createLayout == null) {
                break missingId;
            }

            id = R.id.m_create_tv;
            TextView createTv = rootView.findViewById(R.id.m_create_tv);
            if (createTv == null) {
                break missingId;
            }

            id = R.id.m_delete_ll;
            LinearLayout deleteLayout = rootView.findViewById(R.id.m_delete_ll);
            if (deleteLayout == null) {
                break missingId;
            }

            id = R.id.m_input_et;
            ChineseNumberEditText inputEt = rootView.findViewById(R.id.m_input_et);
            if (inputEt == null) {
                break missingId;
            }

            id = R.id.m_result_tv;
            EditText resultEt = rootView.findViewById(R.id.m_result_tv);
            if (resultEt == null) {
                break missingId;
            }

            id = R.id.m_size_tv;
            TextView sizeTv = rootView.findViewById(R.id.m_size_tv);
            if (sizeTv == null) {
                break missingId;
            }

            // The cast assumes the bound view is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new AiCoupletBinding((LinearLayout) rootView, copyTv, createLayout, createTv,
                    deleteLayout, inputEt, resultEt, sizeTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
