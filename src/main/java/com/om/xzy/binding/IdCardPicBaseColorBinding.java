/*
 * Holds typed references to the sixteen required views of the activity_id_card_pic_base_color
 * layout, whose root is a ConstraintLayout. Either inflate overload builds that layout and passes
 * its root to bind. bind looks each child up in a fixed order and gives the full set to the
 * private constructor. A missing child ends the lookups and throws a NullPointerException that
 * names the first absent id, so a returned binding never holds a null field. Each view is typed
 * here as the class bind expects for its id, including custom widgets, a Group and a RecyclerView.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.CircleImageView;
import com.om.xzy.widget.SwitchButton;

public final class IdCardPicBaseColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final FrameLayout titleFrame;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility or elevation applies to
   * each view it references, so changing this one field can show or hide several views at once.
   */
  @NonNull
  public final Group addPicGroup;

  @NonNull
  public final CircleImageView bgColorImage;

  @NonNull
  public final ImageView logoTipImage;

  @NonNull
  public final CircleImageView picImage;

  @NonNull
  public final LinearLayout bgColorLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView baseColorRecyclerView;

  @NonNull
  public final TextView aiLogoTipText;

  @NonNull
  public final TextView addPicText;

  /**
   * Bound from the id named view, so that is the id to look for in the layout when changing this
   * field.
   */
  @NonNull
  public final RelativeLayout titleRelativeLayout;

  /**
   * Typed only as View, so callers get base View methods without a cast; the same holds for
   * picBgView below.
   */
  @NonNull
  public final View dashLineView;

  @NonNull
  public final View picBgView;

  /**
   * Private, so instances come only from bind, after all sixteen lookups have succeeded.
   */
  private IdCardPicBaseColorBinding(@NonNull ConstraintLayout root, @NonNull Button retryButton,
      @NonNull Button submitButton, @NonNull SwitchButton switchButton,
      @NonNull FrameLayout titleFrame, @NonNull Group addPicGroup,
      @NonNull CircleImageView bgColorImage, @NonNull ImageView logoTipImage,
      @NonNull CircleImageView picImage, @NonNull LinearLayout bgColorLayout,
      @NonNull LinearLayout bottomLayout, @NonNull RecyclerView baseColorRecyclerView,
      @NonNull TextView aiLogoTipText, @NonNull TextView addPicText,
      @NonNull RelativeLayout titleRelativeLayout, @NonNull View dashLineView,
      @NonNull View picBgView) {
    this.root = root;
    this.retryButton = retryButton;
    this.submitButton = submitButton;
    this.switchButton = switchButton;
    this.titleFrame = titleFrame;
    this.addPicGroup = addPicGroup;
    this.bgColorImage = bgColorImage;
    this.logoTipImage = logoTipImage;
    this.picImage = picImage;
    this.bgColorLayout = bgColorLayout;
    this.bottomLayout = bottomLayout;
    this.baseColorRecyclerView = baseColorRecyclerView;
    this.aiLogoTipText = aiLogoTipText;
    this.addPicText = addPicText;
    this.titleRelativeLayout = titleRelativeLayout;
    this.dashLineView = dashLineView;
    this.picBgView = picBgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IdCardPicBaseColorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdCardPicBaseColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return the parent, not the inflated
    // root that bind needs. The parent still supplies layout params, and addView below attaches
    // when asked.
    View root = inflater.inflate(R.layout.activity_id_card_pic_base_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdCardPicBaseColorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Leaving by break skips the return. The code after this block therefore runs only when some
    // lookup came back null, with id still holding that lookup's value.
    missingId: {
      id = R.id.btnRetry;
      Button retryButton = rootView.findViewById(R.id.btnRetry);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button submitButton = rootView.findViewById(R.id.btnSubmit);
      if (submitButton == null) {
        break missingId;
      }

      // findViewById is generic, so a view under btnSwitch that is not a SwitchButton fails with
      // ClassCastException on this assignment, before the null check.
      id = R.id.btnSwitch;
      SwitchButton switchButton = rootView.findViewById(R.id.btnSwitch);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout titleFrame = rootView.findViewById(R.id.flTitle);
      if (titleFrame == null) {
        break missingId;
      }

      id = R.id.groupAddPicView;
      Group addPicGroup = rootView.findViewById(R.id.groupAddPicView);
      if (addPicGroup == null) {
        break missingId;
      }

      // Example: if the first five views are found but ivBgColor is absent, id equals
      // R.id.ivBgColor at the break, and ivLogoTip through viewPicBg are never searched.
      id = R.id.ivBgColor;
      CircleImageView bgColorImage = rootView.findViewById(R.id.ivBgColor);
      if (bgColorImage == null) {
        break missingId;
      }

      id = R.id.ivLogoTip;
      ImageView logoTipImage = rootView.findViewById(R.id.ivLogoTip);
      if (logoTipImage == null) {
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

      id = R.id.rvBaseColor;
      RecyclerView baseColorRecyclerView = rootView.findViewById(R.id.rvBaseColor);
      if (baseColorRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvAILogoTip;
      TextView aiLogoTipText = rootView.findViewById(R.id.tvAILogoTip);
      if (aiLogoTipText == null) {
        break missingId;
      }

      id = R.id.tvAddPic;
      TextView addPicText = rootView.findViewById(R.id.tvAddPic);
      if (addPicText == null) {
        break missingId;
      }

      id = R.id.view;
      RelativeLayout titleRelativeLayout = rootView.findViewById(R.id.view);
      if (titleRelativeLayout == null) {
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

      // The root must be a ConstraintLayout for this cast. Each local here has already been
      // checked, so the constructor never receives null.
      return new IdCardPicBaseColorBinding((ConstraintLayout) rootView, retryButton, submitButton,
          switchButton, titleFrame, addPicGroup, bgColorImage, logoTipImage, picImage,
          bgColorLayout, bottomLayout, baseColorRecyclerView, aiLogoTipText, addPicText,
          titleRelativeLayout, dashLineView, picBgView);
    }
    // getResourceName gives the full package:type/entry form of id, so the failure message names
    // the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
