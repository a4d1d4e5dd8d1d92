/*
 * Holds typed references to the seven required child views of the activity_ai_text_result layout
 * and to its ConstraintLayout root. Both inflate overloads end in bind, and bind can also wrap a
 * view that was inflated elsewhere. bind resolves each child once, so callers read fields instead
 * of calling findViewById, and a layout that lacks any of these ids fails at bind time.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyranor.camera.widget.AutoTypingTextView;
import com.cyranor.cameralibrary.R;

public final class ActivityAiTextResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aiTip;

  @NonNull
  public final Button btCopy;

  @NonNull
  public final Button btUse;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final AutoTypingTextView tvAIResult;

  /**
   * Private, so every instance comes from bind, and only after all references were checked
   * non-null.
   */
  private ActivityAiTextResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aiTip, @NonNull Button btCopy, @NonNull Button btUse,
      @NonNull FrameLayout flLayout, @NonNull ImageView ivBack, @NonNull FrameLayout titleBar,
      @NonNull AutoTypingTextView tvAIResult) {
    this.rootView = rootView;
    this.aiTip = aiTip;
    this.btCopy = btCopy;
    this.btUse = btUse;
    this.flLayout = flLayout;
    this.ivBack = ivBack;
    this.titleBar = titleBar;
    this.tvAIResult = tvAIResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiTextResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiTextResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching; parent is passed only so the root gets LayoutParams
    // suited to it. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_ai_text_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiTextResultBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still holding that view's id, so only the first missing
    // view in this order is named: if btCopy and btUse are both absent, the message names btCopy.
    missingId: {
      id = R.id.aiTip;
      TextView aiTip = rootView.findViewById(id);
      if (aiTip == null) {
        break missingId;
      }

      id = R.id.btCopy;
      Button btCopy = rootView.findViewById(id);
      if (btCopy == null) {
        break missingId;
      }

      id = R.id.btUse;
      Button btUse = rootView.findViewById(id);
      if (btUse == null) {
        break missingId;
      }

      id = R.id.flLayout;
      FrameLayout flLayout = rootView.findViewById(id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAIResult;
      AutoTypingTextView tvAIResult = rootView.findViewById(id);
      if (tvAIResult == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityAiTextResultBinding((ConstraintLayout) rootView, aiTip, btCopy, btUse,
          flLayout, ivBack, titleBar, tvAIResult);
    }
    // getResourceName gives a package:type/entry string, so a missing btUse yields a message
    // ending in id/btUse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
