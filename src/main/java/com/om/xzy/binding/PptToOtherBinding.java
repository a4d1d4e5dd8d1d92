/*
 * Binds the activity_ppt_to_other layout, whose ConstraintLayout root holds an included title bar
 * plus a LinearLayout, an ImageView and four TextViews. inflate builds the tree and passes it to
 * bind, which looks up each child in turn. The included title view is not kept as a raw View; it
 * is passed to TitleBarBinding.bind, and callers reach the result through the titleBar field. Any
 * missing ID stops the lookup and raises NullPointerException naming that ID.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class PptToOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Nested binding built from the view with ID include_title. It is created during bind, before
   * the remaining lookups run.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final LinearLayout addFileLayout;

  @NonNull
  public final TextView advancedSubmitText;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView tipText;

  private PptToOtherBinding(@NonNull ConstraintLayout root, @NonNull TitleBarBinding titleBar,
      @NonNull LinearLayout addFileLayout, @NonNull TextView advancedSubmitText,
      @NonNull ImageView fileIcon, @NonNull TextView nameText, @NonNull TextView submitText,
      @NonNull TextView tipText) {
    this.root = root;
    this.titleBar = titleBar;
    this.addFileLayout = addFileLayout;
    this.advancedSubmitText = advancedSubmitText;
    this.fileIcon = fileIcon;
    this.nameText = nameText;
    this.submitText = submitText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PptToOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PptToOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is tied to R.layout.activity_ppt_to_other. The parent, if given, only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.activity_ppt_to_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PptToOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include is checked for null here before it is handed on, so a missing include_title is
      // reported under that ID.
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleBarBinding titleBar = TitleBarBinding.bind(includeTitle);

      id = R.id.m_add_file_ll;
      LinearLayout addFileLayout = (LinearLayout) rootView.findViewById(id);
      if (addFileLayout == null) {
        break missingId;
      }

      id = R.id.m_advanced_submit_tv;
      TextView advancedSubmitText = (TextView) rootView.findViewById(id);
      if (advancedSubmitText == null) {
        break missingId;
      }

      id = R.id.m_file_iv;
      ImageView fileIcon = (ImageView) rootView.findViewById(id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.m_submit_tv;
      TextView submitText = (TextView) rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      // m_tip_tv is the last lookup, so the exception names it only when all six earlier views
      // were found.
      id = R.id.m_tip_tv;
      TextView tipText = (TextView) rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      return new PptToOtherBinding((ConstraintLayout) rootView, titleBar, addFileLayout,
          advancedSubmitText, fileIcon, nameText, submitText, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
