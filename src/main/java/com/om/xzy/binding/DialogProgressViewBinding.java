/*
 * Holds typed references to the button text, cancel container, progress bar and tip text of the
 * dialog_progress_view layout, whose root is a LinearLayout. inflate builds the tree and bind
 * resolves the four children by id in a fixed order, failing on the first one that is absent.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

/**
 * A view binding class for the {@code dialog_progress_view} layout.
 */
public final class DialogProgressViewBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout root;

  @NonNull
  public final android.widget.TextView btnText;

  /**
   * Looked up under the id cancelBtn rather than a name matching the field, so renaming either
   * side means keeping the lookup in bind in step; the progress bar below is likewise found under
   * checkProgressBar.
   */
  @NonNull
  public final android.widget.LinearLayout cancelLayout;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView infoTipText;

  private DialogProgressViewBinding(@NonNull android.widget.LinearLayout root,
      @NonNull android.widget.TextView btnText, @NonNull android.widget.LinearLayout cancelLayout,
      @NonNull android.widget.ProgressBar progressBar,
      @NonNull android.widget.TextView infoTipText) {
    this.root = root;
    this.btnText = btnText;
    this.cancelLayout = cancelLayout;
    this.progressBar = progressBar;
    this.infoTipText = infoTipText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the root
    // receives none from inflation and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.btnText;
      android.widget.TextView btnText = rootView.findViewById(R.id.btnText);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      android.widget.LinearLayout cancelLayout = rootView.findViewById(R.id.cancelBtn);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.checkProgressBar;
      android.widget.ProgressBar progressBar = rootView.findViewById(R.id.checkProgressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.infoTipTextView;
      android.widget.TextView infoTipText = rootView.findViewById(R.id.infoTipTextView);
      if (infoTipText == null) {
        break missingId;
      }

      return new DialogProgressViewBinding((android.widget.LinearLayout) rootView, btnText,
          cancelLayout, progressBar, infoTipText);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message; for a
    // layout lacking checkProgressBar, the text ends with id/checkProgressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
