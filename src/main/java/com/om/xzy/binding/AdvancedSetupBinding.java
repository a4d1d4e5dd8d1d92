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
 * Holds typed references to the views of activity_advanced_setup, all looked up once in bind.
 * Every field is required, so an instance exists only if all fourteen child ids were found.
 */
public final class AdvancedSetupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout articleTypeCategory;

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
     * Arguments must follow field order. The three ImageViews map to bgIv1, bgIv2 and bgIv4 in
     * that order, so swapping same-typed parameters still compiles but wires the wrong view.
     */
    private AdvancedSetupBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull TextView textView2, @NonNull RecyclerView recyclerView2, @NonNull TextView textView3, @NonNull LinearLayout linearLayout3, @NonNull TextView textView4, @NonNull LinearLayout linearLayout4, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.rootView = linearLayout;
        this.articleTypeCategory = linearLayout2;
        this.articleTypeRv = recyclerView;
        this.articleTypeTv = textView;
        this.bgIv1 = imageView;
        this.bgIv2 = imageView2;
        this.bgIv4 = imageView3;
        this.cancelTv = textView2;
        this.modificationRangeRv = recyclerView2;
        this.okTv = textView3;
        this.readerLayout = linearLayout3;
        this.readerTv = textView4;
        this.styleLayout = linearLayout4;
        this.styleTv = textView5;
        this.tipTv = textView6;
    }

    @NonNull
    public static AdvancedSetupBinding bind(@NonNull View view) {
        // i always holds the id being looked up. After the first null lookup, the exception names
        // that id and not a later one.
        int i = R.id.article_type_category_ll;
        // findViewById also matches the view itself and searches its descendants. A view whose id
        // exists but has another type throws ClassCastException here, before the null check is
        // reached.
        LinearLayout linearLayout = (LinearLayout) view.findViewById (R.id.article_type_category_ll);
        if (linearLayout != null) {
            i = R.id.article_type_rv;
            RecyclerView recyclerView = (RecyclerView) view.findViewById (R.id.article_type_rv);
            if (recyclerView != null) {
                i = R.id.article_type_tv;
                TextView textView = (TextView) view.findViewById (R.id.article_type_tv);
                if (textView != null) {
                    i = R.id.bg_iv1;
                    ImageView imageView = (ImageView) view.findViewById (R.id.bg_iv1);
                    if (imageView != null) {
                        i = R.id.bg_iv2;
                        ImageView imageView2 = (ImageView) view.findViewById (R.id.bg_iv2);
                        if (imageView2 != null) {
                            i = R.id.bg_iv4;
                            ImageView imageView3 = (ImageView) view.findViewById (R.id.bg_iv4);
                            if (imageView3 != null) {
                                i = R.id.cancel_tv;
                                TextView textView2 = (TextView) view.findViewById (R.id.cancel_tv);
                                if (textView2 != null) {
                                    i = R.id.modification_range_rv;
                                    RecyclerView recyclerView2 = (RecyclerView) view.findViewById (R.id.modification_range_rv);
                                    if (recyclerView2 != null) {
                                        i = R.id.ok_tv;
                                        TextView textView3 = (TextView) view.findViewById (R.id.ok_tv);
                                        if (textView3 != null) {
                                            i = R.id.reader_ll;
                                            LinearLayout linearLayout2 = (LinearLayout) view.findViewById (R.id.reader_ll);
                                            if (linearLayout2 != null) {
                                                i = R.id.reader_tv;
                                                TextView textView4 = (TextView) view.findViewById (R.id.reader_tv);
                                                if (textView4 != null) {
                                                    i = R.id.style_ll;
                                                    LinearLayout linearLayout3 = (LinearLayout) view.findViewById (R.id.style_ll);
                                                    if (linearLayout3 != null) {
                                                        i = R.id.style_tv;
                                                        TextView textView5 = (TextView) view.findViewById (R.id.style_tv);
                                                        if (textView5 != null) {
                                                            i = R.id.tip_tv;
                                                            TextView textView6 = (TextView) view.findViewById (R.id.tip_tv);
                                                            if (textView6 != null) {
                                                                // The bound view itself is cast to LinearLayout.
                                                                // Binding any other root type throws
                                                                // ClassCastException, even when all children are
                                                                // present.
                                                                return new AdvancedSetupBinding ((LinearLayout) view, linearLayout, recyclerView, textView, imageView, imageView2, imageView3, textView2, recyclerView2, textView3, linearLayout2, textView4, linearLayout3, textView5, textView6);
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
        // if i is not a known id.
        String resourceName = view.getResources().getResourceName (i);
        throw new NullPointerException ("Missing required view with ID: ".concat (resourceName));
    }

    @NonNull
    public static AdvancedSetupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root's layout_ attributes are ignored and the view is
        // left detached.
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
        return bind (root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
