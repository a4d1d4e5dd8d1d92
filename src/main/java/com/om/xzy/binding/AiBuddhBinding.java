/*
 * Wraps the view tree of the activity_ai_buddh layout in one object whose final fields point at
 * seven named child views, so callers reach them without their own lookups. Either inflate
 * overload builds the tree and hands its root to bind. bind finds each child by id in a fixed
 * order and constructs the instance only when all are present; otherwise it throws, naming the
 * first missing id. Fields are set once in the private constructor, so an instance always matches
 * the tree it was bound from.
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

/**
 * 佛语AI
 */

public final class AiBuddhBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind gets it by casting the view it was given, so
     * that view must itself be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;
    
    @NonNull
    public final TextView copyText;
    
    @NonNull
    public final LinearLayout createLayout;
    
    @NonNull
    public final TextView createText;
    
    @NonNull
    public final LinearLayout deleteLayout;
    
    /**
     * Declared as ChineseNumberEditText, so the view with id m_input_et must be of that type or a
     * subclass, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final ChineseNumberEditText inputEdit;
    
    @NonNull
    public final EditText resultEdit;
    
    @NonNull
    public final TextView sizeText;
    
    private AiBuddhBinding(@NonNull LinearLayout rootLayout, @NonNull TextView copyText,
            @NonNull LinearLayout createLayout, @NonNull TextView createText,
            @NonNull LinearLayout deleteLayout, @NonNull ChineseNumberEditText inputEdit,
            @NonNull EditText resultEdit, @NonNull TextView sizeText) {
        this.rootLayout = rootLayout;
        this.copyText = copyText;
        this.createLayout = createLayout;
        this.createText = createText;
        this.deleteLayout = deleteLayout;
        this.inputEdit = inputEdit;
        this.resultEdit = resultEdit;
        this.sizeText = sizeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AiBuddhBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiBuddhBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards lets the parent
        // supply layout params while still returning the inflated root itself; inflating with true
        // would return the parent instead, which bind could not use. When attachToParent is true
        // the parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_ai_buddh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiBuddhBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the id before its lookup, so breaking out leaves id holding the first
        // view not found; with m_copy_tv present and m_create_ll absent, the message names
        // m_create_ll.
        missingId: {
            id = R.id.m_copy_tv;
            TextView copyText = rootView.findViewById(R.id.m_copy_tv);
            if (copyText == null) {
                break missingId;
            }

            id = R.id.m_create_ll;
            LinearLayout createLayout = rootView.findViewById(R.id.m_create_ll);
            if (createLayout == null) {
                break missingId;
            }

            id = R.id.m_create_tv;
            TextView createText = rootView.findViewById(R.id.m_create_tv);
            if (createText == null) {
                break missingId;
            }

            id = R.id.m_delete_ll;
            LinearLayout deleteLayout = rootView.findViewById(R.id.m_delete_ll);
            if (deleteLayout == null) {
                break missingId;
            }

            id = R.id.m_input_et;
            ChineseNumberEditText inputEdit = rootView.findViewById(R.id.m_input_et);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.m_result_tv;
            EditText resultEdit = rootView.findViewById(R.id.m_result_tv);
            if (resultEdit == null) {
                break missingId;
            }

            id = R.id.m_size_tv;
            TextView sizeText = rootView.findViewById(R.id.m_size_tv);
            if (sizeText == null) {
                break missingId;
            }

            return new AiBuddhBinding((LinearLayout) rootView, copyText, createLayout, createText,
                    deleteLayout, inputEdit, resultEdit, sizeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
