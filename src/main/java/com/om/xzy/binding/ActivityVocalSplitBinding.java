/*
 * Binds the activity_vocal_split layout: ten children are resolved by ID into public fields, and
 * one of them is itself a nested binding for an included title bar. Callers inflate through
 * inflate, which passes the new root to bind, or call bind on a view they already have. bind
 * checks each ID in a fixed order and stops at the first absent view, throwing an exception that
 * carries its resource name. An instance therefore exists only when every child was found, and the
 * root must be a ConstraintLayout.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.om.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityVocalSplitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView exampleText;

  @NonNull
  public final ListView exampleList;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final TextView introText;

  /**
   * Holds a TitleBarBinding rather than a view. The root view found under m_root_ll is handed to
   * TitleBarBinding.bind, which resolves the title bar's own children.
   */
  @NonNull
  public final TitleBarBinding splitHeader;

  @NonNull
  public final TextView splitText;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ViewPager viewPager;

  private ActivityVocalSplitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull TextView exampleText,
      @NonNull ListView exampleList, @NonNull TextView historyText, @NonNull TextView introText,
      @NonNull TitleBarBinding splitHeader, @NonNull TextView splitText,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tipText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.exampleText = exampleText;
    this.exampleList = exampleList;
    this.historyText = historyText;
    this.introText = introText;
    this.splitHeader = splitHeader;
    this.splitText = splitText;
    this.magicIndicator = magicIndicator;
    this.tipText = tipText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVocalSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVocalSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added below, which
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_vocal_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVocalSplitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView backgroundImage = rootView.findViewById(R.id.bg_iv);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.example;
      TextView exampleText = rootView.findViewById(R.id.example);
      if (exampleText == null) {
        break missingId;
      }

      id = R.id.m_example_lv;
      ListView exampleList = rootView.findViewById(R.id.m_example_lv);
      if (exampleList == null) {
        break missingId;
      }

      id = R.id.m_history_tv;
      TextView historyText = rootView.findViewById(R.id.m_history_tv);
      if (historyText == null) {
        break missingId;
      }

      id = R.id.m_intro_tv;
      TextView introText = rootView.findViewById(R.id.m_intro_tv);
      if (introText == null) {
        break missingId;
      }

      // The included title bar is found by the ID of its root, m_root_ll, and then bound as a
      // whole. Any exception thrown inside TitleBarBinding.bind propagates from that call instead
      // of going through the missingId path here.
      id = R.id.m_root_ll;
      View splitHeader = rootView.findViewById(R.id.m_root_ll);
      if (splitHeader == null) {
        break missingId;
      }
      // Binding the header here, before the remaining lookups, means a fault inside the title bar
      // surfaces before a missing m_split_tv or later view is reported.
      TitleBarBinding binding_splitHeader = TitleBarBinding.bind(splitHeader);

      id = R.id.m_split_tv;
      TextView splitText = rootView.findViewById(R.id.m_split_tv);
      if (splitText == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(R.id.magic_indicator);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tipText = rootView.findViewById(R.id.tip);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(R.id.viewpager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; the nested binding is stored
      // instead of the raw header view.
      return new ActivityVocalSplitBinding((ConstraintLayout) rootView, backgroundImage,
          exampleText, exampleList, historyText, introText, binding_splitHeader, splitText,
          magicIndicator, tipText, viewPager);
    }
    // Reached only through a break; id holds the last ID assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
