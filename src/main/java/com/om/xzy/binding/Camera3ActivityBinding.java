/*
 * Holds typed references to twelve children of the activity_camera3 layout as public fields, with
 * a ConstraintLayout as the root. Every instance comes from bind, which is called either directly
 * with an existing root or through the inflate overloads, which first inflate the layout and
 * optionally add it to a parent. bind checks each id in a fixed order, and the private constructor
 * runs only when all twelve views were found, so every public field is non-null on any instance.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.GradientView;
import com.om.app.R;

public final class Camera3ActivityBinding implements ViewBinding {

    /**
     * Same object that was passed to bind as rootView. getRoot returns it so callers can place the
     * whole tree.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView albumButton;

    @NonNull
    public final FrameLayout cameraPreviewLayout;

    @NonNull
    public final ImageView closeExampleIv;

    /**
     * Typed as GradientView, so the view carrying count_tv must be that class or a subclass.
     * Otherwise the assignment in bind throws a ClassCastException rather than the missing-view
     * exception.
     */
    @NonNull
    public final GradientView countTv;

    @NonNull
    public final ConstraintLayout exampleCl;

    @NonNull
    public final TextView exampleTv;

    @NonNull
    public final ImageView lightButton;

    @NonNull
    public final ConstraintLayout llPhotoLayout;

    @NonNull
    public final ImageView mBackIv;

    @NonNull
    public final TextView okTv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView takePhotoButton;

    /**
     * Private so that bind is the only way in. It stores the arguments without checks because bind
     * has already rejected nulls.
     */
    private Camera3ActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView albumButton, @NonNull FrameLayout cameraPreviewLayout,
            @NonNull ImageView closeExampleIv, @NonNull GradientView countTv,
            @NonNull ConstraintLayout exampleCl, @NonNull TextView exampleTv,
            @NonNull ImageView lightButton, @NonNull ConstraintLayout llPhotoLayout,
            @NonNull ImageView mBackIv, @NonNull TextView okTv,
            @NonNull RecyclerView recyclerView, @NonNull ImageView takePhotoButton) {
        this.rootView = rootView;
        this.albumButton = albumButton;
        this.cameraPreviewLayout = cameraPreviewLayout;
        this.closeExampleIv = closeExampleIv;
        this.countTv = countTv;
        this.exampleCl = exampleCl;
        this.exampleTv = exampleTv;
        this.lightButton = lightButton;
        this.llPhotoLayout = llPhotoLayout;
        this.mBackIv = mBackIv;
        this.okTv = okTv;
        this.recyclerView = recyclerView;
        this.takePhotoButton = takePhotoButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Camera3ActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ parameters on the XML root are not resolved against
        // anything, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Camera3ActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout parameters. Attaching, when requested, happens
        // through addView before bind runs.
        View root = inflater.inflate(R.layout.activity_camera3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Camera3ActivityBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block and reassigned before every lookup. When a
        // break leaves the block, it still holds the id of the view that was not found.
        int id;
        missingId: {
            id = R.id.album_button;
            ImageView albumButton = rootView.findViewById(id);
            if (albumButton == null) {
                break missingId;
            }

            id = R.id.camera_preview_layout;
            FrameLayout cameraPreviewLayout = rootView.findViewById(id);
            if (cameraPreviewLayout == null) {
                break missingId;
            }

            id = R.id.close_example_iv;
            ImageView closeExampleIv = rootView.findViewById(id);
            if (closeExampleIv == null) {
                break missingId;
            }

            id = R.id.count_tv;
            GradientView countTv = rootView.findViewById(id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.example_cl;
            ConstraintLayout exampleCl = rootView.findViewById(id);
            if (exampleCl == null) {
                break missingId;
            }

            id = R.id.example_tv;
            TextView exampleTv = rootView.findViewById(id);
            if (exampleTv == null) {
                break missingId;
            }

            id = R.id.light_button;
            ImageView lightButton = rootView.findViewById(id);
            if (lightButton == null) {
                break missingId;
            }

            id = R.id.ll_photo_layout;
            ConstraintLayout llPhotoLayout = rootView.findViewById(id);
            if (llPhotoLayout == null) {
                break missingId;
            }

            id = R.id.m_back_iv;
            ImageView mBackIv = rootView.findViewById(id);
            if (mBackIv == null) {
                break missingId;
            }

            id = R.id.ok_tv;
            TextView okTv = rootView.findViewById(id);
            if (okTv == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // Example: if the layout contains every view except take_photo_button, the first
            // eleven lookups succeed and id is left at R.id.take_photo_button. The exception
            // message then ends with that resource's full name.
            id = R.id.take_photo_button;
            ImageView takePhotoButton = rootView.findViewById(id);
            if (takePhotoButton == null) {
                break missingId;
            }

            return new Camera3ActivityBinding((ConstraintLayout) rootView, albumButton,
                    cameraPreviewLayout, closeExampleIv, countTv, exampleCl, exampleTv, lightButton,
                    llPhotoLayout, mBackIv, okTv, recyclerView, takePhotoButton);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
