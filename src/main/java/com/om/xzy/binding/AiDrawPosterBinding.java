/*
 * Gives typed access to the views of the activity_ai_draw_poster layout, which mixes a project
 * SwitchButton with platform and AndroidX widgets. Callers either inflate the layout or bind an
 * existing tree. bind resolves eleven children by ID in declaration order and builds the instance
 * only when all of them are present. The first absent child ends binding with a
 * NullPointerException naming its resource, so the later lookups are skipped and no partly filled
 * binding is returned. The fields are public and final, and the binding holds no other state.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.SwitchButton;

public final class AiDrawPosterBinding implements ViewBinding {
  /**
   * This field is held privately and exposed through getRoot; its declared type fixes the cast in
   * bind, so the layout's top view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aiExpandTv;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final NestedScrollView creativeResultsScrollview;

  @NonNull
  public final RecyclerView exampleRv;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView mCreateTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final RecyclerView pictureScaleRv;

  @NonNull
  public final RecyclerView styleRv;

  /**
   * Typed as the project SwitchButton; findViewById's generic result is cast to this type, so a
   * view of another class under that ID throws ClassCastException in bind.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final RecyclerView templateRv;

  private AiDrawPosterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aiExpandTv,
      @NonNull TextView clearTv, @NonNull NestedScrollView creativeResultsScrollview,
      @NonNull RecyclerView exampleRv, @NonNull EditText inputEt, @NonNull TextView mCreateTv,
      @NonNull TextView numberTv, @NonNull RecyclerView pictureScaleRv,
      @NonNull RecyclerView styleRv, @NonNull SwitchButton switchButton,
      @NonNull RecyclerView templateRv) {
    this.rootView = rootView;
    this.aiExpandTv = aiExpandTv;
    this.clearTv = clearTv;
    this.creativeResultsScrollview = creativeResultsScrollview;
    this.exampleRv = exampleRv;
    this.inputEt = inputEt;
    this.mCreateTv = mCreateTv;
    this.numberTv = numberTv;
    this.pictureScaleRv = pictureScaleRv;
    this.styleRv = styleRv;
    this.switchButton = switchButton;
    this.templateRv = templateRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDrawPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDrawPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent build the root's layout parameters without adding
    // the root; attachment, if requested, happens separately below.
    View root = inflater.inflate(R.layout.activity_ai_draw_poster, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDrawPosterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing.
    int id;
    missingId: {
      // Each lookup searches the whole subtree below rootView; with duplicate IDs, findViewById
      // returns the first match it reaches, which need not be a direct child.
      id = R.id.ai_expand_tv;
      TextView aiExpandTv = rootView.findViewById(id);
      if (aiExpandTv == null) {
        break missingId;
      }

      id = R.id.clear_tv;
      TextView clearTv = rootView.findViewById(id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.creative_results_scrollview;
      NestedScrollView creativeResultsScrollview = rootView.findViewById(id);
      if (creativeResultsScrollview == null) {
        break missingId;
      }

      id = R.id.example_rv;
      RecyclerView exampleRv = rootView.findViewById(id);
      if (exampleRv == null) {
        break missingId;
      }

      id = R.id.input_et;
      EditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView mCreateTv = rootView.findViewById(id);
      if (mCreateTv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.picture_scale_rv;
      RecyclerView pictureScaleRv = rootView.findViewById(id);
      if (pictureScaleRv == null) {
        break missingId;
      }

      id = R.id.style_rv;
      RecyclerView styleRv = rootView.findViewById(id);
      if (styleRv == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.template_rv;
      RecyclerView templateRv = rootView.findViewById(id);
      if (templateRv == null) {
        break missingId;
      }

      // This line is reached only after all eleven lookups succeed; four RecyclerView and four
      // TextView parameters share types, so only the argument order keeps them apart.
      return new AiDrawPosterBinding((ConstraintLayout) rootView, aiExpandTv, clearTv,
          creativeResultsScrollview, exampleRv, inputEt, mCreateTv, numberTv, pictureScaleRv,
          styleRv, switchButton, templateRv);
    }
    // id still holds the lookup that failed, for example R.id.number_tv if that view is absent,
    // and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
