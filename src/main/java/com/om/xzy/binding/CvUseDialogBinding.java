/*
 * Binds the dialog_cv_use layout, a LinearLayout root with six required children: two ImageViews,
 * a CardView, a ConstraintLayout, a TextView and a SampleCoverVideo. inflate creates the tree
 * without letting the inflater attach it, adds it to a parent when asked, then passes the root to
 * bind. bind searches for the children in a fixed order and returns a binding only when all are
 * present; otherwise it throws NullPointerException naming the first absent id.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.video.SampleCoverVideo;

/**
 * Fields are final and set only through the private constructor, so every instance comes from bind
 * with all six views non-null.
 */
public final class CvUseDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final CardView card;

    @NonNull
    public final ConstraintLayout dialogRoot;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final SampleCoverVideo videoView;

    private CvUseDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView playButton, @NonNull CardView card, @NonNull ConstraintLayout dialogRoot, @NonNull ImageView closeImage, @NonNull TextView titleText, @NonNull SampleCoverVideo videoView) {
        this.rootView = rootView;
        this.playButton = playButton;
        this.card = card;
        this.dialogRoot = dialogRoot;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.videoView = videoView;
    }

    @NonNull
    public static CvUseDialogBinding bind(@NonNull View view) {
        // id records which id is under lookup. After a null result, it names that id in the thrown
        // message.
        int id = R.id.btnPlay;
        ImageView playButton = (ImageView) view.findViewById (R.id.btnPlay);
        if (playButton != null) {
            id = R.id.cardView;
            CardView card = (CardView) view.findViewById (R.id.cardView);
            if (card != null) {
                id = R.id.dialogRoot;
                // dialogRoot is a child found by id, separate from rootView, which is the view
                // passed to bind.
                ConstraintLayout dialogRoot = (ConstraintLayout) view.findViewById (R.id.dialogRoot);
                if (dialogRoot != null) {
                    id = R.id.ivClose;
                    ImageView closeImage = (ImageView) view.findViewById (R.id.ivClose);
                    if (closeImage != null) {
                        id = R.id.tvTitle;
                        TextView titleText = (TextView) view.findViewById (R.id.tvTitle);
                        if (titleText != null) {
                            id = R.id.videoView;
                            // The cast throws ClassCastException if the view under videoView is
                            // not a SampleCoverVideo or a subclass of it.
                            SampleCoverVideo videoView = (SampleCoverVideo) view.findViewById (R.id.videoView);
                            if (videoView != null) {
                                // view is cast to LinearLayout only after all six lookups succeed,
                                // and a root of another type throws ClassCastException here.
                                return new CvUseDialogBinding ((LinearLayout) view, playButton, card, dialogRoot, closeImage, titleText, videoView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if id is not a known resource.
        String resourceName = view.getResources().getResourceName (id);
        // For example, if ivClose is missing, the chain stops after dialogRoot and the message
        // names ivClose; tvTitle and videoView are not searched.
        throw new NullPointerException ("Missing required view with ID: ".concat (resourceName));
    }

    @NonNull
    public static CvUseDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root comes back unattached and without parent layout
        // params.
        return inflate (layoutInflater, null, false);
    }

    @NonNull
    public static CvUseDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate (R.layout.dialog_cv_use, viewGroup, false);
        // A null viewGroup with attachToParent true throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView (root);
        }
        return bind (root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
