/*
 * Wraps the inflated activity_ai_draw_play layout. It looks up nine child views once and keeps
 * them in final fields, so callers reach them without further findViewById calls. An instance is
 * only built through bind, either directly on an already inflated view or through inflate, which
 * inflates the layout and hands its root to bind. bind either fills every field or throws, so a
 * constructed binding never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class AiDrawPlayActivityBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns. bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView createTv;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final RecyclerView ratioRv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final RecyclerView upImgRv;

  private AiDrawPlayActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clearTv,
      @NonNull LinearLayout fragmentContainer, @NonNull EditText inputEt,
      @NonNull TextView createTv, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView numberTv, @NonNull RecyclerView ratioRv, @NonNull TextView tipTv,
      @NonNull RecyclerView upImgRv) {
    this.rootView = rootView;
    this.clearTv = clearTv;
    this.fragmentContainer = fragmentContainer;
    this.inputEt = inputEt;
    this.createTv = createTv;
    this.nestedScrollView = nestedScrollView;
    this.numberTv = numberTv;
    this.ratioRv = ratioRv;
    this.tipTv = tipTv;
    this.upImgRv = upImgRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
   * from a container.
   */
  @NonNull
  public static AiDrawPlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDrawPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater derive layout params from
    // parent without adding the view; the explicit addView below does the attaching. Parent must
    // be non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_ai_draw_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDrawPlayActivityBinding bind(@NonNull View rootView) {
    // Each lookup first stores its identifier in id. When a lookup returns null and break leaves
    // the labeled block, id still holds that identifier. For example, if clear_tv is found but
    // fragment_container_ll is not, id ends as R.id.fragment_container_ll.
    int id;
    missingId: {
      id = R.id.clear_tv;
      TextView clearTv = (TextView) rootView.findViewById(id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.fragment_container_ll;
      LinearLayout fragmentContainer = (LinearLayout) rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.input_et;
      EditText inputEt = (EditText) rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView createTv = (TextView) rootView.findViewById(id);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = (TextView) rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.ratio_rv;
      RecyclerView ratioRv = (RecyclerView) rootView.findViewById(id);
      if (ratioRv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = (TextView) rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.up_img_rv;
      RecyclerView upImgRv = (RecyclerView) rootView.findViewById(id);
      if (upImgRv == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new AiDrawPlayActivityBinding((ConstraintLayout) rootView, clearTv, fragmentContainer,
          inputEt, createTv, nestedScrollView, numberTv, ratioRv, tipTv, upImgRv);
    }
    // getResourceName turns the numeric identifier left in id into its full resource name, so the
    // exception message names the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
