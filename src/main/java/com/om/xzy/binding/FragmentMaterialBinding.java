/*
 * Binds the fragment_material layout. inflate inflates it and bind finds a SlidingTabLayout and a
 * ViewPager by ID under the LinearLayout root. Both must exist: the first missing one ends bind
 * with a NullPointerException naming its resource, so a returned instance always holds both views.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.om.app.R;

public final class FragmentMaterialBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final SlidingTabLayout slideTabLayout;

    @NonNull
    public final ViewPager viewPager;

    private FragmentMaterialBinding(
            @NonNull LinearLayout root,
            @NonNull SlidingTabLayout slideTabLayout,
            @NonNull ViewPager viewPager
    ) {
        this.root = root;
        this.slideTabLayout = slideTabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to the inflater only for layout parameters. When attachToParent is true, the
     * view is added to parent here, so parent must then be non-null.
     */
    @NonNull
    public static FragmentMaterialBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(R.layout.fragment_material, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentMaterialBinding bind(@NonNull View rootView) {
        // id is updated before each lookup. The message reports m_slide_tab if the tab view is
        // missing, and viewpager only when the tab view was found.
        int id = R.id.m_slide_tab;
        missingId: {
            SlidingTabLayout slideTabLayout = rootView.findViewById(id);
            if (slideTabLayout == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Assumes the outermost element is a LinearLayout; any other root type throws
            // ClassCastException.
            return new FragmentMaterialBinding(
                    (LinearLayout) rootView,
                    slideTabLayout,
                    viewPager
            );
        }

        throw new NullPointerException(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(id)
        );
    }
}
