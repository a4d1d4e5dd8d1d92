/*
 * Binds layout activity_single_analysis, resolving seven descendant views of a LinearLayout root
 * into final non-null fields. Its ids are those of the chef binding without m_cuisine_gv and
 * m_people_et, looked up in the same relative order. Inflation routes through bind, which
 * constructs the object only when all seven are present.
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

public final class ActivitySingleAnalysisBinding implements ViewBinding {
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
  public final EditText resultEdit;

  @NonNull
  public final TextView sizeText;

  private ActivitySingleAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull TextView copyText, @NonNull LinearLayout createLayout, @NonNull TextView createText,
      @NonNull LinearLayout deleteLayout, @NonNull ChineseNumberEditText inputEdit,
      @NonNull EditText resultEdit, @NonNull TextView sizeText) {
    this.rootView = rootView;
    this.copyText = copyText;
    this.createLayout = createLayout;
    this.createText = createText;
    this.deleteLayout = deleteLayout;
    this.inputEdit = inputEdit;
    this.resultEdit = resultEdit;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, then added to
    // parent only on request; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_single_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleAnalysisBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.m_copy_tv;
      TextView copyText = rootView.findViewById(id);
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

      // The result of findViewById is cast to the declared type on assignment, so a view of
      // another class under m_input_et throws ClassCastException here instead of reaching the null
      // check.
      id = R.id.m_input_et;
      ChineseNumberEditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      // m_result_tv is bound as an EditText, so the view with that id must be an EditText or a
      // subclass.
      id = R.id.m_result_tv;
      EditText resultEdit = rootView.findViewById(id);
      if (resultEdit == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      return new ActivitySingleAnalysisBinding((LinearLayout) rootView, copyText, createLayout,
          createText, deleteLayout, inputEdit, resultEdit, sizeText);
    }
    // id still holds the failing lookup's id, for example R.id.m_delete_ll if only that view is
    // absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
