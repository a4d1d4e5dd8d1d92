/*
 * Wraps the feedback-detail layout so callers reach its six child views through typed final fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each required child by ID, stops at the first one not found, and otherwise hands
 * them all to the private constructor.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mingyang.common.widget.GridViewForScrollView;
import com.om.app.R;

/**
 * ViewBinding class for layout: activity_feedback_detail
 */
public final class FeedbackDetailBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so callers see the concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commitView;

  @NonNull
  public final EditText feedbackEdit;

  @NonNull
  public final EditText mobileEdit;

  @NonNull
  public final GridViewForScrollView picGrid;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final TextView typeText;

  private FeedbackDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView commitView,
      @NonNull EditText feedbackEdit, @NonNull EditText mobileEdit,
      @NonNull GridViewForScrollView picGrid, @NonNull ImageView picImage,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.commitView = commitView;
    this.feedbackEdit = feedbackEdit;
    this.mobileEdit = mobileEdit;
    this.picGrid = picGrid;
    this.picImage = picImage;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the parent only supplies layout params and the returned View is
    // the layout's own root. Attaching is left to addView below, so bind never receives the parent
    // by mistake.
    View root = inflater.inflate(R.layout.activity_feedback_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDetailBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that failed. For
    // example, if m_feedback_et is absent, the later lookups never run and the exception names
    // m_feedback_et.
    int id;
    missingId: {
      id = R.id.m_commit_tv;
      TextView commitView = rootView.findViewById(id);
      if (commitView == null) {
        break missingId;
      }

      id = R.id.m_feedback_et;
      EditText feedbackEdit = rootView.findViewById(id);
      if (feedbackEdit == null) {
        break missingId;
      }

      id = R.id.m_mobile_et;
      EditText mobileEdit = rootView.findViewById(id);
      if (mobileEdit == null) {
        break missingId;
      }

      id = R.id.m_pic_gv;
      GridViewForScrollView picGrid = rootView.findViewById(id);
      if (picGrid == null) {
        break missingId;
      }

      id = R.id.m_pic_iv;
      ImageView picImage = rootView.findViewById(id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FeedbackDetailBinding((RelativeLayout) rootView, commitView, feedbackEdit,
          mobileEdit, picGrid, picImage, typeText);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
