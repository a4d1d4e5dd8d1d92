/*
 * Wraps the dialog_outline_edit layout: a close icon, add and add-item texts, a delete text and a
 * title under a ConstraintLayout root. inflate builds the tree and forwards its root to bind,
 * which resolves five children and throws on the first missing one. The constructor's parameter
 * order follows the lookup order in bind, not the order in which the fields are declared.
 * Arguments are therefore matched by position.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

/**
 * 编辑大纲
 */
public final class DialogOutlineEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 添加选项
   */
  @NonNull
  public final TextView addItemTv;

  /**
   * 加号
   */
  @NonNull
  public final TextView addTv;

  /**
   * 关闭 - 弹框
   */
  @NonNull
  public final ImageView closeIv;

  /**
   * 删除
   */
  @NonNull
  public final TextView deleteTv;

  /**
   * Its ID tv_title is shared with DialogExitBinding; the lookup only searches under the root
   * passed to bind.
   */
  @NonNull
  public final TextView titleTv;

  /**
   * addTv and addItemTv are both TextView, so swapping them in a call here would still compile.
   * bind passes them in lookup order, so any edit must keep the two in step.
   */
  private DialogOutlineEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView addTv, @NonNull TextView addItemTv, @NonNull TextView deleteTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.addTv = addTv;
    this.addItemTv = addItemTv;
    this.deleteTv = deleteTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutlineEditBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root element's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutlineEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_outline_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutlineEditBinding bind(@NonNull View rootView) {
    // On the first missing child, report its resource name.
    int id;
    // id keeps the last ID tried, so after a break it names the missing view. With tv_add_item
    // absent, the message names tv_add_item, and tv_delete and tv_title go unchecked.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIv = (ImageView) rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView addTv = (TextView) rootView.findViewById(id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.tv_add_item;
      TextView addItemTv = (TextView) rootView.findViewById(id);
      if (addItemTv == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteTv = (TextView) rootView.findViewById(id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found.
      return new DialogOutlineEditBinding((ConstraintLayout) rootView, closeIv, addTv, addItemTv,
          deleteTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
