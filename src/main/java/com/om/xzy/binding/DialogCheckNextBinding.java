/*
 * Binds layout dialog_check_next, resolving a CheckBox, a LinearLayout and a TextView under a
 * LinearLayout root into final non-null fields. bind searches ids checkBoxId, checknextbtn and
 * compileContent in that order and throws on the first missing one.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class DialogCheckNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Typed as LinearLayout, not a Button subclass, so button-specific methods are not available on
   * it.
   */
  @NonNull
  public final LinearLayout checkNextButton;

  @NonNull
  public final TextView compileContent;

  private DialogCheckNextBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout checkNextButton, @NonNull TextView compileContent) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkNextButton = checkNextButton;
    this.compileContent = compileContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_check_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckNextBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // These ids mix camel case and lower case and are referenced exactly as declared in R.
      id = R.id.checkBoxId;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checknextbtn;
      LinearLayout checkNextButton = rootView.findViewById(id);
      if (checkNextButton == null) {
        break missingId;
      }

      id = R.id.compileContent;
      TextView compileContent = rootView.findViewById(id);
      if (compileContent == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, whether or not the three children were
      // found.
      return new DialogCheckNextBinding((LinearLayout) rootView, checkBox, checkNextButton,
          compileContent);
    }
    // id names the first failed lookup; if checknextbtn is missing, for example, compileContent
    // was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
