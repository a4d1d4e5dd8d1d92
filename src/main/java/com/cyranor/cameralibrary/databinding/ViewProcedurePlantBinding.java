/*
 * Binds the view_procedure_plant layout, a RelativeLayout root with scroll views, FlexboxLayout
 * rows, nested RelativeLayouts, ten IconTextViews and several text views. Many members come in
 * pairs whose names differ by an H or h marker, such as imageReset and imageHReset, or llTitle and
 * llTitleH. bind performs 23 findViewById lookups in a fixed order and builds the instance only
 * when all of them succeed; the first failure throws with that view's resource name. The inflate
 * overloads create the tree and route it through bind.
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

public final class ViewProcedurePlantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoScrollView autoScrollView;

  /**
   * The fields autoScrollViewH and llTitleH are filled from ids ending in lowercase h
   * (autoScrollViewh, llTitleh), so any other search for these views by id must use that spelling.
   */
  @NonNull
  public final AutoHScrollView autoScrollViewH;

  @NonNull
  public final TextView btnAddDialogs;

  /**
   * Ten IconTextViews follow: five whose ids lack the h marker and five that have it (image_reset
   * versus image_h_reset). bind looks them up in the order declared here.
   */
  @NonNull
  public final IconTextView imageDestroy;

  @NonNull
  public final IconTextView imageHDestroy;

  @NonNull
  public final IconTextView imageHReset;

  @NonNull
  public final IconTextView imageHRotation;

  @NonNull
  public final IconTextView imageHSetting;

  @NonNull
  public final IconTextView imageHSuofang;

  @NonNull
  public final IconTextView imageReset;

  @NonNull
  public final IconTextView imageRotation;

  @NonNull
  public final IconTextView imageSetting;

  @NonNull
  public final IconTextView imageSuofang;

  /**
   * Not looked up: bind casts the root itself, so rootLayout and rootView are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The four FlexboxLayout fields come from the Flexbox library. Their ids mix snake_case
   * (ll_h_setting, ll_setting) with camel case (llTitle, llTitleh).
   */
  @NonNull
  public final FlexboxLayout llHSetting;

  @NonNull
  public final FlexboxLayout llSetting;

  @NonNull
  public final FlexboxLayout llTitle;

  @NonNull
  public final FlexboxLayout llTitleH;

  @NonNull
  public final RelativeLayout rlHeng;

  @NonNull
  public final RelativeLayout rlShu;

  /**
   * Typed as HighlightTextView and bound from tv_content; it is the only field of that type here.
   */
  @NonNull
  public final HighlightTextView tvContent;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed as VerticalTextView, unlike tvTip, which is a plain TextView. The views behind tvTipH
   * and tv_vertical must be VerticalTextView or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final VerticalTextView tvTipH;

  @NonNull
  public final VerticalTextView tvVertical;

  /**
   * Takes all 25 references in declaration order. Being private, it is reached only from bind,
   * once every lookup has succeeded.
   */
  private ViewProcedurePlantBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoScrollView autoScrollView, @NonNull AutoHScrollView autoScrollViewH,
      @NonNull TextView btnAddDialogs, @NonNull IconTextView imageDestroy,
      @NonNull IconTextView imageHDestroy, @NonNull IconTextView imageHReset,
      @NonNull IconTextView imageHRotation, @NonNull IconTextView imageHSetting,
      @NonNull IconTextView imageHSuofang, @NonNull IconTextView imageReset,
      @NonNull IconTextView imageRotation, @NonNull IconTextView imageSetting,
      @NonNull IconTextView imageSuofang, @NonNull RelativeLayout rootLayout,
      @NonNull FlexboxLayout llHSetting, @NonNull FlexboxLayout llSetting,
      @NonNull FlexboxLayout llTitle, @NonNull FlexboxLayout llTitleH,
      @NonNull RelativeLayout rlHeng, @NonNull RelativeLayout rlShu,
      @NonNull HighlightTextView tvContent, @NonNull TextView tvTip,
      @NonNull VerticalTextView tvTipH, @NonNull VerticalTextView tvVertical) {
    this.rootView = rootView;
    this.autoScrollView = autoScrollView;
    this.autoScrollViewH = autoScrollViewH;
    this.btnAddDialogs = btnAddDialogs;
    this.imageDestroy = imageDestroy;
    this.imageHDestroy = imageHDestroy;
    this.imageHReset = imageHReset;
    this.imageHRotation = imageHRotation;
    this.imageHSetting = imageHSetting;
    this.imageHSuofang = imageHSuofang;
    this.imageReset = imageReset;
    this.imageRotation = imageRotation;
    this.imageSetting = imageSetting;
    this.imageSuofang = imageSuofang;
    this.rootLayout = rootLayout;
    this.llHSetting = llHSetting;
    this.llSetting = llSetting;
    this.llTitle = llTitle;
    this.llTitleH = llTitleH;
    this.rlHeng = rlHeng;
    this.rlShu = rlShu;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
    this.tvTipH = tvTipH;
    this.tvVertical = tvVertical;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as the rootLayout field.
    return rootView;
  }

  @NonNull
  public static ViewProcedurePlantBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root gets no
    // LayoutParams from inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProcedurePlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only lets the inflater build LayoutParams of the
    // parent's type. The explicit addView below is the only attachment, and it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_procedure_plant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProcedurePlantBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any of the 23 lookups jump straight past the constructor call with
    // id left at the failed view. For example, if only image_setting is missing, the first eleven
    // lookups succeed, id holds R.id.image_setting, and the thrown message names image_setting.
    missingId: {
      id = R.id.autoScrollView;
      AutoScrollView autoScrollView = rootView.findViewById(id);
      if (autoScrollView == null) {
        break missingId;
      }

      id = R.id.autoScrollViewh;
      AutoHScrollView autoScrollViewH = rootView.findViewById(id);
      if (autoScrollViewH == null) {
        break missingId;
      }

      id = R.id.btnAddDialogs;
      TextView btnAddDialogs = rootView.findViewById(id);
      if (btnAddDialogs == null) {
        break missingId;
      }

      id = R.id.image_destroy;
      IconTextView imageDestroy = rootView.findViewById(id);
      if (imageDestroy == null) {
        break missingId;
      }

      id = R.id.image_h_destroy;
      IconTextView imageHDestroy = rootView.findViewById(id);
      if (imageHDestroy == null) {
        break missingId;
      }

      id = R.id.image_h_reset;
      IconTextView imageHReset = rootView.findViewById(id);
      if (imageHReset == null) {
        break missingId;
      }

      id = R.id.image_h_rotation;
      IconTextView imageHRotation = rootView.findViewById(id);
      if (imageHRotation == null) {
        break missingId;
      }

      id = R.id.image_h_setting;
      IconTextView imageHSetting = rootView.findViewById(id);
      if (imageHSetting == null) {
        break missingId;
      }

      id = R.id.image_h_suofang;
      IconTextView imageHSuofang = rootView.findViewById(id);
      if (imageHSuofang == null) {
        break missingId;
      }

      id = R.id.image_reset;
      IconTextView imageReset = rootView.findViewById(id);
      if (imageReset == null) {
        break missingId;
      }

      id = R.id.image_rotation;
      IconTextView imageRotation = rootView.findViewById(id);
      if (imageRotation == null) {
        break missingId;
      }

      id = R.id.image_setting;
      IconTextView imageSetting = rootView.findViewById(id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.image_suofang;
      IconTextView imageSuofang = rootView.findViewById(id);
      if (imageSuofang == null) {
        break missingId;
      }

      // Sits between lookups but never breaks out: a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view NullPointerException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.ll_h_setting;
      FlexboxLayout llHSetting = rootView.findViewById(id);
      if (llHSetting == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      FlexboxLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.llTitle;
      FlexboxLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llTitleh;
      FlexboxLayout llTitleH = rootView.findViewById(id);
      if (llTitleH == null) {
        break missingId;
      }

      id = R.id.rl_heng;
      RelativeLayout rlHeng = rootView.findViewById(id);
      if (rlHeng == null) {
        break missingId;
      }

      id = R.id.rl_shu;
      RelativeLayout rlShu = rootView.findViewById(id);
      if (rlShu == null) {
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
      VerticalTextView tvVertical = rootView.findViewById(id);
      if (tvVertical == null) {
        break missingId;
      }

      // The root is cast again for rootView, so both root fields hold the object cast above.
      return new ViewProcedurePlantBinding((RelativeLayout) rootView, autoScrollView,
          autoScrollViewH, btnAddDialogs, imageDestroy, imageHDestroy, imageHReset, imageHRotation,
          imageHSetting, imageHSuofang, imageReset, imageRotation, imageSetting, imageSuofang,
          rootLayout, llHSetting, llSetting, llTitle, llTitleH, rlHeng, rlShu, tvContent, tvTip,
          tvTipH, tvVertical);
    }
    // Turns the numeric id back into a package:type/entry string, such as one ending in
    // id/tv_content, which the NullPointerException message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
