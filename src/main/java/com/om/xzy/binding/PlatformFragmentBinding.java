/*
 * Binds the fragment_platform2 layout, whose root is a LinearLayout, to three text views so
 * callers can set the play, title and bonus texts directly. The inflate overloads inflate the
 * layout, optionally attach it to a parent and hand the result to bind. bind checks the three IDs
 * in order and either constructs the binding or throws an exception naming the first missing ID.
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
 * A view binding file representing the layout resource as {@link R.layout#fragment_platform2}.
 */
public final class PlatformFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    
    @NonNull
    public final TextView activityPlayTv;
    
    @NonNull
    public final TextView activityTitleTv;
    
    @NonNull
    public final TextView bonusContent;
    
    /**
     * Private so that only bind creates instances, after its null checks. The three text
     * parameters share a type, so their order must match the call in bind.
     */
    private PlatformFragmentBinding(@NonNull LinearLayout root,
            @NonNull TextView activityPlayTv,
            @NonNull TextView activityTitleTv,
            @NonNull TextView bonusContent) {
        this.root = root;
        this.activityPlayTv = activityPlayTv;
        this.activityTitleTv = activityTitleTv;
        this.bonusContent = bonusContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PlatformFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlatformFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; addView runs only when attachToParent is true, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_platform2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlatformFragmentBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out here with id set to the missing view's ID, which skips
        // construction.
        missingId: {
            id = R.id.activity_play_tv;
            TextView activityPlayTv = rootView.findViewById(id);
            if (activityPlayTv == null) {
                break missingId;
            }

            id = R.id.activity_title_tv;
            TextView activityTitleTv = rootView.findViewById(id);
            if (activityTitleTv == null) {
                break missingId;
            }

            id = R.id.bonus_content;
            TextView bonusContent = rootView.findViewById(id);
            if (bonusContent == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException rather
            // than the missing-view error.
            return new PlatformFragmentBinding((LinearLayout) rootView, activityPlayTv,
                    activityTitleTv, bonusContent);
        }
        // getResourceName gives the readable name of that ID for the exception message.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
