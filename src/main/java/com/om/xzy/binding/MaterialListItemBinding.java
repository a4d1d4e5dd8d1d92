/*
 * Gives typed access to one material list item: a name text, a description text, and a cover-video
 * player inside a frame container. inflate builds the item's tree and passes it to bind. bind
 * resolves each child by ID in order, throws on the first missing one, and otherwise constructs
 * the binding.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.video.SampleCoverVideo;

/**
 * ViewBinding class for layout: item_material_list
 */
public final class MaterialListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than looking up
   * a child.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  private MaterialListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull FrameLayout playerContainer,
      @NonNull TextView descText, @NonNull TextView nameText,
      @NonNull SampleCoverVideo videoPlayer) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.playerContainer = playerContainer;
    this.descText = descText;
    this.nameText = nameText;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_material_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup or null check is needed because this is the root view itself. A root that is not
      // a RelativeLayout fails here with ClassCastException before any child is searched.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.player_container;
      FrameLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.video_item_player;
      SampleCoverVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new MaterialListItemBinding((RelativeLayout) rootView, rootLayout, playerContainer,
          descText, nameText, videoPlayer);
    }
    // id still holds the last ID tried, so the message names the first missing view. For example,
    // it names video_item_player when only the player is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
