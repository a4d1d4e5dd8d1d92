/*
 * Binds the eleven child views of the activity_id_card_pic_size layout, along with its
 * ConstraintLayout root, to typed, final fields. inflate builds the layout without attaching it,
 * optionally adds it to a parent, and then calls bind. bind looks up each id in a fixed order,
 * stopping at the first that is absent and throwing a NullPointerException with that id's resource
 * name. Otherwise it passes all views to the private constructor, so a returned instance has every
 * field set.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.om.app.R;
import com.om.xzy.widget.CircleImageView;

public final class IdCardPicSizeBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final Button retryButton;

  @androidx.annotation.NonNull
  public final Button submitButton;

  /**
   * A ConstraintLayout Group is a View that applies its visibility to the views it references.
   * findViewById returns it like any other child, but it draws nothing itself.
   */
  @androidx.annotation.NonNull
  public final Group addPicGroup;

  /**
   * Declared as CircleImageView, so the view under ivPicView must be that class or a subclass, or
   * bind throws ClassCastException when it assigns the lookup result.
   */
  @androidx.annotation.NonNull
  public final CircleImageView picImage;

  @androidx.annotation.NonNull
  public final LinearLayout bgColorLayout;

  @androidx.annotation.NonNull
  public final LinearLayout bottomLayout;

  @androidx.annotation.NonNull
  public final RecyclerView sizeList;

  @androidx.annotation.NonNull
  public final FrameLayout titleLayout;

  @androidx.annotation.NonNull
  public final TextView addPicText;

  /**
   * Declared as a plain View, so any view class under viewDashLine passes the cast in bind; only a
   * missing id fails.
   */
  @androidx.annotation.NonNull
  public final View dashLineView;

  @androidx.annotation.NonNull
  public final View picBgView;

  /**
   * Private, so instances come only from bind, after each of the eleven lookups returned a
   * non-null view.
   */
  private IdCardPicSizeBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull Button retryButton, @androidx.annotation.NonNull Button submitButton,
      @androidx.annotation.NonNull Group addPicGroup,
      @androidx.annotation.NonNull CircleImageView picImage,
      @androidx.annotation.NonNull LinearLayout bgColorLayout,
      @androidx.annotation.NonNull LinearLayout bottomLayout,
      @androidx.annotation.NonNull RecyclerView sizeList,
      @androidx.annotation.NonNull FrameLayout titleLayout, @androidx.annotation.NonNull TextView addPicText,
      @androidx.annotation.NonNull View dashLineView, @androidx.annotation.NonNull View picBgView) {
    this.root = root;
    this.retryButton = retryButton;
    this.submitButton = submitButton;
    this.addPicGroup = addPicGroup;
    this.picImage = picImage;
    this.bgColorLayout = bgColorLayout;
    this.bottomLayout = bottomLayout;
    this.sizeList = sizeList;
    this.titleLayout = titleLayout;
    this.addPicText = addPicText;
    this.dashLineView = dashLineView;
    this.picBgView = picBgView;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static IdCardPicSizeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no container to be resolved
    // against, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static IdCardPicSizeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so it returns the layout's own root rather than the parent.
    // Attaching happens just below, once the parent has been used to build layout params.
    View root = inflater.inflate(R.layout.activity_id_card_pic_size, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static IdCardPicSizeBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break anywhere in this block skips the return and goes to the error lines below, with id
    // holding the id that was not found.
    missingId: {
      id = R.id.btnRetry;
      // The generic findViewById result is cast to Button on assignment, so a view of a different
      // class under btnRetry throws ClassCastException instead of being reported as missing.
      Button retryButton = rootView.findViewById(R.id.btnRetry);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button submitButton = rootView.findViewById(R.id.btnSubmit);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.groupAddPicView;
      Group addPicGroup = rootView.findViewById(R.id.groupAddPicView);
      if (addPicGroup == null) {
        break missingId;
      }

      id = R.id.ivPicView;
      CircleImageView picImage = rootView.findViewById(R.id.ivPicView);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.llBgColor;
      LinearLayout bgColorLayout = rootView.findViewById(R.id.llBgColor);
      if (bgColorLayout == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout bottomLayout = rootView.findViewById(R.id.llBottom);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.rvSize;
      RecyclerView sizeList = rootView.findViewById(R.id.rvSize);
      if (sizeList == null) {
        break missingId;
      }

      id = R.id.titleView;
      FrameLayout titleLayout = rootView.findViewById(R.id.titleView);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvAddPic;
      TextView addPicText = rootView.findViewById(R.id.tvAddPic);
      if (addPicText == null) {
        break missingId;
      }

      id = R.id.viewDashLine;
      View dashLineView = rootView.findViewById(R.id.viewDashLine);
      if (dashLineView == null) {
        break missingId;
      }

      id = R.id.viewPicBg;
      View picBgView = rootView.findViewById(R.id.viewPicBg);
      if (picBgView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so this layout must keep a ConstraintLayout root or
      // bind fails here after all lookups have passed.
      return new IdCardPicSizeBinding((ConstraintLayout) rootView, retryButton, submitButton,
          addPicGroup, picImage, bgColorLayout, bottomLayout, sizeList, titleLayout, addPicText,
          dashLineView, picBgView);
    }
    // For example, if rvSize is absent, the lookups before it succeed, id holds R.id.rvSize, and
    // the message names rvSize; titleView and the later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
