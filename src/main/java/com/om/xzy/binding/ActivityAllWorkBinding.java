/*
 * Wraps the activity_all_work layout so callers get typed, non-null references to its background
 * image, inner container, included title bar, tab indicator, pager and tips row. Both inflate
 * overloads end in bind, the single place that resolves every child by ID and builds the instance.
 * bind can also be called directly on a view inflated elsewhere.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.om.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAllWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout workTipsLl;

  private ActivityAllWorkBinding(
      @NonNull ConstraintLayout root,
      @NonNull ImageView bgIv,
      @NonNull ConstraintLayout container,
      @NonNull TitleBarBinding titleBar,
      @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager viewPager,
      @NonNull LinearLayout workTipsLl) {
    this.root = root;
    this.bgIv = bgIv;
    this.container = container;
    this.titleBar = titleBar;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
    this.workTipsLl = workTipsLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAllWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so parent only supplies layout
    // parameters. Attaching is then done by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllWorkBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error path. id is set
    // before each lookup, so after a break it holds the first ID, in this order, that was found
    // missing.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = rootView.findViewById(R.id.bg_iv);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout container = rootView.findViewById(R.id.cl);
      if (container == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(R.id.include_title);
      if (includeTitle == null) {
        break missingId;
      }
      // Only the include's root view is null-checked here; the title bar's own children are
      // resolved inside TitleBarBinding.bind.
      TitleBarBinding titleBar = TitleBarBinding.bind(includeTitle);

      id = R.id.m_magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(R.id.m_magic_indicator);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.m_view_pager;
      ViewPager viewPager = rootView.findViewById(R.id.m_view_pager);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.m_work_tips_ll;
      LinearLayout workTipsLl = rootView.findViewById(R.id.m_work_tips_ll);
      if (workTipsLl == null) {
        break missingId;
      }

      return new ActivityAllWorkBinding((ConstraintLayout) rootView, bgIv, container, titleBar,
          magicIndicator, viewPager, workTipsLl);
    }
    // Example: if bg_iv is found but cl is not, id still equals R.id.cl at the break, so the
    // message ends with cl's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
