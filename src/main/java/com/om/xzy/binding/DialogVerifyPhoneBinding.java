/*
 * Gives typed access to the views of the dialog_verify_phone layout, whose root is a LinearLayout.
 * The inflate overloads build the tree and hand it to bind. bind finds five children by id and
 * stores them, with the root, through the private constructor; codeEt and phoneEt are EditTexts
 * and the rest are TextViews.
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

public final class DialogVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final EditText phoneEt;

  private DialogVerifyPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView bindTv,
      @NonNull TextView cancelTv, @NonNull EditText codeEt, @NonNull TextView codeTv,
      @NonNull EditText phoneEt) {
    this.rootView = rootView;
    this.bindTv = bindTv;
    this.cancelTv = cancelTv;
    this.codeEt = codeEt;
    this.codeTv = codeTv;
    this.phoneEt = phoneEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it always returns the layout root; a true attachToParent
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Storing the id before each lookup lets the exception below name exactly the first missing
    // view.
    missingId: {
      id = R.id.m_bind_tv;
      TextView bindTv = (TextView) rootView.findViewById(id);
      if (bindTv == null) {
        break missingId;
      }

      id = R.id.m_cancle_tv;
      TextView cancelTv = (TextView) rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.m_code_et;
      // Each cast also fails with ClassCastException if the view with that id is not of the
      // expected type, a case the missing-view message does not cover.
      EditText codeEt = (EditText) rootView.findViewById(id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.m_code_tv;
      TextView codeTv = (TextView) rootView.findViewById(id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.m_phone_et;
      EditText phoneEt = (EditText) rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      return new DialogVerifyPhoneBinding((LinearLayout) rootView, bindTv, cancelTv, codeEt,
          codeTv, phoneEt);
    }
    // For example, without m_code_et the message names that id in its package:id/m_code_et form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
