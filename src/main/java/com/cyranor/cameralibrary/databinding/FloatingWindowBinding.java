/*
 * Gives typed access to the fifteen required children of the activity_floating_window layout under
 * a ConstraintLayout root, among them an AutoScrollView, a RecyclerView, a ConstraintLayout Group
 * and several plain Views. Inflation and binding are split: inflate builds the tree and may attach
 * it to a parent, then bind looks up each child by ID in a fixed order and passes them to the
 * private constructor. Any absent child aborts binding with an exception naming that ID, so a
 * returned binding has no null fields and every field is final once set.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyranor.camera.widget.AutoScrollView;
import com.cyranor.cameralibrary.R;

/**
 * Field names do not always match layout IDs. For example, topLine is R.id.line, bottomLine is
 * R.id.line1, and vipActionText is R.id.btActVip.
 */
public final class FloatingWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoScrollView autoScrollView;

  @NonNull
  public final TextView vipActionText;

  @NonNull
  public final TextView addDialogsText;

  @NonNull
  public final Button openWindowButton;

  /**
   * A ConstraintLayout Group is a helper whose visibility is applied to the views it references by
   * ID, not to views nested inside it.
   */
  @NonNull
  public final Group vipGroup;

  @NonNull
  public final ImageView backImage;

  /**
   * Held as a plain View, so bind makes no cast and accepts any view class carrying this ID; the
   * same holds for bottomLine and backgroundView.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final RelativeLayout autoScrollLayout;

  @NonNull
  public final RecyclerView configList;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView vipTipText;

  @NonNull
  public final View backgroundView;

  private FloatingWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoScrollView autoScrollView, @NonNull TextView vipActionText,
      @NonNull TextView addDialogsText, @NonNull Button openWindowButton, @NonNull Group vipGroup,
      @NonNull ImageView backImage, @NonNull View topLine, @NonNull View bottomLine,
      @NonNull RelativeLayout autoScrollLayout, @NonNull RecyclerView configList,
      @NonNull FrameLayout titleBar, @NonNull TextView contentText, @NonNull TextView tipText,
      @NonNull TextView vipTipText, @NonNull View backgroundView) {
    this.rootView = rootView;
    this.autoScrollView = autoScrollView;
    this.vipActionText = vipActionText;
    this.addDialogsText = addDialogsText;
    this.openWindowButton = openWindowButton;
    this.vipGroup = vipGroup;
    this.backImage = backImage;
    this.topLine = topLine;
    this.bottomLine = bottomLine;
    this.autoScrollLayout = autoScrollLayout;
    this.configList = configList;
    this.titleBar = titleBar;
    this.contentText = contentText;
    this.tipText = tipText;
    this.vipTipText = vipTipText;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToParent
    // is never forwarded, and addView below does the attaching, which needs a non-null parent when
    // the flag is true.
    View root = inflater.inflate(R.layout.activity_floating_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingWindowBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets every failed lookup jump straight to the throw after it; because id
    // is reassigned before each lookup, it still holds the failing identifier when the block is
    // left.
    missingId: {
      id = R.id.autoScrollView;
      // A view with this ID but a different class makes the cast throw ClassCastException rather
      // than the missing-view NullPointerException; the same holds for every cast lookup below.
      AutoScrollView autoScrollView = (AutoScrollView) rootView.findViewById(id);
      if (autoScrollView == null) {
        break missingId;
      }

      id = R.id.btActVip;
      TextView vipActionText = (TextView) rootView.findViewById(id);
      if (vipActionText == null) {
        break missingId;
      }

      id = R.id.btnAddDialogs;
      TextView addDialogsText = (TextView) rootView.findViewById(id);
      if (addDialogsText == null) {
        break missingId;
      }

      id = R.id.btnOpenWindow;
      Button openWindowButton = (Button) rootView.findViewById(id);
      if (openWindowButton == null) {
        break missingId;
      }

      id = R.id.groupVip;
      Group vipGroup = (Group) rootView.findViewById(id);
      if (vipGroup == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast is needed for this or the other plain-View lookups.
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.line1;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.rlAutoScrollView;
      RelativeLayout autoScrollLayout = (RelativeLayout) rootView.findViewById(id);
      if (autoScrollLayout == null) {
        break missingId;
      }

      id = R.id.rvConfigList;
      RecyclerView configList = (RecyclerView) rootView.findViewById(id);
      if (configList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = (FrameLayout) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tipText = (TextView) rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tvVipTip;
      TextView vipTipText = (TextView) rootView.findViewById(id);
      if (vipTipText == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      // The root cast comes last, after all fifteen children are found; a non-ConstraintLayout
      // root fails here with ClassCastException.
      return new FloatingWindowBinding((ConstraintLayout) rootView, autoScrollView, vipActionText,
          addDialogsText, openWindowButton, vipGroup, backImage, topLine, bottomLine,
          autoScrollLayout, configList, titleBar, contentText, tipText, vipTipText, backgroundView);
    }
    // getResourceName returns the qualified package:type/entry form, for example
    // com.cyranor.cameralibrary:id/viewBg when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
