/*
 * Wraps the dialog_style layout in one object of final fields; its LinearLayout root holds a
 * ChineseNumberEditText input, a close image, a confirm text and a GridView. inflate builds or
 * attaches the tree and delegates to bind. bind looks the four views up in the fixed order
 * input_et, m_close_iv, m_sure_tv, mine_function_rv. The first missing one aborts the lookup and
 * its resource name goes into the exception, so later IDs are not checked in that case.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

/**
 * 样式弹窗布局
 */
public final class DialogStyleBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ChineseNumberEditText inputEdit;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView sureText;

    /**
     * Found under the ID mine_function_rv and typed as GridView, so the layout must declare a
     * GridView, or a subclass of it, under that ID.
     */
    @NonNull
    public final GridView functionGrid;

    private DialogStyleBinding(@NonNull LinearLayout root, @NonNull ChineseNumberEditText inputEdit,
                               @NonNull ImageView closeImage, @NonNull TextView sureText,
                               @NonNull GridView functionGrid) {
        this.root = root;
        this.inputEdit = inputEdit;
        this.closeImage = closeImage;
        this.sureText = sureText;
        this.functionGrid = functionGrid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation passes parent only for layout params; when attachToParent is true the view is
     * added through addView, and parent must not be null.
     */
    @NonNull
    public static DialogStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStyleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.input_et;
            ChineseNumberEditText inputEdit = rootView.findViewById(id);
            if (inputEdit != null) {
                id = R.id.m_close_iv;
                ImageView closeImage = rootView.findViewById(id);
                if (closeImage != null) {
                    id = R.id.m_sure_tv;
                    TextView sureText = rootView.findViewById(id);
                    if (sureText != null) {
                        id = R.id.mine_function_rv;
                        GridView functionGrid = rootView.findViewById(id);
                        if (functionGrid != null) {
                            return new DialogStyleBinding((LinearLayout) rootView, inputEdit, closeImage, sureText,
                                    functionGrid);
                        }
                    }
                }
            }
        }
        // Example: if input_et and m_close_iv resolve but m_sure_tv does not, id was last set to
        // m_sure_tv and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
