/*
 * Binds dialog_ppt_share, a layout rooted in a RelativeLayout. bind finds six child views by id
 * and stores them in final fields. inflate inflates the layout and ends in bind. bind returns an
 * instance only when all six lookups succeed; otherwise it throws NullPointerException carrying
 * the resource name of the first missing id.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class PptShareDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView linkIv;

  @NonNull
  public final LinearLayout linkLayout;

  @NonNull
  public final TextView linkTv;

  @NonNull
  public final LinearLayout posterLayout;

  @NonNull
  public final LinearLayout wxLayout;

  private PptShareDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull ImageView linkIv, @NonNull LinearLayout linkLayout, @NonNull TextView linkTv,
      @NonNull LinearLayout posterLayout, @NonNull LinearLayout wxLayout) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.linkIv = linkIv;
    this.linkLayout = linkLayout;
    this.linkTv = linkTv;
    this.posterLayout = posterLayout;
    this.wxLayout = wxLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static PptShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PptShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation; attaching happens through the explicit
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ppt_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PptShareDialogBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so a null result plus break leaves the failing identifier
    // in it. For example, a layout without m_link_tv ends with id equal to R.id.m_link_tv.
    int id;
    missingId: {
      id = R.id.m_close_iv;
      ImageView closeIv = (ImageView) rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.m_link_iv;
      ImageView linkIv = (ImageView) rootView.findViewById(id);
      if (linkIv == null) {
        break missingId;
      }

      id = R.id.m_link_ll;
      LinearLayout linkLayout = (LinearLayout) rootView.findViewById(id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.m_link_tv;
      TextView linkTv = (TextView) rootView.findViewById(id);
      if (linkTv == null) {
        break missingId;
      }

      id = R.id.m_poster_ll;
      LinearLayout posterLayout = (LinearLayout) rootView.findViewById(id);
      if (posterLayout == null) {
        break missingId;
      }

      id = R.id.m_wx_ll;
      LinearLayout wxLayout = (LinearLayout) rootView.findViewById(id);
      if (wxLayout == null) {
        break missingId;
      }

      // Reached only if all six views were found. The cast throws ClassCastException when the root
      // is not a RelativeLayout.
      return new PptShareDialogBinding((RelativeLayout) rootView, closeIv, linkIv, linkLayout,
          linkTv, posterLayout, wxLayout);
    }
    // Turns the identifier left in id into its resource name, so the exception states which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
