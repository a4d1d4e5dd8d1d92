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

/**
 * Binding for R.layout.dialog_rename2 with cancel, input and submit views. All three must exist
 * for bind to succeed.
 */
public final class RenameDialogBinding implements ViewBinding {
    @NonNull
    public final TextView cancelText;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText renameEditText;
    @NonNull
    public final TextView submitText;

    private RenameDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText, @NonNull EditText renameEditText, @NonNull TextView submitText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.renameEditText = renameEditText;
        this.submitText = submitText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RenameDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RenameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added manually. A null parent with attachToParent true throws at
        // addView.
        View root = inflater.inflate(R.layout.dialog_rename2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RenameDialogBinding bind(@NonNull View rootView) {
        // i is reassigned before each lookup, so the failure path names the first of cancel_tv,
        // rename_et, submit_tv that is missing.
        int i = R.id.cancel_tv;
        TextView textView = (TextView) rootView.findViewById(i);
        if (textView != null) {
            i = R.id.rename_et;
            EditText editText = (EditText) rootView.findViewById(i);
            if (editText != null) {
                i = R.id.submit_tv;
                TextView textView2 = (TextView) rootView.findViewById(i);
                if (textView2 != null) {
                    // Argument order follows the constructor: cancel, edit text, submit. Swapping
                    // the two TextViews would compile but bind the wrong views. The root must be a
                    // LinearLayout.
                    return new RenameDialogBinding((LinearLayout) rootView, textView, editText, textView2);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
