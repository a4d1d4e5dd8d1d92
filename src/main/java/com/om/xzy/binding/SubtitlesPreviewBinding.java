/*
 * Gives typed access to the activity_video_add_subtitles_preview layout. Its root is a
 * ConstraintLayout holding a ViewPager, a MagicIndicator, preview and background images, several
 * texts and an included title bar. bind walks the ids in a fixed order and stops at the first
 * missing one with a NullPointerException naming it. The included title bar is turned into its own
 * TitleBarBinding partway through that walk. Both inflate overloads only create the view tree and
 * then defer to bind, so bind is the single place where the structure is checked.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.om.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 字幕预览页
 */
public final class SubtitlesPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final TextView editCopyText;

    @NonNull
    public final TextView generateVideoText;

    /**
     * This field holds a nested binding rather than a View. It wraps the included title bar and is
     * built from that included view inside bind.
     */
    @NonNull
    public final TitleBarBinding titleInclude;

    @NonNull
    public final ConstraintLayout bottomButtonLayout;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final TextView positionText;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final ConstraintLayout previewLayout;

    @NonNull
    public final ViewPager viewPager;

    private SubtitlesPreviewBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView backgroundImage, @NonNull TextView editCopyText, @NonNull TextView generateVideoText, @NonNull TitleBarBinding titleInclude, @NonNull ConstraintLayout bottomButtonLayout, @NonNull MagicIndicator indicator, @NonNull TextView positionText, @NonNull ImageView previewImage, @NonNull ConstraintLayout previewLayout, @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.backgroundImage = backgroundImage;
        this.editCopyText = editCopyText;
        this.generateVideoText = generateVideoText;
        this.titleInclude = titleInclude;
        this.bottomButtonLayout = bottomButtonLayout;
        this.indicator = indicator;
        this.positionText = positionText;
        this.previewImage = previewImage;
        this.previewLayout = previewLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static SubtitlesPreviewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Ten lookups run in field order. A break on the first null skips the return, so id then
        // names that view and no later id is looked up.
        missingId:
        {
            id = R.id.bg_iv;
            ImageView backgroundImage = (ImageView) rootView.findViewById(id);
            if (backgroundImage == null) {
                break missingId;
            }
            id = R.id.edit_copy;
            TextView editCopyText = rootView.findViewById(id);
            if (editCopyText == null) {
                break missingId;
            }
            id = R.id.generate_video;
            TextView generateVideoText = rootView.findViewById(id);
            if (generateVideoText == null) {
                break missingId;
            }
            id = R.id.include_title;
            // The included view is looked up as a plain View because only its presence is checked
            // here. Its children are resolved by the nested bind below.
            View titleInclude = rootView.findViewById(id);
            if (titleInclude == null) {
                break missingId;
            }
            // This runs before the remaining ids are checked, so TitleBarBinding.bind is called
            // even if a later lookup then fails. Anything that call throws leaves this method
            // directly instead of going through the missing-id path.
            TitleBarBinding binding_titleInclude = TitleBarBinding.bind(titleInclude);
            id = R.id.subtitles_bottom_btn_layout;
            ConstraintLayout bottomButtonLayout = rootView.findViewById(id);
            if (bottomButtonLayout == null) {
                break missingId;
            }
            id = R.id.subtitles_indicator;
            MagicIndicator indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }
            id = R.id.subtitles_pos;
            TextView positionText = rootView.findViewById(id);
            if (positionText == null) {
                break missingId;
            }
            id = R.id.subtitles_preview;
            ImageView previewImage = rootView.findViewById(id);
            if (previewImage == null) {
                break missingId;
            }
            id = R.id.subtitles_preview_layout;
            ConstraintLayout previewLayout = rootView.findViewById(id);
            if (previewLayout == null) {
                break missingId;
            }
            id = R.id.subtitles_view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            // The cast to ConstraintLayout happens only after all lookups succeed. Any other root
            // type gives ClassCastException here.
            return new SubtitlesPreviewBinding((ConstraintLayout) rootView, backgroundImage,
                    editCopyText, generateVideoText, binding_titleInclude, bottomButtonLayout,
                    indicator, positionText, previewImage, previewLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SubtitlesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates without a parent, so the returned root has no parent-derived layout params
        // until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SubtitlesPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching is manual below, so attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_video_add_subtitles_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
