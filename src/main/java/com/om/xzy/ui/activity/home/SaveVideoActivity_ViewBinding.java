/*
 * Wires the views of the save-video screen to the activity's fields and routes taps to its
 * onViewClicked. The two-argument constructor does all the lookups against a root view. Four
 * tappable views get listeners, and each is kept in a field so unbind can detach it later. unbind
 * clears every bound field and listener. It may run only once per binding.
 */
package com.om.xzy.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.baseutils.widget.GradientView;
import com.om.app.R;

public class SaveVideoActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound marker: unbind sets it to null, and a second unbind then fails.
   */
  private SaveVideoActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View completeView;

  private View albumView;

  private View backView;

  private View videoIconView;

  @UiThread
  public SaveVideoActivity_ViewBinding(SaveVideoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveVideoActivity_ViewBinding(final SaveVideoActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is absent or the view has another type, so a
    // layout missing any of these views fails at bind time.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_complete_tv, "field 'mCompleteTv' and method 'onViewClicked'");
    target.mCompleteTv = Utils.castView(view, R.id.m_complete_tv, "field 'mCompleteTv'", TextView.class);
    completeView = view;
    // The debouncing listener drops a rapid second tap, so one quick double tap cannot run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.m_album_tv, "field 'mAlbumTv' and method 'onViewClicked'");
    target.mAlbumTv = Utils.castView(view, R.id.m_album_tv, "field 'mAlbumTv'", GradientView.class);
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPlayDurTv = Utils.findRequiredViewAsType(source, R.id.m_playdur_tv, "field 'mPlayDurTv'", TextView.class);
    target.mTotalDurTv = Utils.findRequiredViewAsType(source, R.id.m_totaldur_tv, "field 'mTotalDurTv'", TextView.class);
    target.mPlayBar = Utils.findRequiredViewAsType(source, R.id.m_play_bar, "field 'mPlayBar'", AppCompatSeekBar.class);
    target.mPlayIv = Utils.findRequiredViewAsType(source, R.id.m_play_iv, "field 'mPlayIv'", ImageView.class);
    // back and m_video_iv have no activity field; they are bound only for their click handling.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_video_iv, "method 'onViewClicked'");
    videoIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveVideoActivity target = this.target;
    // Guards against a second call, which would otherwise dereference the already-nulled click
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mCompleteTv = null;
    target.video = null;
    target.mAlbumTv = null;
    target.mPlayDurTv = null;
    target.mTotalDurTv = null;
    target.mPlayBar = null;
    target.mPlayIv = null;

    // Detaching the listeners breaks their reference back to the activity through target.
    completeView.setOnClickListener(null);
    completeView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    backView.setOnClickListener(null);
    backView = null;
    videoIconView.setOnClickListener(null);
    videoIconView = null;
  }
}
