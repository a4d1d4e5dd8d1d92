/*
 * Binds the activity_ai_draw_result layout, whose LinearLayout root must contain three TextViews,
 * a CircleImageView and a GradientView. inflate builds the tree without attaching through the
 * inflater, adds it to a parent on request, and hands the root to bind. bind returns a binding
 * only when all five children are found; otherwise it throws NullPointerException with the
 * resource name of the first one missing.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.GradientView;
import com.om.app.R;
import com.om.xzy.widget.CircleImageView;

/**
 * Holds one final reference per required child, so callers reach them without repeated lookups.
 */
public final class AiDrawResultActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tagTv;

    @NonNull
    public final TextView callWordTitleTv;

    @NonNull
    public final TextView callWordTv;

    @NonNull
    public final CircleImageView imageView;

    @NonNull
    public final GradientView submitView;

    /**
     * Private, and reached only from bind after all five lookups return non-null.
     */
    private AiDrawResultActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView tagTv, @NonNull TextView callWordTitleTv, @NonNull TextView callWordTv, @NonNull CircleImageView imageView, @NonNull GradientView submitView) {
        this.rootView = rootView;
        this.tagTv = tagTv;
        this.callWordTitleTv = callWordTitleTv;
        this.callWordTv = callWordTv;
        this.imageView = imageView;
        this.submitView = submitView;
    }

    @NonNull
    public static AiDrawResultActivityBinding bind(@NonNull View view) {
        // Lookups run in a fixed order and id tracks the current one. If several ids are missing,
        // only the first in that order is reported.
        int id = R.id.c_tag_tv;
        // The field tagTv is found under the id c_tag_tv, so when changing the layout, search for
        // that id rather than the field name.
        TextView tagTv = (TextView) view.findViewById (R.id.c_tag_tv);
        if (tagTv != null) {
            id = R.id.call_word_title_tv;
            TextView callWordTitleTv = (TextView) view.findViewById (R.id.call_word_title_tv);
            if (callWordTitleTv != null) {
                id = R.id.call_word_tv;
                TextView callWordTv = (TextView) view.findViewById (R.id.call_word_tv);
                if (callWordTv != null) {
                    id = R.id.imageView;
                    CircleImageView imageView = (CircleImageView) view.findViewById (R.id.imageView);
                    if (imageView != null) {
                        id = R.id.submit_gv;
                        GradientView submitView = (GradientView) view.findViewById (R.id.submit_gv);
                        if (submitView != null) {
                            // view is cast to LinearLayout only here, so a root of another type
                            // throws ClassCastException after the lookups pass.
                            return new AiDrawResultActivityBinding ((LinearLayout) view, tagTv, callWordTitleTv, callWordTv, imageView, submitView);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName (id);
        // For example, if imageView is the first missing id, id holds R.id.imageView and the
        // message names it even if submit_gv is also absent.
        throw new NullPointerException ("Missing required view with ID: ".concat (resourceName));
    }

    @NonNull
    public static AiDrawResultActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root is returned unattached and without parent layout
        // params.
        return inflate (layoutInflater, null, false);
    }

    @NonNull
    public static AiDrawResultActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate (R.layout.activity_ai_draw_result, viewGroup, false);
        // attachToParent true requires a non-null viewGroup.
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
