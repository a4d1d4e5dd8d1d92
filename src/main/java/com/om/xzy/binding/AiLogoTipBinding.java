/*
 * Binds the pop_ai_logo_tip layout, a LinearLayout root with one TextView, contentTip. inflate
 * creates the view tree, and bind looks up tvContentTip, throwing an exception that names that id
 * if it is absent.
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
 * 提示
 */

public final class AiLogoTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    
    @NonNull
    public final TextView contentTip;
    
    private AiLogoTipBinding(@NonNull LinearLayout rootLayout, @NonNull TextView contentTip) {
        this.rootLayout = rootLayout;
        this.contentTip = contentTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AiLogoTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiLogoTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Using the parent only for layout params and adding the view separately keeps the
        // returned root as the layout's own view; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.pop_ai_logo_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiLogoTipBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.tvContentTip;
            TextView contentTip = rootView.findViewById(R.id.tvContentTip);
            if (contentTip == null) {
                break missingId;
            }

            // bind needs rootView to be a LinearLayout for this cast, so a view with a different
            // root type fails with a ClassCastException even if it contains tvContentTip.
            return new AiLogoTipBinding((LinearLayout) rootView, contentTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
