/*
 * Binds the activity_event_plan layout: a LinearLayout root and eight required children, including
 * a ChineseNumberEditText, two EditTexts, three TextViews and two LinearLayouts. The inflate
 * overloads build the tree from that layout and delegate to bind, which resolves the children by
 * ID in a fixed order and constructs the binding only once all eight are found. Callers read the
 * public final fields directly; nothing in the binding changes after construction.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

public final class EventPlanBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final TextView copyText;

  @androidx.annotation.NonNull
  public final LinearLayout createLayout;

  @androidx.annotation.NonNull
  public final TextView createText;

  @androidx.annotation.NonNull
  public final LinearLayout deleteLayout;

  @androidx.annotation.NonNull
  public final ChineseNumberEditText inputEdit;

  @androidx.annotation.NonNull
  public final EditText resultEdit;

  @androidx.annotation.NonNull
  public final EditText sizeEdit;

  @androidx.annotation.NonNull
  public final TextView sizeText;

  private EventPlanBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView copyText, @androidx.annotation.NonNull LinearLayout createLayout,
      @androidx.annotation.NonNull TextView createText, @androidx.annotation.NonNull LinearLayout deleteLayout,
      @androidx.annotation.NonNull ChineseNumberEditText inputEdit, @androidx.annotation.NonNull EditText resultEdit,
      @androidx.annotation.NonNull EditText sizeEdit, @androidx.annotation.NonNull TextView sizeText) {
    this.rootLayout = rootView;
    this.copyText = copyText;
    this.createLayout = createLayout;
    this.createText = createText;
    this.deleteLayout = deleteLayout;
    this.inputEdit = inputEdit;
    this.resultEdit = resultEdit;
    this.sizeEdit = sizeEdit;
    this.sizeText = sizeText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static EventPlanBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Produces a root with no parent, so the layout_ attributes on the layout's root element are
    // not turned into layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static EventPlanBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_event_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static EventPlanBinding bind(@androidx.annotation.NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup returned null and the code after the block can name it.
    int id;
    missingId: {
      id = R.id.m_copy_tv;
      TextView copyText = rootView.findViewById(id);
      // Lookups stop at the first miss: with both m_copy_tv and m_size_tv absent, only m_copy_tv
      // is reported.
      if (copyText == null) {
        break missingId;
      }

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

      id = R.id.m_delete_ll;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.m_result_tv;
      EditText resultEdit = rootView.findViewById(id);
      if (resultEdit == null) {
        break missingId;
      }

      id = R.id.m_size_et;
      EditText sizeEdit = rootView.findViewById(id);
      if (sizeEdit == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, which is what every @NonNull field
      // relies on.
      return new EventPlanBinding((LinearLayout) rootView, copyText, createLayout, createText,
          deleteLayout, inputEdit, resultEdit, sizeEdit, sizeText);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
