/*
 * Gives typed access to the views of the activity_ai_programer layout through final fields, so
 * callers avoid repeated lookups. Both inflate overloads inflate the layout and then pass its root
 * to bind, and a caller holding an already inflated root can call bind directly. bind looks up
 * seven views by ID in a fixed order and calls the private constructor only when every lookup
 * succeeds. Otherwise it throws with the first absent ID. Fields are assigned once, so each
 * binding stays tied to the single view tree it was built from.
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

public final class ActivityAiProgramerBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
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
    public final EditText inputEt;
    @NonNull
    public final EditText resultEt;
    @NonNull
    public final TextView sizeTv;

    private ActivityAiProgramerBinding(@NonNull LinearLayout root, @NonNull TextView copyTv,
            @NonNull LinearLayout createLl, @NonNull TextView createTv, @NonNull LinearLayout deleteLl,
            @NonNull EditText inputEt, @NonNull EditText resultEt, @NonNull TextView sizeTv) {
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
    public static ActivityAiProgramerBinding bind(@NonNull View rootView) {
        // Reassigned just before each lookup, so when a lookup returns null it still holds the ID
        // of the view that was missing.
        int id;
        // No statement breaks out of this labelled block. Control leaves it only when one of the
        // nested null checks fails, and then falls through to the error path.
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
                            EditText progressTips = rootView.findViewById(id);
                            if (progressTips != null) {
                                id = R.id.m_result_tv;
                                EditText progressTips1 = rootView.findViewById(id);
                                if (progressTips1 != null) {
                                    id = R.id.m_size_tv;
                                    TextView progressBar = rootView.findViewById(id);
                                    if (progressBar != null) {

                                        // The cast requires the layout's root to be a
                                        // LinearLayout. Any other root type raises
                                        // ClassCastException here.
                                        return new ActivityAiProgramerBinding((LinearLayout) rootView, continueBtn,
                                                cancelBtn, finishBtn, finishBtn1,
                                                progressTips, progressTips1, progressBar);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        // Example: if m_create_tv is absent, id still holds R.id.m_create_tv, so getResourceName
        // gives a name of the form package:id/m_create_tv for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityAiProgramerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiProgramerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // bind needs. The parent is still used to build layout params from the root's layout
        // attributes.
        View root = inflater.inflate(R.layout.activity_ai_programer, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
