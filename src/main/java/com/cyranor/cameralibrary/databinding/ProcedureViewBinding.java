/*
 * Binds the view_procedure layout, whose root is a RelativeLayout holding icon views, flex rows,
 * scroll views, relative layouts and text views. inflate inflates the layout and passes its root
 * to bind. bind looks up twenty-four children by id, in the order the fields are declared. It then
 * builds the binding or throws for the first child that is absent. Callers reach every view
 * through public final fields. ll is the root itself rather than a child, so the instance holds
 * twenty-five views beside rootLayout.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyranor.camera.widget.AutoHScrollView;
import com.cyranor.camera.widget.AutoScrollView;
import com.cyranor.camera.widget.HighlightTextView;
import com.cyranor.camera.widget.IconTextView;
import com.cyranor.camera.widget.VerticalTextView;
import com.cyranor.cameralibrary.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ProcedureViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final AutoScrollView autoScrollView;

  @NonNull
  public final AutoHScrollView autoScrollViewh;

  @NonNull
  public final TextView btnAddDialogs;

  @NonNull
  public final IconTextView image_destroy;

  @NonNull
  public final IconTextView image_h_destroy;

  @NonNull
  public final IconTextView image_h_reset;

  @NonNull
  public final IconTextView image_h_rotation;

  @NonNull
  public final IconTextView image_h_setting;

  @NonNull
  public final IconTextView image_h_suofang;

  /**
   * Resolved from R.id.imageMove, not from an id spelled image_move, so a change to that id in the
   * layout must be matched in bind.
   */
  @NonNull
  public final IconTextView image_move;

  @NonNull
  public final IconTextView image_reset;

  @NonNull
  public final IconTextView image_rotation;

  @NonNull
  public final IconTextView image_setting;

  @NonNull
  public final IconTextView image_suofang;

  /**
   * Not a child view: bind assigns rootView itself, so ll and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final FlexboxLayout ll_h_setting;

  @NonNull
  public final FlexboxLayout ll_setting;

  @NonNull
  public final FlexboxLayout llTitle;

  @NonNull
  public final FlexboxLayout llTitleh;

  @NonNull
  public final RelativeLayout rl_heng;

  @NonNull
  public final RelativeLayout rl_shu;

  /**
   * Resolved from R.id.tv_content.
   */
  @NonNull
  public final HighlightTextView tvContent;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final VerticalTextView tvTipH;

  @NonNull
  public final VerticalTextView tv_vertical;

  /**
   * Parameters arrive in the exact order bind passes them. With eleven IconTextView and four
   * FlexboxLayout parameters, swapping two of the same type would still compile but wire the wrong
   * views to the fields.
   */
  private ProcedureViewBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AutoScrollView autoScrollView, @NonNull AutoHScrollView autoScrollViewh,
      @NonNull TextView btnAddDialogs, @NonNull IconTextView image_destroy,
      @NonNull IconTextView image_h_destroy, @NonNull IconTextView image_h_reset,
      @NonNull IconTextView image_h_rotation, @NonNull IconTextView image_h_setting,
      @NonNull IconTextView image_h_suofang, @NonNull IconTextView image_move,
      @NonNull IconTextView image_reset, @NonNull IconTextView image_rotation,
      @NonNull IconTextView image_setting, @NonNull IconTextView image_suofang, @NonNull RelativeLayout ll,
      @NonNull FlexboxLayout ll_h_setting, @NonNull FlexboxLayout ll_setting,
      @NonNull FlexboxLayout llTitle, @NonNull FlexboxLayout llTitleh, @NonNull RelativeLayout rl_heng,
      @NonNull RelativeLayout rl_shu, @NonNull HighlightTextView tvContent, @NonNull TextView tvTip,
      @NonNull VerticalTextView tvTipH, @NonNull VerticalTextView tv_vertical) {
    this.rootLayout = rootLayout;
    this.autoScrollView = autoScrollView;
    this.autoScrollViewh = autoScrollViewh;
    this.btnAddDialogs = btnAddDialogs;
    this.image_destroy = image_destroy;
    this.image_h_destroy = image_h_destroy;
    this.image_h_reset = image_h_reset;
    this.image_h_rotation = image_h_rotation;
    this.image_h_setting = image_h_setting;
    this.image_h_suofang = image_h_suofang;
    this.image_move = image_move;
    this.image_reset = image_reset;
    this.image_rotation = image_rotation;
    this.image_setting = image_setting;
    this.image_suofang = image_suofang;
    this.ll = ll;
    this.ll_h_setting = ll_h_setting;
    this.ll_setting = ll_setting;
    this.llTitle = llTitle;
    this.llTitleh = llTitleh;
    this.rl_heng = rl_heng;
    this.rl_shu = rl_shu;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
    this.tvTipH = tvTipH;
    this.tv_vertical = tv_vertical;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProcedureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcedureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The manual add below runs only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_procedure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcedureViewBinding bind(@NonNull View rootView) {
    // Resolves every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id holding the id that failed, so the code
    // after the block can report it.
    missingId: {
      id = R.id.autoScrollView;
      // findViewById is generic, so a view that has the id but a different class fails with
      // ClassCastException at this assignment, not through the missing-id path.
      AutoScrollView autoScrollView = rootView.findViewById(id);
      if (autoScrollView == null) {
        break missingId;
      }

      id = R.id.autoScrollViewh;
      AutoHScrollView autoScrollViewh = rootView.findViewById(id);
      if (autoScrollViewh == null) {
        break missingId;
      }

      id = R.id.btnAddDialogs;
      TextView btnAddDialogs = rootView.findViewById(id);
      if (btnAddDialogs == null) {
        break missingId;
      }

      id = R.id.image_destroy;
      IconTextView image_destroy = rootView.findViewById(id);
      if (image_destroy == null) {
        break missingId;
      }

      id = R.id.image_h_destroy;
      IconTextView image_h_destroy = rootView.findViewById(id);
      if (image_h_destroy == null) {
        break missingId;
      }

      id = R.id.image_h_reset;
      IconTextView image_h_reset = rootView.findViewById(id);
      if (image_h_reset == null) {
        break missingId;
      }

      id = R.id.image_h_rotation;
      IconTextView image_h_rotation = rootView.findViewById(id);
      if (image_h_rotation == null) {
        break missingId;
      }

      id = R.id.image_h_setting;
      IconTextView image_h_setting = rootView.findViewById(id);
      if (image_h_setting == null) {
        break missingId;
      }

      id = R.id.image_h_suofang;
      IconTextView image_h_suofang = rootView.findViewById(id);
      if (image_h_suofang == null) {
        break missingId;
      }

      // The lookup uses the id imageMove even though the local and the field are named image_move.
      id = R.id.imageMove;
      IconTextView image_move = rootView.findViewById(id);
      if (image_move == null) {
        break missingId;
      }

      id = R.id.image_reset;
      IconTextView image_reset = rootView.findViewById(id);
      if (image_reset == null) {
        break missingId;
      }

      id = R.id.image_rotation;
      IconTextView image_rotation = rootView.findViewById(id);
      if (image_rotation == null) {
        break missingId;
      }

      id = R.id.image_setting;
      IconTextView image_setting = rootView.findViewById(id);
      if (image_setting == null) {
        break missingId;
      }

      id = R.id.image_suofang;
      IconTextView image_suofang = rootView.findViewById(id);
      if (image_suofang == null) {
        break missingId;
      }

      // The root is cast here, partway through the sequence. If it is not a RelativeLayout,
      // ClassCastException is thrown after the fourteen lookups above have succeeded, and no
      // missing id is reported.
      RelativeLayout ll = (RelativeLayout) rootView;

      id = R.id.ll_h_setting;
      FlexboxLayout ll_h_setting = rootView.findViewById(id);
      if (ll_h_setting == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      FlexboxLayout ll_setting = rootView.findViewById(id);
      if (ll_setting == null) {
        break missingId;
      }

      id = R.id.llTitle;
      FlexboxLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llTitleh;
      FlexboxLayout llTitleh = rootView.findViewById(id);
      if (llTitleh == null) {
        break missingId;
      }

      // If several descendants share this id, the first one findViewById reaches is bound.
      id = R.id.rl_heng;
      RelativeLayout rl_heng = rootView.findViewById(id);
      if (rl_heng == null) {
        break missingId;
      }

      id = R.id.rl_shu;
      RelativeLayout rl_shu = rootView.findViewById(id);
      if (rl_shu == null) {
        break missingId;
      }

      id = R.id.tv_content;
      HighlightTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTipH;
      VerticalTextView tvTipH = rootView.findViewById(id);
      if (tvTipH == null) {
        break missingId;
      }

      id = R.id.tv_vertical;
      VerticalTextView tv_vertical = rootView.findViewById(id);
      if (tv_vertical == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. rootView is passed twice, once as
      // rootLayout and once as ll.
      return new ProcedureViewBinding((RelativeLayout) rootView, autoScrollView, autoScrollViewh,
          btnAddDialogs, image_destroy, image_h_destroy, image_h_reset, image_h_rotation,
          image_h_setting, image_h_suofang, image_move, image_reset, image_rotation, image_setting,
          image_suofang, ll, ll_h_setting, ll_setting, llTitle, llTitleh, rl_heng, rl_shu,
          tvContent, tvTip, tvTipH, tv_vertical);
    }
    // Example: with every view present except tvTipH, the first twenty-two lookups and the root
    // cast pass. The block then exits with id equal to R.id.tvTipH, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
