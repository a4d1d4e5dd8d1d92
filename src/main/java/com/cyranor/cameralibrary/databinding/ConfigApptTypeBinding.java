/*
 * Binds the five views of the item_config_appt_ype layout to typed final fields behind a
 * ConstraintLayout root. inflate creates the layout and defers to bind, which looks up the four
 * image and list views and the speed text, then constructs the binding only if all were found. An
 * absent id ends bind with a NullPointerException naming that id.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyranor.cameralibrary.R;

public final class ConfigApptTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOpenBli;

  @NonNull
  public final ImageView ivOpenKs;

  @NonNull
  public final ImageView ivOpenTiktok;

  @NonNull
  public final LinearLayout llOpenApp;

  @NonNull
  public final TextView tvTelSpeed;

  /**
   * Only bind calls this, so each field holds a found, non-null view that is never replaced.
   */
  private ConfigApptTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivOpenBli,
      @NonNull ImageView ivOpenKs, @NonNull ImageView ivOpenTiktok, @NonNull LinearLayout llOpenApp,
      @NonNull TextView tvTelSpeed) {
    this.rootView = rootView;
    this.ivOpenBli = ivOpenBli;
    this.ivOpenKs = ivOpenKs;
    this.ivOpenTiktok = ivOpenTiktok;
    this.llOpenApp = llOpenApp;
    this.tvTelSpeed = tvTelSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigApptTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static ConfigApptTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means inflate returns the layout root, not parent, which keeps bind working on
    // the right view.
    View root = inflater.inflate(R.layout.item_config_appt_ype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigApptTypeBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out at the first one missing.
    int id;
    // id is assigned before each lookup so that, after a break, it names the first view found
    // missing; with ivOpenKs and tvTelSpeed both absent, ivOpenKs is reported.
    missingId: {
      id = R.id.ivOpenBli;
      ImageView ivOpenBli = rootView.findViewById(id);
      if (ivOpenBli == null) {
        break missingId;
      }

      id = R.id.ivOpenKs;
      ImageView ivOpenKs = rootView.findViewById(id);
      if (ivOpenKs == null) {
        break missingId;
      }

      id = R.id.ivOpenTiktok;
      ImageView ivOpenTiktok = rootView.findViewById(id);
      if (ivOpenTiktok == null) {
        break missingId;
      }

      id = R.id.llOpenApp;
      LinearLayout llOpenApp = rootView.findViewById(id);
      if (llOpenApp == null) {
        break missingId;
      }

      id = R.id.tvTelSpeed;
      TextView tvTelSpeed = rootView.findViewById(id);
      if (tvTelSpeed == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even when every child
      // lookup succeeded.
      return new ConfigApptTypeBinding((ConstraintLayout) rootView, ivOpenBli, ivOpenKs,
          ivOpenTiktok, llOpenApp, tvTelSpeed);
    }
    // Translates the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
