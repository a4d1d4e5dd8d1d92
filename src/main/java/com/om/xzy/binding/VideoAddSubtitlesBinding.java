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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

/**
 * Binding class implementation for the activity_video_add_subtitles layout file.
 */
public final class VideoAddSubtitlesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout addSubtitlesLayout;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView myWorkButton;

  @NonNull
  public final ImageView uploadIcon;

  /**
   * A nested binding for the included title layout rather than a View; its own views are reached
   * through it.
   */
  @NonNull
  public final TitleBarBinding includeTitle;

  @NonNull
  public final TextView applyText;

  @NonNull
  public final LinearLayout styleLayout;

  @NonNull
  public final RecyclerView styleList;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final ConstraintLayout uploadVideoLayout;

  @NonNull
  public final TextView uploadVideoTitle;

  @NonNull
  public final LinearLayout useSampleLayout;

  @NonNull
  public final TextView useTutorialText;

  /**
   * Private: instances come only from bind, which checks every view for null before calling this.
   */
  private VideoAddSubtitlesBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout addSubtitlesLayout, @NonNull ImageView bgImage,
      @NonNull TextView myWorkButton, @NonNull ImageView uploadIcon,
      @NonNull TitleBarBinding includeTitle, @NonNull TextView applyText,
      @NonNull LinearLayout styleLayout, @NonNull RecyclerView styleList,
      @NonNull LinearLayout tipsLayout, @NonNull ConstraintLayout uploadVideoLayout,
      @NonNull TextView uploadVideoTitle, @NonNull LinearLayout useSampleLayout,
      @NonNull TextView useTutorialText) {
    this.rootLayout = rootLayout;
    this.addSubtitlesLayout = addSubtitlesLayout;
    this.bgImage = bgImage;
    this.myWorkButton = myWorkButton;
    this.uploadIcon = uploadIcon;
    this.includeTitle = includeTitle;
    this.applyText = applyText;
    this.styleLayout = styleLayout;
    this.styleList = styleList;
    this.tipsLayout = tipsLayout;
    this.uploadVideoLayout = uploadVideoLayout;
    this.uploadVideoTitle = uploadVideoTitle;
    this.useSampleLayout = useSampleLayout;
    this.useTutorialText = useTutorialText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates the view hierarchy declared in the activity_video_add_subtitles layout file.
   *
   * @param inflater The LayoutInflater used to inflate the layout file.
   * @return The view binding for the inflated content.
   */
  @NonNull
  public static VideoAddSubtitlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view hierarchy declared in the activity_video_add_subtitles layout file.
   *
   * @param inflater The LayoutInflater used to inflate the layout file.
   * @param root Optional parent container; the layout is inflated without being attached
   * to it unless {@code attachToRoot} is true.
   * @param attachToRoot Whether to add the inflated content to {@code root}.
   * @return The view binding for the inflated content.
   */
  @NonNull
  public static VideoAddSubtitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attach set to false lets the parent's LayoutParams apply to the inflated
    // view; attaching is done separately below.
    final View layoutView = inflater.inflate(R.layout.activity_video_add_subtitles, root, false);
    // When attachToRoot is true, root must not be null, or this call throws NullPointerException.
    if (attachToRoot) root.addView(layoutView);
    return bind(layoutView);
  }

  /**
   * Binds the layout elements in the provided view with variables in the layout file.
   *
   * @param rootView The inflated content.
   * @return The view binding for the bound content.
   */
  @NonNull
  public static VideoAddSubtitlesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id records the current one, so the exception names the
    // first absent view. Each lookup searches rootView and all its descendants. A view found with
    // the wrong class throws ClassCastException on assignment instead of taking this path.
    missingId: {
      id = R.id.add_subtitles_main;
      ConstraintLayout addSubtitlesLayout = rootView.findViewById(id);
      if (addSubtitlesLayout == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.btn_my_work;
      TextView myWorkButton = rootView.findViewById(id);
      if (myWorkButton == null) {
        break missingId;
      }

      id = R.id.ic_upload_video;
      ImageView uploadIcon = rootView.findViewById(id);
      if (uploadIcon == null) {
        break missingId;
      }

      id = R.id.include_title;
      // An include's id is carried by the included layout's root view. Only that view's presence
      // is checked here; its children are bound by TitleBarBinding.bind.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_includeTitle = TitleBarBinding.bind(includeTitle);

      id = R.id.subtitles_apply;
      TextView applyText = rootView.findViewById(id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.subtitles_style_layout;
      LinearLayout styleLayout = rootView.findViewById(id);
      if (styleLayout == null) {
        break missingId;
      }

      id = R.id.subtitles_style_list;
      RecyclerView styleList = rootView.findViewById(id);
      if (styleList == null) {
        break missingId;
      }

      id = R.id.tips;
      LinearLayout tipsLayout = rootView.findViewById(id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.upload_video_layout;
      ConstraintLayout uploadVideoLayout = rootView.findViewById(id);
      if (uploadVideoLayout == null) {
        break missingId;
      }

      id = R.id.upload_video_title;
      TextView uploadVideoTitle = rootView.findViewById(id);
      if (uploadVideoTitle == null) {
        break missingId;
      }

      id = R.id.use_sample_layout;
      LinearLayout useSampleLayout = rootView.findViewById(id);
      if (useSampleLayout == null) {
        break missingId;
      }

      id = R.id.use_tutorial;
      TextView useTutorialText = rootView.findViewById(id);
      if (useTutorialText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root view is not a ConstraintLayout.
      return new VideoAddSubtitlesBinding((ConstraintLayout) rootView, addSubtitlesLayout, bgImage,
          myWorkButton, uploadIcon, binding_includeTitle, applyText, styleLayout, styleList,
          tipsLayout, uploadVideoLayout, uploadVideoTitle, useSampleLayout, useTutorialText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
