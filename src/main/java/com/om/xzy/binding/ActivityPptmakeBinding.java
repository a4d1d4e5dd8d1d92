/*
 * Turns the root of the activity_pptmake layout into one object holding typed references to its
 * tab strip, text view and pager. Both inflate overloads end in bind. bind looks up each child by
 * id in a fixed order and builds the object only when every lookup succeeds. Otherwise it throws
 * before any binding exists, so a caller never receives a partly filled one.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.om.app.R;
import com.om.xzy.widget.SegmentTabLayout2;

public final class ActivityPptmakeBinding implements ViewBinding {
    @NonNull
    public final SegmentTabLayout2 tabLayout;

    @NonNull
    public final TextView smallAppText;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    private final FrameLayout rootLayout;

    private ActivityPptmakeBinding(@NonNull FrameLayout rootLayout, @NonNull SegmentTabLayout2 tabLayout, @NonNull TextView smallAppText, @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.smallAppText = smallAppText;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityPptmakeBinding bind(@NonNull View view) {
        // Lookups run stl_top, tv_small_app, then viewpager, and id is reassigned just before each
        // one. After a null result, id therefore still holds the id that failed.
        int id = R.id.stl_top;
        SegmentTabLayout2 segmentTabLayout2 = (SegmentTabLayout2) view.findViewById(id);
        if (segmentTabLayout2 != null) {
            id = R.id.tv_small_app;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                id = R.id.viewpager;
                ViewPager viewPager = (ViewPager) view.findViewById(id);
                if (viewPager != null) {
                    // The cast requires the bound view itself to be a FrameLayout; any other root
                    // type throws ClassCastException here.
                    return new ActivityPptmakeBinding((FrameLayout) view, segmentTabLayout2, textView, viewPager);
                }
            }
        }
        // Reached only after a null lookup, and the message names that resource. For example, if
        // stl_top and tv_small_app resolve but viewpager does not, id holds R.id.viewpager and its
        // resource name is appended.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityPptmakeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityPptmakeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false with the parent still lets the parent supply layout params, while the
        // returned view stays the layout root that bind needs. With true, inflate would return the
        // parent instead. viewGroup must be non-null when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.activity_pptmake, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
