/*
 * Holds typed references to seven child views of the activity_ai_product layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up each child by ID and constructs the holder only after every lookup succeeds. A missing ID
 * ends the lookups and is reported by resource name in a NullPointerException, so callers get
 * either a complete binding or an exception, never a partial one.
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

public final class ActivityAiProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final LinearLayout createLl;

  @NonNull
  public final TextView createTv;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final EditText resultEt;

  @NonNull
  public final TextView sizeTv;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityAiProductBinding(@NonNull LinearLayout root, @NonNull TextView copyTv,
      @NonNull LinearLayout createLl, @NonNull TextView createTv, @NonNull LinearLayout deleteLl,
      @NonNull ChineseNumberEditText inputEt, @NonNull EditText resultEt, @NonNull TextView sizeTv) {
    this.root = root;
    this.copyTv = copyTv;
    this.createLl = createLl;
    this.createTv = createTv;
    this.deleteLl = deleteLl;
    this.inputEt = inputEt;
    this.resultEt = resultEt;
    this.sizeTv = sizeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAiProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply the root's layout
    // params. It also returns the inflated root rather than the parent, which is the view bind
    // needs; attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.activity_ai_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiProductBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so after a break id names the view that was
    // absent. Lookups run in alphabetical order of ID name, so if m_create_ll is missing, the five
    // later checks are skipped and only it is reported.
    missingId: {
      id = R.id.m_copy_tv;
      TextView copyTv = rootView.findViewById(id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.m_create_ll;
      LinearLayout createLl = rootView.findViewById(id);
      if (createLl == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView createTv = rootView.findViewById(id);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout deleteLl = rootView.findViewById(id);
      if (deleteLl == null) {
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

      // The cast requires the inflated root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityAiProductBinding((LinearLayout) rootView, copyTv, createLl, createTv,
          deleteLl, inputEt, resultEt, sizeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
