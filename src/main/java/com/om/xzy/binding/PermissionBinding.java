/*
 * Binds the activity_permission layout, whose LinearLayout root contains a ListView that is looked
 * up by id. Both inflate overloads create the tree and pass it to bind, which can also be used on
 * an existing view. contentLayout and rootLayout end up as the same root object.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

/**
 * 权限管理页
 */

public final class PermissionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ListView permissionList;

    private PermissionBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout contentLayout, @NonNull ListView permissionList) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.permissionList = permissionList;
    }

    @NonNull
    public static PermissionBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId:
        {
            // The root is cast before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException even when the list is present.
            LinearLayout contentLayout = (LinearLayout) rootView;
            id = R.id.m_permission_lv;
            ListView permissionList = rootView.findViewById(id);
            if (permissionList == null) {
                // Breaking here skips the return. With only one lookup, the error can only name
                // m_permission_lv.
                break missingId;
            }
            return new PermissionBinding((LinearLayout) rootView, contentLayout, permissionList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
