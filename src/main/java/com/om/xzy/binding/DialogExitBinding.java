/*
 * Wraps the dialog_exit layout: a close icon, cancel and confirm texts, a title and a content line
 * under a ConstraintLayout root. inflate produces the tree and calls bind. bind checks the five
 * children in this order: close icon, cancel, content, confirm, title. The first absent child
 * stops the check and is named in a NullPointerException, so a returned instance has all five
 * views.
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
 * 退出选择
 */
public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 叉叉
   */
  @NonNull
  public final ImageView closeIv;

  /**
   * 取消
   */
  @NonNull
  public final TextView closeTv;

  /**
   * 内容
   */
  @NonNull
  public final TextView contentTv;

  /**
   * 退出
   */
  @NonNull
  public final TextView okTv;

  /**
   * 标题
   */
  @NonNull
  public final TextView titleTv;

  private DialogExitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView closeTv, @NonNull TextView contentTv, @NonNull TextView okTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.closeTv = closeTv;
    this.contentTv = contentTv;
    this.okTv = okTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root element are not turned into
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned View is the dialog root
    // itself. Attaching, if asked for, happens next through addView.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // On the first missing child, report its resource name.
    int id;
    // A missing view ends the block through break, and the value left in id is that view's ID. For
    // example, if the first three views are present and tv_ok is not, the message names tv_ok.
    missingId: {
      id = R.id.iv_close;
      // DialogOutlineEditBinding also looks up iv_close and tv_title. findViewById searches only
      // the subtree of the root it is given, so the shared names do not clash.
      ImageView closeIv = (ImageView) rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView closeTv = (TextView) rootView.findViewById(id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentTv = (TextView) rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView okTv = (TextView) rootView.findViewById(id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed.
      return new DialogExitBinding((ConstraintLayout) rootView, closeIv, closeTv, contentTv, okTv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
