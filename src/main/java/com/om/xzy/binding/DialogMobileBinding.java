/*
 * Binds the dialog_mobile layout, a RelativeLayout with a close image, a confirm text and a
 * phone-number EditText, into final fields. inflate and bind share one path: the view tree is
 * built, optionally added to parent, then searched for m_close_iv, m_sure_tv and m_telephone_et in
 * that order. The binding is constructed only when all three are found. The first absent ID ends
 * the search and is reported in a NullPointerException.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

/**
 * 手机号码弹窗布局
 */
public final class DialogMobileBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView sureText;

    /**
     * Typed as EditText, so a view of another type under m_telephone_et would fail the assignment
     * from findViewById with ClassCastException.
     */
    @NonNull
    public final EditText telephoneEdit;

    private DialogMobileBinding(@NonNull RelativeLayout root, @NonNull ImageView closeImage,
                                @NonNull TextView sureText, @NonNull EditText telephoneEdit) {
        this.root = root;
        this.closeImage = closeImage;
        this.sureText = sureText;
        this.telephoneEdit = telephoneEdit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_mobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMobileBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.m_close_iv;
            ImageView closeImage = rootView.findViewById(id);
            if (closeImage != null) {
                id = R.id.m_sure_tv;
                TextView sureText = rootView.findViewById(id);
                if (sureText != null) {
                    // Reached only after both earlier views were found; if this lookup fails, id
                    // already holds m_telephone_et for the message below.
                    id = R.id.m_telephone_et;
                    EditText telephoneEdit = rootView.findViewById(id);
                    if (telephoneEdit != null) {
                        return new DialogMobileBinding((RelativeLayout) rootView, closeImage, sureText,
                                telephoneEdit);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
