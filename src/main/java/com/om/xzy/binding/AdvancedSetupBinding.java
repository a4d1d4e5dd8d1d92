/*
 * Gives typed access to the fourteen required child views of the activity_advanced_setup layout,
 * whose root is a LinearLayout. Either inflate method inflates that layout without letting the
 * inflater attach it, adds the root to a parent only when asked, and then passes the root to bind.
 * bind looks the children up by id one after another and stops at the first absent one, throwing
 * with that id's resource name. A returned binding therefore always has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

/**
 * The constructor is private, so instances come only from bind, and every field is final, so a
 * binding keeps the same views for its whole life.
 */
public final class AdvancedSetupBinding implements ViewBinding {
    /**
     * The view handed to bind, stored as the root; getRoot returns it and no other method reads
     * it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout articleTypeCategory;

    /**
     * No adapter or layout manager is set here; the binding only hands over the RecyclerView found
     * under article_type_rv.
     */
    @NonNull
    public final RecyclerView articleTypeRv;

    @NonNull
    public final TextView articleTypeTv;

    @NonNull
    public final ImageView bgIv1;

    @NonNull
    public final ImageView bgIv2;

    @NonNull
    public final ImageView bgIv4;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final RecyclerView modificationRangeRv;

    @NonNull
    public final TextView okTv;

    @NonNull
    public final LinearLayout readerLayout;

    @NonNull
    public final TextView readerTv;

    @NonNull
    public final LinearLayout styleLayout;

    @NonNull
    public final TextView styleTv;

    @NonNull
    public final TextView tipTv;

    /**
     * Called only from bind once all fourteen lookups have returned non-null, which is what makes
     * the NonNull annotations on the fields hold.
     */
    private AdvancedSetupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout articleTypeCategory, @NonNull RecyclerView articleTypeRv, @NonNull TextView articleTypeTv, @NonNull ImageView bgIv1, @NonNull ImageView bgIv2, @NonNull ImageView bgIv4, @NonNull TextView cancelTv, @NonNull RecyclerView modificationRangeRv, @NonNull TextView okTv, @NonNull LinearLayout readerLayout, @NonNull TextView readerTv, @NonNull LinearLayout styleLayout, @NonNull TextView styleTv, @NonNull TextView tipTv) {
        this.rootView = rootView;
        this.articleTypeCategory = articleTypeCategory;
        this.articleTypeRv = articleTypeRv;
        this.articleTypeTv = articleTypeTv;
        this.bgIv1 = bgIv1;
        this.bgIv2 = bgIv2;
        this.bgIv4 = bgIv4;
        this.cancelTv = cancelTv;
        this.modificationRangeRv = modificationRangeRv;
        this.okTv = okTv;
        this.readerLayout = readerLayout;
        this.readerTv = readerTv;
        this.styleLayout = styleLayout;
        this.styleTv = styleTv;
        this.tipTv = tipTv;
    }

    @NonNull
    public static AdvancedSetupBinding bind(@NonNull View view) {
        // id always holds the id being looked up. After the first null lookup, the exception names
        // that id and not a later one.
        int id = R.id.article_type_category_ll;
        // findViewById checks view itself and then its descendants; the cast throws
        // ClassCastException if the id is found on a view of another type.
        LinearLayout articleTypeCategory = (LinearLayout) view.findViewById (R.id.article_type_category_ll);
        if (articleTypeCategory != null) {
            id = R.id.article_type_rv;
            // Each later lookup runs only if the one before it succeeded, so views after a missing
            // one are never searched for.
            RecyclerView articleTypeRv = (RecyclerView) view.findViewById (R.id.article_type_rv);
            if (articleTypeRv != null) {
                id = R.id.article_type_tv;
                TextView articleTypeTv = (TextView) view.findViewById (R.id.article_type_tv);
                if (articleTypeTv != null) {
                    id = R.id.bg_iv1;
                    ImageView bgIv1 = (ImageView) view.findViewById (R.id.bg_iv1);
                    if (bgIv1 != null) {
                        id = R.id.bg_iv2;
                        ImageView bgIv2 = (ImageView) view.findViewById (R.id.bg_iv2);
                        if (bgIv2 != null) {
                            id = R.id.bg_iv4;
                            ImageView bgIv4 = (ImageView) view.findViewById (R.id.bg_iv4);
                            if (bgIv4 != null) {
                                id = R.id.cancel_tv;
                                TextView cancelTv = (TextView) view.findViewById (R.id.cancel_tv);
                                if (cancelTv != null) {
                                    id = R.id.modification_range_rv;
                                    RecyclerView modificationRangeRv = (RecyclerView) view.findViewById (R.id.modification_range_rv);
                                    if (modificationRangeRv != null) {
                                        id = R.id.ok_tv;
                                        TextView okTv = (TextView) view.findViewById (R.id.ok_tv);
                                        if (okTv != null) {
                                            id = R.id.reader_ll;
                                            LinearLayout readerLayout = (LinearLayout) view.findViewById (R.id.reader_ll);
                                            if (readerLayout != null) {
                                                id = R.id.reader_tv;
                                                TextView readerTv = (TextView) view.findViewById (R.id.reader_tv);
                                                if (readerTv != null) {
                                                    id = R.id.style_ll;
                                                    LinearLayout styleLayout = (LinearLayout) view.findViewById (R.id.style_ll);
                                                    if (styleLayout != null) {
                                                        id = R.id.style_tv;
                                                        TextView styleTv = (TextView) view.findViewById (R.id.style_tv);
                                                        if (styleTv != null) {
                                                            id = R.id.tip_tv;
                                                            TextView tipTv = (TextView) view.findViewById (R.id.tip_tv);
                                                            if (tipTv != null) {
                                                                // The cast of view itself comes last, so a root that
                                                                // is not a LinearLayout throws ClassCastException
                                                                // only after every child lookup has succeeded.
                                                                return new AdvancedSetupBinding ((LinearLayout) view, articleTypeCategory, articleTypeRv, articleTypeTv, bgIv1, bgIv2, bgIv4, cancelTv, modificationRangeRv, okTv, readerLayout, readerTv, styleLayout, styleTv, tipTv);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the "package:id/entry" form. It throws Resources.NotFoundException
        // if id is not a known id.
        String resourceName = view.getResources().getResourceName (id);
        // A missing child surfaces as NullPointerException. For example, if bg_iv2 is absent but
        // the three views before it exist, id is R.id.bg_iv2 when the chain ends and the message
        // names bg_iv2, not any later id.
        throw new NullPointerException ("Missing required view with ID: ".concat (resourceName));
    }

    @NonNull
    public static AdvancedSetupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and does not attach, so the root gets no layout params from a parent
        // and is returned detached.
        return inflate (layoutInflater, null, false);
    }

    @NonNull
    public static AdvancedSetupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. The parent is passed only to
        // build layout params, and attaching is done once by addView below.
        View root = layoutInflater.inflate (R.layout.activity_advanced_setup, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true, a null viewGroup throws NullPointerException.
            viewGroup.addView (root);
        }
        // Binding the newly inflated root means a layout file lacking any of the fourteen ids
        // fails here, with the same NullPointerException that bind throws.
        return bind (root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view given to bind, typed as LinearLayout because bind cast it on the way
        // in.
        return this.rootView;
    }
}
