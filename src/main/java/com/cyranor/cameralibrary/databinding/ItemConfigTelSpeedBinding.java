/*
 * Binds the item_config_tel_speed layout: a ConstraintLayout root holding a RadioGroup, two
 * RadioButtons and a TextView. inflate creates the view tree and hands it to bind, which resolves
 * all four children by id. Only after every lookup succeeds does bind build the instance, so every
 * field is set non-null. A missing child ends binding with a NullPointerException that names that
 * id.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyranor.cameralibrary.R;

public final class ItemConfigTelSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbView;

  @NonNull
  public final RadioButton rbView2;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final TextView tvTelSpeed;

  private ItemConfigTelSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbView, @NonNull RadioButton rbView2, @NonNull RadioGroup rgGroup,
      @NonNull TextView tvTelSpeed) {
    this.rootView = rootView;
    this.rbView = rbView;
    this.rbView2 = rbView2;
    this.rgGroup = rgGroup;
    this.tvTelSpeed = tvTelSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfigTelSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so root-level layout attributes that depend on a parent's LayoutParams are
    // not applied to the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfigTelSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_config_tel_speed, parent, false);
    // Attaching is done here rather than by inflate, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfigTelSpeedBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order. For example, with only rgGroup missing, rbView and rbView2
    // succeed, id is left at rgGroup, and the break skips the constructor to reach the throw
    // below.
    missingId: {
      id = R.id.rbView;
      RadioButton rbView = rootView.findViewById(id);
      if (rbView == null) {
        break missingId;
      }

      id = R.id.rbView2;
      RadioButton rbView2 = rootView.findViewById(id);
      if (rbView2 == null) {
        break missingId;
      }

      id = R.id.rgGroup;
      RadioGroup rgGroup = rootView.findViewById(id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.tvTelSpeed;
      TextView tvTelSpeed = rootView.findViewById(id);
      if (tvTelSpeed == null) {
        break missingId;
      }

      return new ItemConfigTelSpeedBinding((ConstraintLayout) rootView, rbView, rbView2, rgGroup,
          tvTelSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
