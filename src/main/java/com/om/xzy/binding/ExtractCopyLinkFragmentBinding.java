/*
 * Binds the fragment_extract_copy_link layout, whose root is a ScrollView, to twenty-one of its
 * child views plus the root itself. Fragment code can then reach the link and result edit fields,
 * text views, layouts, image views, the RecyclerView and the marquee view without its own lookups.
 * Instances come from bind, called either directly with an inflated view or through the two
 * inflate overloads. bind resolves the IDs in a fixed order and stops at the first one not found,
 * throwing an exception that names it; otherwise every public field is non-null.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * A view binding file representing the layout resource as {@link R.layout#fragment_extract_copy_link}.
 */
public final class ExtractCopyLinkFragmentBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; bind stores the same ScrollView both here and in the
     * public scrollView field.
     */
    @NonNull
    private final ScrollView root;
    
    @NonNull
    public final ImageView icPromptSample;
    
    @NonNull
    public final LinearLayout bottomLayout;
    
    @NonNull
    public final LinearLayout clearLinkLayout;
    
    @NonNull
    public final LinearLayout clearTextLayout;
    
    @NonNull
    public final LinearLayout createBottomLayout;
    
    @NonNull
    public final TextView createText;
    
    @NonNull
    public final TextView extractText;
    
    @NonNull
    public final EditText linkEdit;
    
    @NonNull
    public final LinearLayout picLayout;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    @NonNull
    public final EditText resultEdit;
    
    @NonNull
    public final LinearLayout resultLayout;
    
    @NonNull
    public final TextView rewriteText;
    
    @NonNull
    public final LinearLayout selectLayout;
    
    @NonNull
    public final ImageView selectPic;
    
    @NonNull
    public final TextView sureText;
    
    @NonNull
    public final TextView tipText;
    
    @NonNull
    public final LinearLayout vipLayout;
    
    @NonNull
    public final MarqueeView marqueeView;
    
    @NonNull
    public final ImageView promptRightArrow;
    
    /**
     * Typed as a plain View, so a view of any type with the prompt_seg ID satisfies bind's check.
     */
    @NonNull
    public final View promptSeg;
    
    /**
     * Not looked up by ID: it is the root view itself cast to ScrollView, so it always refers to
     * the same object as root.
     */
    @NonNull
    public final ScrollView scrollView;
    
    /**
     * Private so instances exist only after bind has resolved every reference. Several parameters
     * share a type, so the parameter order must match the argument order in bind; a swap would
     * still compile but would wire the wrong views.
     */
    private ExtractCopyLinkFragmentBinding(@NonNull ScrollView root,
            @NonNull ImageView icPromptSample,
            @NonNull LinearLayout bottomLayout, @NonNull LinearLayout clearLinkLayout,
            @NonNull LinearLayout clearTextLayout, @NonNull LinearLayout createBottomLayout,
            @NonNull TextView createText, @NonNull TextView extractText, @NonNull EditText linkEdit,
            @NonNull LinearLayout picLayout, @NonNull RecyclerView recyclerView,
            @NonNull EditText resultEdit, @NonNull LinearLayout resultLayout,
            @NonNull TextView rewriteText, @NonNull LinearLayout selectLayout,
            @NonNull ImageView selectPic, @NonNull TextView sureText, @NonNull TextView tipText,
            @NonNull LinearLayout vipLayout, @NonNull MarqueeView marqueeView,
            @NonNull ImageView promptRightArrow, @NonNull View promptSeg,
            @NonNull ScrollView scrollView) {
        this.root = root;
        this.icPromptSample = icPromptSample;
        this.bottomLayout = bottomLayout;
        this.clearLinkLayout = clearLinkLayout;
        this.clearTextLayout = clearTextLayout;
        this.createBottomLayout = createBottomLayout;
        this.createText = createText;
        this.extractText = extractText;
        this.linkEdit = linkEdit;
        this.picLayout = picLayout;
        this.recyclerView = recyclerView;
        this.resultEdit = resultEdit;
        this.resultLayout = resultLayout;
        this.rewriteText = rewriteText;
        this.selectLayout = selectLayout;
        this.selectPic = selectPic;
        this.sureText = sureText;
        this.tipText = tipText;
        this.vipLayout = vipLayout;
        this.marqueeView = marqueeView;
        this.promptRightArrow = promptRightArrow;
        this.promptSeg = promptSeg;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ExtractCopyLinkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExtractCopyLinkFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so layout parameters still come from the parent, then adds
        // the view to the parent only when asked; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_extract_copy_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExtractCopyLinkFragmentBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; after a break it identifies which view was
        // missing.
        int id;
        // The labeled block lets any failed lookup jump straight past the constructor call to the
        // exception below. The checks run top to bottom, so when several views are missing only
        // the first one in this order is named.
        missingId: {
            id = R.id.ic_prompt_sample;
            ImageView icPromptSample = rootView.findViewById(id);
            if (icPromptSample == null) {
                break missingId;
            }

            id = R.id.m_bottom_ll;
            LinearLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.m_clear_link_ll;
            LinearLayout clearLinkLayout = rootView.findViewById(id);
            if (clearLinkLayout == null) {
                break missingId;
            }

            id = R.id.m_clear_txt_ll;
            LinearLayout clearTextLayout = rootView.findViewById(id);
            if (clearTextLayout == null) {
                break missingId;
            }

            id = R.id.m_create_bottom_ll;
            LinearLayout createBottomLayout = rootView.findViewById(id);
            if (createBottomLayout == null) {
                break missingId;
            }

            id = R.id.m_create_tv;
            TextView createText = rootView.findViewById(id);
            if (createText == null) {
                break missingId;
            }

            id = R.id.m_extract_tv;
            TextView extractText = rootView.findViewById(id);
            if (extractText == null) {
                break missingId;
            }

            id = R.id.m_link_et;
            EditText linkEdit = rootView.findViewById(id);
            if (linkEdit == null) {
                break missingId;
            }

            id = R.id.m_pic_ll;
            LinearLayout picLayout = rootView.findViewById(id);
            if (picLayout == null) {
                break missingId;
            }

            id = R.id.m_recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.m_result_et;
            EditText resultEdit = rootView.findViewById(id);
            if (resultEdit == null) {
                break missingId;
            }

            id = R.id.m_result_ll;
            LinearLayout resultLayout = rootView.findViewById(id);
            if (resultLayout == null) {
                break missingId;
            }

            id = R.id.m_rewrite_tv;
            TextView rewriteText = rootView.findViewById(id);
            if (rewriteText == null) {
                break missingId;
            }

            id = R.id.m_select_ll;
            LinearLayout selectLayout = rootView.findViewById(id);
            if (selectLayout == null) {
                break missingId;
            }

            id = R.id.m_select_pic;
            ImageView selectPic = rootView.findViewById(id);
            if (selectPic == null) {
                break missingId;
            }

            id = R.id.m_sure_tv;
            TextView sureText = rootView.findViewById(id);
            if (sureText == null) {
                break missingId;
            }

            id = R.id.m_tip_tv;
            TextView tipText = rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.m_vip_ll;
            LinearLayout vipLayout = rootView.findViewById(id);
            if (vipLayout == null) {
                break missingId;
            }

            // findViewById is generic, so the result is cast to the imported MarqueeView type on
            // assignment. A view of another type with this ID throws ClassCastException rather
            // than the missing-view error, and the same holds for every typed lookup here.
            id = R.id.marquee_view;
            MarqueeView marqueeView = rootView.findViewById(id);
            if (marqueeView == null) {
                break missingId;
            }

            id = R.id.prompt_right_arrow;
            ImageView promptRightArrow = rootView.findViewById(id);
            if (promptRightArrow == null) {
                break missingId;
            }

            id = R.id.prompt_seg;
            View promptSeg = rootView.findViewById(id);
            if (promptSeg == null) {
                break missingId;
            }

            // Casts the root; a root of any other type throws ClassCastException here, before the
            // constructor runs.
            ScrollView scrollView = (ScrollView) rootView;

            return new ExtractCopyLinkFragmentBinding((ScrollView) rootView, icPromptSample,
                    bottomLayout, clearLinkLayout, clearTextLayout, createBottomLayout, createText,
                    extractText, linkEdit, picLayout, recyclerView, resultEdit, resultLayout,
                    rewriteText, selectLayout, selectPic, sureText, tipText, vipLayout,
                    marqueeView, promptRightArrow, promptSeg, scrollView);
        }
        // Converts the numeric ID to its resource name in package:type/entry form so the exception
        // text names the view. For example, the name ends in id/m_link_et when the link field is
        // absent.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
