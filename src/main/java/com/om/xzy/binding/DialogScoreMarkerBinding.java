/*
 * Holds typed references to the dialog_score_marker layout: a ConstraintLayout root with cancel
 * and ok views of type GradientView, a close icon and a RecyclerView. Inflating ends in bind,
 * which creates an instance only when all four children are found.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.GradientView;
import com.om.app.R;

public final class DialogScoreMarkerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * cancelText and okText are GradientView instances even though their names end in Text.
     */
    @NonNull
    public final GradientView cancelText;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final GradientView okText;

    @NonNull
    public final RecyclerView recyclerView;

    private DialogScoreMarkerBinding(@NonNull ConstraintLayout rootView,
            @NonNull GradientView cancelText, @NonNull ImageView closeIcon, @NonNull GradientView okText,
            @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.cancelText = cancelText;
        this.closeIcon = closeIcon;
        this.okText = okText;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogScoreMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScoreMarkerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is done separately below, so bind
        // always gets the layout root.
        View root = inflater.inflate(R.layout.dialog_score_marker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogScoreMarkerBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so a break lets the code after the block name the
        // first missing view, checked in the order cancel, close, ok, recycler.
        missingId: {
            id = R.id.cancel_tv;;
            GradientView cancelText = rootView.findViewById(id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.close_iv;;
            ImageView closeIcon = rootView.findViewById(id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.ok_tv;;
            GradientView okText = rootView.findViewById(id);
            if (okText == null) {
                break missingId;
            }

            id = R.id.recycler_view;;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new DialogScoreMarkerBinding((ConstraintLayout) rootView, cancelText, closeIcon,
                    okText, recyclerView);
        }
        // Example: with ok_tv absent, the loop of checks stops there with id equal to R.id.ok_tv,
        // and the NullPointerException message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
