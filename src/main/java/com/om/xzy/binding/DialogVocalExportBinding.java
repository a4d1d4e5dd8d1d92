/*
 * Wraps the dialog_vocal_export layout, whose root is a RelativeLayout holding ten typed views:
 * two ConstraintLayout containers, each with an ImageView and a title TextView inside them, plus
 * further text and image views. Both inflate overloads inflate without attaching, optionally add
 * the root to the parent, and then pass it to bind. bind looks up each id in field order and, at
 * the first null, throws a NullPointerException carrying that id's resource name. A returned
 * object therefore holds every view.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.om.app.R;

public final class DialogVocalExportBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final TextView intro;

  @androidx.annotation.NonNull
  public final ImageView closeIv;

  @androidx.annotation.NonNull
  public final TextView copyTv;

  @androidx.annotation.NonNull
  public final TextView exportTv;

  /**
   * Found under R.id.m_mp3_ll; this ConstraintLayout and the one below are distinct from the
   * ImageViews that fill mp3Iv and wechatIv.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout mp3Ll;

  @androidx.annotation.NonNull
  public final ConstraintLayout wechatLl;

  /**
   * Filled from R.id.mp3, an id that carries no _iv suffix.
   */
  @androidx.annotation.NonNull
  public final ImageView mp3Iv;

  @androidx.annotation.NonNull
  public final TextView mp3Title;

  /**
   * Filled from R.id.wechat, looked up separately from wechatLl and wechatTitle.
   */
  @androidx.annotation.NonNull
  public final ImageView wechatIv;

  @androidx.annotation.NonNull
  public final TextView wechatTitle;

  /**
   * Reached only from bind after all ten lookups succeed, so every argument is non-null.
   */
  private DialogVocalExportBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull TextView intro, @androidx.annotation.NonNull ImageView closeIv,
      @androidx.annotation.NonNull TextView copyTv, @androidx.annotation.NonNull TextView exportTv,
      @androidx.annotation.NonNull ConstraintLayout mp3Ll,
      @androidx.annotation.NonNull ConstraintLayout wechatLl, @androidx.annotation.NonNull ImageView mp3Iv,
      @androidx.annotation.NonNull TextView mp3Title, @androidx.annotation.NonNull ImageView wechatIv,
      @androidx.annotation.NonNull TextView wechatTitle) {
    this.rootView = rootView;
    this.intro = intro;
    this.closeIv = closeIv;
    this.copyTv = copyTv;
    this.exportTv = exportTv;
    this.mp3Ll = mp3Ll;
    this.wechatLl = wechatLl;
    this.mp3Iv = mp3Iv;
    this.mp3Title = mp3Title;
    this.wechatIv = wechatIv;
    this.wechatTitle = wechatTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogVocalExportBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without parent LayoutParams and unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogVocalExportBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent, when given, only supplies LayoutParams, and bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_vocal_export, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogVocalExportBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // Lookups run in field order. If m_copy_tv is absent, intro and m_close_iv were already
      // found, but m_export_tv and the later ids are never checked.
      id = R.id.intro;
      TextView intro = rootView.findViewById(id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.m_close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.m_copy_tv;
      TextView copyTv = rootView.findViewById(id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.m_export_tv;
      TextView exportTv = rootView.findViewById(id);
      if (exportTv == null) {
        break missingId;
      }

      id = R.id.m_mp3_ll;
      ConstraintLayout mp3Ll = rootView.findViewById(id);
      if (mp3Ll == null) {
        break missingId;
      }

      id = R.id.m_wechat_ll;
      ConstraintLayout wechatLl = rootView.findViewById(id);
      if (wechatLl == null) {
        break missingId;
      }

      id = R.id.mp3;
      // Because findViewById is generic, the cast happens on assignment: a view under R.id.mp3
      // that is not an ImageView throws ClassCastException instead of reaching the null check.
      ImageView mp3Iv = rootView.findViewById(id);
      if (mp3Iv == null) {
        break missingId;
      }

      id = R.id.mp3_title;
      TextView mp3Title = rootView.findViewById(id);
      if (mp3Title == null) {
        break missingId;
      }

      id = R.id.wechat;
      ImageView wechatIv = rootView.findViewById(id);
      if (wechatIv == null) {
        break missingId;
      }

      id = R.id.wechat_title;
      TextView wechatTitle = rootView.findViewById(id);
      if (wechatTitle == null) {
        break missingId;
      }

      // The root passed to bind must itself be a RelativeLayout, or this cast throws.
      return new DialogVocalExportBinding((RelativeLayout) rootView, intro, closeIv, copyTv,
          exportTv, mp3Ll, wechatLl, mp3Iv, mp3Title, wechatIv, wechatTitle);
    }
    // The message uses the name of the first missing id in package:id/name form, not its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
