/*
 * Binds activity_product_card and exposes a LinearLayout root and seven child views: three
 * TextViews, two LinearLayout containers, a ChineseNumberEditText and an EditText. inflate hands
 * the new view to bind. bind searches the seven ids in a fixed order with findViewById, breaks out
 * of the labeled block at the first null, and turns the remembered id into an error.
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
import com.om.xzy.widget.ChineseNumberEditText;

public final class ActivityProductCardBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final TextView copyTv;

  @androidx.annotation.NonNull
  public final LinearLayout createLl;

  @androidx.annotation.NonNull
  public final TextView createTv;

  @androidx.annotation.NonNull
  public final LinearLayout deleteLl;

  @androidx.annotation.NonNull
  public final ChineseNumberEditText inputEt;

  @androidx.annotation.NonNull
  public final EditText resultEt;

  @androidx.annotation.NonNull
  public final TextView sizeTv;

  private ActivityProductCardBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull TextView copyTv, @androidx.annotation.NonNull LinearLayout createLl,
      @androidx.annotation.NonNull TextView createTv, @androidx.annotation.NonNull LinearLayout deleteLl,
      @androidx.annotation.NonNull ChineseNumberEditText inputEt,
      @androidx.annotation.NonNull EditText resultEt, @androidx.annotation.NonNull TextView sizeTv) {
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
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ActivityProductCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityProductCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false means the inflater only takes layout params from it.
    // Attaching happens below and depends on attachToParent, so a true flag with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.activity_product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityProductCardBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one shared exit. A break skips the constructor call and
    // lands on the throw, with id still set to the id that failed.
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
      // findViewById is generic, so its result is cast to ChineseNumberEditText on assignment. A
      // view with this id but of another class would throw ClassCastException instead of reaching
      // the null check.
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

      return new ActivityProductCardBinding((LinearLayout) rootView, copyTv, createLl, createTv,
          deleteLl, inputEt, resultEt, sizeTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // For example, a missing m_delete_ll is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
