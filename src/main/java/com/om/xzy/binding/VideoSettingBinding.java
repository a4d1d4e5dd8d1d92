/*
 * Binds activity_video_setting into twenty-two typed fields and a root; it is a ConstraintLayout
 * whose IDs cover caption color, font, position, size and animation controls plus a video player.
 * Both inflate overloads inflate the layout and pass it to bind. bind resolves the views one at a
 * time in a fixed order, each lookup nested inside the success of the one before. The view with ID
 * rootView is not stored as a view but wrapped by TitleBarBinding.bind. The first lookup that
 * returns null ends the chain, and a NullPointerException names its ID.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnelia.wzzyy.ui.view.StrokeTextView;
import com.om.app.R;
import com.om.xzy.video.SampleCoverVideo;

/**
 * 视频字幕设置
 */
public final class VideoSettingBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LinearLayout colorLayout;

    @NonNull
    public final LinearLayout fontLayout;

    @NonNull
    public final LinearLayout captionLayout;

    @NonNull
    public final LinearLayout positionLayout;

    @NonNull
    public final LinearLayout sizeLayout;

    @NonNull
    public final SeekBar sizeSeekBar;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final FrameLayout fontFrame;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView switchImage;

    @NonNull
    public final RelativeLayout switchLayout;

    /**
     * Holds a nested binding rather than a view: bind passes the view with ID rootView to
     * TitleBarBinding.bind and stores what that call returns.
     */
    @NonNull
    public final TitleBarBinding captionRoot;

    @NonNull
    public final RecyclerView fontRecycler;

    @NonNull
    public final RecyclerView radioRecycler;

    @NonNull
    public final RecyclerView textStyleRecycler;

    @NonNull
    public final LinearLayout animLayout;

    @NonNull
    public final RecyclerView animRecycler;

    @NonNull
    public final TextView previewText;

    @NonNull
    public final TextView saveText;

    /**
     * Bound from tvTextStyle as the project's StrokeTextView; the layout must declare that class,
     * or a subclass, under this ID.
     */
    @NonNull
    public final StrokeTextView strokeTextStyle;

    /**
     * Bound from video_player as SampleCoverVideo; any other view type under that ID fails with
     * ClassCastException at its assignment in bind.
     */
    @NonNull
    public final SampleCoverVideo videoPlayer;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Only bind calls this private constructor, after every lookup succeeded, so none of the
     * stored references is null; the argument order must match the order bind passes.
     */
    private VideoSettingBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout colorLayout,
                                @NonNull LinearLayout fontLayout, @NonNull LinearLayout captionLayout,
                                @NonNull LinearLayout positionLayout, @NonNull LinearLayout sizeLayout,
                                @NonNull SeekBar sizeSeekBar, @NonNull TextView sizeText, @NonNull FrameLayout fontFrame,
                                @NonNull ImageView iconImage, @NonNull ImageView switchImage,
                                @NonNull RelativeLayout switchLayout, @NonNull TitleBarBinding captionRoot,
                                @NonNull RecyclerView fontRecycler, @NonNull RecyclerView radioRecycler,
                                @NonNull RecyclerView textStyleRecycler, @NonNull LinearLayout animLayout,
                                @NonNull RecyclerView animRecycler, @NonNull TextView previewText, @NonNull TextView saveText,
                                @NonNull StrokeTextView strokeTextStyle, @NonNull SampleCoverVideo videoPlayer,
                                @NonNull LinearLayout bottomLayout) {
        this.root = root;
        this.colorLayout = colorLayout;
        this.fontLayout = fontLayout;
        this.captionLayout = captionLayout;
        this.positionLayout = positionLayout;
        this.sizeLayout = sizeLayout;
        this.sizeSeekBar = sizeSeekBar;
        this.sizeText = sizeText;
        this.fontFrame = fontFrame;
        this.iconImage = iconImage;
        this.switchImage = switchImage;
        this.switchLayout = switchLayout;
        this.captionRoot = captionRoot;
        this.fontRecycler = fontRecycler;
        this.radioRecycler = radioRecycler;
        this.textStyleRecycler = textStyleRecycler;
        this.animLayout = animLayout;
        this.animRecycler = animRecycler;
        this.previewText = previewText;
        this.saveText = saveText;
        this.strokeTextStyle = strokeTextStyle;
        this.videoPlayer = videoPlayer;
        this.bottomLayout = bottomLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Convenience form with no parent and no attachment: the returned root is detached and must be
     * placed somewhere before it can be shown.
     */
    @NonNull
    public static VideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so LayoutInflater itself never attaches. Attaching
        // happens below only on request, which keeps a single path into bind.
        View root = inflater.inflate(R.layout.activity_video_setting, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoSettingBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after control leaves the labeled block it holds
        // the ID whose lookup returned null.
        int id;
        // The labeled block has no break; control leaves it only by the return or by falling off
        // its end when some check fails.
        missingId:
        {
            // Lookups start with the caption_*_ll containers, in the order color, font, caption,
            // position, size.
            id = R.id.caption_color_ll;
            LinearLayout colorLayout = rootView.findViewById(id);
            if (colorLayout != null) {
                id = R.id.caption_font_ll;
                LinearLayout fontLayout = rootView.findViewById(id);
                if (fontLayout != null) {
                    id = R.id.caption_ll;
                    LinearLayout captionLayout = rootView.findViewById(id);
                    if (captionLayout != null) {
                        id = R.id.caption_position_ll;
                        LinearLayout positionLayout = rootView.findViewById(id);
                        if (positionLayout != null) {
                            id = R.id.caption_size_ll;
                            LinearLayout sizeLayout = rootView.findViewById(id);
                            if (sizeLayout != null) {
                                // caption_size_sb and caption_size_tv are resolved separately from
                                // caption_size_ll. findViewById searches the whole tree under
                                // rootView, so they need not be children of that layout.
                                id = R.id.caption_size_sb;
                                SeekBar sizeSeekBar = rootView.findViewById(id);
                                if (sizeSeekBar != null) {
                                    id = R.id.caption_size_tv;
                                    TextView sizeText = rootView.findViewById(id);
                                    if (sizeText != null) {
                                        id = R.id.flFontView;
                                        FrameLayout fontFrame = rootView.findViewById(id);
                                        if (fontFrame != null) {
                                            id = R.id.iv;
                                            ImageView iconImage = rootView.findViewById(id);
                                            if (iconImage != null) {
                                                id = R.id.m_switch_iv;
                                                ImageView switchImage = rootView.findViewById(id);
                                                if (switchImage != null) {
                                                    id = R.id.m_switch_rl;
                                                    RelativeLayout switchLayout = rootView.findViewById(id);
                                                    if (switchLayout != null) {
                                                        // R.id.rootView is a resource ID that only shares
                                                        // its name with the parameter; findViewById returns
                                                        // the parameter view itself if it carries this ID.
                                                        id = R.id.rootView;
                                                        View captionRoot = rootView.findViewById(id);
                                                        if (captionRoot != null) {
                                                            // This call sits in the middle of the chain, so it
                                                            // runs even when a later ID such as rv_font turns
                                                            // out to be missing.
                                                            TitleBarBinding titleBarBinding = TitleBarBinding.bind(captionRoot);
                                                            // Next come the three RecyclerViews, rv_font,
                                                            // rv_radio and rvTextStyle; a view of a
                                                            // non-RecyclerView type under any of these IDs fails
                                                            // its assignment with ClassCastException.
                                                            id = R.id.rv_font;
                                                            RecyclerView fontRecycler = rootView.findViewById(id);
                                                            if (fontRecycler != null) {
                                                                id = R.id.rv_radio;
                                                                RecyclerView radioRecycler = rootView.findViewById(id);
                                                                if (radioRecycler != null) {
                                                                    id = R.id.rvTextStyle;
                                                                    RecyclerView textStyleRecycler = rootView.findViewById(id);
                                                                    if (textStyleRecycler != null) {
                                                                        // subtitle_anim_layout and subtitle_anim_style are
                                                                        // checked as a pair, stored as animLayout and
                                                                        // animRecycler respectively.
                                                                        id = R.id.subtitle_anim_layout;
                                                                        LinearLayout animLayout = rootView.findViewById(id);
                                                                        if (animLayout != null) {
                                                                            id = R.id.subtitle_anim_style;
                                                                            RecyclerView animRecycler = rootView.findViewById(id);
                                                                            if (animRecycler != null) {
                                                                                id = R.id.tv_preview;
                                                                                TextView previewText = rootView.findViewById(id);
                                                                                if (previewText != null) {
                                                                                    id = R.id.tv_save;
                                                                                    TextView saveText = rootView.findViewById(id);
                                                                                    if (saveText != null) {
                                                                                        // tvTextStyle differs from rvTextStyle by one
                                                                                        // letter; the first is bound as StrokeTextView and
                                                                                        // the second as RecyclerView, so swapping them in
                                                                                        // the layout would fail both casts.
                                                                                        id = R.id.tvTextStyle;
                                                                                        StrokeTextView strokeTextStyle = rootView.findViewById(id);
                                                                                        if (strokeTextStyle != null) {
                                                                                            id = R.id.video_player;
                                                                                            SampleCoverVideo videoPlayer = rootView.findViewById(id);
                                                                                            if (videoPlayer != null) {
                                                                                                id = R.id.video_setting_bottom_layout;
                                                                                                // This is the last lookup; reaching the constructor
                                                                                                // means all twenty-two field values are non-null.
                                                                                                LinearLayout bottomLayout = rootView.findViewById(id);
                                                                                                if (bottomLayout != null) {
                                                                                                    // The root cast assumes the top element is a
                                                                                                    // ConstraintLayout; given another view type, bind
                                                                                                    // throws ClassCastException here, after all lookups
                                                                                                    // have passed.
                                                                                                    return new VideoSettingBinding((ConstraintLayout) rootView, colorLayout,
                                                                                                            fontLayout, captionLayout, positionLayout, sizeLayout, sizeSeekBar,
                                                                                                            sizeText, fontFrame, iconImage, switchImage, switchLayout,
                                                                                                            titleBarBinding, fontRecycler, radioRecycler, textStyleRecycler,
                                                                                                            animLayout, animRecycler, previewText, saveText, strokeTextStyle,
                                                                                                            videoPlayer, bottomLayout);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: with every ID present except tv_save, the chain stops right after
        // tv_preview succeeds and id equals R.id.tv_save, so the message ends with that entry's
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
