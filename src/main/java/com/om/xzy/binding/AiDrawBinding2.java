/*
 * Holds typed references to the ten required children of the fragment_ai_draw layout, whose root
 * is a LinearLayout. The children include a NestedScrollView, three RecyclerViews and a
 * SwitchButton. Callers get an instance from inflate, which builds the view tree and passes it to
 * bind, or they call bind directly on a tree they already have. bind finds every child by ID in a
 * fixed order and throws on the first one it can't find, so an instance exists only when all ten
 * fields hold views.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.SwitchButton;

public final class AiDrawBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView aiExpandTv;

    @NonNull
    public final TextView clearTv;

    @NonNull
    public final NestedScrollView creativeResultsScrollView;

    @NonNull
    public final RecyclerView exampleRv;

    @NonNull
    public final EditText inputEt;

    @NonNull
    public final TextView mCreateTv;

    @NonNull
    public final TextView numberTv;

    @NonNull
    public final RecyclerView pictureScaleRv;

    @NonNull
    public final RecyclerView styleRv;

    @NonNull
    public final SwitchButton switchButton;

    private AiDrawBinding2(@NonNull LinearLayout rootLayout, @NonNull TextView aiExpandTv,
            @NonNull TextView clearTv, @NonNull NestedScrollView creativeResultsScrollView,
            @NonNull RecyclerView exampleRv, @NonNull EditText inputEt, @NonNull TextView mCreateTv,
            @NonNull TextView numberTv, @NonNull RecyclerView pictureScaleRv,
            @NonNull RecyclerView styleRv, @NonNull SwitchButton switchButton) {
        this.rootLayout = rootLayout;
        this.aiExpandTv = aiExpandTv;
        this.clearTv = clearTv;
        this.creativeResultsScrollView = creativeResultsScrollView;
        this.exampleRv = exampleRv;
        this.inputEt = inputEt;
        this.mCreateTv = mCreateTv;
        this.numberTv = numberTv;
        this.pictureScaleRv = pictureScaleRv;
        this.styleRv = styleRv;
        this.switchButton = switchButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AiDrawBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiDrawBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false whatever attachToParent says, so the inflater returns the layout
        // root that bind needs, and the parent only supplies layout params. Attaching happens next
        // through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_ai_draw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiDrawBinding2 bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID before its lookup, so a failed lookup breaks out with id still
        // holding that ID, and the code after the block reports it. The checks run from
        // ai_expand_tv to switch_button, so only the first missing view in that order appears in
        // the message.
        missingId: {
            id = R.id.ai_expand_tv;
            TextView aiExpandTv = rootView.findViewById(R.id.ai_expand_tv);
            if (aiExpandTv == null) {
                break missingId;
            }

            id = R.id.clear_tv;
            TextView clearTv = rootView.findViewById(R.id.clear_tv);
            if (clearTv == null) {
                break missingId;
            }

            id = R.id.creative_results_scrollview;
            NestedScrollView creativeResultsScrollView = rootView.findViewById(R.id.creative_results_scrollview);
            if (creativeResultsScrollView == null) {
                break missingId;
            }

            id = R.id.example_rv;
            RecyclerView exampleRv = rootView.findViewById(R.id.example_rv);
            if (exampleRv == null) {
                break missingId;
            }

            id = R.id.input_et;
            EditText inputEt = rootView.findViewById(R.id.input_et);
            if (inputEt == null) {
                break missingId;
            }

            id = R.id.m_create_tv;
            TextView mCreateTv = rootView.findViewById(R.id.m_create_tv);
            if (mCreateTv == null) {
                break missingId;
            }

            id = R.id.number_tv;
            TextView numberTv = rootView.findViewById(R.id.number_tv);
            if (numberTv == null) {
                break missingId;
            }

            id = R.id.picture_scale_rv;
            RecyclerView pictureScaleRv = rootView.findViewById(R.id.picture_scale_rv);
            if (pictureScaleRv == null) {
                break missingId;
            }

            id = R.id.style_rv;
            RecyclerView styleRv = rootView.findViewById(R.id.style_rv);
            if (styleRv == null) {
                break missingId;
            }

            id = R.id.switch_button;
            // findViewById is generic and takes SwitchButton from the variable's type. A view with
            // this ID but of another class therefore throws ClassCastException here rather than
            // reaching the missing-view path.
            SwitchButton switchButton = rootView.findViewById(R.id.switch_button);
            if (switchButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException even after
            // all ten children were found.
            return new AiDrawBinding2((LinearLayout) rootView, aiExpandTv, clearTv,
                    creativeResultsScrollView, exampleRv, inputEt, mCreateTv, numberTv,
                    pictureScaleRv, styleRv, switchButton);
        }
        // getResourceName turns the numeric ID into its full name (package, type and entry), so
        // the exception text is readable rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
