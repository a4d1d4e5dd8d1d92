/*
 * Binds the fragment_photo_singing_upload layout, rooted at a ConstraintLayout, to eleven typed
 * view references. inflate creates the tree and hands it to bind, which looks up each ID in order.
 * The instance is built through the private constructor only when no view is missing; otherwise
 * bind throws with the name of the first absent ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.CircleImageView;

public final class FragmentPhotoSingingUploadBinding implements ViewBinding {
    /**
     * Returned by getRoot() as its concrete ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Several fields named as buttons are plain ImageView or TextView; the views under those IDs
     * need only be of these types or their subclasses.
     */
    @NonNull
    public final ImageView playButton;

    @NonNull
    public final TextView singleAddButton;

    @NonNull
    public final TextView singleDeleteButton;

    @NonNull
    public final TextView switchAudioButton;

    /**
     * Uses the com.om.xzy.widget CircleImageView, not the baseutils one the mine-page binding
     * imports.
     */
    @NonNull
    public final CircleImageView backgroundImage;

    @NonNull
    public final ImageView soundIcon;

    @NonNull
    public final ConstraintLayout previewNameLayout;

    @NonNull
    public final LinearLayout uploadAudioLayout;

    @NonNull
    public final TextView audioNameText;

    @NonNull
    public final TextView tipText;

    /**
     * Declared as a bare View, so any view class under viewBg is accepted and this lookup has no
     * cast that can fail.
     */
    @NonNull
    public final View backgroundView;

    private FragmentPhotoSingingUploadBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ImageView playButton,
                                              @NonNull TextView singleAddButton,
                                              @NonNull TextView singleDeleteButton,
                                              @NonNull TextView switchAudioButton,
                                              @NonNull CircleImageView backgroundImage,
                                              @NonNull ImageView soundIcon,
                                              @NonNull ConstraintLayout previewNameLayout,
                                              @NonNull LinearLayout uploadAudioLayout,
                                              @NonNull TextView audioNameText,
                                              @NonNull TextView tipText,
                                              @NonNull View backgroundView) {
        this.rootView = rootView;
        this.playButton = playButton;
        this.singleAddButton = singleAddButton;
        this.singleDeleteButton = singleDeleteButton;
        this.switchAudioButton = switchAudioButton;
        this.backgroundImage = backgroundImage;
        this.soundIcon = soundIcon;
        this.previewNameLayout = previewNameLayout;
        this.uploadAudioLayout = uploadAudioLayout;
        this.audioNameText = audioNameText;
        this.tipText = tipText;
        this.backgroundView = backgroundView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhotoSingingUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent and no attaching, so the result carries no container
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotoSingingUploadBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the inflated root, not the parent, is returned for
        // bind; the parent only shapes LayoutParams. Attaching is done manually below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_photo_singing_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotoSingingUploadBinding bind(@NonNull View rootView) {

        // Holds the ID of the lookup in progress, so a break leaves it pointing at the view that
        // was not found.
        int id;
        missingId:
        {
            // Lookups run in declaration order and stop at the first null; once one fails, the
            // later IDs are never checked.
            id = R.id.btnPlay;
            ImageView playButton = rootView.findViewById(id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.btnSingleAdd;
            TextView singleAddButton = rootView.findViewById(id);
            if (singleAddButton == null) {
                break missingId;
            }

            id = R.id.btnSingleDeletePic;
            TextView singleDeleteButton = rootView.findViewById(id);
            if (singleDeleteButton == null) {
                break missingId;
            }

            id = R.id.btnSwitchAudio;
            TextView switchAudioButton = rootView.findViewById(id);
            if (switchAudioButton == null) {
                break missingId;
            }

            id = R.id.ivBg;
            CircleImageView backgroundImage = rootView.findViewById(id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.ivSound;
            ImageView soundIcon = rootView.findViewById(id);
            if (soundIcon == null) {
                break missingId;
            }

            id = R.id.llPreviewName;
            ConstraintLayout previewNameLayout = rootView.findViewById(id);
            if (previewNameLayout == null) {
                break missingId;
            }

            id = R.id.llUploadAudio;
            LinearLayout uploadAudioLayout = rootView.findViewById(id);
            if (uploadAudioLayout == null) {
                break missingId;
            }

            id = R.id.tvAudioName;
            TextView audioNameText = rootView.findViewById(id);
            if (audioNameText == null) {
                break missingId;
            }

            // Example: if tvTip is missing, nine lookups have succeeded, id equals R.id.tvTip, and
            // viewBg is never searched.
            id = R.id.tvTip;
            TextView tipText = rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.viewBg;
            View backgroundView = rootView.findViewById(id);
            if (backgroundView == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout; any other root class throws
            // ClassCastException here, after all lookups pass.
            return new FragmentPhotoSingingUploadBinding((ConstraintLayout) rootView, playButton,
                    singleAddButton, singleDeleteButton, switchAudioButton, backgroundImage,
                    soundIcon, previewNameLayout, uploadAudioLayout, audioNameText, tipText,
                    backgroundView);
        }
        // Converts the numeric ID to its resource name, so the exception message shows a layout ID
        // instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
