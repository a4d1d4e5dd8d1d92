/*
 * Binds the item_ai_draw_play_template layout, a ConstraintLayout holding a CircleImageView and a
 * TextView, to two typed fields. bind looks up both IDs and throws naming the first one it cannot
 * find.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.CircleImageView;

public final class ItemAiDrawPlayTemplateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView nameText;

    private ItemAiDrawPlayTemplateBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull CircleImageView avatarImage,
                                          @NonNull TextView nameText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiDrawPlayTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAiDrawPlayTemplateBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false gives the root LayoutParams from that parent
        // and returns the item root itself; insertion happens only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_ai_draw_play_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiDrawPlayTemplateBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // Checked first, so if both views are missing the exception names ivImg.
            id = R.id.ivImg;
            CircleImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            // tvName is also used by the video backdrop item layout; only views inside this
            // rootView are searched, so the shared ID causes no confusion.
            id = R.id.tvName;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            return new ItemAiDrawPlayTemplateBinding((ConstraintLayout) rootView, avatarImage,
                    nameText);
        }
        // Reached only by break, with id holding ivImg or tvName, whichever lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
