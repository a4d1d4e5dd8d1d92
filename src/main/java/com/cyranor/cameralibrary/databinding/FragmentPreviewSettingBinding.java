/*
 * Exposes the preview settings panel, a ConstraintLayout root, as fifteen typed view fields: four
 * icon images, four row layouts, two switches and five text labels. The constructor only stores
 * references, so the layout must already be inflated, either by the inflate overloads, which pass
 * the new tree straight to bind, or by other code that calls bind directly. bind resolves ids in a
 * fixed order (icons, then rows, then switches, then labels) and stops at the first one it cannot
 * find.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyranor.cameralibrary.R;

public final class FragmentPreviewSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView cameraSettingIcon;

  @NonNull
  public final ImageView flashIcon;

  @NonNull
  public final ImageView timeLapseIcon;

  @NonNull
  public final ImageView touchTakeIcon;

  @NonNull
  public final LinearLayout cameraSettingLayout;

  @NonNull
  public final LinearLayout flashLayout;

  @NonNull
  public final LinearLayout timeLapseLayout;

  @NonNull
  public final LinearLayout touchTakeLayout;

  /**
   * Both switches are the platform android.widget.Switch, so the layout must declare that type for
   * these ids or the lookup in bind fails on the cast.
   */
  @NonNull
  public final Switch edgeBlurSwitch;

  @NonNull
  public final Switch luminousSwitch;

  @NonNull
  public final TextView cameraSettingText;

  @NonNull
  public final TextView flashText;

  /**
   * Label paired with the luminous switch; unlike the four labels below and above it, it has no
   * matching icon or row layout field.
   */
  @NonNull
  public final TextView luminousText;

  @NonNull
  public final TextView timeLapseText;

  @NonNull
  public final TextView touchTakeText;

  /**
   * Stores the views bind has already resolved, without checks. Being private, bind is its only
   * caller, and because several parameters share a type, the argument order there must match this
   * list or views land in the wrong fields.
   */
  private FragmentPreviewSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraSettingIcon, @NonNull ImageView flashIcon,
      @NonNull ImageView timeLapseIcon, @NonNull ImageView touchTakeIcon,
      @NonNull LinearLayout cameraSettingLayout, @NonNull LinearLayout flashLayout,
      @NonNull LinearLayout timeLapseLayout, @NonNull LinearLayout touchTakeLayout,
      @NonNull Switch edgeBlurSwitch, @NonNull Switch luminousSwitch,
      @NonNull TextView cameraSettingText, @NonNull TextView flashText,
      @NonNull TextView luminousText, @NonNull TextView timeLapseText,
      @NonNull TextView touchTakeText) {
    this.root = rootView;
    this.cameraSettingIcon = cameraSettingIcon;
    this.flashIcon = flashIcon;
    this.timeLapseIcon = timeLapseIcon;
    this.touchTakeIcon = touchTakeIcon;
    this.cameraSettingLayout = cameraSettingLayout;
    this.flashLayout = flashLayout;
    this.timeLapseLayout = timeLapseLayout;
    this.touchTakeLayout = touchTakeLayout;
    this.edgeBlurSwitch = edgeBlurSwitch;
    this.luminousSwitch = luminousSwitch;
    this.cameraSettingText = cameraSettingText;
    this.flashText = flashText;
    this.luminousText = luminousText;
    this.timeLapseText = timeLapseText;
    this.touchTakeText = touchTakeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPreviewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout parameters on the
    // root; the optional addView then attaches it.
    View root = inflater.inflate(R.layout.fragment_preview_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewSettingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Each step overwrites id before its lookup, so after a break id names exactly the view that
    // failed. For example, if tv_flash is absent, all earlier lookups succeed, id is set to
    // tv_flash, and the message reports that resource's name.
    missingId: {
      id = R.id.iv_camera_setting;
      ImageView cameraSettingIcon = rootView.findViewById(id);
      if (cameraSettingIcon == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView flashIcon = rootView.findViewById(id);
      if (flashIcon == null) {
        break missingId;
      }

      id = R.id.iv_time_lapse;
      ImageView timeLapseIcon = rootView.findViewById(id);
      if (timeLapseIcon == null) {
        break missingId;
      }

      id = R.id.iv_touch_take;
      ImageView touchTakeIcon = rootView.findViewById(id);
      if (touchTakeIcon == null) {
        break missingId;
      }

      id = R.id.layout_camera_setting;
      LinearLayout cameraSettingLayout = rootView.findViewById(id);
      if (cameraSettingLayout == null) {
        break missingId;
      }

      id = R.id.layout_flash;
      LinearLayout flashLayout = rootView.findViewById(id);
      if (flashLayout == null) {
        break missingId;
      }

      id = R.id.layout_time_lapse;
      LinearLayout timeLapseLayout = rootView.findViewById(id);
      if (timeLapseLayout == null) {
        break missingId;
      }

      id = R.id.layout_touch_take;
      LinearLayout touchTakeLayout = rootView.findViewById(id);
      if (touchTakeLayout == null) {
        break missingId;
      }

      id = R.id.sw_edge_blur;
      Switch edgeBlurSwitch = rootView.findViewById(id);
      if (edgeBlurSwitch == null) {
        break missingId;
      }

      // The field name luminousSwitch maps to the resource id sw_luminous_compensation; renaming
      // either side must keep this line in step.
      id = R.id.sw_luminous_compensation;
      Switch luminousSwitch = rootView.findViewById(id);
      if (luminousSwitch == null) {
        break missingId;
      }

      id = R.id.tv_camera_setting;
      TextView cameraSettingText = rootView.findViewById(id);
      if (cameraSettingText == null) {
        break missingId;
      }

      id = R.id.tv_flash;
      TextView flashText = rootView.findViewById(id);
      if (flashText == null) {
        break missingId;
      }

      id = R.id.tv_luminous_compensation;
      TextView luminousText = rootView.findViewById(id);
      if (luminousText == null) {
        break missingId;
      }

      id = R.id.tv_time_lapse;
      TextView timeLapseText = rootView.findViewById(id);
      if (timeLapseText == null) {
        break missingId;
      }

      id = R.id.tv_touch_take;
      TextView touchTakeText = rootView.findViewById(id);
      if (touchTakeText == null) {
        break missingId;
      }

      // The fifteen views follow the root in the constructor's parameter order; the cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentPreviewSettingBinding((ConstraintLayout) rootView, cameraSettingIcon,
          flashIcon, timeLapseIcon, touchTakeIcon, cameraSettingLayout, flashLayout, timeLapseLayout,
          touchTakeLayout, edgeBlurSwitch, luminousSwitch, cameraSettingText, flashText,
          luminousText, timeLapseText, touchTakeText);
    }
    // Reached only through a break; getResourceName converts the failed id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
