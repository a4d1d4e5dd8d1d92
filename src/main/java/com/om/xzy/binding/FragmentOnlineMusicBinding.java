/*
 * Resolves the fragment_online_music layout into typed fields for a progress bar, a failure text,
 * a loading container, a SlidingTabLayout and a ViewPager. The inflate overloads create the view
 * tree and delegate to bind. bind checks the five children in a fixed order and returns a binding
 * only when all are present. A missing child stops the process with an exception naming its
 * resource, so a returned instance never holds a null field.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.om.app.R;

public final class FragmentOnlineMusicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView failTipText;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final SlidingTabLayout slidingTabs;

    @NonNull
    public final ViewPager viewPager;

    private FragmentOnlineMusicBinding(@NonNull LinearLayout rootLayout, @NonNull ProgressBar progressBar, @NonNull TextView failTipText, @NonNull LinearLayout loadingLayout, @NonNull SlidingTabLayout slidingTabs, @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.failTipText = failTipText;
        this.loadingLayout = loadingLayout;
        this.slidingTabs = slidingTabs;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentOnlineMusicBinding bind(@NonNull View view) {
        // Lookup order is checkProgressBar, fail_tip, loading_layout, tl_1, then vp. id is
        // overwritten just before each lookup, so it names the first null one.
        int id = R.id.checkProgressBar;
        ProgressBar progressBar = (ProgressBar) view.findViewById(id);
        if (progressBar != null) {
            id = R.id.fail_tip;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                id = R.id.loading_layout;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
                if (linearLayout != null) {
                    // tl_1 must resolve to a com.flyco.tablayout SlidingTabLayout; a view of
                    // another class there throws ClassCastException.
                    id = R.id.tl_1;
                    SlidingTabLayout slidingTabLayout = (SlidingTabLayout) view.findViewById(id);
                    if (slidingTabLayout != null) {
                        id = R.id.vp;
                        ViewPager viewPager = (ViewPager) view.findViewById(id);
                        if (viewPager != null) {
                            // The root is cast to LinearLayout, so the layout's top element must
                            // be one.
                            return new FragmentOnlineMusicBinding((LinearLayout) view, progressBar, textView, linearLayout, slidingTabLayout, viewPager);
                        }
                    }
                }
            }
        }
        // Example: if the first three children exist but tl_1 is absent, id equals R.id.tl_1 when
        // this line runs, and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentOnlineMusicBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given here, so the inflated root gets no layout params from a container.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FragmentOnlineMusicBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with false while still passing the parent means the parent shapes the layout
        // params. The returned root, not the parent, is what bind receives. viewGroup must be
        // non-null when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.fragment_online_music, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
