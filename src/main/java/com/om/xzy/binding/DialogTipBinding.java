/*
 * Wraps the dialog_tip layout, a LinearLayout root holding one ImageView and four TextViews, and
 * exposes them as final public fields. inflate creates the tree and hands its root to bind. bind
 * resolves the five ids in order and builds the instance only after all are found; otherwise it
 * throws with the first missing id.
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

public final class DialogTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from m_close_iv, which is the first id bind checks.
   */
  @NonNull
  public final ImageView mCloseIv;

  @NonNull
  public final TextView mCloseTv;

  @NonNull
  public final TextView mSubmitTv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView mCloseIv,
      @NonNull TextView mCloseTv, @NonNull TextView mSubmitTv, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mCloseIv = mCloseIv;
    this.mCloseTv = mCloseTv;
    this.mSubmitTv = mSubmitTv;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the parent only contributes layout parameters. Attaching
    // happens through addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Each step assigns id before its lookup, so a break carries the failing id. For a tree
    // missing only tv_content, the first three checks pass, id is R.id.tv_content, and the message
    // ends with package:id/tv_content.
    missingId: {
      id = R.id.m_close_iv;
      ImageView mCloseIv = rootView.findViewById(id);
      if (mCloseIv == null) {
        break missingId;
      }

      id = R.id.m_close_tv;
      TextView mCloseTv = rootView.findViewById(id);
      if (mCloseTv == null) {
        break missingId;
      }

      id = R.id.m_submit_tv;
      TextView mSubmitTv = rootView.findViewById(id);
      if (mSubmitTv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another layout type throws ClassCastException
      // here instead of reaching the missing-view error.
      return new DialogTipBinding((LinearLayout) rootView, mCloseIv, mCloseTv, mSubmitTv, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
