/*
 * Gives the activity_pdf_to_other screen typed access to its views. inflate builds the tree from
 * the layout, bind casts the root to LinearLayout, and the constructor finds each view by id. That
 * includes the title bar, whose subtree is wrapped by TitleBarBinding.bind. That nested bind
 * throws NullPointerException, naming the id, when the back icon or title text is missing.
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
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

/**
 * ViewBinding class for layout: activity_pdf_to_other
 */
public final class PdfToOtherBinding implements ViewBinding {
  private final LinearLayout root;
  public final TitleBarBinding titleBar;
  public final LinearLayout pickFileButton;
  public final ImageView fileIcon;
  public final TextView fileNameText;
  public final TextView hintView;
  public final TextView firstConvertButton;
  public final TextView secondConvertButton;

  private PdfToOtherBinding(LinearLayout root) {
    this.root = root;
    // If include_title isn't found, TitleBarBinding.bind gets null and fails at its first lookup.
    // The whole binding then fails before the remaining fields are set.
    titleBar = TitleBarBinding.bind(root.findViewById(R.id.include_title));
    pickFileButton = root.findViewById(R.id.m_add_file_ll);
    fileIcon = root.findViewById(R.id.m_file_iv);
    fileNameText = root.findViewById(R.id.m_name_tv);
    hintView = root.findViewById(R.id.m_tip_tv);
    firstConvertButton = root.findViewById(R.id.m_first_convert_tv);
    secondConvertButton = root.findViewById(R.id.m_second_convert_tv);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PdfToOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfToOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdf_to_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfToOtherBinding bind(@NonNull View rootView) {
    return new PdfToOtherBinding((LinearLayout) rootView);
  }
}
