/*
 * Binds the item_video_backdrop_set layout, a ConstraintLayout root, to an add ImageView, a
 * CircleImageView and a name TextView. inflate builds the tree, and bind finds ivAdd, ivPic and
 * tvName in that order. The private constructor runs only once all three are present; otherwise an
 * exception names the first missing ID.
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

import com.om.app.R;
import com.om.xzy.widget.CircleImageView;

public final class ItemVideoBackdropSetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView addImage;

    /**
     * Typed with the com.om.xzy.widget CircleImageView, so the view under ivPic must be that class
     * or a subclass.
     */
    @NonNull
    public final CircleImageView picImage;

    @NonNull
    public final TextView nameText;

    private ItemVideoBackdropSetBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView addImage,
                                        @NonNull CircleImageView picImage,
                                        @NonNull TextView nameText) {
        this.rootView = rootView;
        this.addImage = addImage;
        this.picImage = picImage;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoBackdropSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoBackdropSetBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the item root for bind; when attachToParent
        // is true, the root is added to the given parent afterwards.
        View root = inflater.inflate(R.layout.item_video_backdrop_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoBackdropSetBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // Example: for a tree lacking ivPic, ivAdd is found, id becomes R.id.ivPic, the break
            // fires, and tvName is not looked up.
            id = R.id.ivAdd;
            ImageView addImage = rootView.findViewById(id);
            if (addImage == null) {
                break missingId;
            }

            id = R.id.ivPic;
            CircleImageView picImage = rootView.findViewById(id);
            if (picImage == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            // All three lookups were non-null by this point; the cast requires a ConstraintLayout
            // root.
            return new ItemVideoBackdropSetBinding((ConstraintLayout) rootView, addImage, picImage,
                    nameText);
        }
        // The name comes from the view's own Resources, so the message gives the ID name instead
        // of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
