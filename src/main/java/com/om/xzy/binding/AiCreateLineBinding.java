/*
 * Gives typed access to the input field, back icon, title row and create label of the
 * activity_ai_create_line layout. Either inflate overload builds the layout and passes its root to
 * bind, and bind resolves every required child before calling the private constructor, which only
 * stores them.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

public final class AiCreateLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout createTitleLl;

  @NonNull
  public final TextView createTv;

  private AiCreateLineBinding(@NonNull LinearLayout rootView,
      @NonNull ChineseNumberEditText inputEt, @NonNull ImageView backIv,
      @NonNull LinearLayout createTitleLl, @NonNull TextView createTv) {
    this.rootView = rootView;
    this.inputEt = inputEt;
    this.backIv = backIv;
    this.createTitleLl = createTitleLl;
    this.createTv = createTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCreateLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to supply layout params, so the root's own
    // layout_ size attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCreateLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens next, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_create_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCreateLineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this fixed order, so a layout missing both m_back_iv and tv_create is
    // reported as missing m_back_iv.
    missingId: {
      id = R.id.et_input;
      ChineseNumberEditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.rl_ai_create_title;
      LinearLayout createTitleLl = rootView.findViewById(id);
      if (createTitleLl == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView createTv = rootView.findViewById(id);
      if (createTv == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even though
      // all four children were found.
      return new AiCreateLineBinding((LinearLayout) rootView, inputEt, backIv, createTitleLl,
          createTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
