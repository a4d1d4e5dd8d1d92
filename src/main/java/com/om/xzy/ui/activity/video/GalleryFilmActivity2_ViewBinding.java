/*
 * Binds GalleryFilmActivity2's views and click handlers in the ButterKnife style. The constructor
 * looks up each required view in the source tree and assigns the typed views to the activity's
 * fields. It also routes clicks on seven views to the activity's single onViewClicked method
 * through debouncing listeners. Views that carry click handlers are kept in this object's own
 * fields, so unbind can detach those listeners and then clear every reference. unbind may run only
 * once per binding.
 */
package com.om.xzy.ui.activity.video;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

public class GalleryFilmActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private GalleryFilmActivity2 target;

  /**
   * This field and the six below hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View applyView;

  private View dubbingPaceView;

  private View delView;

  private View selectDubbingView;

  private View audioView;

  private View videoView;

  private View aiExpandView;

  @UiThread
  public GalleryFilmActivity2_ViewBinding(GalleryFilmActivity2 target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryFilmActivity2_ViewBinding(final GalleryFilmActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a mismatched layout fails here, at bind time.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mContentExampleRv = Utils.findRequiredViewAsType(source, R.id.content_example_rv, "field 'mContentExampleRv'", RecyclerView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.et, "field 'mInputEt'", ChineseNumberEditText.class);
    target.mTextNumTv = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'mTextNumTv'", TextView.class);
    // Reused holder for views that are click targets, whether or not the activity also keeps them
    // as fields.
    View view;
    // tv_apply is needed both as a field and as a listener host, so it is found untyped first and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'mTvApply' and method 'onViewClicked'");
    target.mTvApply = Utils.castView(view, R.id.tv_apply, "field 'mTvApply'", TextView.class);
    applyView = view;
    // Every click listener here passes the clicked view to onViewClicked, which must tell the
    // seven views apart. DebouncingOnClickListener drops quick repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mVideoTv = Utils.findRequiredViewAsType(source, R.id.video_tv, "field 'mVideoTv'", TextView.class);
    target.pace_tv = Utils.findRequiredViewAsType(source, R.id.pace_tv, "field 'pace_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dubbing_pace_ll, "field 'dubbingPaceLl' and method 'onViewClicked'");
    target.dubbingPaceLl = Utils.castView(view, R.id.dubbing_pace_ll, "field 'dubbingPaceLl'", LinearLayout.class);
    dubbingPaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mAudioTv = Utils.findRequiredViewAsType(source, R.id.audio_tv, "field 'mAudioTv'", TextView.class);
    target.mDubbingTv = Utils.findRequiredViewAsType(source, R.id.dubbing_tv, "field 'mDubbingTv'", TextView.class);
    target.mMaterialTabRv = Utils.findRequiredViewAsType(source, R.id.material_tab_rv, "field 'mMaterialTabRv'", RecyclerView.class);
    target.mMaterialRv = Utils.findRequiredViewAsType(source, R.id.material_rv, "field 'mMaterialRv'", RecyclerView.class);
    target.functionLayout = Utils.findRequiredViewAsType(source, R.id.function_layout, "field 'functionLayout'", LinearLayout.class);
    target.galleryFilmScroll = Utils.findRequiredViewAsType(source, R.id.gallery_film_scroll, "field 'galleryFilmScroll'", NestedScrollView.class);
    // del_tv and the four views after it are looked up only to receive clicks; no activity field
    // refers to them.
    view = Utils.findRequiredView(source, R.id.del_tv, "method 'onViewClicked'");
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_dubbing_ll, "method 'onViewClicked'");
    selectDubbingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_ll, "method 'onViewClicked'");
    audioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_ll, "method 'onViewClicked'");
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ai_expand_tv, "method 'onViewClicked'");
    aiExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryFilmActivity2 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the activity's fields are cleared.
    this.target = null;

    // Clearing these fields means the activity no longer holds its views once unbound.
    target.mTitleTv = null;
    target.mContentExampleRv = null;
    target.mInputEt = null;
    target.mTextNumTv = null;
    target.mTvApply = null;
    target.mVideoTv = null;
    target.pace_tv = null;
    target.dubbingPaceLl = null;
    target.mAudioTv = null;
    target.mDubbingTv = null;
    target.mMaterialTabRv = null;
    target.mMaterialRv = null;
    target.functionLayout = null;
    target.galleryFilmScroll = null;

    // Each anonymous listener captures the target, so removing the listeners breaks the views'
    // references back to the activity.
    applyView.setOnClickListener(null);
    applyView = null;
    dubbingPaceView.setOnClickListener(null);
    dubbingPaceView = null;
    delView.setOnClickListener(null);
    delView = null;
    selectDubbingView.setOnClickListener(null);
    selectDubbingView = null;
    audioView.setOnClickListener(null);
    audioView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    aiExpandView.setOnClickListener(null);
    aiExpandView = null;
  }
}
