/*
 * Exposes the three required children of the dialog_download layout, a ProgressBar and two
 * TextViews under a LinearLayout root. inflate builds the tree and hands it to bind. bind looks up
 * progress_bar, progress_tv and txt_info in that order and throws on the first one missing, naming
 * its ID. Once an instance is built, every field holds a view.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class DialogDownloadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressTv;

    @NonNull
    public final TextView txtInfo;

    private DialogDownloadBinding(@NonNull LinearLayout rootLayout,
            @NonNull ProgressBar progressBar, @NonNull TextView progressTv, @NonNull TextView txtInfo) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.progressTv = progressTv;
        this.txtInfo = txtInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent layout params. Attach must stay false,
        // because otherwise addView would be called on null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the layout root, which bind
        // then casts to LinearLayout. The manual addView attaches it only when asked.
        View root = inflater.inflate(R.layout.dialog_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDownloadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_tv;
            TextView progressTv = rootView.findViewById(R.id.progress_tv);
            if (progressTv == null) {
                break missingId;
            }

            id = R.id.txt_info;
            TextView txtInfo = rootView.findViewById(R.id.txt_info);
            if (txtInfo == null) {
                break missingId;
            }

            return new DialogDownloadBinding((LinearLayout) rootView, progressBar, progressTv, txtInfo);
        }
        // id still holds the ID whose lookup failed, and getResourceName turns it into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
