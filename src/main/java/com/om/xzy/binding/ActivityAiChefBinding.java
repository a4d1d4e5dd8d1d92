/*
 * Wraps the view tree of layout activity_ai_chef in an object that holds the LinearLayout root and
 * typed, non-null references to nine of its descendants. Both inflate methods end in bind, and
 * bind can also be given a root that is already inflated. It builds the instance only after every
 * id lookup succeeds, so no field is null once constructed. All fields are final, so the lookups
 * happen once and callers then read the views directly.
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

import com.om.baseutils.widget.GridViewForScrollView;
import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

public final class ActivityAiChefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final LinearLayout createLayout;

  @NonNull
  public final TextView createText;

  @NonNull
  public final GridViewForScrollView cuisineGrid;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final ChineseNumberEditText inputEdit;

  @NonNull
  public final ChineseNumberEditText peopleEdit;

  @NonNull
  public final EditText resultEdit;

  @NonNull
  public final TextView sizeText;

  /**
   * Private, so bind is the only path to an instance, and bind has already null-checked each
   * argument.
   */
  private ActivityAiChefBinding(@NonNull LinearLayout rootView, @NonNull TextView copyText,
      @NonNull LinearLayout createLayout, @NonNull TextView createText,
      @NonNull GridViewForScrollView cuisineGrid, @NonNull LinearLayout deleteLayout,
      @NonNull ChineseNumberEditText inputEdit, @NonNull ChineseNumberEditText peopleEdit,
      @NonNull EditText resultEdit, @NonNull TextView sizeText) {
    this.rootView = rootView;
    this.copyText = copyText;
    this.createLayout = createLayout;
    this.createText = createText;
    this.cuisineGrid = cuisineGrid;
    this.deleteLayout = deleteLayout;
    this.inputEdit = inputEdit;
    this.peopleEdit = peopleEdit;
    this.resultEdit = resultEdit;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChefBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only uses parent for layout params and returns the layout's
    // own root; attaching is done below instead. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_ai_chef, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChefBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one ends in the exception below.
    int id;
    // id is declared outside the labeled block, so after a break it still holds the id whose
    // lookup failed.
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

      id = R.id.m_cuisine_gv;
      GridViewForScrollView cuisineGrid = rootView.findViewById(id);
      if (cuisineGrid == null) {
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

      id = R.id.m_people_et;
      ChineseNumberEditText peopleEdit = rootView.findViewById(id);
      if (peopleEdit == null) {
        break missingId;
      }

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

      // The cast requires rootView itself to be a LinearLayout; any other type throws
      // ClassCastException even when all ids resolve.
      return new ActivityAiChefBinding((LinearLayout) rootView, copyText, createLayout, createText,
          cuisineGrid, deleteLayout, inputEdit, peopleEdit, resultEdit, sizeText);
    }
    // If m_create_tv is absent, id still equals R.id.m_create_tv here, so the message names it and
    // not the later ids, which were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
