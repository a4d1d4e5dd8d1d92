/*
 * Binds the color_picker_dialog layout: a RelativeLayout root plus thirteen named children, among
 * them a ColorPlateView, three cursor images, a GradientView and two plain views. inflate creates
 * the tree and passes it to bind. bind searches for each child in a fixed order and stops at the
 * first one that is absent. getRoot returns the same RelativeLayout that was searched.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.GradientView;
import com.om.app.R;
import com.om.xzy.widget.colorpicker.ColorPlateView;

public final class ColorPickerDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView alphaCursor;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ColorPlateView colorPlate;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ImageView hueCursor;

  @NonNull
  public final ImageView alphaBottomImage;

  @NonNull
  public final ImageView hueImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final GradientView sureButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView plateCursor;

  /**
   * This field is typed only as View, so any widget class in the layout satisfies the lookup. A
   * caller that needs a subclass must cast it.
   */
  @NonNull
  public final View newColorView;

  @NonNull
  public final View overlayView;

  /**
   * Takes the fourteen views in the same order as bind's lookups. Several ImageView parameters sit
   * side by side, so a reordered call still compiles and wires the wrong view to a field.
   */
  private ColorPickerDialogBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView alphaCursor, @NonNull RelativeLayout bottomLayout,
      @NonNull ColorPlateView colorPlate, @NonNull RelativeLayout containerLayout,
      @NonNull ImageView hueCursor, @NonNull ImageView alphaBottomImage,
      @NonNull ImageView hueImage, @NonNull ImageView closeImage, @NonNull GradientView sureButton,
      @NonNull TextView titleText, @NonNull ImageView plateCursor, @NonNull View newColorView,
      @NonNull View overlayView) {
    this.rootLayout = rootLayout;
    this.alphaCursor = alphaCursor;
    this.bottomLayout = bottomLayout;
    this.colorPlate = colorPlate;
    this.containerLayout = containerLayout;
    this.hueCursor = hueCursor;
    this.alphaBottomImage = alphaBottomImage;
    this.hueImage = hueImage;
    this.closeImage = closeImage;
    this.sureButton = sureButton;
    this.titleText = titleText;
    this.plateCursor = plateCursor;
    this.newColorView = newColorView;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, root-level layout attributes such as width and height are not turned
    // into LayoutParams, since there is no container to create them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is set, the view is added afterwards,
    // which keeps root as the returned view rather than parent.
    View root = inflater.inflate(R.layout.color_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alpha_Cursor;
      ImageView alphaCursor = rootView.findViewById(id);
      if (alphaCursor == null) {
        break missingId;
      }

      id = R.id.bottom;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.color_plate;
      // findViewById casts the result to the declared type. If the element with this id is not a
      // ColorPlateView, the assignment throws ClassCastException instead of breaking out.
      ColorPlateView colorPlate = rootView.findViewById(id);
      if (colorPlate == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.hue_cursor;
      ImageView hueCursor = rootView.findViewById(id);
      if (hueCursor == null) {
        break missingId;
      }

      id = R.id.img_alpha_bottom;
      ImageView alphaBottomImage = rootView.findViewById(id);
      if (alphaBottomImage == null) {
        break missingId;
      }

      id = R.id.img_hue;
      ImageView hueImage = rootView.findViewById(id);
      if (hueImage == null) {
        break missingId;
      }

      id = R.id.m_close_iv;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      GradientView sureButton = rootView.findViewById(id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.plate_cursor;
      ImageView plateCursor = rootView.findViewById(id);
      if (plateCursor == null) {
        break missingId;
      }

      id = R.id.view_new_color;
      View newColorView = rootView.findViewById(id);
      if (newColorView == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      View overlayView = rootView.findViewById(id);
      if (overlayView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The root cast requires a RelativeLayout at
      // the top of the layout.
      return new ColorPickerDialogBinding((RelativeLayout) rootView, alphaCursor, bottomLayout,
          colorPlate, containerLayout, hueCursor, alphaBottomImage, hueImage, closeImage,
          sureButton, titleText, plateCursor, newColorView, overlayView);
    }
    // id still holds the last value assigned before the break. If the first eight views exist but
    // m_sure_tv does not, the exception names m_sure_tv and the remaining four ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
