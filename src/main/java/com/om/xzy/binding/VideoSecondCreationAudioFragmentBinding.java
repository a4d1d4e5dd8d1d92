/*
 * Gives typed access to four children of the fragment_video_second_creation_audio layout, whose
 * root is a NestedScrollView: two RecyclerViews, a TextView and a ConstraintLayout. Instances come
 * only from bind, called either directly or through the inflate overloads. bind succeeds only when
 * all four ids resolve under the given root.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class VideoSecondCreationAudioFragmentBinding implements ViewBinding {

    /**
     * bind casts the incoming root to NestedScrollView. A root of another type makes that cast
     * throw even after every child was found.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RecyclerView materialRv;

    @NonNull
    public final RecyclerView materialTabRv;

    @NonNull
    public final TextView titleStyleTv;

    @NonNull
    public final ConstraintLayout vfxSelectCl;

    private VideoSecondCreationAudioFragmentBinding(@NonNull NestedScrollView rootView,
            @NonNull RecyclerView materialRv, @NonNull RecyclerView materialTabRv,
            @NonNull TextView titleStyleTv, @NonNull ConstraintLayout vfxSelectCl) {
        this.rootView = rootView;
        this.materialRv = materialRv;
        this.materialTabRv = materialTabRv;
        this.titleStyleTv = titleStyleTv;
        this.vfxSelectCl = vfxSelectCl;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoSecondCreationAudioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true requires a non-null parent, since addView is called on it
     * directly.
     */
    @NonNull
    public static VideoSecondCreationAudioFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the new root detached from the parent until the addView below.
        View root = inflater.inflate(R.layout.fragment_video_second_creation_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoSecondCreationAudioFragmentBinding bind(@NonNull View rootView) {
        // Lookups run in field order and stop at the first null. id records which lookup that was,
        // for the exception built after the block.
        int id;
        missingId: {
            id = R.id.material_rv;
            RecyclerView materialRv = rootView.findViewById(id);
            if (materialRv == null) {
                break missingId;
            }

            id = R.id.material_tab_rv;
            RecyclerView materialTabRv = rootView.findViewById(id);
            if (materialTabRv == null) {
                break missingId;
            }

            id = R.id.title_style_tv;
            TextView titleStyleTv = rootView.findViewById(id);
            if (titleStyleTv == null) {
                break missingId;
            }

            id = R.id.vfx_select_cl;
            ConstraintLayout vfxSelectCl = rootView.findViewById(id);
            if (vfxSelectCl == null) {
                break missingId;
            }

            // Reached only after all four checks pass, so the new instance never holds a null
            // field.
            return new VideoSecondCreationAudioFragmentBinding((NestedScrollView) rootView,
                    materialRv, materialTabRv, titleStyleTv, vfxSelectCl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
