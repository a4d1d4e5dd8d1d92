/*
 * Holds typed references to the children of the activity_ai_text layout, so callers can reach them
 * without repeated lookups. Callers get an instance either through inflate, which inflates the
 * layout and hands its root to bind, or by calling bind on a view tree they already have. bind
 * looks up twelve required children by id in a fixed order. It then either builds the instance
 * from all of them or throws for the first one absent. The root must be a ConstraintLayout,
 * because bind casts it without a check.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyranor.cameralibrary.R;

public final class ActivityAiTextBinding implements ViewBinding {
  /**
   * The root of the bound tree: the same object given to bind, and the value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etAIContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RadioGroup rgTextCount;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvContentTip;

  @NonNull
  public final TextView tvDuCountTip;

  @NonNull
  public final TextView tvTitleCount;

  @NonNull
  public final TextView tvTitleTip;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAiTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button btSubmit,
      @NonNull EditText etAIContent, @NonNull EditText etTitle, @NonNull ImageView ivBack,
      @NonNull ImageView ivClear, @NonNull RadioGroup rgTextCount, @NonNull FrameLayout titleBar,
      @NonNull TextView tvContentCount, @NonNull TextView tvContentTip, @NonNull TextView tvDuCountTip,
      @NonNull TextView tvTitleCount, @NonNull TextView tvTitleTip) {
    this.rootLayout = rootLayout;
    this.btSubmit = btSubmit;
    this.etAIContent = etAIContent;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.rgTextCount = rgTextCount;
    this.titleBar = titleBar;
    this.tvContentCount = tvContentCount;
    this.tvContentTip = tvContentTip;
    this.tvDuCountTip = tvDuCountTip;
    this.tvTitleCount = tvTitleCount;
    this.tvTitleTip = tvTitleTip;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes are not
   * turned into layout params for any container.
   */
  @NonNull
  public static ActivityAiTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, even when attachToParent is true. parent is
    // still used to build the root's layout params, and the add is done separately below.
    View root = inflater.inflate(R.layout.activity_ai_text, parent, false);
    // When attachToParent is true, parent must be non-null. The root is appended as the parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. If an id occurs twice, the first match
   * found is bound.
   */
  @NonNull
  public static ActivityAiTextBinding bind(@NonNull View rootView) {
    // Resolves every required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup break out while id still holds the id that failed,
    // so the code after the block can name it.
    missingId: {
      id = R.id.btSubmit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.etAIContent;
      EditText etAIContent = rootView.findViewById(id);
      if (etAIContent == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rgTextCount;
      RadioGroup rgTextCount = rootView.findViewById(id);
      if (rgTextCount == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvContentCount;
      TextView tvContentCount = rootView.findViewById(id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tvContentTip;
      TextView tvContentTip = rootView.findViewById(id);
      if (tvContentTip == null) {
        break missingId;
      }

      id = R.id.tvDuCountTip;
      TextView tvDuCountTip = rootView.findViewById(id);
      if (tvDuCountTip == null) {
        break missingId;
      }

      id = R.id.tvTitleCount;
      TextView tvTitleCount = rootView.findViewById(id);
      if (tvTitleCount == null) {
        break missingId;
      }

      id = R.id.tvTitleTip;
      TextView tvTitleTip = rootView.findViewById(id);
      if (tvTitleTip == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all twelve lookups have succeeded.
      return new ActivityAiTextBinding((ConstraintLayout) rootView, btSubmit, etAIContent, etTitle,
          ivBack, ivClear, rgTextCount, titleBar, tvContentCount, tvContentTip, tvDuCountTip,
          tvTitleCount, tvTitleTip);
    }
    // Example: if etTitle is absent, the block exits with id equal to R.id.etTitle. The message
    // then ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
