/*
 * Gives typed access to the seven child views of the activity_ai_dream layout, whose root is a
 * LinearLayout. inflate creates the tree and hands it to bind. bind looks up each child by ID and
 * constructs the binding only after all seven are found; otherwise it throws a
 * NullPointerException naming the first missing ID. Field names here do not match their IDs, so
 * map them by the lookups in bind rather than by name.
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

public final class AiDreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final LinearLayout createLayout;

  @NonNull
  public final TextView createTv;

  @NonNull
  public final LinearLayout deleteLayout;

  /**
   * Bound from m_input_et and typed as the project ChineseNumberEditText, so bind needs a view of
   * that class under that ID.
   */
  @NonNull
  public final ChineseNumberEditText inputEt;

  /**
   * Bound from m_result_tv but typed EditText; findViewById's generic result is cast to EditText
   * on assignment, so the view there must be an EditText or a subclass.
   */
  @NonNull
  public final EditText resultEt;

  @NonNull
  public final TextView sizeTv;

  private AiDreamBinding(@NonNull LinearLayout rootView, @NonNull TextView copyTv,
      @NonNull LinearLayout createLayout, @NonNull TextView createTv,
      @NonNull LinearLayout deleteLayout, @NonNull ChineseNumberEditText inputEt,
      @NonNull EditText resultEt, @NonNull TextView sizeTv) {
    this.rootView = rootView;
    this.copyTv = copyTv;
    this.createLayout = createLayout;
    this.createTv = createTv;
    this.deleteLayout = deleteLayout;
    this.inputEt = inputEt;
    this.resultEt = resultEt;
    this.sizeTv = sizeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDreamBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.activity_ai_dream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDreamBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing.
    int id;
    missingId: {
      id = R.id.m_copy_tv;
      TextView copyTv = rootView.findViewById(id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.m_create_ll;
      LinearLayout createLayout = rootView.findViewById(id);
      if (createLayout == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView createTv = rootView.findViewById(id);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_result_tv;
      EditText resultEt = rootView.findViewById(id);
      if (resultEt == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeTv = rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, after every lookup has passed, so a root of a
      // different class fails here with ClassCastException.
      return new AiDreamBinding((LinearLayout) rootView, copyTv, createLayout, createTv,
          deleteLayout, inputEt, resultEt, sizeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
