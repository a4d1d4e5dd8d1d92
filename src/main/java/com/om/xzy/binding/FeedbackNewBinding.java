/*
 * Holds typed references to the three child views of the activity_feedback_new layout and to its
 * RelativeLayout root. inflate builds the view tree, optionally attaches it, and hands it to bind;
 * bind can also be called on a tree built elsewhere. bind constructs an instance only after every
 * lookup succeeds, so a returned binding never has null fields.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.om.app.R;

public final class FeedbackNewBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Root of the tree, cast from the view passed to bind and returned by getRoot.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout rootLayout;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final TextView tvContact;

  @androidx.annotation.NonNull
  public final TextView tvFeedback;

  private FeedbackNewBinding(@androidx.annotation.NonNull RelativeLayout rootLayout,
                             @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull TextView tvContact,
                             @androidx.annotation.NonNull TextView tvFeedback) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.tvContact = tvContact;
    this.tvFeedback = tvFeedback;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static FeedbackNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FeedbackNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                           @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches below, so the parent here only supplies layout params;
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_feedback_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FeedbackNewBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FeedbackNewBinding((RelativeLayout) rootView, recyclerView, tvContact,
          tvFeedback);
    }
    // Only the first missing view is reported: with tv_contact and tv_feedback both absent, id
    // still holds tv_contact's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
