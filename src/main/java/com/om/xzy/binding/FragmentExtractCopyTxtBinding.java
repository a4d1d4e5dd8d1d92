/*
 * Binds the extract-copy text fragment layout and its eleven required children: several
 * LinearLayout sections, a choice icon, name and time labels, a result text field and a
 * GradientView confirm control. Both inflate overloads end in bind. bind resolves the IDs one by
 * one under the given root and builds the instance only once all eleven are found. Any absent ID
 * stops the process with a NullPointerException naming it, so a returned binding never holds a
 * null field.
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

public final class FragmentExtractCopyTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView choiceIcon;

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

  /**
   * Bound under m_sure_tv. The field type must match the class the layout declares there, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final GradientView sureButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout vipLayout;

  private FragmentExtractCopyTxtBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout addLayout, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView choiceIcon, @NonNull LinearLayout choiceLayout,
      @NonNull LinearLayout clearTextLayout, @NonNull TextView nameText,
      @NonNull EditText resultEdit, @NonNull LinearLayout resultLayout,
      @NonNull GradientView sureButton, @NonNull TextView timeText,
      @NonNull LinearLayout vipLayout) {
    this.rootLayout = rootLayout;
    this.addLayout = addLayout;
    this.bottomLayout = bottomLayout;
    this.choiceIcon = choiceIcon;
    this.choiceLayout = choiceLayout;
    this.clearTextLayout = clearTextLayout;
    this.nameText = nameText;
    this.resultEdit = resultEdit;
    this.resultLayout = resultLayout;
    this.sureButton = sureButton;
    this.timeText = timeText;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentExtractCopyTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtractCopyTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately attaches the root only on request, while a
    // non-null parent still supplies layout params. A null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_extract_copy_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtractCopyTxtBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in this order, m_add_ll through m_vip_ll, and id always holds the one being
    // checked. If m_name_tv and m_vip_ll were both absent, the break happens at m_name_tv and only
    // that ID appears in the message.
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

      // m_choice_iv and m_name_tv also appear in ItemTxtWordBinding. Each bind searches only its
      // own root and its descendants, so the shared names do not collide.
      id = R.id.m_choice_iv;
      ImageView choiceIcon = rootView.findViewById(id);
      if (choiceIcon == null) {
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
      GradientView sureButton = rootView.findViewById(id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.m_time_tv;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.m_vip_ll;
      LinearLayout vipLayout = rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentExtractCopyTxtBinding((LinearLayout) rootView, addLayout, bottomLayout,
          choiceIcon, choiceLayout, clearTextLayout, nameText, resultEdit, resultLayout, sureButton,
          timeText, vipLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
