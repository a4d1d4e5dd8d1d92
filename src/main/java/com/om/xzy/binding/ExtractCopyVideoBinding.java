/*
 * Inflates or wraps the fragment_extract_copy_video layout and binds thirteen child views to
 * public final fields, with the LinearLayout root kept private. The one-argument inflate passes a
 * null parent and false; the three-argument form inflates without attaching, adds the root itself
 * if asked, then hands it to bind. bind resolves each id in a fixed order and either builds an
 * instance with every view non-null or throws, naming the first id it could not find.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.GradientView;
import com.om.app.R;

/**
 * The type Extract copy video binding.
 */
public final class ExtractCopyVideoBinding implements ViewBinding {
  /**
   * Callers reach this through getRoot, whose return type is narrowed to LinearLayout; bind's cast
   * means the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView choiceImage;

  @NonNull
  public final LinearLayout choiceLayout;

  @NonNull
  public final LinearLayout clearTextLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final EditText resultEdit;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final GradientView sureText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final TextView supportText;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; arguments are
   * stored as passed, in the same order bind supplies them.
   */
  private ExtractCopyVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addLayout, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView choiceImage, @NonNull LinearLayout choiceLayout,
      @NonNull LinearLayout clearTextLayout, @NonNull TextView nameText,
      @NonNull EditText resultEdit, @NonNull LinearLayout resultLayout,
      @NonNull GradientView sureText, @NonNull TextView timeText, @NonNull TextView tipText,
      @NonNull LinearLayout vipLayout, @NonNull TextView supportText) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.bottomLayout = bottomLayout;
    this.choiceImage = choiceImage;
    this.choiceLayout = choiceLayout;
    this.clearTextLayout = clearTextLayout;
    this.nameText = nameText;
    this.resultEdit = resultEdit;
    this.resultLayout = resultLayout;
    this.sureText = sureText;
    this.timeText = timeText;
    this.tipText = tipText;
    this.vipLayout = vipLayout;
    this.supportText = supportText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate extract copy video binding.
   *
   * @param inflater the inflater
   * @return the extract copy video binding
   */
  @NonNull
  public static ExtractCopyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate extract copy video binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the extract copy video binding
   */
  @NonNull
  public static ExtractCopyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the root; a given parent only provides layout
    // parameters for it.
    View root = inflater.inflate(R.layout.fragment_extract_copy_video, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind extract copy video binding.
   *
   * @param rootView the root view
   * @return the extract copy video binding
   */
  @NonNull
  public static ExtractCopyVideoBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress so the exception after the labelled block can
    // report which view was absent.
    int id;
    // Any null lookup breaks out at once, skipping the rest; if the first twelve views resolve but
    // support_tv does not, id equals R.id.support_tv when the block is left, and that name goes
    // into the message.
    missingId: {
      id = R.id.m_add_ll;
      LinearLayout addLayout = rootView.findViewById(id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.m_bottom_ll;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView choiceImage = rootView.findViewById(id);
      if (choiceImage == null) {
        break missingId;
      }

      id = R.id.m_choice_ll;
      LinearLayout choiceLayout = rootView.findViewById(id);
      if (choiceLayout == null) {
        break missingId;
      }

      id = R.id.m_clear_txt_ll;
      LinearLayout clearTextLayout = rootView.findViewById(id);
      if (clearTextLayout == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.m_result_et;
      EditText resultEdit = rootView.findViewById(id);
      if (resultEdit == null) {
        break missingId;
      }

      id = R.id.m_result_ll;
      LinearLayout resultLayout = rootView.findViewById(id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      // findViewById is generic, so the result is cast to the local's declared type; a view under
      // m_sure_tv that is not a GradientView fails here with a ClassCastException rather than at
      // the null check.
      GradientView sureText = rootView.findViewById(id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.m_time_tv;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.m_vip_ll;
      LinearLayout vipLayout = rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.support_tv;
      TextView supportText = rootView.findViewById(id);
      if (supportText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root cast to LinearLayout
      // matches the private field's type.
      return new ExtractCopyVideoBinding((LinearLayout) rootView, addLayout, bottomLayout,
          choiceImage, choiceLayout, clearTextLayout, nameText, resultEdit, resultLayout, sureText,
          timeText, tipText, vipLayout, supportText);
    }
    // Turns the numeric id left by the failed lookup into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
