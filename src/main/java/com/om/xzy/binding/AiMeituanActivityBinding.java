/*
 * Gives typed access to the views of the activity_ai_meituan layout. Calling inflate creates the
 * layout, optionally attaches it to a parent, and then calls bind. bind finds seven children by id
 * in a fixed order and throws on the first one that is missing. Once built, the binding holds the
 * root and every child as final fields, so views are resolved once rather than looked up again on
 * each use.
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

public final class AiMeituanActivityBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Holds the top of the inflated tree, which bind requires to be a LinearLayout because it casts
   * to that type.
   */
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final TextView copyTv;

  @androidx.annotation.NonNull
  public final LinearLayout createLayout;

  @androidx.annotation.NonNull
  public final TextView createTv;

  @androidx.annotation.NonNull
  public final LinearLayout deleteLayout;

  @androidx.annotation.NonNull
  public final ChineseNumberEditText inputEt;

  @androidx.annotation.NonNull
  public final EditText resultTv;

  @androidx.annotation.NonNull
  public final TextView sizeTv;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view, so none of
   * the public fields can be null.
   */
  private AiMeituanActivityBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull TextView copyTv, @androidx.annotation.NonNull LinearLayout createLayout,
      @androidx.annotation.NonNull TextView createTv, @androidx.annotation.NonNull LinearLayout deleteLayout,
      @androidx.annotation.NonNull ChineseNumberEditText inputEt,
      @androidx.annotation.NonNull EditText resultTv, @androidx.annotation.NonNull TextView sizeTv) {
    this.root = root;
    this.copyTv = copyTv;
    this.createLayout = createLayout;
    this.createTv = createTv;
    this.deleteLayout = deleteLayout;
    this.inputEt = inputEt;
    this.resultTv = resultTv;
    this.sizeTv = sizeTv;
  }

  /**
   * Narrows the interface's View return type to LinearLayout.
   */
  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static AiMeituanActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller decides later where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AiMeituanActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout params apply, but attachToRoot stays false.
    // Attaching happens only through the addView below, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai_meituan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AiMeituanActivityBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup break straight to the error path. id then holds
    // the id of the first view not found, for example m_create_ll if copyTv was found but
    // createLayout was not.
    missingId: {
      id = R.id.m_copy_tv;
      TextView copyTv = rootView.findViewById(R.id.m_copy_tv);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.m_create_ll;
      LinearLayout createLayout = rootView.findViewById(R.id.m_create_ll);
      if (createLayout == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView createTv = rootView.findViewById(R.id.m_create_tv);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout deleteLayout = rootView.findViewById(R.id.m_delete_ll);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText inputEt = rootView.findViewById(R.id.m_input_et);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_result_tv;
      EditText resultTv = rootView.findViewById(R.id.m_result_tv);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeTv = rootView.findViewById(R.id.m_size_tv);
      if (sizeTv == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind was given a root of another
      // type.
      return new AiMeituanActivityBinding((LinearLayout) rootView, copyTv, createLayout, createTv,
          deleteLayout, inputEt, resultTv, sizeTv);
    }
    // The id is converted to its resource name so the exception names the layout entry instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
