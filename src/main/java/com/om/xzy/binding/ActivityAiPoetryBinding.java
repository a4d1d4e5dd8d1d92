/*
 * Wraps the views of the activity_ai_poetry layout in typed, non-null fields so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which hand the new root to bind, or passes an already inflated root straight to bind.
 * bind looks up each required child by ID in a fixed order. It builds the instance only when all
 * eight are found, and otherwise throws naming the first missing ID. getRoot returns the
 * LinearLayout at the top of the layout.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

public final class ActivityAiPoetryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final LinearLayout createLayout;

  @NonNull
  public final TextView createText;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final ChineseNumberEditText inputEdit;

  @NonNull
  public final ChineseNumberEditText keyEdit;

  @NonNull
  public final EditText resultEdit;

  @NonNull
  public final TextView sizeText;

  private ActivityAiPoetryBinding(@NonNull LinearLayout rootView, @NonNull TextView copyText,
      @NonNull LinearLayout createLayout, @NonNull TextView createText,
      @NonNull LinearLayout deleteLayout, @NonNull ChineseNumberEditText inputEdit,
      @NonNull ChineseNumberEditText keyEdit, @NonNull EditText resultEdit,
      @NonNull TextView sizeText) {
    this.rootView = rootView;
    this.copyText = copyText;
    this.createLayout = createLayout;
    this.createText = createText;
    this.deleteLayout = deleteLayout;
    this.inputEdit = inputEdit;
    this.keyEdit = keyEdit;
    this.resultEdit = resultEdit;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiPoetryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiPoetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so the root
    // is added to parent at most once. Passing parent still lets the inflater take layout params
    // from it. If attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_ai_poetry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiPoetryBinding bind(@NonNull View rootView) {
    // id records which lookup is in progress, so after a break out of the labeled block the error
    // names the view that was not found.
    int id;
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

      id = R.id.m_key_et;
      ChineseNumberEditText keyEdit = rootView.findViewById(R.id.m_key_et);
      if (keyEdit == null) {
        break missingId;
      }

      id = R.id.m_result_tv;
      // The view under m_result_tv is assigned to an EditText field, so the layout must declare an
      // EditText or a subclass there, or the assignment fails with a ClassCastException.
      EditText resultEdit = rootView.findViewById(R.id.m_result_tv);
      if (resultEdit == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeText = rootView.findViewById(R.id.m_size_tv);
      if (sizeText == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a LinearLayout; any other root type fails here
      // with a ClassCastException even when every child was found.
      return new ActivityAiPoetryBinding((LinearLayout) rootView, copyText, createLayout,
          createText, deleteLayout, inputEdit, keyEdit, resultEdit, sizeText);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing m_size_tv
    // is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
