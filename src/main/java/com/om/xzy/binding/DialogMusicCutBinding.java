/*
 * Holds typed references to the views of the dialog_music_cut layout. inflate inflates that layout
 * and passes it to bind, which finds ten child views by ID in a fixed order and builds the
 * instance. The first lookup that returns null ends the search with a NullPointerException naming
 * that ID. The RelativeLayout root is stored twice, as root and as rootContainer, so both fields
 * refer to one object.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.WaveCutView;

public final class DialogMusicCutBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final SeekBar durBar;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout loadLayout;

    @NonNull
    public final FrameLayout bottomLayout;

    @NonNull
    public final WaveCutView cutView;

    @NonNull
    public final ImageView playImage;

    /**
     * This is not a looked-up child: bind assigns it the same object as root, so anything done
     * through either field affects the same view.
     */
    @NonNull
    public final RelativeLayout rootContainer;

    @NonNull
    public final TextView okText;

    @NonNull
    public final TextView playDurText;

    @NonNull
    public final TextView totalDurText;

    @NonNull
    public final TextView infoText;

    private DialogMusicCutBinding(
            @NonNull RelativeLayout root,
            @NonNull SeekBar durBar,
            @NonNull ImageView imageView,
            @NonNull RelativeLayout loadLayout,
            @NonNull FrameLayout bottomLayout,
            @NonNull WaveCutView cutView,
            @NonNull ImageView playImage,
            @NonNull RelativeLayout rootContainer,
            @NonNull TextView okText,
            @NonNull TextView playDurText,
            @NonNull TextView totalDurText,
            @NonNull TextView infoText
    ) {
        this.root = root;
        this.durBar = durBar;
        this.imageView = imageView;
        this.loadLayout = loadLayout;
        this.bottomLayout = bottomLayout;
        this.cutView = cutView;
        this.playImage = playImage;
        this.rootContainer = rootContainer;
        this.okText = okText;
        this.playDurText = playDurText;
        this.totalDurText = totalDurText;
        this.infoText = infoText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root's layout_* attributes are not resolved against any
     * container.
     */
    @NonNull
    public static DialogMusicCutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater receives parent only to build layout parameters and never attaches. This method
     * adds the view itself when attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static DialogMusicCutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(R.layout.dialog_music_cut, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * id is reassigned before each lookup, so the thrown message names the first missing view. For
     * example, a missing m_cut_view is reported, and m_play_iv and later IDs are not looked up.
     */
    @NonNull
    public static DialogMusicCutBinding bind(@NonNull View rootView) {
        int id = R.id.dur_bar;
        // Each null result breaks to the throw after this block, while success returns from inside
        // it, so the exception is raised only for a missing view.
        missingId: {
            SeekBar durBar = rootView.findViewById(id);
            if (durBar == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.load;
            RelativeLayout loadLayout = rootView.findViewById(id);
            if (loadLayout == null) {
                break missingId;
            }

            id = R.id.m_bottom_ll;
            FrameLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.m_cut_view;
            WaveCutView cutView = rootView.findViewById(id);
            if (cutView == null) {
                break missingId;
            }

            id = R.id.m_play_iv;
            ImageView playImage = rootView.findViewById(id);
            if (playImage == null) {
                break missingId;
            }

            // The cast happens mid-sequence, after m_play_iv is found and before ok is looked up.
            // A root that is not a RelativeLayout throws ClassCastException here, even if later
            // IDs are also missing.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.ok;
            TextView okText = rootView.findViewById(id);
            if (okText == null) {
                break missingId;
            }

            id = R.id.play_dur;
            TextView playDurText = rootView.findViewById(id);
            if (playDurText == null) {
                break missingId;
            }

            id = R.id.total_dur;
            TextView totalDurText = rootView.findViewById(id);
            if (totalDurText == null) {
                break missingId;
            }

            id = R.id.txt_info;
            TextView infoText = rootView.findViewById(id);
            if (infoText == null) {
                break missingId;
            }

            // rootLayout fills both the root and rootContainer parameters, which is why the two
            // getters lead to one view.
            return new DialogMusicCutBinding(
                    rootLayout,
                    durBar,
                    imageView,
                    loadLayout,
                    bottomLayout,
                    cutView,
                    playImage,
                    rootLayout,
                    okText,
                    playDurText,
                    totalDurText,
                    infoText
            );
        }

        // getResourceName converts the numeric id into its package:type/entry name for the
        // message.
        throw new NullPointerException(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(id)
        );
    }
}
