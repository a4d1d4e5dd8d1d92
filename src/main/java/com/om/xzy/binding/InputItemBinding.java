/*
 * Binds the layout_input layout, rooted at a LinearLayout, to an EditText, two TextViews, an
 * ImageView and one untyped View. Inflation hands the new tree to bind, which performs the lookups
 * in a fixed order inside a labeled block and builds the binding only if all of them succeed.
 * Otherwise bind throws a NullPointerException naming the first ID that was not found.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class InputItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final ImageView starImage;

  /**
   * Typed only as View, so any widget at ID space satisfies the lookup and no cast can fail for
   * it.
   */
  @NonNull
  public final View spaceView;

  private InputItemBinding(@NonNull final LinearLayout rootLayout,
      @NonNull final EditText inputEdit, @NonNull final TextView nameText,
      @NonNull final TextView sizeText, @NonNull final ImageView starImage,
      @NonNull final View spaceView) {
    this.rootLayout = rootLayout;
    this.inputEdit = inputEdit;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.starImage = starImage;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static InputItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned to bind;
    // attachToParent true therefore needs a non-null parent for the addView below.
    final View root = inflater.inflate(R.layout.layout_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputItemBinding bind(@NonNull final View rootView) {
    // Holds the ID being looked up, so a break leaves it naming the failing view for the message
    // after the block; for example, if m_input_et is present but m_name_tv is not, the message
    // names m_name_tv.
    int id;
    missingId:
    {
      id = R.id.m_input_et;
      final EditText inputEdit = (EditText) rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      final TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      final TextView sizeText = (TextView) rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.m_star_iv;
      final ImageView starImage = (ImageView) rootView.findViewById(id);
      if (starImage == null) {
        break missingId;
      }

      id = R.id.space;
      final View spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; all five children are non-null by this
      // point.
      return new InputItemBinding((LinearLayout) rootView, inputEdit, nameText, sizeText, starImage, spaceView);
    }
    // Reached only through break missingId; getResourceName renders the failing ID as
    // package:type/name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
