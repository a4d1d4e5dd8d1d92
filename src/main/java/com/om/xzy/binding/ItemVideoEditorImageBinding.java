/*
 * Binds the item_video_editor_image layout, a ConstraintLayout root, to a RoundImageView, an
 * ImageView and a TextView found under iv, selected_iv and tv. bind resolves those IDs in that
 * order and either returns a fully populated instance or throws with the name of the first missing
 * ID.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.RoundImageView;
import com.om.app.R;

public final class ItemVideoEditorImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * RoundImageView comes from the baseutils widget package; the view under iv must be that class
     * or a subclass.
     */
    @NonNull
    public final RoundImageView roundImageView;

    @NonNull
    public final ImageView selectedImageView;

    @NonNull
    public final TextView textView;

    private ItemVideoEditorImageBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull RoundImageView roundImageView,
                                        @NonNull ImageView selectedImageView,
                                        @NonNull TextView textView) {
        this.rootView = rootView;
        this.roundImageView = roundImageView;
        this.selectedImageView = selectedImageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoEditorImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoEditorImageBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot true, the inflater would return the parent instead of the item root,
        // so false is passed and addView is called by hand when attachToParent is set.
        View root = inflater.inflate(R.layout.item_video_editor_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoEditorImageBinding bind(@NonNull View rootView) {

        // Set before each findViewById; after a break it identifies which of the three IDs was not
        // found.
        int id;
        missingId:
        {
            id = R.id.iv;
            RoundImageView roundImageView = rootView.findViewById(id);
            if (roundImageView == null) {
                break missingId;
            }

            // Reached only when iv was found; a missing selected_iv stops the lookups before tv is
            // searched.
            id = R.id.selected_iv;
            ImageView selectedImageView = rootView.findViewById(id);
            if (selectedImageView == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // Arguments follow the constructor order: root, round image, selected image, text.
            return new ItemVideoEditorImageBinding((ConstraintLayout) rootView, roundImageView,
                    selectedImageView, textView);
        }
        // getResourceName needs a real resource ID, and id qualifies since each value it takes
        // comes from R.id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
