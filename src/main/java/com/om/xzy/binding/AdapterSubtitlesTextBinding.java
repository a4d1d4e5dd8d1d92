/*
 * Binds layout adapter_subtitles_text, whose root is a ConstraintLayout, exposing its one
 * TextView, subtitles_text, as a final field.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class AdapterSubtitlesTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitlesText;

  private AdapterSubtitlesTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitlesText) {
    this.rootView = rootView;
    this.subtitlesText = subtitlesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, narrowing the View return type of ViewBinding.
    return rootView;
  }

  @NonNull
  public static AdapterSubtitlesTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and not attached, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSubtitlesTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; it is added to parent by hand
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_subtitles_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSubtitlesTextBinding bind(@NonNull View rootView) {
    // The required view is looked up; if it is missing, the exception below is thrown.
    int id;
    missingId: {
      id = R.id.subtitles_text;
      TextView subtitlesText = rootView.findViewById(id);
      if (subtitlesText == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; finding the TextView alone does not
      // make the binding succeed.
      return new AdapterSubtitlesTextBinding((ConstraintLayout) rootView, subtitlesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
