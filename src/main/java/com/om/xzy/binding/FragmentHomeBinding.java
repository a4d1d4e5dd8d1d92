/*
 * Holds typed references to the fragment_home layout, whose root is a LinearLayout. It contains a
 * grid, several image icons, a MagicIndicator tab strip, a top LinearLayout, a text view, a plain
 * View and a ViewPager. Both inflate overloads feed the inflated root to bind. bind resolves all
 * ten children by id in a fixed order and either returns a fully populated instance or throws for
 * the first missing id. The fields are final, so they keep pointing at the same views for the
 * binding's lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.om.baseutils.widget.GridViewForScrollView;
import com.om.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Typed as GridViewForScrollView, so the view under hot_creation_gv must be that class or a
     * subclass, or the lookup's cast fails.
     */
    @NonNull
    public final GridViewForScrollView hotCreationGrid;

    @NonNull
    public final ImageView aiPlayIcon;

    @NonNull
    public final ImageView aiVideoIcon;

    @NonNull
    public final ImageView createIcon;

    @NonNull
    public final MagicIndicator slideTab;

    @NonNull
    public final ImageView yearEndIcon;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final TextView oppoTips;

    /**
     * Stored from the id R.id.view as a plain View, so any widget type under that id is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ViewPager viewPager;

    private FragmentHomeBinding(@NonNull LinearLayout rootView,
            @NonNull GridViewForScrollView hotCreationGrid, @NonNull ImageView aiPlayIcon,
            @NonNull ImageView aiVideoIcon, @NonNull ImageView createIcon,
            @NonNull MagicIndicator slideTab, @NonNull ImageView yearEndIcon,
            @NonNull LinearLayout topLayout, @NonNull TextView oppoTips, @NonNull View divider,
            @NonNull ViewPager viewPager) {
        this.root = rootView;
        this.hotCreationGrid = hotCreationGrid;
        this.aiPlayIcon = aiPlayIcon;
        this.aiVideoIcon = aiVideoIcon;
        this.createIcon = createIcon;
        this.slideTab = slideTab;
        this.yearEndIcon = yearEndIcon;
        this.topLayout = topLayout;
        this.oppoTips = oppoTips;
        this.divider = divider;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout params come from parent while attachment is left to the check below. The
        // return value is therefore always fragment_home's root, never the parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup. After a break it still holds the id that came back
        // null, and the code after the block turns that id into a readable name.
        missingId: {
            id = R.id.hot_creation_gv;;
            GridViewForScrollView hotCreationGrid = rootView.findViewById(id);
            if (hotCreationGrid == null) {
                break missingId;
            }

            id = R.id.iv_aiPlay;;
            ImageView aiPlayIcon = rootView.findViewById(id);
            if (aiPlayIcon == null) {
                break missingId;
            }

            id = R.id.iv_aiVideo;;
            ImageView aiVideoIcon = rootView.findViewById(id);
            if (aiVideoIcon == null) {
                break missingId;
            }

            id = R.id.m_create_iv;;
            ImageView createIcon = rootView.findViewById(id);
            if (createIcon == null) {
                break missingId;
            }

            id = R.id.m_slide_tab;;
            // MagicIndicator is the tab strip type from the magicindicator library; a view of
            // another type under m_slide_tab fails at this assignment with ClassCastException.
            MagicIndicator slideTab = rootView.findViewById(id);
            if (slideTab == null) {
                break missingId;
            }

            id = R.id.m_year_end_iv;;
            ImageView yearEndIcon = rootView.findViewById(id);
            if (yearEndIcon == null) {
                break missingId;
            }

            id = R.id.top_ll;;
            LinearLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tv_oppo_tips;;
            TextView oppoTips = rootView.findViewById(id);
            if (oppoTips == null) {
                break missingId;
            }

            id = R.id.view;;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.viewpager;;
            // The last lookup; reaching the constructor below means all ten views were found.
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout. The argument order must
            // match the constructor's parameters, because several neighbours are ImageView and
            // would still compile if swapped.
            return new FragmentHomeBinding((LinearLayout) rootView, hotCreationGrid, aiPlayIcon,
                    aiVideoIcon, createIcon, slideTab, yearEndIcon, topLayout, oppoTips, divider,
                    viewPager);
        }
        // Example: if top_ll is missing, the first six lookups succeed, id holds R.id.top_ll, and
        // the message ends with that resource's full name; later ids are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
