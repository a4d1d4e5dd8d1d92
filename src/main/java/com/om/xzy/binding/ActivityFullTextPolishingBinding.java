/*
 * Binds the activity_full_text_polishing layout and exposes its result text plus its save and
 * share containers as final fields. inflate builds the view tree and passes it to bind, which
 * looks up each child id in turn. The binding is built only when all three are found; otherwise
 * bind throws, naming the first missing id.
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
 * 全文润色
 */
public final class ActivityFullTextPolishingBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    /**
     * Taken from R.id.result_tv; the save and share fields come from save_ll and share_ll.
     */
    @NonNull
    public final TextView resultText;
    @NonNull
    public final LinearLayout saveLayout;
    @NonNull
    public final LinearLayout shareLayout;

    private ActivityFullTextPolishingBinding(@NonNull LinearLayout rootView,
                                             @NonNull TextView resultText,
                                             @NonNull LinearLayout saveLayout,
                                             @NonNull LinearLayout shareLayout) {
        this.root = rootView;
        this.resultText = resultText;
        this.saveLayout = saveLayout;
        this.shareLayout = shareLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityFullTextPolishingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFullTextPolishingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_full_text_polishing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFullTextPolishingBinding bind(@NonNull View rootView) {
        // id of the view that was looked up last, reported when it is missing
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id just
        // searched, so the code after the block knows which view was absent. For example, if
        // save_ll is missing, id equals R.id.save_ll and share_ll is never searched.
        missingId: {
            id = R.id.result_tv;
            TextView resultTv = rootView.findViewById(id);
            if (resultTv == null) {
                break missingId;
            }

            id = R.id.save_ll;
            LinearLayout saveLl = rootView.findViewById(id);
            if (saveLl == null) {
                break missingId;
            }

            id = R.id.share_ll;
            LinearLayout shareLl = rootView.findViewById(id);
            if (shareLl == null) {
                break missingId;
            }

            return new ActivityFullTextPolishingBinding((LinearLayout) rootView, resultTv, saveLl,
                    shareLl);
        }
        // Reached only after a failed lookup; the numeric id is turned into its resource name so
        // the exception message is readable.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
