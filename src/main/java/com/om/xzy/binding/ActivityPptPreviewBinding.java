/*
 * Binds the views of the activity_ppt_preview layout to typed fields so callers can reach them
 * without repeated lookups. A binding comes from either inflate overload, which inflates the
 * layout and hands the new root to bind, or from bind called directly on a view that was already
 * inflated. bind looks up eleven child views by id in a fixed order. It throws a
 * NullPointerException naming the first id it cannot find, and otherwise passes the views to the
 * private constructor. The instance holds nothing beyond these final references, and getRoot
 * returns the view that bind received.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.om.app.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityPptPreviewBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the layout, kept private and exposed only through getRoot; it is the same object as
     * the view given to bind, cast to LinearLayout.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    @androidx.annotation.NonNull
    public final LinearLayout bottomLayout;

    @androidx.annotation.NonNull
    public final LinearLayout bottomLayout2;

    @androidx.annotation.NonNull
    public final TextView exportTv;

    @androidx.annotation.NonNull
    public final FrameLayout containerLayout;

    @androidx.annotation.NonNull
    public final GifImageView loadingGif;

    @androidx.annotation.NonNull
    public final GifImageView loadingGif2;

    @androidx.annotation.NonNull
    public final LinearLayout loadingLayout;

    @androidx.annotation.NonNull
    public final TextView loadingTv;

    @androidx.annotation.NonNull
    public final LinearLayout resultLayout;

    @androidx.annotation.NonNull
    public final TextView submitTv;

    @androidx.annotation.NonNull
    public final TextView switchTv;

    /**
     * Only bind calls this, after every lookup has succeeded, so each field is non-null for the
     * life of the instance.
     */
    private ActivityPptPreviewBinding(@androidx.annotation.NonNull LinearLayout rootLayout,
            @androidx.annotation.NonNull LinearLayout bottomLayout,
            @androidx.annotation.NonNull LinearLayout bottomLayout2,
            @androidx.annotation.NonNull TextView exportTv,
            @androidx.annotation.NonNull FrameLayout containerLayout,
            @androidx.annotation.NonNull GifImageView loadingGif,
            @androidx.annotation.NonNull GifImageView loadingGif2,
            @androidx.annotation.NonNull LinearLayout loadingLayout,
            @androidx.annotation.NonNull TextView loadingTv,
            @androidx.annotation.NonNull LinearLayout resultLayout,
            @androidx.annotation.NonNull TextView submitTv,
            @androidx.annotation.NonNull TextView switchTv) {
        this.rootLayout = rootLayout;
        this.bottomLayout = bottomLayout;
        this.bottomLayout2 = bottomLayout2;
        this.exportTv = exportTv;
        this.containerLayout = containerLayout;
        this.loadingGif = loadingGif;
        this.loadingGif2 = loadingGif2;
        this.loadingLayout = loadingLayout;
        this.loadingTv = loadingTv;
        this.resultLayout = resultLayout;
        this.submitTv = submitTv;
        this.switchTv = switchTv;
    }

    /**
     * Each lookup assigns id before calling findViewById, so when a check fails and breaks out of
     * the labelled block, id still holds the id that was missing. For example, if bottom_ll and
     * bottom_ll2 are found but export_tv is not, the break leaves id equal to R.id.export_tv, and
     * the message names that entry.
     */
    @androidx.annotation.NonNull
    public static ActivityPptPreviewBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_ll;
            // findViewById searches rootView and its descendants. The cast throws
            // ClassCastException if the view under this id has another class, and the null checks
            // do not catch that.
            LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.bottom_ll2;
            LinearLayout bottomLayout2 = (LinearLayout) rootView.findViewById(id);
            if (bottomLayout2 == null) {
                break missingId;
            }

            id = R.id.export_tv;
            TextView exportTv = (TextView) rootView.findViewById(id);
            if (exportTv == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout containerLayout = (FrameLayout) rootView.findViewById(id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.loading_giv;
            GifImageView loadingGif = (GifImageView) rootView.findViewById(id);
            if (loadingGif == null) {
                break missingId;
            }

            id = R.id.loading_giv2;
            GifImageView loadingGif2 = (GifImageView) rootView.findViewById(id);
            if (loadingGif2 == null) {
                break missingId;
            }

            id = R.id.loading_ll;
            LinearLayout loadingLayout = (LinearLayout) rootView.findViewById(id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.loading_tv;
            TextView loadingTv = (TextView) rootView.findViewById(id);
            if (loadingTv == null) {
                break missingId;
            }

            id = R.id.result_ll;
            LinearLayout resultLayout = (LinearLayout) rootView.findViewById(id);
            if (resultLayout == null) {
                break missingId;
            }

            id = R.id.submit_tv;
            TextView submitTv = (TextView) rootView.findViewById(id);
            if (submitTv == null) {
                break missingId;
            }

            id = R.id.switch_tv;
            TextView switchTv = (TextView) rootView.findViewById(id);
            if (switchTv == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned views. The cast of rootView itself
            // throws ClassCastException unless the layout root is a LinearLayout.
            return new ActivityPptPreviewBinding((LinearLayout) rootView, bottomLayout,
                    bottomLayout2, exportTv, containerLayout, loadingGif, loadingGif2, loadingLayout,
                    loadingTv, resultLayout, submitTv, switchTv);
        }
        // Runs only after a break, with id set to the lookup that returned null; getResourceName
        // gives the package-qualified name of that id, in the form package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container, and the caller
     * must add getRoot() to a view hierarchy itself.
     */
    @androidx.annotation.NonNull
    public static ActivityPptPreviewBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static ActivityPptPreviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and adds the view by hand below; a non-null parent
        // still lets the inflater build the root's LayoutParams from that parent's type.
        View root = inflater.inflate(R.layout.activity_ppt_preview, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing id throws after the view has already been added
        // to parent.
        return bind(root);
    }
}
