/*
 * Wraps the activity_create2 layout so callers reach its nine child views through typed final
 * fields instead of repeated lookups. Both inflate overloads end in bind. bind looks up each id
 * under the given root, in field order, and hands the results to the private constructor. The
 * first lookup that returns null ends binding with a NullPointerException naming that id, so a
 * returned object holds every view. The root itself is kept privately and handed out by getRoot.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.om.app.R;
import com.sunfusheng.marqueeview.MarqueeView;

public final class ActivityCreate2Binding implements androidx.viewbinding.ViewBinding {
  /**
   * The view passed to bind, not a child found by id; callers reach it only through getRoot.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView bgIv1;

  @androidx.annotation.NonNull
  public final ImageView bgIv2;

  @androidx.annotation.NonNull
  public final ConstraintLayout classicsMarquee;

  /**
   * Filled from R.id.ic_prompt_sample, whose words run in the opposite order to this field's name.
   */
  @androidx.annotation.NonNull
  public final ImageView promptSampleIc;

  @androidx.annotation.NonNull
  public final LinearLayout layout;

  @androidx.annotation.NonNull
  public final TextView createTv;

  @androidx.annotation.NonNull
  public final MarqueeView promptMarquee;

  @androidx.annotation.NonNull
  public final ImageView promptRightArrow;

  @androidx.annotation.NonNull
  public final View promptSeg;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null.
   */
  private ActivityCreate2Binding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageView bgIv1, @androidx.annotation.NonNull ImageView bgIv2,
      @androidx.annotation.NonNull ConstraintLayout classicsMarquee,
      @androidx.annotation.NonNull ImageView promptSampleIc, @androidx.annotation.NonNull LinearLayout layout,
      @androidx.annotation.NonNull TextView createTv, @androidx.annotation.NonNull MarqueeView promptMarquee,
      @androidx.annotation.NonNull ImageView promptRightArrow, @androidx.annotation.NonNull View promptSeg) {
    this.rootView = rootView;
    this.bgIv1 = bgIv1;
    this.bgIv2 = bgIv2;
    this.classicsMarquee = classicsMarquee;
    this.promptSampleIc = promptSampleIc;
    this.layout = layout;
    this.createTv = createTv;
    this.promptMarquee = promptMarquee;
    this.promptRightArrow = promptRightArrow;
    this.promptSeg = promptSeg;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityCreate2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passing no parent and false leaves the root without parent LayoutParams and detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityCreate2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies LayoutParams for the
    // root. Attaching happens below so that bind receives the inflated layout itself rather than
    // the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_create2, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityCreate2Binding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break, id still holds the one that
      // failed. With bg_iv1 present and bg_iv2 absent, the error names bg_iv2 and the later ids
      // are never checked.
      id = R.id.bg_iv1;
      ImageView bgIv1 = rootView.findViewById(id);
      if (bgIv1 == null) {
        break missingId;
      }

      id = R.id.bg_iv2;
      ImageView bgIv2 = rootView.findViewById(id);
      if (bgIv2 == null) {
        break missingId;
      }

      id = R.id.classics_marquee;
      ConstraintLayout classicsMarquee = rootView.findViewById(id);
      if (classicsMarquee == null) {
        break missingId;
      }

      id = R.id.ic_prompt_sample;
      ImageView promptSampleIc = rootView.findViewById(id);
      if (promptSampleIc == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView createTv = rootView.findViewById(id);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.prompt_marquee_view;
      MarqueeView promptMarquee = rootView.findViewById(id);
      if (promptMarquee == null) {
        break missingId;
      }

      id = R.id.prompt_right_arrow;
      ImageView promptRightArrow = rootView.findViewById(id);
      if (promptRightArrow == null) {
        break missingId;
      }

      id = R.id.prompt_seg;
      View promptSeg = rootView.findViewById(id);
      if (promptSeg == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout. Any other root type
      // throws ClassCastException here even though every child was found.
      return new ActivityCreate2Binding((ConstraintLayout) rootView, bgIv1, bgIv2, classicsMarquee,
          promptSampleIc, layout, createTv, promptMarquee, promptRightArrow, promptSeg);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in something
    // like id/bg_iv2 rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
