/*
 * Gives typed access to the views of the activity_expand_abb layout, whose root is a LinearLayout:
 * a back ImageView, a MagicIndicator, a title LinearLayout and a ViewPager. Both inflate overloads
 * end in bind, which looks up each child by id and either returns an instance with every field set
 * or throws, naming the first id it could not find.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.om.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityExpandAbbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken from the view with id m_back_iv, and titleLayout from rl_ai_create_title, so search the
   * layout by those ids rather than by the field names.
   */
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityExpandAbbBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull MagicIndicator magicIndicator, @NonNull LinearLayout titleLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.magicIndicator = magicIndicator;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpandAbbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpandAbbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params but returns the
    // layout's own root, which bind needs. Attaching is then done by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_expand_abb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpandAbbBinding bind(@NonNull View rootView) {
    // After a break, id holds the last id looked up, which is the first missing one. For example,
    // a layout without magic_indicator gives a message ending in a name of the form
    // package:id/magic_indicator.
    int id;
    missingId: {
      id = R.id.m_back_iv;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_ai_create_title;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityExpandAbbBinding((LinearLayout) rootView, backImage, magicIndicator,
          titleLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
