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
 * Binding for dialog_cv_use. The root is a LinearLayout, while dialogRoot is a ConstraintLayout
 * found by id, so they are always different views.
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

    private CvUseDialogBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull CardView cardView, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull SampleCoverVideo sampleCoverVideo) {
        this.rootView = linearLayout;
        this.playButton = imageView;
        this.card = cardView;
        this.dialogRoot = constraintLayout;
        this.closeImage = imageView2;
        this.titleText = textView;
        this.videoView = sampleCoverVideo;
    }

    @NonNull
    public static CvUseDialogBinding bind(@NonNull View view) {
        // i records which id is under lookup. After a null result, it names that id in the thrown
        // message.
        int i = R.id.btnPlay;
        ImageView imageView = (ImageView) view.findViewById (R.id.btnPlay);
        if (imageView != null) {
            i = R.id.cardView;
            CardView cardView = (CardView) view.findViewById (R.id.cardView);
            if (cardView != null) {
                i = R.id.dialogRoot;
                ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById (R.id.dialogRoot);
                if (constraintLayout != null) {
                    i = R.id.ivClose;
                    ImageView imageView2 = (ImageView) view.findViewById (R.id.ivClose);
                    if (imageView2 != null) {
                        i = R.id.tvTitle;
                        TextView textView = (TextView) view.findViewById (R.id.tvTitle);
                        if (textView != null) {
                            i = R.id.videoView;
                            // videoView must be a SampleCoverVideo. Any other class with this id
                            // throws ClassCastException here.
                            SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) view.findViewById (R.id.videoView);
                            if (sampleCoverVideo != null) {
                                // Requires the bound view to be a LinearLayout.
                                return new CvUseDialogBinding ((LinearLayout) view, imageView, cardView, constraintLayout, imageView2, textView, sampleCoverVideo);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if i is not a known resource.
        String resourceName = view.getResources().getResourceName (i);
        throw new NullPointerException ("Missing required view with ID: ".concat (resourceName));
    }

    @NonNull
    public static CvUseDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate (layoutInflater, null, false);
    }

    @NonNull
    public static CvUseDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is left to addView, so the view
        // is never added twice, which would throw IllegalStateException.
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
