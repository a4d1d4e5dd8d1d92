/*
 * Binds the activit_wan_cy_detail layout, whose root is a RelativeLayout. Besides plain views, it
 * holds a nested TitleBarBinding for the included title bar. inflate creates the tree and calls
 * bind. bind resolves each view in turn, hands the include's root to TitleBarBinding.bind, and
 * throws naming the first required id that is absent.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class WanCyDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ScrollView contentScroll;

  /**
   * Holds a nested binding rather than a view. It is built from the root of the included title
   * layout, so the title bar's own children are reached through it.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView exportText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView openText;

  @NonNull
  public final TextView titleText;

  private WanCyDetailBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView backgroundImage, @NonNull ScrollView contentScroll,
      @NonNull TitleBarBinding titleBar, @NonNull ImageView image, @NonNull LinearLayout bottomLayout,
      @NonNull TextView exportText, @NonNull TextView leftText, @NonNull TextView openText,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.backgroundImage = backgroundImage;
    this.contentScroll = contentScroll;
    this.titleBar = titleBar;
    this.image = image;
    this.bottomLayout = bottomLayout;
    this.exportText = exportText;
    this.leftText = leftText;
    this.openText = openText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WanCyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanCyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and attaching manually below means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activit_wan_cy_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanCyDetailBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view currently being searched, so a break leaves the failing id available for
    // the message after this block.
    missingId: {
      id = R.id.bg_iv;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.content_scrollview;
      ScrollView contentScroll = rootView.findViewById(id);
      if (contentScroll == null) {
        break missingId;
      }

      // The include's id finds the root view of the included layout. It gets the same null check
      // as the other views before it is bound further.
      id = R.id.include_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Anything TitleBarBinding.bind does on its own failure
      // therefore happens before iv_img and the later ids are checked.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.iv_img;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.m_export_tv;
      TextView exportText = rootView.findViewById(id);
      if (exportText == null) {
        break missingId;
      }

      id = R.id.m_left_tv;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView openText = rootView.findViewById(id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and the nested binding is passed in place of the raw
      // include view.
      return new WanCyDetailBinding((RelativeLayout) rootView, backgroundImage, contentScroll,
          binding_titleBar, image, bottomLayout, exportText, leftText, openText, titleText);
    }
    // Reached only after a break. The readable resource name of the missing id becomes part of the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
