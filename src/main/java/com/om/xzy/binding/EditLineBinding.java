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

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

/**
 * Holds typed references to the views of the activity_edit_line layout. Every field is set once in
 * the constructor and is never null.
 */
public final class EditLineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ChineseNumberEditText inputEditText;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final LinearLayout deleteLayout;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final LinearLayout createTitleLayout;

    @NonNull
    public final TextView goTelText;

    @NonNull
    public final TextView saveText;

    private EditLineBinding(@NonNull LinearLayout linearLayout, @NonNull ChineseNumberEditText chineseNumberEditText, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull LinearLayout linearLayout3, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.root = linearLayout;
        this.inputEditText = chineseNumberEditText;
        this.backImage = imageView;
        this.deleteLayout = linearLayout2;
        this.sizeText = textView;
        this.createTitleLayout = linearLayout3;
        this.goTelText = textView2;
        this.saveText = textView3;
    }

    /**
     * Looks up each required child under view and fails on the first one that is absent. A
     * returned binding therefore always has all seven views.
     */
    @NonNull
    public static EditLineBinding bind(@NonNull View view) {
        // id is advanced before each lookup, so on failure it holds the ID of the view that was
        // not found, and the exception names it.
        int id = R.id.et_input;
        ChineseNumberEditText chineseNumberEditText = (ChineseNumberEditText) view.findViewById(R.id.et_input);
        if (chineseNumberEditText != null) {
            id = R.id.m_back_iv;
            ImageView imageView = (ImageView) view.findViewById(R.id.m_back_iv);
            if (imageView != null) {
                id = R.id.m_delete_ll;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.m_delete_ll);
                if (linearLayout != null) {
                    id = R.id.m_size_tv;
                    TextView textView = (TextView) view.findViewById(R.id.m_size_tv);
                    if (textView != null) {
                        id = R.id.rl_ai_create_title;
                        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.rl_ai_create_title);
                        if (linearLayout2 != null) {
                            id = R.id.tv_go_tel;
                            TextView textView2 = (TextView) view.findViewById(R.id.tv_go_tel);
                            if (textView2 != null) {
                                id = R.id.tv_save;
                                TextView textView3 = (TextView) view.findViewById(R.id.tv_save);
                                if (textView3 != null) {
                                    // The root itself is cast to LinearLayout. A layout whose root
                                    // is another type throws ClassCastException here.
                                    return new EditLineBinding((LinearLayout) view, chineseNumberEditText, imageView, linearLayout, textView, linearLayout2, textView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static EditLineBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static EditLineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is false, so the inflated root is returned and bound, not the parent.
        // viewGroup still supplies the layout params.
        View root = layoutInflater.inflate(R.layout.activity_edit_line, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null; the child is added only after
        // inflation.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
