/*
 * Binds the activity_select_bgm layout: a RelativeLayout root with two buttons, a FrameLayout, two
 * LinearLayouts, an image, a SeekBar and two TextViews, plus an included title section wrapped in
 * its own CommonTitleBinding. inflate builds the tree and calls bind. bind resolves ten ids in one
 * nested chain and constructs the binding only when all of them are found. Callers get typed
 * access through final fields and hand getRoot() to the screen that displays it.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class SelectBgmBinding implements ViewBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView bgmCloseTipText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final Button diyMusicButton;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView bgmImage;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final SeekBar speedSeekBar;
    /**
     * This holds a nested binding object, not a view. bind passes the view found under titleView
     * to CommonTitleBinding.bind and stores what that call returns.
     */
    @NonNull
    public final CommonTitleBinding titleView;
    @NonNull
    public final TextView speedText;

    /**
     * Parameters follow the same order as the lookups in bind, not the order of the field
     * declarations above.
     */
    private SelectBgmBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelButton, @NonNull Button diyMusicButton, @NonNull FrameLayout contentFrame, @NonNull LinearLayout bottomLayout, @NonNull ImageView bgmImage, @NonNull LinearLayout contentLayout, @NonNull SeekBar speedSeekBar, @NonNull CommonTitleBinding titleView, @NonNull TextView bgmCloseTipText, @NonNull TextView speedText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.diyMusicButton = diyMusicButton;
        this.contentFrame = contentFrame;
        this.bottomLayout = bottomLayout;
        this.bgmImage = bgmImage;
        this.contentLayout = contentLayout;
        this.speedSeekBar = speedSeekBar;
        this.titleView = titleView;
        this.bgmCloseTipText = bgmCloseTipText;
        this.speedText = speedText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SelectBgmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectBgmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params here. The root is attached by the explicit addView below
        // when attachToParent is true, and that branch needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_select_bgm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectBgmBinding bind(@NonNull View rootView) {
        // Ten lookups run in this fixed order. id is updated before each one, so the exception
        // after the nested checks names the first missing id and later ids are never searched.
        int id = R.id.btnCancel;
        Button cancelButton = (Button) rootView.findViewById(id);
        if (cancelButton != null) {
            id = R.id.btnDiyMusic;
            Button diyMusicButton = (Button) rootView.findViewById(id);
            if (diyMusicButton != null) {
                id = R.id.content_fl;
                FrameLayout contentFrame = (FrameLayout) rootView.findViewById(id);
                if (contentFrame != null) {
                    id = R.id.llBottom;
                    LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
                    if (bottomLayout != null) {
                        id = R.id.m_bgm_iv;
                        ImageView bgmImage = (ImageView) rootView.findViewById(id);
                        if (bgmImage != null) {
                            id = R.id.rlView;
                            // rlView is cast to LinearLayout, so the view with that id in the
                            // layout must be a LinearLayout or this line throws
                            // ClassCastException.
                            LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
                            if (contentLayout != null) {
                                id = R.id.sb_speed;
                                SeekBar speedSeekBar = (SeekBar) rootView.findViewById(id);
                                if (speedSeekBar != null) {
                                    id = R.id.titleView;
                                    View titleView = rootView.findViewById(id);
                                    if (titleView != null) {
                                        // The nested binding is created as soon as the include is
                                        // found, before tvBgmCloseTip and tv_speed are checked.
                                        // Any work or failure inside CommonTitleBinding.bind
                                        // therefore happens first, and if it throws, that
                                        // exception replaces the missing-id one.
                                        CommonTitleBinding binding_titleView = CommonTitleBinding.bind(titleView);
                                        id = R.id.tvBgmCloseTip;
                                        TextView bgmCloseTipText = (TextView) rootView.findViewById(id);
                                        if (bgmCloseTipText != null) {
                                            id = R.id.tv_speed;
                                            TextView speedText = (TextView) rootView.findViewById(id);
                                            if (speedText != null) {
                                                // rootView is cast to RelativeLayout here, after all
                                                // the lookups, so calling bind on a different root
                                                // type fails only at this point.
                                                return new SelectBgmBinding((RelativeLayout) rootView, cancelButton, diyMusicButton, contentFrame, bottomLayout, bgmImage, contentLayout, speedSeekBar, binding_titleView, bgmCloseTipText, speedText);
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
        // getResourceName turns the numeric id into its resource name, so the message shows the
        // id's name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
