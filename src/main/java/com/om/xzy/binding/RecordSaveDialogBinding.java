/*
 * Binds the dialog_record_save_dialog layout, whose root is a LinearLayout holding three Buttons
 * and a title TextView. The inflate overloads build that tree and call bind. bind finds the four
 * children by ID in this order: first, second and third button, then the title. It builds the
 * binding only if every one exists; otherwise it throws NullPointerException naming the first ID
 * not found.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class RecordSaveDialogBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching the cast in bind and the return type of getRoot, so callers
   * get the concrete layout without a cast of their own.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final TextView titleText;

  private RecordSaveDialogBinding(@NonNull LinearLayout root,
      @NonNull Button firstButton, @NonNull Button secondButton, @NonNull Button thirdButton,
      @NonNull TextView titleText) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecordSaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: null parent and no attaching, leaving the caller to place the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordSaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_record_save_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordSaveDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_three_firstBtn;
      Button firstButton = (Button) rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.dialog_three_secondBtn;
      Button secondButton = (Button) rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.dialog_three_thirdBtn;
      Button thirdButton = (Button) rootView.findViewById(id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.dialog_three_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reaching here means all four lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new RecordSaveDialogBinding((LinearLayout) rootView, firstButton, secondButton,
          thirdButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
