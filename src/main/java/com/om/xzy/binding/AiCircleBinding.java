/*
 * Gives typed access to the views of the activity_ai_circle layout. Its input field is a
 * ChineseNumberEditText rather than a plain EditText. Both inflate overloads end in bind, which
 * resolves seven IDs in order and builds the binding only after all of them are found. The first
 * missing ID ends the lookup chain and is reported in a thrown NullPointerException. The fields
 * are final and are filled once by the private constructor, so callers read them directly and
 * never reassign them.
 */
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

public final class AiCircleBinding implements ViewBinding {

    /**
     * The inflated root, returned through getRoot as required by ViewBinding.
     */
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView copyTv;
    @NonNull
    public final LinearLayout createLl;
    @NonNull
    public final TextView createTv;
    @NonNull
    public final LinearLayout deleteLl;
    @NonNull
    public final ChineseNumberEditText inputEt;
    @NonNull
    public final EditText resultEt;
    @NonNull
    public final TextView sizeTv;

    private AiCircleBinding(@NonNull LinearLayout root, @NonNull TextView copyTv, @NonNull LinearLayout createLl,
            @NonNull TextView createTv, @NonNull LinearLayout deleteLl, @NonNull ChineseNumberEditText inputEt,
            @NonNull EditText resultEt, @NonNull TextView sizeTv) {
        this.root = root;
        this.copyTv = copyTv;
        this.createLl = createLl;
        this.createTv = createTv;
        this.deleteLl = deleteLl;
        this.inputEt = inputEt;
        this.resultEt = resultEt;
        this.sizeTv = sizeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AiCircleBinding bind(@NonNull View rootView) {
        // Carries the ID of the current lookup, which is reported if that lookup comes back null.
        int id;
        // The labelled block is never broken out of explicitly. A failed null check ends the
        // nesting and control continues to the lines after the block.
        missingId:
        {
            id = R.id.m_copy_tv;
            TextView continueBtn = rootView.findViewById(id);
            if (continueBtn != null) {
                id = R.id.m_create_ll;
                LinearLayout cancelBtn = rootView.findViewById(id);
                if (cancelBtn != null) {
                    id = R.id.m_create_tv;
                    TextView finishBtn = rootView.findViewById(id);
                    if (finishBtn != null) {
                        id = R.id.m_delete_ll;
                        LinearLayout finishBtn1 = rootView.findViewById(id);
                        if (finishBtn1 != null) {
                            id = R.id.m_input_et;
                            // The view with this ID must be a ChineseNumberEditText or a subclass.
                            // A view of another type fails the implicit cast and throws
                            // ClassCastException rather than producing a null.
                            ChineseNumberEditText progressTips = rootView.findViewById(id);
                            if (progressTips != null) {
                                id = R.id.m_result_tv;
                                EditText progressTips1 = rootView.findViewById(id);
                                if (progressTips1 != null) {
                                    id = R.id.m_size_tv;
                                    TextView progressBar = rootView.findViewById(id);
                                    if (progressBar != null) {

                                        // The root is cast to LinearLayout, so the layout must use
                                        // one as its top element.
                                        return new AiCircleBinding((LinearLayout) rootView, continueBtn, cancelBtn, finishBtn,
                                                finishBtn1, progressTips, progressTips1, progressBar);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        // Example: if only m_size_tv is missing, all six earlier lookups pass, id holds
        // R.id.m_size_tv, and that resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AiCircleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is created without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the result is the inflated root itself. attachToParent is then
        // honoured by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ai_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
