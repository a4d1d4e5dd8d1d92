/*
 * Binds the fragment_work_assistant layout, a LinearLayout root holding a SlidingTabLayout, a
 * search text view and a ViewPager, to typed fields. inflate creates the tree and calls bind. bind
 * resolves the three ids in order and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.om.app.R;

public final class WorkAssistantFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the flyco SlidingTabLayout. A view with this id that is of any other class makes
     * the assignment in bind throw a ClassCastException.
     */
    @NonNull
    public final SlidingTabLayout mSlideTab;

    @NonNull
    public final AppCompatTextView tvSearch;

    @NonNull
    public final ViewPager viewpager;

    private WorkAssistantFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull SlidingTabLayout mSlideTab, @NonNull AppCompatTextView tvSearch,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.mSlideTab = mSlideTab;
        this.tvSearch = tvSearch;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WorkAssistantFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and no attaching, so no parent layout parameters are
        // applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkAssistantFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_work_assistant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorkAssistantFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Example: if tv_search is absent, m_slide_tab resolves and id is set to R.id.tv_search.
        // The break then skips the viewpager lookup and the constructor, and the exception names
        // the tv_search resource.
        missingId: {
            id = R.id.m_slide_tab;
            SlidingTabLayout mSlideTab = rootView.findViewById(id);
            if (mSlideTab == null) {
                break missingId;
            }

            id = R.id.tv_search;
            AppCompatTextView tvSearch = rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            return new WorkAssistantFragmentBinding((LinearLayout) rootView, mSlideTab, tvSearch,
                    viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
