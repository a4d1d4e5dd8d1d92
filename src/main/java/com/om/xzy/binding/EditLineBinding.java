/*
 * Binds the activity_edit_line layout to typed fields for its seven child views under a
 * LinearLayout root. Callers inflate through inflate, which passes the new root to bind, or call
 * bind on an existing view. bind checks each ID in a fixed order, keeps the last one tried, and
 * throws with that ID's resource name on the first miss. Otherwise it hands every view to the
 * private constructor, so all fields are non-null once an instance exists.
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
import com.om.xzy.widget.ChineseNumberEditText;

public final class EditLineBinding implements ViewBinding {
    /**
     * This is the view passed to bind, returned by getRoot.
     */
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

    /**
     * This LinearLayout is found under R.id.rl_ai_create_title. It is a descendant of the root,
     * not the root itself.
     */
    @NonNull
    public final LinearLayout createTitleLayout;

    @NonNull
    public final TextView goTelText;

    @NonNull
    public final TextView saveText;

    /**
     * The constructor is private, so instances come only from bind, after all its null checks.
     */
    private EditLineBinding(@NonNull LinearLayout root, @NonNull ChineseNumberEditText inputEditText, @NonNull ImageView backImage, @NonNull LinearLayout deleteLayout, @NonNull TextView sizeText, @NonNull LinearLayout createTitleLayout, @NonNull TextView goTelText, @NonNull TextView saveText) {
        this.root = root;
        this.inputEditText = inputEditText;
        this.backImage = backImage;
        this.deleteLayout = deleteLayout;
        this.sizeText = sizeText;
        this.createTitleLayout = createTitleLayout;
        this.goTelText = goTelText;
        this.saveText = saveText;
    }

    @NonNull
    public static EditLineBinding bind(@NonNull View view) {
        // The order of checks is et_input, m_back_iv, m_delete_ll, m_size_tv, rl_ai_create_title,
        // tv_go_tel, tv_save. For example, a layout that lacks only tv_go_tel fails with id equal
        // to R.id.tv_go_tel.
        int id = R.id.et_input;
        ChineseNumberEditText inputEditText = (ChineseNumberEditText) view.findViewById(R.id.et_input);
        if (inputEditText != null) {
            id = R.id.m_back_iv;
            ImageView backImage = (ImageView) view.findViewById(R.id.m_back_iv);
            if (backImage != null) {
                id = R.id.m_delete_ll;
                LinearLayout deleteLayout = (LinearLayout) view.findViewById(R.id.m_delete_ll);
                if (deleteLayout != null) {
                    id = R.id.m_size_tv;
                    TextView sizeText = (TextView) view.findViewById(R.id.m_size_tv);
                    if (sizeText != null) {
                        id = R.id.rl_ai_create_title;
                        LinearLayout createTitleLayout = (LinearLayout) view.findViewById(R.id.rl_ai_create_title);
                        if (createTitleLayout != null) {
                            id = R.id.tv_go_tel;
                            TextView goTelText = (TextView) view.findViewById(R.id.tv_go_tel);
                            if (goTelText != null) {
                                id = R.id.tv_save;
                                TextView saveText = (TextView) view.findViewById(R.id.tv_save);
                                if (saveText != null) {
                                    // The cast of view to LinearLayout is not null-checked. A root
                                    // of another type throws ClassCastException instead of the
                                    // missing-view exception.
                                    return new EditLineBinding((LinearLayout) view, inputEditText, backImage, deleteLayout, sizeText, createTitleLayout, goTelText, saveText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control reaches this throw only through a failed lookup, with id naming that lookup's
        // ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static EditLineBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the inflated root has no layout params from a container and is
        // not attached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static EditLineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The resource inflated is R.layout.activity_edit_line. A layout whose IDs do not match
        // the lookups in bind would fail there.
        View root = layoutInflater.inflate(R.layout.activity_edit_line, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null; the child is added only after
        // inflation.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
