/*
 * Binds views from the camera screen's layout into fields of a CameraActivity3 and sends clicks on
 * six of them to its onViewClicked. unbind undoes all of this. The constructor looks up each view
 * under the given source view and fails if a required id is absent or has the wrong type. It keeps
 * private references to the clickable views only so that unbind can detach their listeners. unbind
 * may run once; a second call throws because target has already been cleared.
 */
package com.om.xzy.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.baseutils.widget.GradientView;
import com.om.app.R;

public class CameraActivity3_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and unbind uses that null to detect a second call.
   */
  private CameraActivity3 target;

  /**
   * Held only so unbind can remove this view's click listener; the five View fields below serve
   * the same purpose.
   */
  private View albumButton;

  private View takePhotoButton;

  private View lightButton;

  private View okButton;

  private View exampleButton;

  private View closeExampleButton;

  @UiThread
  public CameraActivity3_ViewBinding(CameraActivity3 target) {
    // Uses the window's decor view as the lookup root, so every bound id must be somewhere in the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity3_ViewBinding(final CameraActivity3 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws at bind time, quoting the given description, if the id is
    // missing or the view is not a FrameLayout.
    target.mPreviewLayout = Utils.findRequiredViewAsType(source, R.id.camera_preview_layout, "field 'mPreviewLayout'", FrameLayout.class);
    // This view is both stored in a field and wired to a click handler, so the description passed
    // for the error message names both.
    view = Utils.findRequiredView(source, R.id.album_button, "field 'mAlbumIv' and method 'onViewClicked'");
    target.mAlbumIv = Utils.castView(view, R.id.album_button, "field 'mAlbumIv'", ImageView.class);
    albumButton = view;
    // Every clickable view forwards to the same onViewClicked, which must tell them apart by view
    // id. The debouncing listener ignores clicks that follow in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_photo_button, "field 'mTakePhotoIv' and method 'onViewClicked'");
    target.mTakePhotoIv = Utils.castView(view, R.id.take_photo_button, "field 'mTakePhotoIv'", ImageView.class);
    takePhotoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.light_button, "field 'mLightIv' and method 'onViewClicked'");
    target.mLightIv = Utils.castView(view, R.id.light_button, "field 'mLightIv'", ImageView.class);
    lightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tv, "field 'mOkTv' and method 'onViewClicked'");
    target.mOkTv = Utils.castView(view, R.id.ok_tv, "field 'mOkTv'", TextView.class);
    okButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.example_tv, "field 'mExampleTv' and method 'onViewClicked'");
    target.mExampleTv = Utils.castView(view, R.id.example_tv, "field 'mExampleTv'", TextView.class);
    exampleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The view under count_tv must be a GradientView, or binding throws.
    target.mGradientView = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mGradientView'", GradientView.class);
    // Bound as a plain View, with no type check and no click handler.
    target.mExampleCl = Utils.findRequiredView(source, R.id.example_cl, "field 'mExampleCl'");
    // Gets a click handler but no activity field, so the activity sees it only as the argument to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.close_example_iv, "method 'onViewClicked'");
    closeExampleButton = view;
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
    CameraActivity3 target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the bound fields so the activity stops holding these views after unbinding.
    target.mPreviewLayout = null;
    target.mAlbumIv = null;
    target.mTakePhotoIv = null;
    target.mLightIv = null;
    target.mOkTv = null;
    target.mExampleTv = null;
    target.mRecyclerView = null;
    target.mGradientView = null;
    target.mExampleCl = null;

    // Each anonymous listener captures target, so it is detached before the reference is dropped;
    // otherwise the view would keep the activity reachable.
    albumButton.setOnClickListener(null);
    albumButton = null;
    takePhotoButton.setOnClickListener(null);
    takePhotoButton = null;
    lightButton.setOnClickListener(null);
    lightButton = null;
    okButton.setOnClickListener(null);
    okButton = null;
    exampleButton.setOnClickListener(null);
    exampleButton = null;
    closeExampleButton.setOnClickListener(null);
    closeExampleButton = null;
  }
}
