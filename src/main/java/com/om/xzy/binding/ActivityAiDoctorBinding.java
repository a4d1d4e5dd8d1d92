package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

/**
 * Binds activity_ai_doctor: seven child views plus the LinearLayout root. All are required and all
 * are non-null once built.
 */
public final class ActivityAiDoctorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView copyText;

    @NonNull
    public final LinearLayout createLayout;

    @NonNull
    public final TextView createText;

    @NonNull
    public final LinearLayout deleteLayout;

    @NonNull
    public final ChineseNumberEditText inputEditText;

    @NonNull
    public final EditText resultEditText;

    @NonNull
    public final TextView sizeText;

    private ActivityAiDoctorBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView2, @NonNull LinearLayout linearLayout3, @NonNull ChineseNumberEditText chineseNumberEditText, @NonNull EditText editText, @NonNull TextView textView3) {
        this.root = linearLayout;
        this.copyText = textView;
        this.createLayout = linearLayout2;
        this.createText = textView2;
        this.deleteLayout = linearLayout3;
        this.inputEditText = chineseNumberEditText;
        this.resultEditText = editText;
        this.sizeText = textView3;
    }

    /**
     * Checks the children in a fixed order and stops at the first missing one. No partial binding
     * is ever returned.
     */
    @NonNull
    public static ActivityAiDoctorBinding bind(@NonNull View view) {
        // id follows the lookup in progress. For a layout lacking both m_create_tv and m_size_tv,
        // the message names m_create_tv only.
        int id = R.id.m_copy_tv;
        TextView textView = (TextView) view.findViewById(R.id.m_copy_tv);
        if (textView != null) {
            id = R.id.m_create_ll;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.m_create_ll);
            if (linearLayout != null) {
                id = R.id.m_create_tv;
                TextView textView2 = (TextView) view.findViewById(R.id.m_create_tv);
                if (textView2 != null) {
                    id = R.id.m_delete_ll;
                    LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.m_delete_ll);
                    if (linearLayout2 != null) {
                        id = R.id.m_input_et;
                        ChineseNumberEditText chineseNumberEditText = (ChineseNumberEditText) view.findViewById(R.id.m_input_et);
                        if (chineseNumberEditText != null) {
                            id = R.id.m_result_tv;
                            // m_result_tv must be an EditText, not merely a TextView, or this cast
                            // throws.
                            EditText editText = (EditText) view.findViewById(R.id.m_result_tv);
                            if (editText != null) {
                                id = R.id.m_size_tv;
                                TextView textView3 = (TextView) view.findViewById(R.id.m_size_tv);
                                if (textView3 != null) {
                                    // The root view is cast too, so it must be a LinearLayout.
                                    return new ActivityAiDoctorBinding((LinearLayout) view, textView, linearLayout, textView2, linearLayout2, chineseNumberEditText, editText, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Shorthand for inflating with no parent and no attaching. With a null parent, the root's own
     * layout params are not applied.
     */
    @NonNull
    public static ActivityAiDoctorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityAiDoctorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is false, so the root, not viewGroup, comes back for bind.
        View root = layoutInflater.inflate(R.layout.activity_ai_doctor, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
