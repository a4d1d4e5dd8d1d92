/*
 * Exposes the dialog_rename2 layout as a cancel text, an EditText for the new name and a submit
 * text, all under a LinearLayout root. Either inflate overload builds the tree and calls bind.
 * bind can also be called on an existing view tree, provided its root is a LinearLayout containing
 * the three ids. Every returned instance has all three fields set, since the constructor is
 * private and only bind calls it.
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
        // This always inflates with attach set to false, so parent supplies layout params only.
        // The view joins parent solely through the addView below, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_rename2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RenameDialogBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the failure path names the first of cancel_tv,
        // rename_et, submit_tv that is missing.
        int id = R.id.cancel_tv;
        TextView cancelText = (TextView) rootView.findViewById(id);
        if (cancelText != null) {
            id = R.id.rename_et;
            EditText renameEditText = (EditText) rootView.findViewById(id);
            if (renameEditText != null) {
                id = R.id.submit_tv;
                TextView submitText = (TextView) rootView.findViewById(id);
                if (submitText != null) {
                    // All three lookups succeeded, so this is the only successful exit. Any null
                    // skips straight to the exception.
                    return new RenameDialogBinding((LinearLayout) rootView, cancelText, renameEditText, submitText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
