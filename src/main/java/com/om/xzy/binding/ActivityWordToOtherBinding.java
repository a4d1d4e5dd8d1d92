/*
 * Exposes the views of R.layout.activity_word_to_other as final fields, each found once in the
 * private constructor, which both inflate and bind reach. The field names differ from the layout
 * ids, so the constructor is where each id is mapped to its field.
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
 * ViewBinding class for layout: activity_word_to_other
 */
public final class ActivityWordToOtherBinding implements ViewBinding {
  private final LinearLayout root;
  public final TitleBarBinding titleInclude;
  public final LinearLayout pickFileButton;
  public final ImageView uploadIcon;
  public final TextView fileNameText;
  public final TextView uploadHint;
  public final TextView pdfButton;
  public final TextView urlButton;

  private ActivityWordToOtherBinding(LinearLayout root) {
    this.root = root;
    // The included title bar, id include_title, gets its own TitleBarBinding.
    titleInclude = TitleBarBinding.bind(root.findViewById(R.id.include_title));
    // Field-to-id pairs: pickFileButton m_add_file_ll, uploadIcon m_file_iv, fileNameText
    // m_name_tv, uploadHint m_tip_tv, pdfButton m_pdf_tv, urlButton m_url_tv; an id missing from
    // the layout leaves its field null.
    pickFileButton = root.findViewById(R.id.m_add_file_ll);
    uploadIcon = root.findViewById(R.id.m_file_iv);
    fileNameText = root.findViewById(R.id.m_name_tv);
    uploadHint = root.findViewById(R.id.m_tip_tv);
    pdfButton = root.findViewById(R.id.m_pdf_tv);
    urlButton = root.findViewById(R.id.m_url_tv);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWordToOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordToOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_word_to_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordToOtherBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, otherwise the cast throws.
    return new ActivityWordToOtherBinding((LinearLayout) rootView);
  }
}
