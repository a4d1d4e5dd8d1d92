/*
 * Binds the activity_ai_draw layout to typed references for its FrameLayout root and six required
 * child views. inflate builds the view tree from that layout and hands its root to bind. bind
 * looks up each id in turn and either returns an immutable instance holding every view or throws
 * naming the first one not found. bind can also be called on a tree inflated elsewhere, as long as
 * its root is a FrameLayout and every id is present.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.om.app.R;

public final class AiDrawBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout imgToImgLl;

  @NonNull
  public final TextView imgToImgTv;

  @NonNull
  public final LinearLayout textToImgLl;

  @NonNull
  public final TextView textToImgTv;

  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final ViewPager viewPager;

  private AiDrawBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout imgToImgLl,
      @NonNull TextView imgToImgTv, @NonNull LinearLayout textToImgLl, @NonNull TextView textToImgTv,
      @NonNull ConstraintLayout rootCl, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imgToImgLl = imgToImgLl;
    this.imgToImgTv = imgToImgTv;
    this.textToImgLl = textToImgLl;
    this.textToImgTv = textToImgTv;
    this.rootCl = rootCl;
    this.viewPager = viewPager;
  }

  @NonNull
  public static AiDrawBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.m_img_to_img_ll;
      // findViewById searches the root and its descendants; a view found under this id but of
      // another class fails the cast with ClassCastException rather than the null check.
      LinearLayout imgToImgLl = (LinearLayout) rootView.findViewById(id);
      if (imgToImgLl == null) {
        break missingId;
      }

      id = R.id.m_img_to_img_tv;
      TextView imgToImgTv = (TextView) rootView.findViewById(id);
      if (imgToImgTv == null) {
        break missingId;
      }

      id = R.id.m_text_to_img_ll;
      LinearLayout textToImgLl = (LinearLayout) rootView.findViewById(id);
      if (textToImgLl == null) {
        break missingId;
      }

      id = R.id.m_text_to_img_tv;
      TextView textToImgTv = (TextView) rootView.findViewById(id);
      if (textToImgTv == null) {
        break missingId;
      }

      id = R.id.root_cl;
      ConstraintLayout rootCl = (ConstraintLayout) rootView.findViewById(id);
      if (rootCl == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new AiDrawBinding((FrameLayout) rootView, imgToImgLl, imgToImgTv, textToImgLl,
          textToImgTv, rootCl, viewPager);
    }
    // Only reached by a break, so id holds the first failed lookup; getResourceName turns it into
    // the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AiDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view here lets the parent supply layout params
    // while the method still returns a binding for the layout's own root instead of for the
    // parent.
    View root = inflater.inflate(R.layout.activity_ai_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
