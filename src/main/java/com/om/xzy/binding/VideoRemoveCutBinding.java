/*
 * Gives typed access to the ten views of the activity_video_remove_cut layout, whose root is a
 * RelativeLayout. They include a title bar (back, right, share and title views inside title_layout
 * and flTitle) and a K4LVideoTrimmer. Both inflate overloads inflate the layout and pass its root
 * to bind. bind resolves the ten IDs in a fixed nested order and calls the private constructor
 * once all are found. If any ID is missing, bind throws a NullPointerException naming the first
 * one that failed.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.videotrimmer.K4LVideoTrimmer;

public final class VideoRemoveCutBinding implements ViewBinding {

    /**
     * Top-level RelativeLayout, distinct from titleLayout, which is a RelativeLayout found by ID
     * inside it.
     */
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final ImageView bgIv;
    @NonNull
    public final FrameLayout flTitle;
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final ImageView rightIv;
    @NonNull
    public final TextView rightTv;
    @NonNull
    public final TextView rightTv2;
    @NonNull
    public final ImageView shareIv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final K4LVideoTrimmer videoTrimmer;

    private VideoRemoveCutBinding(@NonNull RelativeLayout root, @NonNull ImageView bgIv,
            @NonNull FrameLayout flTitle, @NonNull ImageView backIv, @NonNull ImageView rightIv, @NonNull TextView rightTv,
            @NonNull TextView rightTv2, @NonNull ImageView shareIv, @NonNull TextView titleTv, @NonNull RelativeLayout titleLayout,
            @NonNull K4LVideoTrimmer videoTrimmer) {
        this.root = root;
        this.bgIv = bgIv;
        this.flTitle = flTitle;
        this.backIv = backIv;
        this.rightIv = rightIv;
        this.rightTv = rightTv;
        this.rightTv2 = rightTv2;
        this.shareIv = shareIv;
        this.titleTv = titleTv;
        this.titleLayout = titleLayout;
        this.videoTrimmer = videoTrimmer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static VideoRemoveCutBinding bind(@NonNull View rootView) {
        // Set to each ID before its lookup. When a lookup returns null, it still identifies the
        // missing view for the error message.
        int id;
        // No break targets this label. Control leaves the block only when a nested null check
        // fails, and then falls through to build the error.
        missingId:
        {
            // Lookups run in this order: bg_iv, flTitle, m_back_iv, m_right_iv, m_right_tv,
            // m_right_tv2, m_share_iv, m_title_tv, title_layout, videoTrimmer. The order decides
            // which ID is reported when several are absent.
            id = R.id.bg_iv;
            ImageView continueBtn = rootView.findViewById(id);
            if (continueBtn != null) {
                id = R.id.flTitle;
                FrameLayout cancelBtn = rootView.findViewById(id);
                if (cancelBtn != null) {
                    id = R.id.m_back_iv;
                    ImageView finishBtn = rootView.findViewById(id);
                    if (finishBtn != null) {
                        id = R.id.m_right_iv;
                        ImageView finishBtn1 = rootView.findViewById(id);
                        if (finishBtn1 != null) {
                            id = R.id.m_right_tv;
                            TextView progressTips = rootView.findViewById(id);
                            if (progressTips != null) {
                                id = R.id.m_right_tv2;
                                TextView progressTips1 = rootView.findViewById(id);
                                if (progressTips1 != null) {
                                    id = R.id.m_share_iv;
                                    ImageView progressBar = rootView.findViewById(id);
                                    if (progressBar != null) {
                                        id = R.id.m_title_tv;
                                        TextView manView = rootView.findViewById(id);
                                        if (manView != null) {
                                            id = R.id.title_layout;
                                            RelativeLayout manView1 = rootView.findViewById(id);
                                            if (manView1 != null) {
                                                id = R.id.videoTrimmer;
                                                // The view with this ID must be a K4LVideoTrimmer,
                                                // or the implicit cast throws ClassCastException
                                                // instead of returning null.
                                                K4LVideoTrimmer manView2 = rootView.findViewById(id);
                                                if (manView2 != null) {
                                                    // The ten views are passed in the same order as the
                                                    // constructor parameters, from bgIv through
                                                    // videoTrimmer. The root must be a RelativeLayout
                                                    // for the cast to succeed.
                                                    return new VideoRemoveCutBinding((RelativeLayout) rootView, continueBtn,
                                                            cancelBtn, finishBtn, finishBtn1, progressTips,
                                                            progressTips1, progressBar, manView, manView1,
                                                            manView2);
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
        // Example: if both m_share_iv and videoTrimmer are absent, the chain stops at m_share_iv,
        // so the message names m_share_iv and videoTrimmer is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VideoRemoveCutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root is inflated without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoRemoveCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the inflated RelativeLayout that bind casts. The parent, if
        // given, supplies layout params and is attached to by addView only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_video_remove_cut, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
