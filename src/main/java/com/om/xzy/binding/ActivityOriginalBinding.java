/*
 * Holds typed references to the twenty child views of the activity_original layout, whose root is
 * a FrameLayout. These include an input field, a result field, a marquee prompt row, an intensity
 * seek bar and several text buttons. Both inflate overloads pass the inflated root to bind. bind
 * looks the views up in a fixed order and stops at the first one that is missing, so an instance
 * always has every field set. After that, the fields are read directly and never reassigned.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;
import com.om.xzy.widget.CustomSeekBar;
import com.sunfusheng.marqueeview.MarqueeView;

public final class ActivityOriginalBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView aiOriginalText;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView compareText;

    @NonNull
    public final TextView copyText;

    @NonNull
    public final LinearLayout deleteLayout;

    @NonNull
    public final FrameLayout highOriginalLayout;

    @NonNull
    public final TextView highOriginalText;

    @NonNull
    public final ChineseNumberEditText inputEdit;

    @NonNull
    public final TextView originalityText;

    @NonNull
    public final EditText resultEdit;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final MarqueeView promptMarquee;

    @NonNull
    public final ImageView promptArrow;

    @NonNull
    public final ImageView promptSampleIcon;

    /**
     * Typed as a plain View, so whatever widget carries prompt_seg is accepted without a cast.
     */
    @NonNull
    public final View promptSegment;

    @NonNull
    public final CustomSeekBar intensitySeekBar;

    @NonNull
    public final TextView showIntensityText;

    @NonNull
    public final TextView seniorText;

    /**
     * The parameters follow bind's lookup order, with promptSampleIcon second, not the field
     * order. Many neighbouring parameters share the type TextView, so swapping two of them in
     * either place would still compile but would wire fields to the wrong views.
     */
    private ActivityOriginalBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView promptSampleIcon, @NonNull TextView aiOriginalText,
            @NonNull LinearLayout bottomLayout, @NonNull TextView compareText,
            @NonNull TextView copyText, @NonNull LinearLayout deleteLayout,
            @NonNull FrameLayout highOriginalLayout, @NonNull TextView highOriginalText,
            @NonNull ChineseNumberEditText inputEdit, @NonNull TextView originalityText,
            @NonNull EditText resultEdit, @NonNull TextView saveText, @NonNull TextView sizeText,
            @NonNull TextView tipText, @NonNull MarqueeView promptMarquee, @NonNull ImageView promptArrow,
            @NonNull View promptSegment, @NonNull CustomSeekBar intensitySeekBar,
            @NonNull TextView showIntensityText, @NonNull TextView seniorText) {
        this.root = rootView;
        this.promptSampleIcon = promptSampleIcon;
        this.aiOriginalText = aiOriginalText;
        this.bottomLayout = bottomLayout;
        this.compareText = compareText;
        this.copyText = copyText;
        this.deleteLayout = deleteLayout;
        this.highOriginalLayout = highOriginalLayout;
        this.highOriginalText = highOriginalText;
        this.inputEdit = inputEdit;
        this.originalityText = originalityText;
        this.resultEdit = resultEdit;
        this.saveText = saveText;
        this.sizeText = sizeText;
        this.tipText = tipText;
        this.promptMarquee = promptMarquee;
        this.promptArrow = promptArrow;
        this.promptSegment = promptSegment;
        this.intensitySeekBar = intensitySeekBar;
        this.showIntensityText = showIntensityText;
        this.seniorText = seniorText;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers get the root's real type
     * without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityOriginalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOriginalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching gives the root layout params from parent
        // while still returning the layout's own root for bind.
        View root = inflater.inflate(R.layout.activity_original, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOriginalBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id before the lookup. A break therefore leaves id naming the first
        // missing view in this order, and that is the one the exception after the block reports.
        missingId: {
            id = R.id.ic_prompt_sample;;
            ImageView promptSampleIcon = rootView.findViewById(id);
            if (promptSampleIcon == null) {
                break missingId;
            }

            id = R.id.m_ai_original_tv;;
            TextView aiOriginalText = rootView.findViewById(id);
            if (aiOriginalText == null) {
                break missingId;
            }

            id = R.id.m_bottom_ll;;
            LinearLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.m_compare_tv;;
            TextView compareText = rootView.findViewById(id);
            if (compareText == null) {
                break missingId;
            }

            id = R.id.m_copy_tv;;
            TextView copyText = rootView.findViewById(id);
            if (copyText == null) {
                break missingId;
            }

            id = R.id.m_delete_ll;;
            LinearLayout deleteLayout = rootView.findViewById(id);
            if (deleteLayout == null) {
                break missingId;
            }

            id = R.id.m_hign_original_ll;;
            FrameLayout highOriginalLayout = rootView.findViewById(id);
            if (highOriginalLayout == null) {
                break missingId;
            }

            id = R.id.m_hign_original_tv;;
            TextView highOriginalText = rootView.findViewById(id);
            if (highOriginalText == null) {
                break missingId;
            }

            id = R.id.m_input_et;;
            // findViewById's generic result is cast to the declared type on assignment, so a view
            // with this id that is not a ChineseNumberEditText throws ClassCastException rather
            // than returning null.
            ChineseNumberEditText inputEdit = rootView.findViewById(id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.m_originality_tv;;
            TextView originalityText = rootView.findViewById(id);
            if (originalityText == null) {
                break missingId;
            }

            id = R.id.m_result_tv;;
            // The field is an EditText although its id is m_result_tv; the view under that id must
            // be an EditText or a subclass.
            EditText resultEdit = rootView.findViewById(id);
            if (resultEdit == null) {
                break missingId;
            }

            id = R.id.m_save_tv;;
            TextView saveText = rootView.findViewById(id);
            if (saveText == null) {
                break missingId;
            }

            id = R.id.m_size_tv;;
            TextView sizeText = rootView.findViewById(id);
            if (sizeText == null) {
                break missingId;
            }

            id = R.id.m_tip_tv;;
            TextView tipText = rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.prompt_marquee_view;;
            // MarqueeView comes from the marqueeview library, and the same assignment cast applies
            // to it.
            MarqueeView promptMarquee = rootView.findViewById(id);
            if (promptMarquee == null) {
                break missingId;
            }

            id = R.id.prompt_right_arrow;;
            ImageView promptArrow = rootView.findViewById(id);
            if (promptArrow == null) {
                break missingId;
            }

            id = R.id.prompt_seg;;
            View promptSegment = rootView.findViewById(id);
            if (promptSegment == null) {
                break missingId;
            }

            id = R.id.rewrite_intensity_seek_bar;;
            // Same rule: the view under rewrite_intensity_seek_bar must be a CustomSeekBar.
            CustomSeekBar intensitySeekBar = rootView.findViewById(id);
            if (intensitySeekBar == null) {
                break missingId;
            }

            id = R.id.show_rewrite_intensity;;
            TextView showIntensityText = rootView.findViewById(id);
            if (showIntensityText == null) {
                break missingId;
            }

            id = R.id.tv_senior;;
            TextView seniorText = rootView.findViewById(id);
            if (seniorText == null) {
                break missingId;
            }

            // The arguments must keep the constructor's parameter order. The cast requires the
            // layout's root to be a FrameLayout.
            return new ActivityOriginalBinding((FrameLayout) rootView, promptSampleIcon,
                    aiOriginalText, bottomLayout, compareText, copyText, deleteLayout,
                    highOriginalLayout, highOriginalText, inputEdit, originalityText, resultEdit,
                    saveText, sizeText, tipText, promptMarquee, promptArrow, promptSegment,
                    intensitySeekBar, showIntensityText, seniorText);
        }
        // Example: if prompt_right_arrow is missing, every earlier lookup succeeded, id holds
        // R.id.prompt_right_arrow, and the message names that resource, so later views are never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
