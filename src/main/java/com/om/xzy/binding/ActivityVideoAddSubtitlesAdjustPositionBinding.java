/*
 * Binds the activity_video_add_subtitles_adjust_position layout, which is a ConstraintLayout root,
 * six child views and an included title bar wrapped in its own TitleBarBinding. The inflate
 * overloads build the view tree and pass it to bind. bind checks seven ids in a fixed order and
 * builds the binding only when all are present; otherwise it throws with the name of the first
 * absent id. All fields are assigned once in the private constructor.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class ActivityVideoAddSubtitlesAdjustPositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Holds the nested binding for the included title layout rather than a plain View, so its
   * children are reached through this object.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final TextView saveSettingText;

  private ActivityVideoAddSubtitlesAdjustPositionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView bgImage, @NonNull ConstraintLayout contentContainer,
      @NonNull TitleBarBinding titleBar, @NonNull LinearLayout contentLayout,
      @NonNull TextView contentText, @NonNull ImageView contentImage,
      @NonNull TextView saveSettingText) {
    this.rootLayout = rootLayout;
    this.bgImage = bgImage;
    this.contentContainer = contentContainer;
    this.titleBar = titleBar;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.contentImage = contentImage;
    this.saveSettingText = saveSettingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityVideoAddSubtitlesAdjustPositionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root element are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoAddSubtitlesAdjustPositionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_add_subtitles_adjust_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoAddSubtitlesAdjustPositionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgImage = rootView.findViewById(R.id.bg_iv);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = rootView.findViewById(R.id.content_container);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.include_title;
      // The include is looked up as a plain View and only checked for null here. It is then handed
      // to TitleBarBinding.bind, and the returned binding is what gets stored.
      View titleBar = rootView.findViewById(R.id.include_title);
      if (titleBar == null) {
        break missingId;
      }
      // This nested binding is built before the remaining lookups, so it is discarded if any later
      // id is missing.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.m_content_ll;
      LinearLayout contentLayout = rootView.findViewById(R.id.m_content_ll);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.m_content_tv;
      TextView contentText = rootView.findViewById(R.id.m_content_tv);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.m_image_iv;
      ImageView contentImage = rootView.findViewById(R.id.m_image_iv);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.m_save_setting_tv;
      TextView saveSettingText = rootView.findViewById(R.id.m_save_setting_tv);
      if (saveSettingText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, the type getRoot promises; a root of another type
      // throws ClassCastException here.
      return new ActivityVideoAddSubtitlesAdjustPositionBinding((ConstraintLayout) rootView,
          bgImage, contentContainer, binding_titleBar, contentLayout, contentText, contentImage,
          saveSettingText);
    }
    // id still holds the value set just before the failed lookup, so the message names that
    // resource. For example, it names the m_content_tv entry when that TextView is the first one
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
