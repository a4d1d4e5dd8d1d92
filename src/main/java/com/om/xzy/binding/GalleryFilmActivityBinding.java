/*
 * Binds the activity_gallery_film layout, which has a ConstraintLayout root, to typed references
 * for its text views, linear layouts, recycler lists, scroll view, custom edit text and included
 * title bar. The inflate overloads create the view tree and hand it to bind. bind looks up each ID
 * in a fixed order inside one labeled block, and any null lookup breaks out with that ID still
 * stored. The code after the block turns that ID into a NullPointerException. The instance is
 * built only when all lookups succeed, so every public field is non-null once construction
 * returns.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

/**
 * Binding for activity_gallery_film. Holds 22 child references plus the root. The title bar is
 * held as a nested TitleBarBinding rather than a plain view.
 */
public final class GalleryFilmActivityBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView aiExpandText;

  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final TextView audioText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView contentExampleList;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final LinearLayout dubbingPaceLayout;

  @NonNull
  public final TextView dubbingText;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final ChineseNumberEditText textEdit;

  @NonNull
  public final LinearLayout functionLayout;

  @NonNull
  public final NestedScrollView galleryScroll;

  /**
   * Wraps the view found at include_title; the title bar's children are reached through this
   * nested binding.
   */
  @NonNull
  public final TitleBarBinding titleBinding;

  @NonNull
  public final RecyclerView materialList;

  @NonNull
  public final RecyclerView materialTabList;

  @NonNull
  public final TextView paceText;

  @NonNull
  public final LinearLayout selectDubbingLayout;

  @NonNull
  public final TextView titleStyleText;

  @NonNull
  public final TextView applyText;

  @NonNull
  public final TextView textNumText;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final TextView videoText;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments
   * follow the same order as the lookups in bind.
   */
  private GalleryFilmActivityBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final TextView aiExpandText, @NonNull final LinearLayout audioLayout,
      @NonNull final TextView audioText, @NonNull final LinearLayout bottomLayout,
      @NonNull final RecyclerView contentExampleList, @NonNull final TextView deleteText,
      @NonNull final LinearLayout dubbingPaceLayout, @NonNull final TextView dubbingText,
      @NonNull final LinearLayout editLayout, @NonNull final ChineseNumberEditText textEdit,
      @NonNull final LinearLayout functionLayout, @NonNull final NestedScrollView galleryScroll,
      @NonNull final TitleBarBinding titleBinding, @NonNull final RecyclerView materialList,
      @NonNull final RecyclerView materialTabList, @NonNull final TextView paceText,
      @NonNull final LinearLayout selectDubbingLayout, @NonNull final TextView titleStyleText,
      @NonNull final TextView applyText, @NonNull final TextView textNumText,
      @NonNull final LinearLayout videoLayout, @NonNull final TextView videoText) {
    this.rootLayout = rootLayout;
    this.aiExpandText = aiExpandText;
    this.audioLayout = audioLayout;
    this.audioText = audioText;
    this.bottomLayout = bottomLayout;
    this.contentExampleList = contentExampleList;
    this.deleteText = deleteText;
    this.dubbingPaceLayout = dubbingPaceLayout;
    this.dubbingText = dubbingText;
    this.editLayout = editLayout;
    this.textEdit = textEdit;
    this.functionLayout = functionLayout;
    this.galleryScroll = galleryScroll;
    this.titleBinding = titleBinding;
    this.materialList = materialList;
    this.materialTabList = materialTabList;
    this.paceText = paceText;
    this.selectDubbingLayout = selectDubbingLayout;
    this.titleStyleText = titleStyleText;
    this.applyText = applyText;
    this.textNumText = textNumText;
    this.videoLayout = videoLayout;
    this.videoText = videoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GalleryFilmActivityBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFilmActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the inflated root itself, which bind
    // needs. A given parent still supplies layout params, and attachment happens below only when
    // asked, so attachToParent true requires a non-null parent.
    final View root = inflater.inflate(R.layout.activity_gallery_film, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFilmActivityBinding bind(@NonNull final View rootView) {
    // Set before each lookup, so when the block is left early it holds the ID that failed, which
    // is what the exception reports.
    int id;
    // Breaking out of this labeled block skips the return and lands on the exception path. Lookups
    // run in the order below, so when several views are missing, only the first one in that order
    // is named.
    missingId:
    {
      id = R.id.ai_expand_tv;
      final TextView aiExpandText = (TextView) rootView.findViewById(id);
      if (aiExpandText == null) {
        break missingId;
      }

      id = R.id.audio_ll;
      final LinearLayout audioLayout = (LinearLayout) rootView.findViewById(id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.audio_tv;
      final TextView audioText = (TextView) rootView.findViewById(id);
      if (audioText == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      final LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content_example_rv;
      final RecyclerView contentExampleList = (RecyclerView) rootView.findViewById(id);
      if (contentExampleList == null) {
        break missingId;
      }

      id = R.id.del_tv;
      final TextView deleteText = (TextView) rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.dubbing_pace_ll;
      final LinearLayout dubbingPaceLayout = (LinearLayout) rootView.findViewById(id);
      if (dubbingPaceLayout == null) {
        break missingId;
      }

      id = R.id.dubbing_tv;
      final TextView dubbingText = (TextView) rootView.findViewById(id);
      if (dubbingText == null) {
        break missingId;
      }

      id = R.id.edit_ll;
      final LinearLayout editLayout = (LinearLayout) rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      // The view at et must be a ChineseNumberEditText; any other type at that ID fails the cast
      // with ClassCastException instead of reaching the missing-ID path.
      id = R.id.et;
      final ChineseNumberEditText textEdit = (ChineseNumberEditText) rootView.findViewById(id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.function_layout;
      final LinearLayout functionLayout = (LinearLayout) rootView.findViewById(id);
      if (functionLayout == null) {
        break missingId;
      }

      id = R.id.gallery_film_scroll;
      final NestedScrollView galleryScroll = (NestedScrollView) rootView.findViewById(id);
      if (galleryScroll == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Looked up as a plain View because only its subtree is kept, through
      // TitleBarBinding.bind below.
      final View titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      // Runs only once include_title is known to exist, and hands that view rather than rootView
      // to TitleBarBinding; anything thrown inside this call does not go through the missingId
      // break.
      final TitleBarBinding titleBinding = TitleBarBinding.bind(titleView);

      id = R.id.material_rv;
      final RecyclerView materialList = (RecyclerView) rootView.findViewById(id);
      if (materialList == null) {
        break missingId;
      }

      id = R.id.material_tab_rv;
      final RecyclerView materialTabList = (RecyclerView) rootView.findViewById(id);
      if (materialTabList == null) {
        break missingId;
      }

      id = R.id.pace_tv;
      final TextView paceText = (TextView) rootView.findViewById(id);
      if (paceText == null) {
        break missingId;
      }

      id = R.id.select_dubbing_ll;
      final LinearLayout selectDubbingLayout = (LinearLayout) rootView.findViewById(id);
      if (selectDubbingLayout == null) {
        break missingId;
      }

      id = R.id.title_style_tv;
      final TextView titleStyleText = (TextView) rootView.findViewById(id);
      if (titleStyleText == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      final TextView applyText = (TextView) rootView.findViewById(id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      final TextView textNumText = (TextView) rootView.findViewById(id);
      if (textNumText == null) {
        break missingId;
      }

      id = R.id.video_ll;
      final LinearLayout videoLayout = (LinearLayout) rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_tv;
      final TextView videoText = (TextView) rootView.findViewById(id);
      if (videoText == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. rootView is cast to
      // ConstraintLayout here, so a root of another type throws ClassCastException even after
      // every child was found.
      return new GalleryFilmActivityBinding((ConstraintLayout) rootView, aiExpandText, audioLayout,
          audioText, bottomLayout, contentExampleList, deleteText, dubbingPaceLayout, dubbingText,
          editLayout, textEdit, functionLayout, galleryScroll, titleBinding, materialList,
          materialTabList, paceText, selectDubbingLayout, titleStyleText, applyText, textNumText,
          videoLayout, videoText);
    }
    // Reached only through a break, with id holding the resource ID of the first missing view;
    // getResourceName renders it in package:type/name form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
