/*
 * Binds the item_ai_draw_list_new layout, a ConstraintLayout root holding a CircleImageView and a
 * name TextView, for use as one list row. inflate builds the row and passes its root to bind. bind
 * looks up ivImg and then tvName, and throws naming the first id it does not find.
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

//Item_AI列表item

public final class AiDrawListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    
    @NonNull
    public final CircleImageView avatarImage;
    
    @NonNull
    public final TextView nameText;
    
    private AiDrawListItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull CircleImageView avatarImage, @NonNull TextView nameText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AiDrawListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiDrawListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets the row take layout params from it while the
        // returned view stays the row itself; the row is added only when attachToParent is true,
        // and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_ai_draw_list_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiDrawListItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.ivImg;
            CircleImageView avatarImage = rootView.findViewById(R.id.ivImg);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView nameText = rootView.findViewById(R.id.tvName);
            if (nameText == null) {
                break missingId;
            }

            // The cast requires the view passed to bind to be a ConstraintLayout, the root type of
            // this layout; any other root type fails here even if both ids were found.
            return new AiDrawListItemBinding((ConstraintLayout) rootView, avatarImage, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
