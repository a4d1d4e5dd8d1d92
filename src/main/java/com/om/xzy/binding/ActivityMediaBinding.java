/*
 * Wraps the activity_media layout: a commit TextView, an input EditText, a SlidingTabLayout and a
 * ViewPager under a LinearLayout root. inflate builds the view tree and passes its root to bind.
 * bind looks up the four children in a fixed order and fails on the first one that is absent. The
 * instance holds only final references to those views and its root, and keeps no other state.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.om.app.R;

/**
 *  ActivityMedia
 */
public final class ActivityMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commitTv;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final SlidingTabLayout slideTab;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMediaBinding(@NonNull LinearLayout rootView, @NonNull TextView commitTv,
      @NonNull EditText inputEt, @NonNull SlidingTabLayout slideTab, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.commitTv = commitTv;
    this.inputEt = inputEt;
    this.slideTab = slideTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than by the inflater, so bind
    // always receives the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.activity_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaBinding bind(@NonNull View rootView) {
    // On the first missing child, report its resource name.
    int id;
    // Lookups run commit, input, slide tab, then viewpager. The first null breaks out with id
    // still holding that lookup's ID, so only that one name appears in the exception, even if
    // later views are missing too.
    missingId: {
      id = R.id.m_commit_tv;
      TextView commitTv = (TextView) rootView.findViewById(id);
      if (commitTv == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      EditText inputEt = (EditText) rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_slide_tab;
      SlidingTabLayout slideTab = (SlidingTabLayout) rootView.findViewById(id);
      if (slideTab == null) {
        break missingId;
      }

      // This ID is the lowercase viewpager, a separate resource from the viewPager ID used by
      // ActivityHistoryRecordsAiDrawBinding.
      id = R.id.viewpager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four lookups pass.
      return new ActivityMediaBinding((LinearLayout) rootView, commitTv, inputEt, slideTab,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
