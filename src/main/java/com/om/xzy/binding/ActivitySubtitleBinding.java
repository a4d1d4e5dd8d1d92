/*
 * Gives typed access to the seven child views of the activity_subtitle layout, whose root is a
 * FrameLayout. Either inflate overload inflates that layout and passes the new root to bind. bind
 * looks each id up in a fixed order and throws a NullPointerException naming the first id that is
 * absent. Otherwise it builds the instance, whose getRoot returns the view bind received.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

public final class ActivitySubtitleBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Private root: the view given to bind, cast to FrameLayout, and exposed only through getRoot.
     */
    @androidx.annotation.NonNull
    private final FrameLayout rootLayout;

    @androidx.annotation.NonNull
    public final TextView copyTv;

    @androidx.annotation.NonNull
    public final LinearLayout createLayout;

    @androidx.annotation.NonNull
    public final TextView createTv;

    @androidx.annotation.NonNull
    public final LinearLayout deleteLayout;

    /**
     * Bound to m_input_et as a ChineseNumberEditText; the cast fails with ClassCastException if
     * the layout declares a different view class under that id.
     */
    @androidx.annotation.NonNull
    public final ChineseNumberEditText inputEt;

    /**
     * Holds the view with id m_result_tv, cast to EditText, so that view must be an EditText or a
     * subclass of it in the layout.
     */
    @androidx.annotation.NonNull
    public final EditText resultEt;

    @androidx.annotation.NonNull
    public final TextView sizeTv;

    private ActivitySubtitleBinding(@androidx.annotation.NonNull FrameLayout rootLayout,
            @androidx.annotation.NonNull TextView copyTv,
            @androidx.annotation.NonNull LinearLayout createLayout,
            @androidx.annotation.NonNull TextView createTv,
            @androidx.annotation.NonNull LinearLayout deleteLayout,
            @androidx.annotation.NonNull ChineseNumberEditText inputEt,
            @androidx.annotation.NonNull EditText resultEt,
            @androidx.annotation.NonNull TextView sizeTv) {
        this.rootLayout = rootLayout;
        this.copyTv = copyTv;
        this.createLayout = createLayout;
        this.createTv = createTv;
        this.deleteLayout = deleteLayout;
        this.inputEt = inputEt;
        this.resultEt = resultEt;
        this.sizeTv = sizeTv;
    }

    /**
     * id is reassigned before every lookup so that, when a null check breaks out of the labelled
     * block, it names the lookup that failed. For example, if m_copy_tv and m_create_ll exist but
     * m_create_tv does not, the exception names m_create_tv, and no later id is looked up.
     */
    @androidx.annotation.NonNull
    public static ActivitySubtitleBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.m_copy_tv;
            TextView copyTv = (TextView) rootView.findViewById(id);
            if (copyTv == null) {
                break missingId;
            }

            id = R.id.m_create_ll;
            LinearLayout createLayout = (LinearLayout) rootView.findViewById(id);
            if (createLayout == null) {
                break missingId;
            }

            id = R.id.m_create_tv;
            TextView createTv = (TextView) rootView.findViewById(id);
            if (createTv == null) {
                break missingId;
            }

            id = R.id.m_delete_ll;
            LinearLayout deleteLayout = (LinearLayout) rootView.findViewById(id);
            if (deleteLayout == null) {
                break missingId;
            }

            id = R.id.m_input_et;
            ChineseNumberEditText inputEt = (ChineseNumberEditText) rootView.findViewById(id);
            if (inputEt == null) {
                break missingId;
            }

            id = R.id.m_result_tv;
            EditText resultEt = (EditText) rootView.findViewById(id);
            if (resultEt == null) {
                break missingId;
            }

            id = R.id.m_size_tv;
            TextView sizeTv = (TextView) rootView.findViewById(id);
            if (sizeTv == null) {
                break missingId;
            }

            // Reached only when all seven views were found, so every constructor argument is
            // non-null.
            return new ActivitySubtitleBinding((FrameLayout) rootView, copyTv, createLayout,
                    createTv, deleteLayout, inputEt, resultEt, sizeTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ActivitySubtitleBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates without attaching and then adds the root to parent only when asked, so
     * attachToParent true requires a non-null parent. A given parent still supplies the root's
     * LayoutParams.
     */
    @androidx.annotation.NonNull
    public static ActivitySubtitleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_subtitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
