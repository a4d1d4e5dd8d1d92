/*
 * Binds the activity_txt_word layout, whose LinearLayout root holds an EditText, a TextView and a
 * RecyclerView. inflate builds the tree and passes it to bind, which resolves the three children
 * by ID and constructs the binding only when all exist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class TxtWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Holds the EditText found under m_input_et. Being final, it always refers to the view present
   * at bind time, even if the tree changes later.
   */
  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final RecyclerView recyclerView;

  private TxtWordBinding(@NonNull LinearLayout root, @NonNull EditText inputText,
      @NonNull TextView nextText, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.inputText = inputText;
    this.nextText = nextText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TxtWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxtWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_txt_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxtWordBinding bind(@NonNull View rootView) {
    int id;
    // id always carries the ID most recently looked up. So when m_next_tv is missing, the message
    // built after the block names m_next_tv even though m_input_et was found.
    missingId: {
      id = R.id.m_input_et;
      EditText inputText = (EditText) rootView.findViewById(id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.m_next_tv;
      TextView nextText = (TextView) rootView.findViewById(id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new TxtWordBinding((LinearLayout) rootView, inputText, nextText, recyclerView);
    }
    // A missing view is reported as a NullPointerException with the full resource name appended to
    // a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
