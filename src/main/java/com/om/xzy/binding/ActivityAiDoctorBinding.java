/*
 * Holds typed references to the seven child views of the activity_ai_doctor layout and to its
 * LinearLayout root. Either inflate overload builds the view tree and passes it to bind, which
 * finds each child by ID and hands them all to the private constructor. bind can also be called
 * directly on a view that was inflated elsewhere. An instance exists only after every lookup has
 * succeeded, so each public field is non-null and stays fixed for the life of the object.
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
import com.om.xzy.widget.ChineseNumberEditText;

public final class ActivityAiDoctorBinding implements ViewBinding {
    /**
     * This is the exact view passed to bind. It is private and reached only through getRoot.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView copyText;

    @NonNull
    public final LinearLayout createLayout;

    @NonNull
    public final TextView createText;

    @NonNull
    public final LinearLayout deleteLayout;

    @NonNull
    public final ChineseNumberEditText inputEditText;

    @NonNull
    public final EditText resultEditText;

    @NonNull
    public final TextView sizeText;

    /**
     * The constructor is private, so the only way to create an instance is through bind, after it
     * has null-checked every argument.
     */
    private ActivityAiDoctorBinding(@NonNull LinearLayout root, @NonNull TextView copyText, @NonNull LinearLayout createLayout, @NonNull TextView createText, @NonNull LinearLayout deleteLayout, @NonNull ChineseNumberEditText inputEditText, @NonNull EditText resultEditText, @NonNull TextView sizeText) {
        this.root = root;
        this.copyText = copyText;
        this.createLayout = createLayout;
        this.createText = createText;
        this.deleteLayout = deleteLayout;
        this.inputEditText = inputEditText;
        this.resultEditText = resultEditText;
        this.sizeText = sizeText;
    }

    @NonNull
    public static ActivityAiDoctorBinding bind(@NonNull View view) {
        // id always holds the ID of the lookup in progress, so the exception at the end names the
        // view that was missing. For example, if m_create_ll is absent, id is R.id.m_create_ll
        // when control falls out of the nested checks.
        int id = R.id.m_copy_tv;
        TextView copyText = (TextView) view.findViewById(R.id.m_copy_tv);
        if (copyText != null) {
            id = R.id.m_create_ll;
            LinearLayout createLayout = (LinearLayout) view.findViewById(R.id.m_create_ll);
            if (createLayout != null) {
                id = R.id.m_create_tv;
                TextView createText = (TextView) view.findViewById(R.id.m_create_tv);
                if (createText != null) {
                    id = R.id.m_delete_ll;
                    LinearLayout deleteLayout = (LinearLayout) view.findViewById(R.id.m_delete_ll);
                    if (deleteLayout != null) {
                        id = R.id.m_input_et;
                        ChineseNumberEditText inputEditText = (ChineseNumberEditText) view.findViewById(R.id.m_input_et);
                        if (inputEditText != null) {
                            id = R.id.m_result_tv;
                            EditText resultEditText = (EditText) view.findViewById(R.id.m_result_tv);
                            if (resultEditText != null) {
                                id = R.id.m_size_tv;
                                TextView sizeText = (TextView) view.findViewById(R.id.m_size_tv);
                                if (sizeText != null) {
                                    // The root is cast rather than looked up. A root that is not a
                                    // LinearLayout therefore fails with ClassCastException, not
                                    // with the missing-view message.
                                    return new ActivityAiDoctorBinding((LinearLayout) view, copyText, createLayout, createText, deleteLayout, inputEditText, resultEditText, sizeText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the stored int
        // ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityAiDoctorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is passed, so the root gets no layout params from a container and comes back
        // unattached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityAiDoctorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root, which is the view bind
        // expects as its argument.
        View root = layoutInflater.inflate(R.layout.activity_ai_doctor, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
