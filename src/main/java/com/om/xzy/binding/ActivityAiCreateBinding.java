/*
 * Holds typed references to the views of the activity_ai_create layout, so callers get each view
 * without searching for it again. A caller either inflates the layout with one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up all thirty-two required child views by id in a fixed order. It stops at the first one
 * missing and throws; otherwise it hands every view to the private constructor, which stores them
 * in final fields. The root must be a LinearLayout, and getRoot returns that same root instance.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

public final class ActivityAiCreateBinding implements ViewBinding {
  /**
   * The root passed to bind is kept private and reached only through getRoot. getRoot narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText createSizeEt;

  @NonNull
  public final LinearLayout createTypeLl;

  @NonNull
  public final TextView createTypeTv;

  @NonNull
  public final NestedScrollView creativeResultsScrollview;

  @NonNull
  public final LinearLayout llAiCreateExample1;

  @NonNull
  public final LinearLayout llAiCreateExample2;

  @NonNull
  public final LinearLayout llAiCreateExample3;

  @NonNull
  public final LinearLayout llAiCreateExample4;

  @NonNull
  public final LinearLayout llAiCreateOcr;

  @NonNull
  public final ImageView mBackIv;

  @NonNull
  public final TextView mCopyTv;

  @NonNull
  public final LinearLayout mCreateLl;

  @NonNull
  public final TextView mCreateTv;

  @NonNull
  public final LinearLayout mDeleteLl;

  @NonNull
  public final TextView mExampleSize1;

  @NonNull
  public final TextView mExampleSize2;

  @NonNull
  public final TextView mExampleSize3;

  @NonNull
  public final TextView mExampleSize4;

  @NonNull
  public final TextView mExampleTitle1;

  @NonNull
  public final TextView mExampleTitle2;

  @NonNull
  public final TextView mExampleTitle3;

  @NonNull
  public final TextView mExampleTitle4;

  @NonNull
  public final TextView mExampleType1;

  @NonNull
  public final TextView mExampleType2;

  @NonNull
  public final TextView mExampleType3;

  @NonNull
  public final TextView mExampleType4;

  /**
   * Typed as ChineseNumberEditText, so the view with id m_input_et must be that class or a
   * subclass. The generic result of findViewById is cast on assignment in bind, and any other
   * widget under that id fails there with ClassCastException.
   */
  @NonNull
  public final ChineseNumberEditText mInputEt;

  /**
   * Typed as EditText even though the name ends in Tv. The view with id m_result_tv must be an
   * EditText or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText mResultTv;

  @NonNull
  public final TextView mSaveTv;

  @NonNull
  public final TextView mSizeTv;

  @NonNull
  public final TextView recordTv;

  /**
   * Typed as LinearLayout even though the name starts with rl. The view with id rl_ai_create_title
   * must therefore be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout rlAiCreateTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument is null.
   * Neighbouring parameters mostly share a type, so a swapped order here or in bind's return would
   * still compile but bind the wrong views.
   */
  private ActivityAiCreateBinding(@NonNull LinearLayout rootView, @NonNull EditText createSizeEt,
      @NonNull LinearLayout createTypeLl, @NonNull TextView createTypeTv,
      @NonNull NestedScrollView creativeResultsScrollview,
      @NonNull LinearLayout llAiCreateExample1, @NonNull LinearLayout llAiCreateExample2,
      @NonNull LinearLayout llAiCreateExample3, @NonNull LinearLayout llAiCreateExample4,
      @NonNull LinearLayout llAiCreateOcr, @NonNull ImageView mBackIv, @NonNull TextView mCopyTv,
      @NonNull LinearLayout mCreateLl, @NonNull TextView mCreateTv, @NonNull LinearLayout mDeleteLl,
      @NonNull TextView mExampleSize1, @NonNull TextView mExampleSize2,
      @NonNull TextView mExampleSize3, @NonNull TextView mExampleSize4,
      @NonNull TextView mExampleTitle1, @NonNull TextView mExampleTitle2,
      @NonNull TextView mExampleTitle3, @NonNull TextView mExampleTitle4,
      @NonNull TextView mExampleType1, @NonNull TextView mExampleType2,
      @NonNull TextView mExampleType3, @NonNull TextView mExampleType4,
      @NonNull ChineseNumberEditText mInputEt, @NonNull EditText mResultTv,
      @NonNull TextView mSaveTv, @NonNull TextView mSizeTv, @NonNull TextView recordTv,
      @NonNull LinearLayout rlAiCreateTitle) {
    this.rootView = rootView;
    this.createSizeEt = createSizeEt;
    this.createTypeLl = createTypeLl;
    this.createTypeTv = createTypeTv;
    this.creativeResultsScrollview = creativeResultsScrollview;
    this.llAiCreateExample1 = llAiCreateExample1;
    this.llAiCreateExample2 = llAiCreateExample2;
    this.llAiCreateExample3 = llAiCreateExample3;
    this.llAiCreateExample4 = llAiCreateExample4;
    this.llAiCreateOcr = llAiCreateOcr;
    this.mBackIv = mBackIv;
    this.mCopyTv = mCopyTv;
    this.mCreateLl = mCreateLl;
    this.mCreateTv = mCreateTv;
    this.mDeleteLl = mDeleteLl;
    this.mExampleSize1 = mExampleSize1;
    this.mExampleSize2 = mExampleSize2;
    this.mExampleSize3 = mExampleSize3;
    this.mExampleSize4 = mExampleSize4;
    this.mExampleTitle1 = mExampleTitle1;
    this.mExampleTitle2 = mExampleTitle2;
    this.mExampleTitle3 = mExampleTitle3;
    this.mExampleTitle4 = mExampleTitle4;
    this.mExampleType1 = mExampleType1;
    this.mExampleType2 = mExampleType2;
    this.mExampleType3 = mExampleType3;
    this.mExampleType4 = mExampleType4;
    this.mInputEt = mInputEt;
    this.mResultTv = mResultTv;
    this.mSaveTv = mSaveTv;
    this.mSizeTv = mSizeTv;
    this.recordTv = recordTv;
    this.rlAiCreateTitle = rlAiCreateTitle;
  }

  /**
   * Returns the same LinearLayout instance that bind received as rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the attached flag is false. Layout parameters declared on the XML
   * root, which need a parent to be resolved, are not applied.
   */
  @NonNull
  public static ActivityAiCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it directly.
   */
  @NonNull
  public static ActivityAiCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root rather than
    // parent. Any parent still supplies layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_ai_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView call, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from a layout with these ids; findViewById checks rootView itself
   * and all its descendants, so the ids may sit at any depth. rootView must itself be a
   * LinearLayout, or the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static ActivityAiCreateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Lookups run in the order below, so when several views are absent only the earliest is
    // reported. For example, with both m_save_tv and record_tv gone, the message names m_save_tv,
    // and record_tv surfaces only after that one is restored.
    missingId: {
      id = R.id.create_size_et;
      EditText createSizeEt = rootView.findViewById(id);
      if (createSizeEt == null) {
        break missingId;
      }

      id = R.id.create_type_ll;
      LinearLayout createTypeLl = rootView.findViewById(id);
      if (createTypeLl == null) {
        break missingId;
      }

      id = R.id.create_type_tv;
      TextView createTypeTv = rootView.findViewById(id);
      if (createTypeTv == null) {
        break missingId;
      }

      id = R.id.creative_results_scrollview;
      NestedScrollView creativeResultsScrollview = rootView.findViewById(id);
      if (creativeResultsScrollview == null) {
        break missingId;
      }

      // The four example containers use ids example1 to example4 with no underscore. Their size,
      // title and type views below use the suffixes _1 to _4 instead.
      id = R.id.ll_ai_create_example1;
      LinearLayout llAiCreateExample1 = rootView.findViewById(id);
      if (llAiCreateExample1 == null) {
        break missingId;
      }

      id = R.id.ll_ai_create_example2;
      LinearLayout llAiCreateExample2 = rootView.findViewById(id);
      if (llAiCreateExample2 == null) {
        break missingId;
      }

      id = R.id.ll_ai_create_example3;
      LinearLayout llAiCreateExample3 = rootView.findViewById(id);
      if (llAiCreateExample3 == null) {
        break missingId;
      }

      id = R.id.ll_ai_create_example4;
      LinearLayout llAiCreateExample4 = rootView.findViewById(id);
      if (llAiCreateExample4 == null) {
        break missingId;
      }

      id = R.id.ll_ai_create_ocr;
      LinearLayout llAiCreateOcr = rootView.findViewById(id);
      if (llAiCreateOcr == null) {
        break missingId;
      }

      id = R.id.m_back_iv;
      ImageView mBackIv = rootView.findViewById(id);
      if (mBackIv == null) {
        break missingId;
      }

      id = R.id.m_copy_tv;
      TextView mCopyTv = rootView.findViewById(id);
      if (mCopyTv == null) {
        break missingId;
      }

      id = R.id.m_create_ll;
      LinearLayout mCreateLl = rootView.findViewById(id);
      if (mCreateLl == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView mCreateTv = rootView.findViewById(id);
      if (mCreateTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout mDeleteLl = rootView.findViewById(id);
      if (mDeleteLl == null) {
        break missingId;
      }

      id = R.id.m_example_size_1;
      TextView mExampleSize1 = rootView.findViewById(id);
      if (mExampleSize1 == null) {
        break missingId;
      }

      id = R.id.m_example_size_2;
      TextView mExampleSize2 = rootView.findViewById(id);
      if (mExampleSize2 == null) {
        break missingId;
      }

      id = R.id.m_example_size_3;
      TextView mExampleSize3 = rootView.findViewById(id);
      if (mExampleSize3 == null) {
        break missingId;
      }

      id = R.id.m_example_size_4;
      TextView mExampleSize4 = rootView.findViewById(id);
      if (mExampleSize4 == null) {
        break missingId;
      }

      id = R.id.m_example_title_1;
      TextView mExampleTitle1 = rootView.findViewById(id);
      if (mExampleTitle1 == null) {
        break missingId;
      }

      id = R.id.m_example_title_2;
      TextView mExampleTitle2 = rootView.findViewById(id);
      if (mExampleTitle2 == null) {
        break missingId;
      }

      id = R.id.m_example_title_3;
      TextView mExampleTitle3 = rootView.findViewById(id);
      if (mExampleTitle3 == null) {
        break missingId;
      }

      id = R.id.m_example_title_4;
      TextView mExampleTitle4 = rootView.findViewById(id);
      if (mExampleTitle4 == null) {
        break missingId;
      }

      id = R.id.m_example_type_1;
      TextView mExampleType1 = rootView.findViewById(id);
      if (mExampleType1 == null) {
        break missingId;
      }

      id = R.id.m_example_type_2;
      TextView mExampleType2 = rootView.findViewById(id);
      if (mExampleType2 == null) {
        break missingId;
      }

      id = R.id.m_example_type_3;
      TextView mExampleType3 = rootView.findViewById(id);
      if (mExampleType3 == null) {
        break missingId;
      }

      id = R.id.m_example_type_4;
      TextView mExampleType4 = rootView.findViewById(id);
      if (mExampleType4 == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText mInputEt = rootView.findViewById(id);
      if (mInputEt == null) {
        break missingId;
      }

      id = R.id.m_result_tv;
      EditText mResultTv = rootView.findViewById(id);
      if (mResultTv == null) {
        break missingId;
      }

      id = R.id.m_save_tv;
      TextView mSaveTv = rootView.findViewById(id);
      if (mSaveTv == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView mSizeTv = rootView.findViewById(id);
      if (mSizeTv == null) {
        break missingId;
      }

      id = R.id.record_tv;
      TextView recordTv = rootView.findViewById(id);
      if (recordTv == null) {
        break missingId;
      }

      id = R.id.rl_ai_create_title;
      LinearLayout rlAiCreateTitle = rootView.findViewById(id);
      if (rlAiCreateTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeeded. The cast of rootView happens here, so
      // a root of the wrong type fails only after every child has been found.
      return new ActivityAiCreateBinding((LinearLayout) rootView, createSizeEt, createTypeLl,
          createTypeTv, creativeResultsScrollview, llAiCreateExample1, llAiCreateExample2,
          llAiCreateExample3, llAiCreateExample4, llAiCreateOcr, mBackIv, mCopyTv, mCreateLl,
          mCreateTv, mDeleteLl, mExampleSize1, mExampleSize2, mExampleSize3, mExampleSize4,
          mExampleTitle1, mExampleTitle2, mExampleTitle3, mExampleTitle4, mExampleType1,
          mExampleType2, mExampleType3, mExampleType4, mInputEt, mResultTv, mSaveTv, mSizeTv,
          recordTv, rlAiCreateTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which layout id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partly filled object keeps the @NonNull promise of
    // every public field on any binding that is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
