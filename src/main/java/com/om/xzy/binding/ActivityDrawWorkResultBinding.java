/*
 * Wraps the activity_draw_work_result layout in typed fields: a title bar held as its own nested
 * binding, five TextViews and a ViewPager2. Both inflate overloads inflate without attaching,
 * optionally add the root to the parent, and then call bind. bind checks each id in field order
 * and throws a NullPointerException naming the first one that is absent, so a returned object
 * never holds a null field.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.om.app.R;

public final class ActivityDrawWorkResultBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a view but a nested binding, built by TitleBarBinding.bind from the view found under
   * R.id.include_title.
   */
  @androidx.annotation.NonNull
  public final TitleBarBinding titleBar;

  @androidx.annotation.NonNull
  public final TextView deleteTv;

  @androidx.annotation.NonNull
  public final TextView downloadTv;

  @androidx.annotation.NonNull
  public final TextView markTv;

  @androidx.annotation.NonNull
  public final TextView pictureNum;

  @androidx.annotation.NonNull
  public final ViewPager2 picturePager;

  @androidx.annotation.NonNull
  public final TextView updateTv;

  private ActivityDrawWorkResultBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull TitleBarBinding titleBar, @androidx.annotation.NonNull TextView deleteTv,
      @androidx.annotation.NonNull TextView downloadTv, @androidx.annotation.NonNull TextView markTv,
      @androidx.annotation.NonNull TextView pictureNum, @androidx.annotation.NonNull ViewPager2 picturePager,
      @androidx.annotation.NonNull TextView updateTv) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.deleteTv = deleteTv;
    this.downloadTv = downloadTv;
    this.markTv = markTv;
    this.pictureNum = pictureNum;
    this.picturePager = picturePager;
    this.updateTv = updateTv;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityDrawWorkResultBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityDrawWorkResultBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done by the addView below, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_draw_work_result, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityDrawWorkResultBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.include_title;
      // The included layout is fetched as a plain View and checked for null before it is wrapped.
      // The wrapping call runs before the remaining ids are checked, so anything it throws leaves
      // them unchecked.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleBarBinding titleBar = TitleBarBinding.bind(includeTitle);

      id = R.id.m_delete_tv;
      TextView deleteTv = rootView.findViewById(id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.m_download_tv;
      TextView downloadTv = rootView.findViewById(id);
      if (downloadTv == null) {
        break missingId;
      }

      id = R.id.m_mark_tv;
      TextView markTv = rootView.findViewById(id);
      if (markTv == null) {
        break missingId;
      }

      id = R.id.m_picture_num;
      TextView pictureNum = rootView.findViewById(id);
      if (pictureNum == null) {
        break missingId;
      }

      // picturePager comes from R.id.m_picture_vp; a view there that is not a ViewPager2 fails
      // with ClassCastException at this assignment.
      id = R.id.m_picture_vp;
      ViewPager2 picturePager = rootView.findViewById(id);
      if (picturePager == null) {
        break missingId;
      }

      id = R.id.m_update_tv;
      TextView updateTv = rootView.findViewById(id);
      if (updateTv == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws.
      return new ActivityDrawWorkResultBinding((ConstraintLayout) rootView, titleBar, deleteTv,
          downloadTv, markTv, pictureNum, picturePager, updateTv);
    }
    // id still holds the last id stored before the break, so the message names the view that was
    // missing, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
