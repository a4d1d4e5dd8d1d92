/*
 * Binds the five child views of the item_image_to_video_upload_pic layout, whose root is a
 * ConstraintLayout, to typed fields: a TextView, two ImageViews, a CardView and a ConstraintLayout
 * Group. inflate produces the root and passes it to bind. bind looks each id up in a fixed order
 * and throws a NullPointerException naming the first missing one. Otherwise the fields are set
 * once, and getRoot returns the bound root.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.om.app.R;

public final class ItemImageToVideoUploadPicBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final TextView addTv;

    @androidx.annotation.NonNull
    public final ImageView deleteImage;

    @androidx.annotation.NonNull
    public final CardView previewCard;

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility applies to the views
     * it references in the layout.
     */
    @androidx.annotation.NonNull
    public final Group previewGroup;

    @androidx.annotation.NonNull
    public final ImageView singleImage;

    private ItemImageToVideoUploadPicBinding(@androidx.annotation.NonNull ConstraintLayout rootLayout,
            @androidx.annotation.NonNull TextView addTv,
            @androidx.annotation.NonNull ImageView deleteImage,
            @androidx.annotation.NonNull CardView previewCard,
            @androidx.annotation.NonNull Group previewGroup,
            @androidx.annotation.NonNull ImageView singleImage) {
        this.rootLayout = rootLayout;
        this.addTv = addTv;
        this.deleteImage = deleteImage;
        this.previewCard = previewCard;
        this.previewGroup = previewGroup;
        this.singleImage = singleImage;
    }

    /**
     * id is set before each lookup, so the break leaves the failing id behind. With btnSingleAdd
     * and btnSingleDeletePic found but cardPreview missing, the exception names cardPreview, and
     * groupPreview and ivSinglePic are never looked up.
     */
    @androidx.annotation.NonNull
    public static ItemImageToVideoUploadPicBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnSingleAdd;
            TextView addTv = (TextView) rootView.findViewById(id);
            if (addTv == null) {
                break missingId;
            }

            id = R.id.btnSingleDeletePic;
            ImageView deleteImage = (ImageView) rootView.findViewById(id);
            if (deleteImage == null) {
                break missingId;
            }

            id = R.id.cardPreview;
            CardView previewCard = (CardView) rootView.findViewById(id);
            if (previewCard == null) {
                break missingId;
            }

            id = R.id.groupPreview;
            Group previewGroup = (Group) rootView.findViewById(id);
            if (previewGroup == null) {
                break missingId;
            }

            id = R.id.ivSinglePic;
            ImageView singleImage = (ImageView) rootView.findViewById(id);
            if (singleImage == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; rootView must be a ConstraintLayout or
            // this cast throws.
            return new ItemImageToVideoUploadPicBinding((ConstraintLayout) rootView, addTv,
                    deleteImage, previewCard, previewGroup, singleImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ItemImageToVideoUploadPicBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * A non-null parent with attachToParent false gives the root LayoutParams from that parent
     * without adding it. Passing true adds the root through addView and needs parent to be
     * non-null.
     */
    @androidx.annotation.NonNull
    public static ItemImageToVideoUploadPicBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_image_to_video_upload_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
