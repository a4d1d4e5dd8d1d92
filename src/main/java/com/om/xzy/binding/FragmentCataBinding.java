/*
 * Binds the fragment_cata layout and hands callers fourteen child views: a list, a scroll area, an
 * animation view, button rows and a result area built around a StreamEditText. inflate creates the
 * tree and delegates to bind, which resolves the ids in a fixed sequence and returns a binding
 * only when every lookup succeeds. The first absent id stops the search and is reported by
 * resource name in a NullPointerException.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.om.app.R;
import com.om.xzy.widget.StreamEditText;

public final class FragmentCataBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    /**
     * 滚动视图
     *
     */
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Filled from the view with id ai_synthesis_statement.
     */
    @NonNull
    public final TextView aiSynthesisText;
    /**
     * Lottie动画视图
     *
     */
    @NonNull
    public final LottieAnimationView animationView;
    /**
     * Comes from m_btn_layout, while buttonLayout2 below comes from m_btn_layout2.
     */
    @NonNull
    public final LinearLayout buttonLayout;
    /**
     * 按钮布局
     *
     */
    @NonNull
    public final LinearLayout buttonLayout2;
    /**
     * Looked up by m_cata_layout.
     */
    @NonNull
    public final LinearLayout cataLayout;
    /**
     * The copy and save texts are bound from m_copy and m_save respectively.
     */
    @NonNull
    public final TextView copyText;
    /**
     * 创作
     *
     */
    @NonNull
    public final TextView createText;
    /**
     * 结果布局
     *
     */
    @NonNull
    public final LinearLayout resultLayout;
    /**
     * 结果标题
     *
     */
    @NonNull
    public final TextView resultTitle;

    /**
     * The result view is a StreamEditText found by m_result_tv, so the layout must declare that
     * class (or a subclass) for the id; otherwise the assignment in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final StreamEditText resultText;
    /**
     * 保存
     *
     */
    @NonNull
    public final TextView saveText;
    /**
     * Bound from m_tips_tv.
     */
    @NonNull
    public final TextView tipsText;

    /**
     * 列表
     *
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameter order differs from field declaration order. scrollView is declared first but
     * arrives second to last, so arguments must be matched by position both here and at the call
     * in bind.
     */
    private FragmentCataBinding(@NonNull LinearLayout rootView,
                                @NonNull TextView aiSynthesisText,
                                @NonNull LottieAnimationView animationView,
                                @NonNull LinearLayout buttonLayout,
                                @NonNull LinearLayout buttonLayout2,
                                @NonNull LinearLayout cataLayout,
                                @NonNull TextView copyText,
                                @NonNull TextView createText,
                                @NonNull LinearLayout resultLayout,
                                @NonNull TextView resultTitle,
                                @NonNull StreamEditText resultText,
                                @NonNull TextView saveText,
                                @NonNull TextView tipsText,
                                @NonNull NestedScrollView scrollView,
                                @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.aiSynthesisText = aiSynthesisText;
        this.animationView = animationView;
        this.buttonLayout = buttonLayout;
        this.buttonLayout2 = buttonLayout2;
        this.cataLayout = cataLayout;
        this.copyText = copyText;
        this.createText = createText;
        this.resultLayout = resultLayout;
        this.resultTitle = resultTitle;
        this.resultText = resultText;
        this.saveText = saveText;
        this.tipsText = tipsText;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the fragment_cata root itself, which bind casts to
        // LinearLayout; attaching, when requested, is done by hand on the next lines.
        View root = inflater.inflate(R.layout.fragment_cata, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCataBinding bind(@NonNull View rootView) {
        // id of the view that was looked up last, reported when it is missing
        int id;
        // The labeled block lets any of the fourteen lookups jump straight to the error path with
        // id set to the id that came back null. The order matters only for deciding which id is
        // reported when several are missing.
        missingId: {
            id = R.id.ai_synthesis_statement;
            TextView aiSynthesisStatement = rootView.findViewById(id);
            if (aiSynthesisStatement == null) {
                break missingId;
            }

            id = R.id.animation_view;
            LottieAnimationView animationView = rootView.findViewById(id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.m_btn_layout;
            LinearLayout btnLayout = rootView.findViewById(id);
            if (btnLayout == null) {
                break missingId;
            }

            id = R.id.m_btn_layout2;
            LinearLayout btnLayout2 = rootView.findViewById(id);
            if (btnLayout2 == null) {
                break missingId;
            }

            id = R.id.m_cata_layout;
            LinearLayout cataLayout = rootView.findViewById(id);
            if (cataLayout == null) {
                break missingId;
            }

            id = R.id.m_copy;
            TextView copy = rootView.findViewById(id);
            if (copy == null) {
                break missingId;
            }

            id = R.id.m_create_tv;
            TextView createTv = rootView.findViewById(id);
            if (createTv == null) {
                break missingId;
            }

            id = R.id.m_res_layout;
            LinearLayout mResLayout = rootView.findViewById(id);
            if (mResLayout == null) {
                break missingId;
            }

            id = R.id.m_result_title;
            TextView resultTitle = rootView.findViewById(id);
            if (resultTitle == null) {
                break missingId;
            }

            id = R.id.m_result_tv;
            StreamEditText resultTv = rootView.findViewById(id);
            if (resultTv == null) {
                break missingId;
            }

            id = R.id.m_save;
            TextView save = rootView.findViewById(id);
            if (save == null) {
                break missingId;
            }

            id = R.id.m_tips_tv;
            TextView tipsTv = rootView.findViewById(id);
            if (tipsTv == null) {
                break missingId;
            }

            // nested_scrollview is searched after the result and tip views, yet it fills the
            // scrollView field.
            id = R.id.nested_scrollview;
            NestedScrollView nestedScrollview = rootView.findViewById(id);
            if (nestedScrollview == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // Arguments follow the constructor's positional order. Swapping two views of the same
            // type here would still compile but would bind the wrong widgets.
            return new FragmentCataBinding((LinearLayout) rootView, aiSynthesisStatement, animationView,
                    btnLayout, btnLayout2, cataLayout, copy, createTv, mResLayout, resultTitle, resultTv,
                    save, tipsTv, nestedScrollview, recyclerView);
        }
        // getResourceName converts the numeric id into its full package:type/name form for the
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
