/*
 * Wraps the views of the activity_history_records_ai_draw layout in one object, so callers reach
 * the MagicIndicator and the ViewPager without repeated lookups. Either inflate overload inflates
 * the layout and hands the root to bind; bind can also be called directly on a root that is
 * already inflated. The private constructor is reached only from bind. bind succeeds only when
 * both children exist and throws otherwise, so every field of a returned instance is non-null.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.om.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 *  ActivityHistoryRecordsAiDraw
 */
public final class ActivityHistoryRecordsAiDrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private ActivityHistoryRecordsAiDrawBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryRecordsAiDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument overload: there is no parent, so the root gets no layout params from a
    // container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryRecordsAiDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and any
    // attaching is done below by hand. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_history_records_ai_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryRecordsAiDrawBinding bind(@NonNull View rootView) {
    // On the first missing child, report its resource name.
    int id;
    // Each lookup writes its ID into id before testing, so a break leaves id naming the missing
    // view. For example, if magic_indicator is found but viewPager is not, the message carries the
    // viewPager resource name.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast comes only after both children are found, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivityHistoryRecordsAiDrawBinding((LinearLayout) rootView, magicIndicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
