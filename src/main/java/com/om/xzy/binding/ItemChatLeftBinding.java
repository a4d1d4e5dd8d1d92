/*
 * Binds the item_chat_letf layout into typed references for three text views and a
 * CircleImageView. Inflating through either overload or binding an existing view goes through
 * bind. bind locates the four children in order and builds the object only when none is missing.
 * The exception it throws otherwise carries the resource name of the first absent child, which
 * makes a layout mismatch easy to trace.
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

import com.om.baseutils.widget.CircleImageView;
import com.om.app.R;

public final class ItemChatLeftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView aiSynthesisText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView deleteText;

    @NonNull
    public final CircleImageView headImage;

    private ItemChatLeftBinding(@NonNull LinearLayout rootLayout, @NonNull TextView aiSynthesisText, @NonNull TextView contentText, @NonNull TextView deleteText, @NonNull CircleImageView headImage) {
        this.rootLayout = rootLayout;
        this.aiSynthesisText = aiSynthesisText;
        this.contentText = contentText;
        this.deleteText = deleteText;
        this.headImage = headImage;
    }

    @NonNull
    public static ItemChatLeftBinding bind(@NonNull View view) {
        // Checks run ai_synthesis_statement, content_tv, del_tv, then head_iv, with id updated
        // before each so it always names the lookup just tried.
        int id = R.id.ai_synthesis_statement;
        TextView aiSynthesisText = (TextView) view.findViewById(id);
        if (aiSynthesisText != null) {
            id = R.id.content_tv;
            TextView contentText = (TextView) view.findViewById(id);
            if (contentText != null) {
                id = R.id.del_tv;
                TextView deleteText = (TextView) view.findViewById(id);
                if (deleteText != null) {
                    id = R.id.head_iv;
                    // head_iv must resolve to a com.om.baseutils CircleImageView; any other view
                    // class at that id throws ClassCastException.
                    CircleImageView headImage = (CircleImageView) view.findViewById(id);
                    if (headImage != null) {
                        // The bound view itself must be a LinearLayout for this cast to succeed.
                        return new ItemChatLeftBinding((LinearLayout) view, aiSynthesisText, contentText, deleteText, headImage);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemChatLeftBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a parent the root has no container-derived layout params.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemChatLeftBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with false still lets the parent supply layout params, and the layout root is
        // kept for bind. A null viewGroup with attachToParent true fails at addView.
        View root = layoutInflater.inflate(R.layout.item_chat_letf, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
