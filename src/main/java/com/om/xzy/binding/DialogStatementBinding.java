/*
 * Binds the dialog_statement layout, whose LinearLayout root holds three text views: agreement,
 * content and disagreement. The static inflate overloads produce the view tree and pass it to
 * bind. bind checks each ID in turn, and the private constructor runs only once all three are
 * found, so every public field is set.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class DialogStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView disagreement;

  private DialogStatementBinding(
      @NonNull LinearLayout root,
      @NonNull TextView agreement,
      @NonNull TextView content,
      @NonNull TextView disagreement) {
    this.root = root;
    this.agreement = agreement;
    this.content = content;
    this.disagreement = disagreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root's layout attributes from the XML are not converted into
    // layout parameters until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agreement;
      TextView agreement = rootView.findViewById(R.id.agreement);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.disagreement;
      TextView disagreement = rootView.findViewById(R.id.disagreement);
      if (disagreement == null) {
        break missingId;
      }

      return new DialogStatementBinding((LinearLayout) rootView, agreement, content, disagreement);
    }
    // A NullPointerException is thrown here although no null was dereferenced. Its message carries
    // the resource name; for example, if agreement was found but content was not, it names
    // content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
