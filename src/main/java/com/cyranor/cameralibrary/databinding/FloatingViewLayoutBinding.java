/*
 * Binds the floating_view_layout to its FloatWindowView and CountDownTextView children; the
 * FrameLayout root is exposed both as rootView and as rootLayout. inflate ends in bind, which
 * looks up the two required children and throws with the resource name of the first one that is
 * absent.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyranor.camera.widget.CountDownTextView;
import com.cyranor.camera.widget.FloatWindowView;
import com.cyranor.cameralibrary.R;

public final class FloatingViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind fills both from the root cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Found under the id procedureView, not under a name that matches this field.
   */
  @NonNull
  public final FloatWindowView floatWindowView;

  @NonNull
  public final CountDownTextView tvTime;

  private FloatingViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout, @NonNull FloatWindowView floatWindowView,
      @NonNull CountDownTextView tvTime) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.floatWindowView = floatWindowView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying LayoutParams. parent must be non-null when
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.floating_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root needs no lookup, so this cast throws ClassCastException instead of breaking out
      // when the root is not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.procedureView;
      FloatWindowView floatWindowView = rootView.findViewById(id);
      if (floatWindowView == null) {
        break missingId;
      }

      id = R.id.tvTime;
      CountDownTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new FloatingViewLayoutBinding((FrameLayout) rootView, rootLayout, floatWindowView,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
