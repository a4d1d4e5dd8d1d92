/*
 * Binds the twelve views of the activity_tele_plant layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate creates the layout and hands its root to bind, or
 * a caller passes an already inflated root to bind directly. bind looks up every view by id and
 * casts the root to ConstraintLayout before the private constructor runs, so an instance exists
 * only when all views were found. A layout lacking one of the ids fails in bind with an exception
 * naming that id, not later at first use.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyranor.camera.widget.AutoScrollView;
import com.cyranor.camera.widget.HighlightTextView;
import com.cyranor.cameralibrary.R;

public final class ActivityTelePlantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoScrollView autoScrollView;

  @NonNull
  public final TextView btBack;

  @NonNull
  public final ImageView btFlip;

  @NonNull
  public final ImageView btPause;

  @NonNull
  public final ImageView btRotate;

  @NonNull
  public final ImageView btSetting;

  @NonNull
  public final TextView btnAddDialogs;

  @NonNull
  public final TextView btnSwitch;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView tvBtnText;

  @NonNull
  public final HighlightTextView tvContent;

  /**
   * Only bind calls this, after every lookup succeeded, so each field is set once to a non-null
   * view and never changes.
   */
  private ActivityTelePlantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoScrollView autoScrollView, @NonNull TextView btBack, @NonNull ImageView btFlip,
      @NonNull ImageView btPause, @NonNull ImageView btRotate, @NonNull ImageView btSetting,
      @NonNull TextView btnAddDialogs, @NonNull TextView btnSwitch, @NonNull LinearLayout llStart,
      @NonNull FrameLayout titleBar, @NonNull TextView tvBtnText, @NonNull HighlightTextView tvContent) {
    this.rootView = rootView;
    this.autoScrollView = autoScrollView;
    this.btBack = btBack;
    this.btFlip = btFlip;
    this.btPause = btPause;
    this.btRotate = btRotate;
    this.btSetting = btSetting;
    this.btnAddDialogs = btnAddDialogs;
    this.btnSwitch = btnSwitch;
    this.llStart = llStart;
    this.titleBar = titleBar;
    this.tvBtnText = tvBtnText;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTelePlantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because it receives addView; with false,
   * parent may be null and only supplies layout parameters for the inflated root.
   */
  @NonNull
  public static ActivityTelePlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root itself; passing true would make
    // inflate return parent, and bind would then search and cast the parent instead.
    View root = inflater.inflate(R.layout.activity_tele_plant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTelePlantBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out at the first one missing.
    int id;
    // The id local is set before each lookup, so after a break it still holds the id that was not
    // found; if btFlip and tvContent were both absent, the break at btFlip comes first and the
    // message names btFlip.
    missingId: {
      id = R.id.autoScrollView;
      // findViewById searches rootView and its descendants; assigning to a typed local casts the
      // result, so a view with this id but another class throws ClassCastException rather than
      // breaking out.
      AutoScrollView autoScrollView = rootView.findViewById(id);
      if (autoScrollView == null) {
        break missingId;
      }

      id = R.id.btBack;
      TextView btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btFlip;
      ImageView btFlip = rootView.findViewById(id);
      if (btFlip == null) {
        break missingId;
      }

      id = R.id.btPause;
      ImageView btPause = rootView.findViewById(id);
      if (btPause == null) {
        break missingId;
      }

      id = R.id.btRotate;
      ImageView btRotate = rootView.findViewById(id);
      if (btRotate == null) {
        break missingId;
      }

      id = R.id.btSetting;
      ImageView btSetting = rootView.findViewById(id);
      if (btSetting == null) {
        break missingId;
      }

      id = R.id.btnAddDialogs;
      TextView btnAddDialogs = rootView.findViewById(id);
      if (btnAddDialogs == null) {
        break missingId;
      }

      id = R.id.btnSwitch;
      TextView btnSwitch = rootView.findViewById(id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.llStart;
      LinearLayout llStart = rootView.findViewById(id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBtnText;
      TextView tvBtnText = rootView.findViewById(id);
      if (tvBtnText == null) {
        break missingId;
      }

      id = R.id.tvContent;
      HighlightTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type throws ClassCastException
      // here even when every child was found.
      return new ActivityTelePlantBinding((ConstraintLayout) rootView, autoScrollView, btBack,
          btFlip, btPause, btRotate, btSetting, btnAddDialogs, btnSwitch, llStart, titleBar,
          tvBtnText, tvContent);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
