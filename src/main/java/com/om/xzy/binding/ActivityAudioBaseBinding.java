/*
 * Gives typed access to the activity_audio_base layout through the ViewBinding interface, holding
 * only its root LinearLayout. Both inflate overloads end in bind, which looks up no child views
 * and simply null-checks and casts the given root.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

import java.util.Objects;

/**
 * 音频基
 */
public final class ActivityAudioBaseBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    private ActivityAudioBaseBinding(@NonNull LinearLayout rootView) {
        this.root = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAudioBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAudioBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. Here parent only lends layout parameters, and it
        // is added to explicitly in the next step.
        View root = inflater.inflate(R.layout.activity_audio_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAudioBaseBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // A root of any other view type fails this cast with a ClassCastException.
        return new ActivityAudioBaseBinding((LinearLayout) rootView);
    }
}
