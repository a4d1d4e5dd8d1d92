/*
 * Wraps the inflated adapter_permission layout, a LinearLayout holding two text views, so callers
 * reach those views through typed final fields instead of repeated lookups. Both inflate overloads
 * end in bind. bind finds m_permission_tv and then m_tip_tv under the given root, and builds the
 * object only when both exist; otherwise it throws, naming the first missing ID. getRoot returns
 * the same root that bind received.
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

/**
 * 权限说明条目
 */
public final class AdapterPermissionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView permissionText;

    @NonNull
    public final TextView tipText;

    private AdapterPermissionBinding(@NonNull LinearLayout root, @NonNull TextView permissionText,
                                     @NonNull TextView tipText) {
        this.root = root;
        this.permissionText = permissionText;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AdapterPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false, so the parent only supplies layout params here and
        // adding is left to the flag below; with attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.adapter_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPermissionBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup fall through to the throw with id still holding
        // the ID last tried, e.g. m_tip_tv when only that view is absent.
        missingId:
        {
            id = R.id.m_permission_tv;
            TextView permissionText = rootView.findViewById(id);
            if (permissionText != null) {
                id = R.id.m_tip_tv;
                TextView tipText = rootView.findViewById(id);
                if (tipText != null) {
                    return new AdapterPermissionBinding((LinearLayout) rootView, permissionText, tipText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
