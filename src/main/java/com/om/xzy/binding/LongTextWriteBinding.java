/*
 * Binds the layout R.layout.activity_long_text_write to typed fields: a back ImageView, a record
 * TextView, a LinearLayout and a ViewPager2. The inflate methods create the tree and hand the root
 * to bind, which resolves the four ids in order and throws a NullPointerException naming the first
 * id it cannot find. The root must be a RelativeLayout, which getRoot returns.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.om.app.R;

public final class LongTextWriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView recordTv;

  @NonNull
  public final LinearLayout createTitleLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private LongTextWriteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView recordTv, @NonNull LinearLayout createTitleLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.recordTv = recordTv;
    this.createTitleLayout = createTitleLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongTextWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongTextWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. When attachToParent is
    // true, the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_long_text_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongTextWriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The field backIv is filled from the id m_back_iv.
      id = R.id.m_back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.record_tv;
      TextView recordTv = rootView.findViewById(id);
      if (recordTv == null) {
        break missingId;
      }

      // The field createTitleLayout is filled from the id rl_ai_create_title and is typed
      // LinearLayout, so that id must name a LinearLayout in the layout.
      id = R.id.rl_ai_create_title;
      LinearLayout createTitleLayout = rootView.findViewById(id);
      if (createTitleLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the bound root is not a RelativeLayout. The
      // check comes only after all four views are found.
      return new LongTextWriteBinding((RelativeLayout) rootView, backIv, recordTv, createTitleLayout, viewPager);
    }
    // Only reached when a lookup breaks out of the block; id then holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
