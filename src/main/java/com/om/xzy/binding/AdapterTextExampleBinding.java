/*
 * Binds the adapter_text_example layout, a LinearLayout root with a single text view, into typed
 * fields. inflate builds the view tree and hands it to bind. bind looks up title_tv and throws a
 * NullPointerException naming that ID when it is absent, so a returned binding always has both
 * root and titleText set.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

/**
 * 文字示例条目
 */
public final class AdapterTextExampleBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView titleText;

    private AdapterTextExampleBinding(@NonNull LinearLayout root, @NonNull TextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AdapterTextExampleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterTextExampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_text_example, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterTextExampleBinding bind(@NonNull View rootView) {
        TextView titleText = rootView.findViewById(R.id.title_tv);

        if (titleText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.title_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes the layout's root is a LinearLayout; any other root type fails here
        // with ClassCastException rather than with the missing-view error.
        return new AdapterTextExampleBinding((LinearLayout) rootView, titleText);
    }
}
