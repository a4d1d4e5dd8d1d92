/*
 * Binds the adapter_txt_word layout, a LinearLayout root with two images and two texts that are
 * found by id. inflate creates the tree, and bind resolves all four children before building the
 * instance. If a child is not found, bind throws a NullPointerException with the resource name of
 * the first missing one. Callers that already hold an inflated view can use bind on its own.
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

import com.om.app.R;

public final class WordItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView choiceImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final ImageView picImage;

    private WordItemBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView choiceImage, @NonNull TextView nameText, @NonNull TextView sizeText, @NonNull ImageView picImage) {
        this.rootLayout = rootLayout;
        this.choiceImage = choiceImage;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.picImage = picImage;
    }

    @NonNull
    public static WordItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The lookup order is m_choice_iv, m_name_tv, m_size_tv, pic. For example, if only pic is
        // missing, the first three lookups succeed and the message names pic.
        missingId:
        {
            id = R.id.m_choice_iv;
            ImageView choiceImage = (ImageView) rootView.findViewById(id);
            if (choiceImage == null) {
                break missingId;
            }
            id = R.id.m_name_tv;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.m_size_tv;
            TextView sizeText = rootView.findViewById(id);
            if (sizeText == null) {
                break missingId;
            }
            id = R.id.pic;
            ImageView picImage = rootView.findViewById(id);
            if (picImage == null) {
                break missingId;
            }
            // The root is cast last, so a wrong root type shows up as ClassCastException only when
            // every child was found.
            return new WordItemBinding((LinearLayout) rootView, choiceImage, nameText, sizeText, picImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching keeps the parent-derived layout params.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.adapter_txt_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
