/*
 * Binds the item_long_text_cata layout: a LinearLayout root with one TextView and two EditText
 * fields. Either inflate overload creates the layout and then calls bind. bind checks the three
 * IDs in order (m_cata_num, m_cata_rule, m_cata_title) and builds the binding only after all three
 * resolve.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class ItemLongTextCataBinding implements ViewBinding {

    /**
     * Root of the item layout, returned through getRoot.
     */
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView cataNum;
    @NonNull
    public final EditText cataRule;
    @NonNull
    public final EditText cataTitle;

    private ItemLongTextCataBinding(@NonNull LinearLayout root, @NonNull TextView cataNum,
            @NonNull EditText cataRule, @NonNull EditText cataTitle) {
        this.root = root;
        this.cataNum = cataNum;
        this.cataRule = cataRule;
        this.cataTitle = cataTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemLongTextCataBinding bind(@NonNull View rootView) {
        // Holds whichever ID was tried last, so a null result can be traced to its resource name.
        int id;
        // Nothing breaks this label. A failed null check simply ends the nesting and control moves
        // on to the error lines.
        missingId:
        {
            id = R.id.m_cata_num;
            TextView continueBtn = rootView.findViewById(id);
            if (continueBtn != null) {
                id = R.id.m_cata_rule;
                EditText cancelBtn = rootView.findViewById(id);
                if (cancelBtn != null) {
                    id = R.id.m_cata_title;
                    EditText finishBtn = rootView.findViewById(id);
                    if (finishBtn != null) {

                        // The three found views are passed in lookup order: number, rule, title.
                        // The root must be a LinearLayout for the cast to succeed.
                        return new ItemLongTextCataBinding((LinearLayout) rootView, continueBtn, cancelBtn, finishBtn);
                    }
                }
            }

        }
        // Example: if m_cata_rule is missing, m_cata_title is never searched and the message names
        // m_cata_rule.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemLongTextCataBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the item root is created without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLongTextCataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params, so the returned view stays the
        // item's own root. Attaching is done by the following addView.
        View root = inflater.inflate(R.layout.item_long_text_cata, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
