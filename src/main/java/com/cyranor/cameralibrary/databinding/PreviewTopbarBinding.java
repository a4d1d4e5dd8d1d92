/*
 * Binds the view_preview_topbar layout, which is inflated directly into a caller-supplied parent
 * instead of being returned as a standalone root. inflate therefore requires a parent, adds the
 * layout's views to it, and binds against the parent itself, so getRoot returns that parent rather
 * than a view created from the layout. bind looks up nine children in a fixed order and throws,
 * naming the ID, at the first one it cannot find.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyranor.cameralibrary.R;

import java.util.Objects;

public final class PreviewTopbarBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container is given, either the parent from
   * inflate or the view passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final LinearLayout effectLayout;

  @NonNull
  public final LinearLayout selectMusicLayout;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final LinearLayout speedLayout;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final ImageView switchImage;

  @NonNull
  public final TextView musicNameText;

  @NonNull
  public final TextView speedText;

  private PreviewTopbarBinding(@NonNull View rootView, @NonNull Button closeButton,
      @NonNull LinearLayout effectLayout, @NonNull LinearLayout selectMusicLayout,
      @NonNull LinearLayout settingLayout, @NonNull LinearLayout speedLayout,
      @NonNull LinearLayout switchLayout, @NonNull ImageView switchImage,
      @NonNull TextView musicNameText, @NonNull TextView speedText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.effectLayout = effectLayout;
    this.selectMusicLayout = selectMusicLayout;
    this.settingLayout = settingLayout;
    this.speedLayout = speedLayout;
    this.switchLayout = switchLayout;
    this.switchImage = switchImage;
    this.musicNameText = musicNameText;
    this.speedText = speedText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails before any inflation, with NullPointerException carrying the message "parent".
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the inflated views to parent and returns parent, so its
    // result is not used.
    inflater.inflate(R.layout.view_preview_topbar, parent);
    // Binding runs on parent, so lookups cover the parent's whole subtree, including any views it
    // held before this inflation.
    return bind(parent);
  }

  @NonNull
  public static PreviewTopbarBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup jumps to the throw after this block, leaving id set to the identifier
    // that was not found.
    missingId: {
      id = R.id.btn_close;
      // A view with this ID but another class makes the cast throw ClassCastException instead of
      // the missing-view error.
      Button closeButton = (Button) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_effect;
      LinearLayout effectLayout = (LinearLayout) rootView.findViewById(id);
      if (effectLayout == null) {
        break missingId;
      }

      id = R.id.btn_select_music;
      LinearLayout selectMusicLayout = (LinearLayout) rootView.findViewById(id);
      if (selectMusicLayout == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      LinearLayout settingLayout = (LinearLayout) rootView.findViewById(id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.btn_speed;
      LinearLayout speedLayout = (LinearLayout) rootView.findViewById(id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      LinearLayout switchLayout = (LinearLayout) rootView.findViewById(id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView switchImage = (ImageView) rootView.findViewById(id);
      if (switchImage == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView musicNameText = (TextView) rootView.findViewById(id);
      if (musicNameText == null) {
        break missingId;
      }

      id = R.id.tv_speed_text;
      TextView speedText = (TextView) rootView.findViewById(id);
      if (speedText == null) {
        break missingId;
      }

      // The root is stored without a cast, so any View works as long as all nine IDs are found
      // beneath it.
      return new PreviewTopbarBinding(rootView, closeButton, effectLayout, selectMusicLayout,
          settingLayout, speedLayout, switchLayout, switchImage, musicNameText, speedText);
    }
    // The resource name comes back in package:type/entry form, for example
    // com.cyranor.cameralibrary:id/tv_speed_text when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
