/*
 * Connects VideoWorkEditorActivity2's annotated fields and click handler to its layout. The
 * constructor looks up each view by id in the given root, casts it to the field's type and stores
 * it on the target. It also gives the video and redraw buttons debouncing listeners, and both
 * forward to onViewClicked. unbind reverses all of this and may run only once.
 */
package com.om.xzy.ui.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;
import com.om.xzy.video.SampleCoverVideo;
import com.om.xzy.widget.ChineseNumberEditText;

public class VideoWorkEditorActivity2_ViewBinding implements Unbinder {
    private VideoWorkEditorActivity2 target;

    private View redrawTvView;

    private View tvVideoView;

    @UiThread
    public VideoWorkEditorActivity2_ViewBinding(VideoWorkEditorActivity2 target) {
        // Without an explicit root, the activity window's decor view is searched, so every id must
        // be present in the activity's own layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoWorkEditorActivity2_ViewBinding(final VideoWorkEditorActivity2 target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing or the view has another type; the
        // description text names the field in that error.
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", SampleCoverVideo.class);
        target.mImgRv = Utils.findRequiredViewAsType(source, R.id.img_rv, "field 'mImgRv'", RecyclerView.class);
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'mInputEt'", ChineseNumberEditText.class);
        // tv_video backs both the mTvVideo field and the click handler, so one lookup serves both.
        View view = Utils.findRequiredView(source, R.id.tv_video, "field 'mTvVideo' and method 'onViewClicked'");
        target.mTvVideo = Utils.castView(view, R.id.tv_video, "field 'mTvVideo'", TextView.class);
        tvVideoView = view;
        // DebouncingOnClickListener drops clicks that arrive right after another one, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivPreView = Utils.findRequiredViewAsType(source, R.id.ivPreView, "field 'ivPreView'", ImageView.class);
        // redraw_tv has no field on the activity; the view is kept here only so unbind can detach
        // its listener.
        view = Utils.findRequiredView(source, R.id.redraw_tv, "method 'onViewClicked'");
        redrawTvView = view;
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
        VideoWorkEditorActivity2 target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
        target.mVideoPlayer = null;
        target.mImgRv = null;
        target.mInputEt = null;
        target.mTvVideo = null;
        target.ivPreView = null;

        // Listeners are removed and references dropped so the views no longer point back at the
        // activity.
        tvVideoView.setOnClickListener(null);
        tvVideoView = null;
        redrawTvView.setOnClickListener(null);
        redrawTvView = null;
    }
}
