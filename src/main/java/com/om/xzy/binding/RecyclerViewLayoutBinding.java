/*
 * Binds the layout_rv layout, a LinearLayout root holding one RecyclerView, so callers get the
 * list view without their own lookup. Both inflate overloads feed bind, which either builds the
 * binding or throws when the recycler_view ID is not found.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

/**
 * A view binding file representing the layout resource as {@link R.layout#layout_rv}.
 */
public final class RecyclerViewLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    private RecyclerViewLayoutBinding(@NonNull LinearLayout root,
            @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the view is added to the parent only when attachToParent is
        // true, so a null parent works only with false.
        View root = inflater.inflate(R.layout.layout_rv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerViewLayoutBinding bind(@NonNull View rootView) {
        // With a single required view, the check is a direct null test rather than a labeled
        // block, and the same ID is reused in the error message.
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);

        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.recycler_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new RecyclerViewLayoutBinding((LinearLayout) rootView, recyclerView);
    }
}
