/*
 * Binds fragment_filter_edit, a ConstraintLayout root with six required children, including a
 * Material TabLayout, a SeekBar and a ViewPager. inflate creates the hierarchy unattached and
 * passes it to bind. bind finds the children in a fixed order and throws a NullPointerException
 * naming the first missing id. Otherwise every reference is stored once in a public final field.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cyranor.cameralibrary.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentFilterEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button compareButton;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TabLayout effectTypeTabs;

  @NonNull
  public final TextView typeValueText;

  @NonNull
  public final SeekBar valueSeekBar;

  @NonNull
  public final ViewPager effectPager;

  /**
   * Private, so instances come only from bind. The argument order must match the call in bind,
   * because a swap between parameters of the same type would still compile.
   */
  private FragmentFilterEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button compareButton, @NonNull LinearLayout progressLayout,
      @NonNull TabLayout effectTypeTabs, @NonNull TextView typeValueText,
      @NonNull SeekBar valueSeekBar, @NonNull ViewPager effectPager) {
    this.rootView = rootView;
    this.compareButton = compareButton;
    this.progressLayout = progressLayout;
    this.effectTypeTabs = effectTypeTabs;
    this.typeValueText = typeValueText;
    this.valueSeekBar = valueSeekBar;
    this.effectPager = effectPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the view detached even when a parent is given; attachment follows
    // in the next step.
    View root = inflater.inflate(R.layout.fragment_filter_edit, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterEditBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here to the shared error path, and id keeps the id that failed.
    missingId: {
      id = R.id.btn_compare;
      Button compareButton = rootView.findViewById(id);
      if (compareButton == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      LinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tl_effect_type;
      // The result is cast to TabLayout, so a view with this id but another class throws
      // ClassCastException rather than the missing-view error.
      TabLayout effectTypeTabs = rootView.findViewById(id);
      if (effectTypeTabs == null) {
        break missingId;
      }

      id = R.id.tv_type_value;
      TextView typeValueText = rootView.findViewById(id);
      if (typeValueText == null) {
        break missingId;
      }

      id = R.id.value_progress;
      SeekBar valueSeekBar = rootView.findViewById(id);
      if (valueSeekBar == null) {
        break missingId;
      }

      id = R.id.vp_effect;
      ViewPager effectPager = rootView.findViewById(id);
      if (effectPager == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is reported before a root of the
      // wrong type.
      return new FragmentFilterEditBinding((ConstraintLayout) rootView, compareButton,
          progressLayout, effectTypeTabs, typeValueText, valueSeekBar, effectPager);
    }
    // Example: if tl_effect_type is absent, btn_compare and layout_progress are found first, id
    // holds R.id.tl_effect_type, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
