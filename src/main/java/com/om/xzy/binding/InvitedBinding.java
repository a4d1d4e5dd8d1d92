/*
 * Maps the activity_invited layout to five typed child views under a LinearLayoutCompat root: a
 * back image, a refresh text, an inner LinearLayout, a SlidingTabLayout and a ViewPager. inflate
 * creates the tree and delegates to bind. bind resolves all five ids in sequence and only then
 * builds the instance, so a caller holding an InvitedBinding can use every field without null
 * checks.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.om.app.R;

public final class InvitedBinding implements ViewBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView refreshText;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Kept private and typed as LinearLayoutCompat. getRoot is the only way to reach it, and it
     * returns the same view that bind received.
     */
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final SlidingTabLayout slidingTabs;
    @NonNull
    public final ViewPager viewPager;

    private InvitedBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView backImage, @NonNull TextView refreshText, @NonNull LinearLayout rootLayout, @NonNull SlidingTabLayout slidingTabs, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.refreshText = refreshText;
        this.rootLayout = rootLayout;
        this.slidingTabs = slidingTabs;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    @NonNull
    public static InvitedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InvitedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded, so the inflater only borrows parent for layout params.
        // The explicit addView below does the attaching, which means a true flag with a null
        // parent throws.
        View root = inflater.inflate(R.layout.activity_invited, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvitedBinding bind(@NonNull View rootView) {
        // Lookups run back image, refresh text, m_root_ll, tab strip, then pager. id holds the
        // current id, so the exception names the first one not found.
        int id = R.id.m_back_iv;
        ImageView backImage = (ImageView) rootView.findViewById(id);
        if (backImage != null) {
            id = R.id.m_refresh_tv;
            TextView refreshText = (TextView) rootView.findViewById(id);
            if (refreshText != null) {
                // This lookup is cast to LinearLayout, so it cannot be the LinearLayoutCompat
                // root. It is a separate view below the root, exposed as rootLayout alongside
                // getRoot.
                id = R.id.m_root_ll;
                LinearLayout rootLayout = (LinearLayout) rootView.findViewById(id);
                if (rootLayout != null) {
                    id = R.id.m_slide_tab;
                    SlidingTabLayout slidingTabs = (SlidingTabLayout) rootView.findViewById(id);
                    if (slidingTabs != null) {
                        id = R.id.vp;
                        ViewPager viewPager = (ViewPager) rootView.findViewById(id);
                        if (viewPager != null) {
                            // Casting rootView to LinearLayoutCompat assumes bind got the layout's
                            // own root. Any other view type fails with ClassCastException, even if
                            // all five ids were found.
                            return new InvitedBinding((LinearLayoutCompat) rootView, backImage, refreshText, rootLayout, slidingTabs, viewPager);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
