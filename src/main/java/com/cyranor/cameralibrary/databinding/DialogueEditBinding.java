/*
 * Binds the activity_dialoguue_edit layout to typed fields, covering an edit field, a back icon, a
 * menu row, two frames and two text views. inflate creates the tree without attaching it,
 * optionally adds it to the given parent, and then calls bind. bind checks seven child IDs in a
 * fixed order and fails on the first one that is absent, naming it in the exception. The root view
 * serves both as getRoot's value and as the container field, so code holding either reference
 * touches the same ConstraintLayout.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyranor.cameralibrary.R;

public final class DialogueEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Refers to the same view as root; neither is a child of the other.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final FrameLayout scrollView;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView tvAIText;

  @NonNull
  public final TextView tvTextRsp;

  private DialogueEditBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull EditText etContent, @NonNull ImageView ivBack,
      @NonNull LinearLayout llMenu, @NonNull FrameLayout scrollView, @NonNull FrameLayout titleBar,
      @NonNull TextView tvAIText, @NonNull TextView tvTextRsp) {
    this.root = root;
    this.container = container;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.llMenu = llMenu;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvAIText = tvAIText;
    this.tvTextRsp = tvTextRsp;
  }

  @NonNull
  public static DialogueEditBinding bind(@NonNull View rootView) {
    int id;
    // Every break lands after this block. Because id is reassigned just before each lookup, the
    // error message always names the exact view that was missing.
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-ID exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The lookups run in the order etContent, ivBack, llMenu, scrollView, titleBar, tvAIText,
      // tvTextRsp. If several views are absent, only the first of them is reported.
      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.scrollView;
      FrameLayout scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAIText;
      TextView tvAIText = rootView.findViewById(id);
      if (tvAIText == null) {
        break missingId;
      }

      id = R.id.tvTextRsp;
      TextView tvTextRsp = rootView.findViewById(id);
      if (tvTextRsp == null) {
        break missingId;
      }

      return new DialogueEditBinding((ConstraintLayout) rootView, container, etContent, ivBack,
          llMenu, scrollView, titleBar, tvAIText, tvTextRsp);
    }
    // This runs only after a break. getResourceName maps the int ID back to its declared name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogueEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root view gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogueEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that the layout root, not parent, is what gets bound. A
    // non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_dialoguue_edit, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
