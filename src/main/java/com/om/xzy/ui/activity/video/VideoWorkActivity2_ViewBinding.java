/*
 * Binds VideoWorkActivity2's views from its layout and routes its three buttons to
 * onViewClicked(). The one-argument constructor uses the window's decor view as the search root,
 * and the two-argument one fills the four view fields and keeps each clickable view so unbind()
 * can detach its listener. unbind() works once and then clears both the activity's fields and its
 * own.
 */
package com.om.xzy.ui.activity.video;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;
import com.om.xzy.video.SampleCoverVideo;

public class VideoWorkActivity2_ViewBinding implements Unbinder {
    private VideoWorkActivity2 target;

    /**
     * Kept only so unbind() can remove the listeners; tv_set_frame and tv_video have no field in
     * the activity.
     */
    private View modifyVideoView;
    private View setFrameView;
    private View videoView;

    @UiThread
    public VideoWorkActivity2_ViewBinding(VideoWorkActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoWorkActivity2_ViewBinding(VideoWorkActivity2 target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", SampleCoverVideo.class);
        View view;
        // findRequiredView fails with the given description if the id is missing, so every listed
        // view must exist in the layout.
        view = Utils.findRequiredView(source, R.id.modify_video_tv, "field 'mModifyVideoTv' and method 'onViewClicked'");
        target.mModifyVideoTv = Utils.castView(view, R.id.modify_video_tv, "field 'mModifyVideoTv'", TextView.class);
        modifyVideoView = view;
        // Each listener is a DebouncingOnClickListener, which suppresses rapid repeat taps before
        // they reach onViewClicked().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mMarkTv = Utils.findRequiredViewAsType(source, R.id.m_mark_tv, "field 'mMarkTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_set_frame, "method 'onViewClicked'");
        setFrameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_video, "method 'onViewClicked'");
        videoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoWorkActivity2 target = this.target;
        // A second call finds target already null and throws rather than clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleTv = null;
        target.mVideoPlayer = null;
        target.mModifyVideoTv = null;
        target.mMarkTv = null;

        // Listeners are removed so the views no longer hold references back to the activity.
        modifyVideoView.setOnClickListener(null);
        modifyVideoView = null;
        setFrameView.setOnClickListener(null);
        setFrameView = null;
        videoView.setOnClickListener(null);
        videoView = null;
    }
}
