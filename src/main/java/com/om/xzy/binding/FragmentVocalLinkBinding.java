/*
 * Binds fragment_vocal_link, whose LinearLayout root holds two LinearLayout containers, two
 * TextViews and an EditText that become public fields. bind walks the five ids in a fixed order
 * and keeps the current id in a local. On the first miss, it uses that id to name the view in a
 * NullPointerException.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class FragmentVocalLinkBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final LinearLayout clearLl;

  @androidx.annotation.NonNull
  public final TextView clearTv;

  @androidx.annotation.NonNull
  public final LinearLayout copyLl;

  @androidx.annotation.NonNull
  public final TextView copyTv;

  @androidx.annotation.NonNull
  public final EditText inputEt;

  private FragmentVocalLinkBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull LinearLayout clearLl, @androidx.annotation.NonNull TextView clearTv,
      @androidx.annotation.NonNull LinearLayout copyLl, @androidx.annotation.NonNull TextView copyTv,
      @androidx.annotation.NonNull EditText inputEt) {
    this.root = root;
    this.clearLl = clearLl;
    this.clearTv = clearTv;
    this.copyLl = copyLl;
    this.copyTv = copyTv;
    this.inputEt = inputEt;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static FragmentVocalLinkBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentVocalLinkBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, because attachToRoot is false. The view is added
    // afterwards if attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vocal_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentVocalLinkBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.m_clear_ll;
      LinearLayout clearLl = rootView.findViewById(id);
      if (clearLl == null) {
        break missingId;
      }

      id = R.id.m_clear_tv;
      TextView clearTv = rootView.findViewById(id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.m_copy_ll;
      LinearLayout copyLl = rootView.findViewById(id);
      if (copyLl == null) {
        break missingId;
      }

      id = R.id.m_copy_tv;
      TextView copyTv = rootView.findViewById(id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      // findViewById searches the root and its descendants, so m_input_et may sit anywhere in that
      // tree. A null here ends the block before the constructor runs.
      EditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      return new FragmentVocalLinkBinding((LinearLayout) rootView, clearLl, clearTv, copyLl, copyTv,
          inputEt);
    }
    // The id is converted to its resource name so the message says which view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
