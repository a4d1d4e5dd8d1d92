/*
 * Gives typed access to the views of the activity_use_history layout: a tab indicator, a
 * ViewPager, an image, two divider views and a set of text views. Both inflate overloads funnel
 * into bind, which resolves each required id under the given root in order. It builds the instance
 * only when all fifteen are found, and otherwise reports the first absent id. Because the
 * constructor is private, bind is the only way to obtain an instance.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.om.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityUseHistoryBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found under the id cons inside the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final MagicIndicator historyTab;

  @NonNull
  public final ViewPager historyVp;

  @NonNull
  public final ImageView ivBg;

  /**
   * Typed only as View, so bind accepts a view of any class under lineOne, and the same holds for
   * lineTwo.
   */
  @NonNull
  public final View lineOne;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final TextView tvBuyFuel;

  @NonNull
  public final TextView tvFuelAiDraw;

  @NonNull
  public final TextView tvMouth;

  @NonNull
  public final TextView tvMouthAiDrawTime;

  @NonNull
  public final TextView tvMouthFuel;

  @NonNull
  public final TextView tvMouthTime;

  @NonNull
  public final TextView tvMouthTimeFuel;

  @NonNull
  public final TextView tvSumToatal;

  @NonNull
  public final TextView tvTotal;

  /**
   * Only assigns the references; bind has already checked that each one is non-null.
   */
  private ActivityUseHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cons, @NonNull MagicIndicator historyTab,
      @NonNull ViewPager historyVp, @NonNull ImageView ivBg, @NonNull View lineOne,
      @NonNull View lineTwo, @NonNull TextView tvBuyFuel, @NonNull TextView tvFuelAiDraw,
      @NonNull TextView tvMouth, @NonNull TextView tvMouthAiDrawTime,
      @NonNull TextView tvMouthFuel, @NonNull TextView tvMouthTime,
      @NonNull TextView tvMouthTimeFuel, @NonNull TextView tvSumToatal,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.cons = cons;
    this.historyTab = historyTab;
    this.historyVp = historyVp;
    this.ivBg = ivBg;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.tvBuyFuel = tvBuyFuel;
    this.tvFuelAiDraw = tvFuelAiDraw;
    this.tvMouth = tvMouth;
    this.tvMouthAiDrawTime = tvMouthAiDrawTime;
    this.tvMouthFuel = tvMouthFuel;
    this.tvMouthTime = tvMouthTime;
    this.tvMouthTimeFuel = tvMouthTimeFuel;
    this.tvSumToatal = tvSumToatal;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; it delegates to the three-argument
   * form.
   */
  @NonNull
  public static ActivityUseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off and calls addView only when asked, so a null parent combined with
   * attachToParent true fails at addView.
   */
  @NonNull
  public static ActivityUseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_use_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is assigned before its lookup, so when a lookup returns null the break leaves id on
   * that view. For example, a missing historyVp stops the lookups after cons and historyTab, and
   * the message names historyVp.
   */
  @NonNull
  public static ActivityUseHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource id.
    int id;
    missingId: {
      id = R.id.cons;
      ConstraintLayout cons = rootView.findViewById(id);
      if (cons == null) {
        break missingId;
      }

      id = R.id.historyTab;
      // The assignment casts to MagicIndicator, so a view of another class under historyTab raises
      // ClassCastException here rather than being reported as missing.
      MagicIndicator historyTab = rootView.findViewById(id);
      if (historyTab == null) {
        break missingId;
      }

      id = R.id.historyVp;
      ViewPager historyVp = rootView.findViewById(id);
      if (historyVp == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.lineOne;
      View lineOne = rootView.findViewById(id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.lineTwo;
      View lineTwo = rootView.findViewById(id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.tvBuyFuel;
      TextView tvBuyFuel = rootView.findViewById(id);
      if (tvBuyFuel == null) {
        break missingId;
      }

      id = R.id.tvFuelAiDraw;
      TextView tvFuelAiDraw = rootView.findViewById(id);
      if (tvFuelAiDraw == null) {
        break missingId;
      }

      id = R.id.tvMouth;
      TextView tvMouth = rootView.findViewById(id);
      if (tvMouth == null) {
        break missingId;
      }

      id = R.id.tvMouthAiDrawTime;
      TextView tvMouthAiDrawTime = rootView.findViewById(id);
      if (tvMouthAiDrawTime == null) {
        break missingId;
      }

      id = R.id.tvMouthFuel;
      TextView tvMouthFuel = rootView.findViewById(id);
      if (tvMouthFuel == null) {
        break missingId;
      }

      id = R.id.tvMouthTime;
      TextView tvMouthTime = rootView.findViewById(id);
      if (tvMouthTime == null) {
        break missingId;
      }

      id = R.id.tvMouthTimeFuel;
      TextView tvMouthTimeFuel = rootView.findViewById(id);
      if (tvMouthTimeFuel == null) {
        break missingId;
      }

      id = R.id.tvSumToatal;
      TextView tvSumToatal = rootView.findViewById(id);
      if (tvSumToatal == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; any other class
      // throws ClassCastException even after every id was found.
      return new ActivityUseHistoryBinding((ConstraintLayout) rootView, cons, historyTab, historyVp,
          ivBg, lineOne, lineTwo, tvBuyFuel, tvFuelAiDraw, tvMouth, tvMouthAiDrawTime, tvMouthFuel,
          tvMouthTime, tvMouthTimeFuel, tvSumToatal, tvTotal);
    }
    // Reached only after a break; the resource name in package:type/entry form identifies which
    // lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
