/*
 * Gives typed access to the activity_select_template layout, which sits under a LinearLayout root
 * and includes two animated GIF views from the pl.droidsonroids.gif library. inflate creates the
 * tree, and bind resolves each child by id before constructing the object, so an instance exists
 * only when every view was found. When a view is absent, bind throws a NullPointerException with
 * that id's resource name instead of returning. bind can also be called directly on a view tree
 * that is already inflated.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

import pl.droidsonroids.gif.GifImageView;

public final class SelectTemplateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final GifImageView loadingGif;

    @NonNull
    public final GifImageView loadingGif2;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final LinearLayout resultLayout;

    @NonNull
    public final TextView submitText;

    private SelectTemplateBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout containerLayout,
                                  @NonNull GifImageView loadingGif, @NonNull GifImageView loadingGif2,
                                  @NonNull LinearLayout loadingLayout, @NonNull TextView loadingText,
                                  @NonNull LinearLayout resultLayout, @NonNull TextView submitText) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.loadingGif = loadingGif;
        this.loadingGif2 = loadingGif2;
        this.loadingLayout = loadingLayout;
        this.loadingText = loadingText;
        this.resultLayout = resultLayout;
        this.submitText = submitText;
    }

    @NonNull
    public static SelectTemplateBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Seven lookups run in declaration order. The first null breaks out past the return, so
        // later ids are never looked up and only that one is reported. For example, if loading_ll
        // is absent, the container and both GIF views are found, and id equals R.id.loading_ll
        // when the break happens.
        missingId:
        {
            id = R.id.fl_container;
            FrameLayout containerLayout = (FrameLayout) rootView.findViewById(id);
            if (containerLayout == null) {
                break missingId;
            }
            id = R.id.loading_giv;
            GifImageView loadingGif = rootView.findViewById(id);
            if (loadingGif == null) {
                break missingId;
            }
            id = R.id.loading_giv2;
            GifImageView loadingGif2 = rootView.findViewById(id);
            if (loadingGif2 == null) {
                break missingId;
            }
            id = R.id.loading_ll;
            LinearLayout loadingLayout = rootView.findViewById(id);
            if (loadingLayout == null) {
                break missingId;
            }
            id = R.id.loading_tv;
            TextView loadingText = rootView.findViewById(id);
            if (loadingText == null) {
                break missingId;
            }
            id = R.id.result_ll;
            LinearLayout resultLayout = rootView.findViewById(id);
            if (resultLayout == null) {
                break missingId;
            }
            id = R.id.submit_tv;
            TextView submitText = rootView.findViewById(id);
            if (submitText == null) {
                break missingId;
            }
            // The root is cast last, after all children are found. A root that is not a
            // LinearLayout gives ClassCastException here instead of the missing-id message.
            return new SelectTemplateBinding((LinearLayout) rootView, containerLayout, loadingGif,
                    loadingGif2, loadingLayout, loadingText, resultLayout, submitText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SelectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller must add the returned root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SelectTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent is used only so the inflater can create LayoutParams of its type. Attaching
        // is manual below, so attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_select_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
