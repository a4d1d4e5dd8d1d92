/*
 * Binds the views of the activity_ai_market layout to typed, final fields. inflate builds the
 * layout and passes its root to bind. bind finds eight child views in a fixed order, casts the
 * root to LinearLayout and hands everything to the private constructor. The first id that is
 * absent ends in a NullPointerException naming that id.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

public final class AiMarketBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final TextView copyText;

  @androidx.annotation.NonNull
  public final LinearLayout createLayout;

  @androidx.annotation.NonNull
  public final TextView createText;

  @androidx.annotation.NonNull
  public final LinearLayout deleteLayout;

  /**
   * Declared as ChineseNumberEditText, so the view under m_input_et in this layout must be that
   * class or a subclass, or the assignment in bind throws ClassCastException. The same id holds a
   * plain EditText in the chat layout, which is allowed because each bind searches only its own
   * tree.
   */
  @androidx.annotation.NonNull
  public final ChineseNumberEditText inputEdit;

  /**
   * Looked up under m_result_tv but declared as EditText, so the view stored there must be an
   * EditText or a subclass for the cast in bind to pass.
   */
  @androidx.annotation.NonNull
  public final EditText resultEdit;

  @androidx.annotation.NonNull
  public final EditText sizeEdit;

  @androidx.annotation.NonNull
  public final TextView sizeText;

  private AiMarketBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull TextView copyText,
      @androidx.annotation.NonNull LinearLayout createLayout, @androidx.annotation.NonNull TextView createText,
      @androidx.annotation.NonNull LinearLayout deleteLayout,
      @androidx.annotation.NonNull ChineseNumberEditText inputEdit,
      @androidx.annotation.NonNull EditText resultEdit, @androidx.annotation.NonNull EditText sizeEdit,
      @androidx.annotation.NonNull TextView sizeText) {
    this.root = root;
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
    return root;
  }

  @androidx.annotation.NonNull
  public static AiMarketBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and no attaching, so the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AiMarketBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater returns the layout's own root. When attachToParent is
    // true, the view is added to parent on the next lines instead, after the parent has supplied
    // its layout params.
    View root = inflater.inflate(R.layout.activity_ai_market, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AiMarketBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks out to the lines after this block, with id left on the failing
    // lookup. Reaching the return inside means all eight views were found.
    missingId: {
      id = R.id.m_copy_tv;
      TextView copyText = rootView.findViewById(R.id.m_copy_tv);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.m_create_ll;
      LinearLayout createLayout = rootView.findViewById(R.id.m_create_ll);
      if (createLayout == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView createText = rootView.findViewById(R.id.m_create_tv);
      if (createText == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout deleteLayout = rootView.findViewById(R.id.m_delete_ll);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText inputEdit = rootView.findViewById(R.id.m_input_et);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.m_result_tv;
      EditText resultEdit = rootView.findViewById(R.id.m_result_tv);
      if (resultEdit == null) {
        break missingId;
      }

      id = R.id.m_size_et;
      EditText sizeEdit = rootView.findViewById(R.id.m_size_et);
      if (sizeEdit == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeText = rootView.findViewById(R.id.m_size_tv);
      if (sizeText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root class throws ClassCastException here.
      return new AiMarketBinding((LinearLayout) rootView, copyText, createLayout, createText,
          deleteLayout, inputEdit, resultEdit, sizeEdit, sizeText);
    }
    // Converts the failing numeric id into its package:id/entry name, so the exception message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
