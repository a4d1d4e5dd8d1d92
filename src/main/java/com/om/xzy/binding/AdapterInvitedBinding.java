/*
 * Binds the four child views of the adapter_invited layout, whose root is a ConstraintLayout, to
 * final typed fields. The views come from either inflate overload or from bind on an existing
 * view. bind looks up id_tv, name_tv, time_tv and title_view_bg in that order and throws on the
 * first one that is absent.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.om.app.R;

public final class AdapterInvitedBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final TextView idTv;

    @androidx.annotation.NonNull
    public final TextView nameTv;

    @androidx.annotation.NonNull
    public final TextView timeTv;

    /**
     * Typed as LinearLayoutCompat, so the view with id title_view_bg must be that class or a
     * subclass.
     */
    @androidx.annotation.NonNull
    public final LinearLayoutCompat titleBackground;

    private AdapterInvitedBinding(@androidx.annotation.NonNull ConstraintLayout rootLayout,
            @androidx.annotation.NonNull TextView idTv,
            @androidx.annotation.NonNull TextView nameTv,
            @androidx.annotation.NonNull TextView timeTv,
            @androidx.annotation.NonNull LinearLayoutCompat titleBackground) {
        this.rootLayout = rootLayout;
        this.idTv = idTv;
        this.nameTv = nameTv;
        this.timeTv = timeTv;
        this.titleBackground = titleBackground;
    }

    /**
     * When a lookup returns null, the break leaves id at that lookup's value, and the code after
     * the block resolves it to a resource name for the NullPointerException. A view that is
     * present but of another class instead fails at its cast with ClassCastException.
     */
    @androidx.annotation.NonNull
    public static AdapterInvitedBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.id_tv;
            TextView idTv = (TextView) rootView.findViewById(id);
            if (idTv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = (TextView) rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.time_tv;
            TextView timeTv = (TextView) rootView.findViewById(id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.title_view_bg;
            LinearLayoutCompat titleBackground = (LinearLayoutCompat) rootView.findViewById(id);
            if (titleBackground == null) {
                break missingId;
            }

            return new AdapterInvitedBinding((ConstraintLayout) rootView, idTv, nameTv, timeTv,
                    titleBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root has no LayoutParams until it is added to a container.
     */
    @androidx.annotation.NonNull
    public static AdapterInvitedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Passing a parent with attachToParent false gives the root LayoutParams built from that
     * parent without adding it. Passing true adds the root through addView and needs a non-null
     * parent.
     */
    @androidx.annotation.NonNull
    public static AdapterInvitedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_invited, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
