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
 * Binds activity_ai_living: the same children as ActivityAiDoctorBinding plus m_size_et, so eight
 * required children under a LinearLayout root.
 */
public final class ActivityAiLivingBinding implements ViewBinding {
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
    public final EditText sizeEditText;

    @NonNull
    public final TextView sizeText;

    private ActivityAiLivingBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView2, @NonNull LinearLayout linearLayout3, @NonNull ChineseNumberEditText chineseNumberEditText, @NonNull EditText editText, @NonNull EditText editText2, @NonNull TextView textView3) {
        this.root = linearLayout;
        this.copyText = textView;
        this.createLayout = linearLayout2;
        this.createText = textView2;
        this.deleteLayout = linearLayout3;
        this.inputEditText = chineseNumberEditText;
        this.resultEditText = editText;
        this.sizeEditText = editText2;
        this.sizeText = textView3;
    }

    /**
     * Succeeds only when all eight children exist. Otherwise it throws, naming the first one
     * missing in lookup order.
     */
    @NonNull
    public static ActivityAiLivingBinding bind(@NonNull View view) {
        // Each id assignment must come before its findViewById call. Moving one after the lookup
        // would make the message name the previous view.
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
                            EditText editText = (EditText) view.findViewById(R.id.m_result_tv);
                            if (editText != null) {
                                id = R.id.m_size_et;
                                // m_size_et and m_size_tv are distinct IDs. Both are required, one
                                // as an EditText and one as a TextView.
                                EditText editText2 = (EditText) view.findViewById(R.id.m_size_et);
                                if (editText2 != null) {
                                    id = R.id.m_size_tv;
                                    TextView textView3 = (TextView) view.findViewById(R.id.m_size_tv);
                                    if (textView3 != null) {
                                        // Argument order matches the constructor: editText is
                                        // resultEditText and editText2 is sizeEditText. Swapping
                                        // them would still compile but mix up the fields.
                                        return new ActivityAiLivingBinding((LinearLayout) view, textView, linearLayout, textView2, linearLayout2, chineseNumberEditText, editText, editText2, textView3);
                                    }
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
     * Inflates with no parent and leaves the root detached.
     */
    @NonNull
    public static ActivityAiLivingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityAiLivingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The root is inflated detached, then added by hand when attachToParent is true, which
        // needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.activity_ai_living, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
