/*
 * Turns the dialog_camera_limit layout into typed references: inflate builds the view tree and
 * passes its root to bind, which finds line1, m_close_iv and m_sure_tv by id and keeps them, plus
 * the LinearLayout root, in final fields. A caller reads the views from the fields and gives
 * getRoot() to whatever shows them. bind fails with NullPointerException if any of the three ids
 * is absent.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class CameraLimitDialogBinding implements ViewBinding {
    @NonNull
    public final View closeIcon;
    @NonNull
    public final View line1;
    @NonNull
    public final TextView sureText;
    @NonNull
    private final LinearLayout rootView;

    /**
     * The constructor is private, so every instance comes through bind, and bind only calls it
     * once all four references are non-null.
     */
    private CameraLimitDialogBinding(@NonNull LinearLayout rootView, @NonNull View line1, @NonNull View closeIcon, @NonNull TextView sureText) {
        this.rootView = rootView;
        this.line1 = line1;
        this.closeIcon = closeIcon;
        this.sureText = sureText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CameraLimitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraLimitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. Attach is false here
        // so the inflater does not add the view; the next step adds it instead, and when
        // attachToParent is true the parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_camera_limit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraLimitDialogBinding bind(@NonNull View rootView) {
        // Lookups run in the order line1, m_close_iv, m_sure_tv. id tracks the current one, so the
        // exception names the first id that is absent.
        int id = R.id.line1;
        View line1 = rootView.findViewById(id);
        if (line1 != null) {
            id = R.id.m_close_iv;
            View closeIcon = rootView.findViewById(id);
            if (closeIcon != null) {
                id = R.id.m_sure_tv;
                TextView sureText = (TextView) rootView.findViewById(id);
                if (sureText != null) {
                    return new CameraLimitDialogBinding((LinearLayout) rootView, line1, closeIcon, sureText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
