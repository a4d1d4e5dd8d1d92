/*
 * Holds typed references to the twenty-one child views of the activity_article_create layout,
 * whose root is a LinearLayout. Among them are a scroll view, three example rows with a size,
 * title and type text each, an input field and several action views. The inflate overloads create
 * the tree and delegate to bind, which resolves each child in turn and builds the holder only when
 * none is missing. The first absent ID aborts binding with a NullPointerException naming that
 * resource, so a binding is either complete or not created at all.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

public final class ActivityArticleCreateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view that bind was
   * given.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final NestedScrollView creativeResultsScrollView;

  @NonNull
  public final LinearLayout example1Ll;

  @NonNull
  public final LinearLayout example2Ll;

  @NonNull
  public final LinearLayout example3Ll;

  @NonNull
  public final LinearLayout ocrLl;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView createTv;

  @NonNull
  public final LinearLayout deleteLl;

  /**
   * The size, title and type fields share a numeric suffix with example1Ll to example3Ll, and each
   * is bound from an ID carrying the same digit; for instance, exampleSize2 comes from
   * m_example_size_2.
   */
  @NonNull
  public final TextView exampleSize1;

  @NonNull
  public final TextView exampleSize2;

  @NonNull
  public final TextView exampleSize3;

  @NonNull
  public final TextView exampleTitle1;

  @NonNull
  public final TextView exampleTitle2;

  @NonNull
  public final TextView exampleTitle3;

  @NonNull
  public final TextView exampleType1;

  @NonNull
  public final TextView exampleType2;

  @NonNull
  public final TextView exampleType3;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final TextView recordTv;

  /**
   * Bound from the ID rl_ai_create_title; the declared class must match the view the layout holds
   * under that ID, or the lookup fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout titleLl;

  /**
   * Arguments are positional and many share a type, so swapping two of the same class, such as
   * exampleSize1 and exampleSize2, still compiles but wires the wrong views; the call in bind must
   * keep this order.
   */
  private ActivityArticleCreateBinding(@NonNull LinearLayout root,
      @NonNull NestedScrollView creativeResultsScrollView, @NonNull LinearLayout example1Ll,
      @NonNull LinearLayout example2Ll, @NonNull LinearLayout example3Ll, @NonNull LinearLayout ocrLl,
      @NonNull ImageView backIv, @NonNull TextView createTv, @NonNull LinearLayout deleteLl,
      @NonNull TextView exampleSize1, @NonNull TextView exampleSize2, @NonNull TextView exampleSize3,
      @NonNull TextView exampleTitle1, @NonNull TextView exampleTitle2, @NonNull TextView exampleTitle3,
      @NonNull TextView exampleType1, @NonNull TextView exampleType2, @NonNull TextView exampleType3,
      @NonNull ChineseNumberEditText inputEt, @NonNull TextView sizeTv, @NonNull TextView recordTv,
      @NonNull LinearLayout titleLl) {
    this.root = root;
    this.creativeResultsScrollView = creativeResultsScrollView;
    this.example1Ll = example1Ll;
    this.example2Ll = example2Ll;
    this.example3Ll = example3Ll;
    this.ocrLl = ocrLl;
    this.backIv = backIv;
    this.createTv = createTv;
    this.deleteLl = deleteLl;
    this.exampleSize1 = exampleSize1;
    this.exampleSize2 = exampleSize2;
    this.exampleSize3 = exampleSize3;
    this.exampleTitle1 = exampleTitle1;
    this.exampleTitle2 = exampleTitle2;
    this.exampleTitle3 = exampleTitle3;
    this.exampleType1 = exampleType1;
    this.exampleType2 = exampleType2;
    this.exampleType3 = exampleType3;
    this.inputEt = inputEt;
    this.sizeTv = sizeTv;
    this.recordTv = recordTv;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityArticleCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater returns the inflated root instead of the parent, while still
    // letting a non-null parent provide its layout params; the explicit addView does the attaching
    // when asked.
    View root = inflater.inflate(R.layout.activity_article_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleCreateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the ID that was tried. Lookups follow alphabetical order of ID name,
    // creative_results_scrollview first and rl_ai_create_title last. So when several views are
    // missing, the message names the alphabetically first of them.
    missingId: {
      id = R.id.creative_results_scrollview;
      // findViewById is generic, so a view of another class under this ID fails with
      // ClassCastException at the assignment rather than reaching the null check.
      NestedScrollView creativeResultsScrollView = rootView.findViewById(id);
      if (creativeResultsScrollView == null) {
        break missingId;
      }

      id = R.id.ll_ai_create_example1;
      LinearLayout example1Ll = rootView.findViewById(id);
      if (example1Ll == null) {
        break missingId;
      }

      id = R.id.ll_ai_create_example2;
      LinearLayout example2Ll = rootView.findViewById(id);
      if (example2Ll == null) {
        break missingId;
      }

      id = R.id.ll_ai_create_example3;
      LinearLayout example3Ll = rootView.findViewById(id);
      if (example3Ll == null) {
        break missingId;
      }

      id = R.id.ll_ai_create_ocr;
      LinearLayout ocrLl = rootView.findViewById(id);
      if (ocrLl == null) {
        break missingId;
      }

      id = R.id.m_back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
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

      id = R.id.m_example_size_1;
      TextView exampleSize1 = rootView.findViewById(id);
      if (exampleSize1 == null) {
        break missingId;
      }

      id = R.id.m_example_size_2;
      TextView exampleSize2 = rootView.findViewById(id);
      if (exampleSize2 == null) {
        break missingId;
      }

      id = R.id.m_example_size_3;
      TextView exampleSize3 = rootView.findViewById(id);
      if (exampleSize3 == null) {
        break missingId;
      }

      id = R.id.m_example_title_1;
      TextView exampleTitle1 = rootView.findViewById(id);
      if (exampleTitle1 == null) {
        break missingId;
      }

      id = R.id.m_example_title_2;
      TextView exampleTitle2 = rootView.findViewById(id);
      if (exampleTitle2 == null) {
        break missingId;
      }

      id = R.id.m_example_title_3;
      TextView exampleTitle3 = rootView.findViewById(id);
      if (exampleTitle3 == null) {
        break missingId;
      }

      id = R.id.m_example_type_1;
      TextView exampleType1 = rootView.findViewById(id);
      if (exampleType1 == null) {
        break missingId;
      }

      id = R.id.m_example_type_2;
      TextView exampleType2 = rootView.findViewById(id);
      if (exampleType2 == null) {
        break missingId;
      }

      id = R.id.m_example_type_3;
      TextView exampleType3 = rootView.findViewById(id);
      if (exampleType3 == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeTv = rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.record_tv;
      TextView recordTv = rootView.findViewById(id);
      if (recordTv == null) {
        break missingId;
      }

      id = R.id.rl_ai_create_title;
      LinearLayout titleLl = rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the cast requires the layout's root to
      // be a LinearLayout.
      return new ActivityArticleCreateBinding((LinearLayout) rootView, creativeResultsScrollView,
          example1Ll, example2Ll, example3Ll, ocrLl, backIv, createTv, deleteLl, exampleSize1, exampleSize2, exampleSize3, exampleTitle1, exampleTitle2, exampleTitle3, exampleType1, exampleType2, exampleType3, inputEt, sizeTv, recordTv, titleLl);
    }
    // getResourceName maps the integer ID to its package:type/name form, so the message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
