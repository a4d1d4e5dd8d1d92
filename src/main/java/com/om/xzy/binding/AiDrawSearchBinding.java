/*
 * Binds the activity_aidraw_wan_list_search layout: a RelativeLayout root holding a background
 * image, a search input, an included title bar, a SmartRefreshLayout, a RecyclerView, a
 * MagicIndicator and a ViewPager. bind resolves the children in the order bg_iv, etSearchInput,
 * include_title, refresh_layout, rv_list, tabView, vpPage, and throws naming the first missing id.
 * The included title bar is kept as its own TitleBarBinding made from the included view, rather
 * than as a raw view.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.om.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * AI搜索结果页面
 */

public final class AiDrawSearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    
    @NonNull
    public final ImageView bgImage;
    
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    
    @NonNull
    public final RecyclerView listView;
    
    @NonNull
    public final EditText searchInput;
    
    @NonNull
    public final MagicIndicator tabIndicator;
    
    /**
     * Built by TitleBarBinding.bind from the view with id include_title, instead of being stored
     * as a plain View.
     */
    @NonNull
    public final TitleBarBinding titleBar;
    
    @NonNull
    public final ViewPager pager;
    
    /**
     * The parameter order differs from the field declaration order, so any caller, which here is
     * only bind, must pass the views in the order listed in this signature.
     */
    private AiDrawSearchBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView bgImage,
            @NonNull EditText searchInput, @NonNull TitleBarBinding titleBar,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView listView,
            @NonNull MagicIndicator tabIndicator, @NonNull ViewPager pager) {
        this.rootLayout = rootLayout;
        this.bgImage = bgImage;
        this.searchInput = searchInput;
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        this.listView = listView;
        this.tabIndicator = tabIndicator;
        this.pager = pager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AiDrawSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiDrawSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent while not attaching lets the root take the parent's layout params but
        // keeps the returned view as the layout root that bind expects; when attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_aidraw_wan_list_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiDrawSearchBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.bg_iv;
            ImageView bgImage = rootView.findViewById(R.id.bg_iv);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.etSearchInput;
            EditText searchInput = rootView.findViewById(R.id.etSearchInput);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.include_title;
            // Read as a plain View because only TitleBarBinding.bind needs it; a missing
            // include_title ends the method here, before any nested binding is made.
            View titleBar = rootView.findViewById(R.id.include_title);
            if (titleBar == null) {
                break missingId;
            }
            // The nested binding is created before the remaining lookups, so if a later id such as
            // rv_list is missing, it is built and then discarded along with the exception.
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView listView = rootView.findViewById(R.id.rv_list);
            if (listView == null) {
                break missingId;
            }

            id = R.id.tabView;
            MagicIndicator tabIndicator = rootView.findViewById(R.id.tabView);
            if (tabIndicator == null) {
                break missingId;
            }

            id = R.id.vpPage;
            ViewPager pager = rootView.findViewById(R.id.vpPage);
            if (pager == null) {
                break missingId;
            }

            return new AiDrawSearchBinding((RelativeLayout) rootView, bgImage, searchInput,
                    binding_titleBar, refreshLayout, listView, tabIndicator, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
