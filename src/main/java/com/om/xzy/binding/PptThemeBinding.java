/*
 * Holds typed references to the five required views of the fragment_ppt_theme layout: two
 * TextViews, one ChineseNumberEditText and two RecyclerViews under a LinearLayout root. The
 * inflate overloads feed the new root to bind. bind checks each child in order and throws a
 * NullPointerException naming the first missing id.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

public final class PptThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView createText;

  @NonNull
  public final ChineseNumberEditText inputEditText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView templateRecyclerView;

  /**
   * Private, so every instance comes from bind with all five views already found.
   */
  private PptThemeBinding(@NonNull LinearLayout root, @NonNull TextView createText,
      @NonNull ChineseNumberEditText inputEditText, @NonNull TextView sizeText,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView templateRecyclerView) {
    this.root = root;
    this.createText = createText;
    this.inputEditText = inputEditText;
    this.sizeText = sizeText;
    this.recyclerView = recyclerView;
    this.templateRecyclerView = templateRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PptThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PptThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToRoot stays false so inflate returns the
    // layout root itself, and addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_ppt_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PptThemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // On the first null lookup, break leaves the block with id set to that lookup, skipping the
    // return.
    missingId: {
      id = R.id.m_create_tv;
      TextView createText = rootView.findViewById(R.id.m_create_tv);
      if (createText == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText inputEditText = rootView.findViewById(R.id.m_input_et);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeText = rootView.findViewById(R.id.m_size_tv);
      if (sizeText == null) {
        break missingId;
      }

      // Example: if m_create_tv, m_input_et and m_size_tv are found but recycler_view is not, the
      // exception names recycler_view and template_rv is never searched.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.template_rv;
      RecyclerView templateRecyclerView = rootView.findViewById(R.id.template_rv);
      if (templateRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the layout root is not a LinearLayout.
      return new PptThemeBinding((LinearLayout) rootView, createText, inputEditText, sizeText,
          recyclerView, templateRecyclerView);
    }
    // Turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
