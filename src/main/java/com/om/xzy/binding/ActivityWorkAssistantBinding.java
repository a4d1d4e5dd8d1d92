/*
 * Holds typed references to the views of the activity_work_assistant layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the inflate overloads, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up each required
 * child by id and passes the included title view to TitleBarBinding.bind for a nested binding. The
 * instance is built only after every lookup succeeds, so each public field is set once and is
 * never null after construction.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class ActivityWorkAssistantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TitleBarBinding titleInclude;

  @NonNull
  public final ImageView backgroundImage;

  private ActivityWorkAssistantBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull TitleBarBinding titleInclude,
      @NonNull ImageView backgroundImage) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.titleInclude = titleInclude;
    this.backgroundImage = backgroundImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // root's layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself; passing
    // parent still lets it build matching layout params. Attaching is done by hand below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_work_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkAssistantBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the first missing view.
    int id;
    missingId: {
      id = R.id.content_fl;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The title is exposed as a nested binding rather than a raw View, so callers reach its
      // children through titleInclude.
      TitleBarBinding titleInclude = TitleBarBinding.bind(includeTitle);

      id = R.id.m_bg_iv;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityWorkAssistantBinding((ConstraintLayout) rootView, contentFrame,
          titleInclude, backgroundImage);
    }
    // Reached only through a break, with id still holding the lookup that returned null. For
    // example, if content_fl is found but include_title is not, the message names include_title
    // and m_bg_iv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
