/*
 * Wraps the ai_id_card_work layout, a LinearLayout root with one required FrameLayout, content_fl,
 * which is exposed as contentFl. inflate builds the tree and passes it to bind. bind finds the
 * FrameLayout and throws if it is absent, so contentFl is never null on an instance.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class AiIdCardWorkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout contentFl;

    private AiIdCardWorkBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout contentFl) {
        this.rootLayout = rootLayout;
        this.contentFl = contentFl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AiIdCardWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiIdCardWorkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not the parent. If
        // attachToParent is true and parent is null, the addView call below throws.
        View root = inflater.inflate(R.layout.ai_id_card_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiIdCardWorkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content_fl;
            FrameLayout contentFl = rootView.findViewById(R.id.content_fl);
            if (contentFl == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new AiIdCardWorkBinding((LinearLayout) rootView, contentFl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
