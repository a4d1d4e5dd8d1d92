/*
 * Inflates or wraps the activity_creater_type layout and resolves five child views into public
 * final fields. Both inflate overloads end in bind, which does every lookup before the private
 * constructor runs, so a built instance never holds a null view.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

/**
 * The type Creater type binding.
 */
public final class CreaterTypeBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind casts the given root to FrameLayout, so the layout's top element
   * must be one or a ClassCastException follows.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout createLayout;

  @NonNull
  public final TextView createText;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final FrameLayout typeFrame;

  @NonNull
  public final GridView writeGrid;

  private CreaterTypeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout createLayout,
      @NonNull TextView createText, @NonNull ImageView editImage,
      @NonNull FrameLayout typeFrame, @NonNull GridView writeGrid) {
    this.rootView = rootView;
    this.createLayout = createLayout;
    this.createText = createText;
    this.editImage = editImage;
    this.typeFrame = typeFrame;
    this.writeGrid = writeGrid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate creater type binding.
   *
   * @param inflater the inflater
   * @return the creater type binding
   */
  @NonNull
  public static CreaterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate creater type binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the creater type binding
   */
  @NonNull
  public static CreaterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; a given parent only supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.activity_creater_type, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind creater type binding.
   *
   * @param rootView the root view
   * @return the creater type binding
   */
  @NonNull
  public static CreaterTypeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the labelled block can name whichever view
    // was not found.
    int id;
    // Lookups run in a fixed order and the first null breaks out; if m_create_ll and m_create_tv
    // resolve but m_edit_iv does not, id stays R.id.m_edit_iv and the exception names that view.
    missingId: {
      id = R.id.m_create_ll;
      LinearLayout createLayout = rootView.findViewById(id);
      if (createLayout == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView createText = rootView.findViewById(id);
      if (createText == null) {
        break missingId;
      }

      id = R.id.m_edit_iv;
      ImageView editImage = rootView.findViewById(id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.m_type_fl;
      FrameLayout typeFrame = rootView.findViewById(id);
      if (typeFrame == null) {
        break missingId;
      }

      id = R.id.m_write_gv;
      GridView writeGrid = rootView.findViewById(id);
      if (writeGrid == null) {
        break missingId;
      }

      return new CreaterTypeBinding((FrameLayout) rootView, createLayout, createText, editImage,
          typeFrame, writeGrid);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
