/*
 * Binds the activity_summary layout, whose FrameLayout root holds an input field, copy and delete
 * controls, and a summary area. inflate creates the tree and optionally attaches it, then bind
 * finds eight child views by id in a fixed order. bind throws a NullPointerException naming the
 * first view it cannot find. The resulting binding keeps the root and all eight children in final
 * fields for callers to read.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

public final class SummaryActivityBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root is a FrameLayout, unlike the LinearLayout roots used elsewhere, and bind casts to
   * that type.
   */
  @androidx.annotation.NonNull
  private final FrameLayout root;

  @androidx.annotation.NonNull
  public final TextView copySummaryTv;

  @androidx.annotation.NonNull
  public final TextView copyTv;

  @androidx.annotation.NonNull
  public final LinearLayout deleteLayout;

  @androidx.annotation.NonNull
  public final ChineseNumberEditText inputEt;

  @androidx.annotation.NonNull
  public final TextView sizeTv;

  @androidx.annotation.NonNull
  public final LinearLayout summaryLayout;

  @androidx.annotation.NonNull
  public final TextView summaryTv;

  @androidx.annotation.NonNull
  public final TextView summaryTxtTv;

  /**
   * The constructor is private, so instances exist only after bind has verified all eight views.
   */
  private SummaryActivityBinding(@androidx.annotation.NonNull FrameLayout root,
      @androidx.annotation.NonNull TextView copySummaryTv, @androidx.annotation.NonNull TextView copyTv,
      @androidx.annotation.NonNull LinearLayout deleteLayout,
      @androidx.annotation.NonNull ChineseNumberEditText inputEt, @androidx.annotation.NonNull TextView sizeTv,
      @androidx.annotation.NonNull LinearLayout summaryLayout, @androidx.annotation.NonNull TextView summaryTv,
      @androidx.annotation.NonNull TextView summaryTxtTv) {
    this.root = root;
    this.copySummaryTv = copySummaryTv;
    this.copyTv = copyTv;
    this.deleteLayout = deleteLayout;
    this.inputEt = inputEt;
    this.sizeTv = sizeTv;
    this.summaryLayout = summaryLayout;
    this.summaryTv = summaryTv;
    this.summaryTxtTv = summaryTxtTv;
  }

  /**
   * Returns FrameLayout rather than View, so callers need no cast.
   */
  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static SummaryActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SummaryActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false applies its layout params without attaching. The
    // addView below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SummaryActivityBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in the order of the fields, and the first null breaks out with id set to that
    // view's id. For example, if the first four views are found but m_size_tv is not, id is
    // m_size_tv when the block exits.
    missingId: {
      id = R.id.m_copy_summary_tv;
      TextView copySummaryTv = rootView.findViewById(R.id.m_copy_summary_tv);
      if (copySummaryTv == null) {
        break missingId;
      }

      id = R.id.m_copy_tv;
      TextView copyTv = rootView.findViewById(R.id.m_copy_tv);
      if (copyTv == null) {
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

      id = R.id.m_size_tv;
      TextView sizeTv = rootView.findViewById(R.id.m_size_tv);
      if (sizeTv == null) {
        break missingId;
      }

      // The summary group is looked up separately from its two text views. All three must be
      // present for the binding to be created.
      id = R.id.m_summary_ll;
      LinearLayout summaryLayout = rootView.findViewById(R.id.m_summary_ll);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.m_summary_tv;
      TextView summaryTv = rootView.findViewById(R.id.m_summary_tv);
      if (summaryTv == null) {
        break missingId;
      }

      id = R.id.m_summary_txt_tv;
      TextView summaryTxtTv = rootView.findViewById(R.id.m_summary_txt_tv);
      if (summaryTxtTv == null) {
        break missingId;
      }

      // The arguments must line up with the constructor's parameter order. The cast throws
      // ClassCastException if bind was given a root that is not a FrameLayout.
      return new SummaryActivityBinding((FrameLayout) rootView, copySummaryTv, copyTv,
          deleteLayout, inputEt, sizeTv, summaryLayout, summaryTv, summaryTxtTv);
    }
    // getResourceName maps the failing id to its "package:type/entry" name. The message concat
    // needs a non-null string, so the id must exist in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
