/*
 * Holds typed references to the views of the activity_extract_word layout so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated tree to bind. Both paths end in bind, which finds each
 * required view under the root and builds an instance. If a view is absent, bind throws and names
 * the first one it could not find. The fields are final and set once in the private constructor,
 * so an instance always reflects the tree it was bound from.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.ListViewForScrollView;
import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

public final class ExtractWordBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, which returns it as the
   * layout's concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout compareLayout;

  @NonNull
  public final ListViewForScrollView compareList;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final TextView extractText;

  @NonNull
  public final ChineseNumberEditText inputEdit;

  @NonNull
  public final TextView sizeText;

  private ExtractWordBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout compareLayout, @NonNull ListViewForScrollView compareList,
      @NonNull TextView copyText, @NonNull LinearLayout deleteLayout, @NonNull TextView extractText,
      @NonNull ChineseNumberEditText inputEdit, @NonNull TextView sizeText) {
    this.rootLayout = rootLayout;
    this.compareLayout = compareLayout;
    this.compareList = compareList;
    this.copyText = copyText;
    this.deleteLayout = deleteLayout;
    this.extractText = extractText;
    this.inputEdit = inputEdit;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ExtractWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtractWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, then adds the view itself below. The
    // parent is still passed so the root gets layout params generated from it. Precondition:
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_extract_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtractWordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id holding the view that was missing. For example, if m_copy_tv is absent, id ends as
    // R.id.m_copy_tv, and the two lookups before it have already succeeded.
    missingId: {
      id = R.id.m_compare_ll;
      LinearLayout compareLayout = rootView.findViewById(id);
      if (compareLayout == null) {
        break missingId;
      }

      id = R.id.m_compare_lv;
      ListViewForScrollView compareList = rootView.findViewById(id);
      if (compareList == null) {
        break missingId;
      }

      id = R.id.m_copy_tv;
      TextView copyText = rootView.findViewById(id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.m_extract_tv;
      TextView extractText = rootView.findViewById(id);
      if (extractText == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      // The assignment casts the found view to ChineseNumberEditText, so a view with this id but
      // of another type fails with ClassCastException instead of the missing-view error.
      ChineseNumberEditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so bind only accepts trees whose top view is of
      // that type.
      return new ExtractWordBinding((LinearLayout) rootView, compareLayout, compareList, copyText,
          deleteLayout, extractText, inputEdit, sizeText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
