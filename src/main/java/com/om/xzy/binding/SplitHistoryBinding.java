/*
 * Binds activity_split_history, a ConstraintLayout root with a background ImageView, a ListView
 * and a title bar. bind looks up bg_iv, m_history_lv and m_root_ll in that order and wraps the
 * last one through TitleBarBinding.bind. Any missing id ends in an exception that names it.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

/**
 * activity_split_history 布局的视图绑定
 */

public final class SplitHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    
    @NonNull
    public final ImageView bgImage;
    
    @NonNull
    public final ListView historyList;
    
    /**
     * Made from the view with id m_root_ll, not from an id named after the title bar, so renaming
     * that id in the layout breaks this lookup.
     */
    @NonNull
    public final TitleBarBinding titleBar;
    
    private SplitHistoryBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView bgImage,
            @NonNull ListView historyList, @NonNull TitleBarBinding titleBar) {
        this.rootLayout = rootLayout;
        this.bgImage = bgImage;
        this.historyList = historyList;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SplitHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplitHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take the parent's layout
        // params and still be the view that bind casts; attachToParent true requires a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.activity_split_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplitHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bg_iv;
            ImageView bgImage = rootView.findViewById(R.id.bg_iv);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.m_history_lv;
            ListView historyList = rootView.findViewById(R.id.m_history_lv);
            if (historyList == null) {
                break missingId;
            }

            id = R.id.m_root_ll;
            View titleBar = rootView.findViewById(R.id.m_root_ll);
            if (titleBar == null) {
                break missingId;
            }
            // Built only after m_root_ll is found; since this is the last lookup, no later failure
            // in this method can discard the nested binding.
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            return new SplitHistoryBinding((ConstraintLayout) rootView, bgImage, historyList,
                    binding_titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
